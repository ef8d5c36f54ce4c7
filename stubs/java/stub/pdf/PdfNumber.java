/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfNumber.
 */
package stub.pdf;

public class PdfNumber {
    private final float value;

    PdfNumber(float value) {
        this.value = value;
    }

    public float floatValue() {
        return value;
    }
}
