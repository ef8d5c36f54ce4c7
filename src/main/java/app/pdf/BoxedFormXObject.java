package app.pdf;

import r7.i_2;
import r7.u_2;

/**
 * Form XObject with a required BBox.
 */
public class BoxedFormXObject extends FormXObjectBase {

    @Override
    public void c() {
        // Checked before super.c(), so the superclass step runs only when the u_2.j0 entry is
        // present.
        if (this.d().I0(u_2.j0) == null) {
            throw new g7.b_2("Form XObject must have BBox.");
        }
        super.c();
    }

    @Override
    public float getHeight() {
        // Entry 3 minus entry 1: a BBox of [0 0 200 100] gives a height of 100. A missing BBox
        // gives 0.
        return getBBox() == null ? 0 : getBBox().Q0(3).K0() - getBBox().Q0(1).K0();
    }

    @Override
    public float getWidth() {
        // Entry 2 minus entry 0: a BBox of [0 0 200 100] gives a width of 200.
        return getBBox() == null ? 0 : getBBox().Q0(2).K0() - getBBox().Q0(0).K0();
    }

    public i_2 getBBox() {
        return this.d().K0(u_2.j0);
    }
}
