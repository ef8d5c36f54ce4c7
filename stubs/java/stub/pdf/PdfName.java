/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfName, a dictionary key.
 */
package stub.pdf;

public final class PdfName {
    public static final PdfName BBox = new PdfName("BBox");

    private final String value;

    private PdfName(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "/" + value;
    }
}
