/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.font.FontProvider (the canvas's default; type only here: text is drawn
 * in the canvas's default PdfFont).
 */
package stub.pdf;

public class FontProvider {
}
