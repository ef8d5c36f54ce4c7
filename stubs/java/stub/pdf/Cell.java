/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.Cell, one cell of a Table holding paragraphs; its background
 * is the property set by setBackgroundColor. DocumentRenderer draws it with pdfbox-android.
 */
package stub.pdf;

import app.pdf.canvas.AbstractPdfProperties;

import java.util.ArrayList;
import java.util.List;

public class Cell extends AbstractPdfProperties<Cell> {
    final List<Paragraph> paragraphs = new ArrayList<>();

    public Cell add(Paragraph paragraph) {
        paragraphs.add(paragraph);
        return this;
    }
}
