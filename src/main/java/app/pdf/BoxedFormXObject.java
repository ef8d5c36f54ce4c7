package app.pdf;

import stub.pdf.PdfArray;
import stub.pdf.PdfException;
import stub.pdf.PdfName;

/**
 * Form XObject with a required BBox.
 */
public class BoxedFormXObject extends FormXObjectBase {

    @Override
    public void flush() {
        // Checked before super.flush(), so the superclass step runs only when the BBox entry is
        // present.
        if (this.getPdfObject().get(PdfName.BBox) == null) {
            throw new PdfException("Form XObject must have BBox.");
        }
        super.flush();
    }

    @Override
    public float getHeight() {
        // Entry 3 minus entry 1: a BBox of [0 0 200 100] gives a height of 100. A missing BBox
        // gives 0.
        return getBBox() == null ? 0 : getBBox().getAsNumber(3).floatValue() - getBBox().getAsNumber(1).floatValue();
    }

    @Override
    public float getWidth() {
        // Entry 2 minus entry 0: a BBox of [0 0 200 100] gives a width of 200.
        return getBBox() == null ? 0 : getBBox().getAsNumber(2).floatValue() - getBBox().getAsNumber(0).floatValue();
    }

    public PdfArray getBBox() {
        return this.getPdfObject().getAsArray(PdfName.BBox);
    }
}
