/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfWriter. It only holds the stream the PDF goes to; PdfDocument
 * hands the writing to pdfbox-android (com.tom-roush:pdfbox-android).
 */
package stub.pdf;

import java.io.OutputStream;

public class PdfWriter {
    final OutputStream outputStream;

    public PdfWriter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }
}
