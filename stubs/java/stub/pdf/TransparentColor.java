/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.properties.TransparentColor, a colour with its opacity (the font colour).
 */
package stub.pdf;

public class TransparentColor {
    final Color color;
    final float opacity;

    public TransparentColor(Color color, float opacity) {
        this.color = color;
        this.opacity = opacity;
    }
}
