/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.Paragraph, a line of text. Its font size, colour and
 * alignment are the properties of app.pdf.canvas.AbstractPdfProperties (iText's
 * ElementPropertyContainer); DocumentRenderer draws it with pdfbox-android.
 */
package stub.pdf;

import app.login.util.PageNote;

import app.pdf.canvas.AbstractPdfProperties;

public class Paragraph extends AbstractPdfProperties<Paragraph> implements IBlockElement {
    final String text;

    public Paragraph(String text) {
        this.text = text;
    }

    public Paragraph setMarginBottom(float value) {
        setProperty(43, UnitValue.createPointValue(value));
        return this;
    }

    @Override
    public PageNote createRendererSubTree() {
        return () -> this;
    }
}
