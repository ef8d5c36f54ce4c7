/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.font.PdfFont. Holds the pdfbox-android font the renderer draws with.
 */
package stub.pdf;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

public class PdfFont {
    final PDFont font;

    PdfFont(PDFont font) {
        this.font = font;
    }
}
