/*
 * Abstract base for form XObjects that wrap a PdfStream. Subclasses supply width and height, and
 * the wrapped object is reported as needing to be indirect.
 */
package app.pdf;

import stub.pdf.PdfObjectWrapper;
import stub.pdf.PdfStream;

/**
 * Base class for XObjects.
 */
public abstract class FormXObjectBase extends PdfObjectWrapper<PdfStream> {

    @Override
    protected boolean isWrappedObjectMustBeIndirect() {
        return true;
    }

    public abstract float getHeight();

    public abstract float getWidth();

    protected FormXObjectBase() {
        super(null);
    }
}
