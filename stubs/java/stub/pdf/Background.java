/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.properties.Background, a fill colour with its opacity and margins.
 */
package stub.pdf;

public class Background {
    final Color color;
    final float opacity;

    public Background(Color color, float opacity, float extraTop, float extraRight, float extraBottom, float extraLeft) {
        this.color = color;
        this.opacity = opacity;
    }
}
