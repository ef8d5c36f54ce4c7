/*
 * Stand-in for a rectangle on a page (a PDF library's Rectangle, not used here), with the members
 * app.page.model uses: clone, comparison within a small epsilon, hashCode and toString.
 */
package content;

public class PageContent implements Cloneable {
    private static final float EPSILON = 1e-4f;

    protected float x;
    protected float y;
    protected float width;
    protected float height;

    public PageContent(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public PageContent clone() {
        return new PageContent(x, y, width, height);
    }

    public boolean isSame(PageContent that) {
        return Math.abs(x - that.x) < EPSILON && Math.abs(y - that.y) < EPSILON
                && Math.abs(width - that.width) < EPSILON && Math.abs(height - that.height) < EPSILON;
    }

    @Override
    public int hashCode() {
        int h = Float.floatToIntBits(x);
        h = 31 * h + Float.floatToIntBits(y);
        h = 31 * h + Float.floatToIntBits(width);
        return 31 * h + Float.floatToIntBits(height);
    }

    @Override
    public String toString() {
        return "Rectangle: " + width + 'x' + height;
    }
}
