/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.font.PdfFontFactory. createFont() gives iText's default font,
 * Helvetica, as pdfbox-android's standard Type 1 font.
 */
package stub.pdf;

import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    public static PdfFont createFont() throws IOException {
        return new PdfFont(PDType1Font.HELVETICA);
    }
}
