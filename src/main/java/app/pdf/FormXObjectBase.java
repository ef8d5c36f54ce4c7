package app.pdf;

import r7.c0_2;
import r7.k0_2;

/**
 * Base class for XObjects.
 */
public abstract class FormXObjectBase extends c0_2<k0_2> {

    /**
     * Returns true for every subclass that does not override it.
     */
    @Override
    protected boolean f() {
        return true;
    }

    public abstract float getHeight();

    public abstract float getWidth();

    protected FormXObjectBase() {
        super(null);
    }
}
