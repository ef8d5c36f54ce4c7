/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfArray of numbers.
 */
package stub.pdf;

import java.util.ArrayList;
import java.util.List;

public class PdfArray {
    final List<PdfNumber> items = new ArrayList<>();

    public PdfNumber getAsNumber(int index) {
        return items.get(index);
    }
}
