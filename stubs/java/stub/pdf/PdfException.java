/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.PdfException, an unchecked failure of the PDF layer.
 */
package stub.pdf;

public class PdfException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public PdfException(String message) {
        super(message);
    }
}
