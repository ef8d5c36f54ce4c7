/*
 * A form XObject that reports its width and height from its own two fields; flush simply defers to
 * the base class.
 */
package app.pdf;

/**
 * XObject with explicit width and height.
 */
public class SizedFormXObject extends FormXObjectBase {
    private float width;
    private float height;

    @Override
    public void flush() {
        super.flush();
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getWidth() {
        return width;
    }
}
