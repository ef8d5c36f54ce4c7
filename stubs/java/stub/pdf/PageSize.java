/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.geom.PageSize, width and height in points. The code uses two of its
 * sizes (obfuscated f and g, in declaration order): read here as A3 for the wide tables and A4 for
 * the narrow ones.
 */
package stub.pdf;

public class PageSize {
    public static final PageSize A3 = new PageSize(842, 1191);
    public static final PageSize A4 = new PageSize(595, 842);

    final float width;
    final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Landscape: width and height swapped. */
    public PageSize rotate() {
        return new PageSize(height, width);
    }
}
