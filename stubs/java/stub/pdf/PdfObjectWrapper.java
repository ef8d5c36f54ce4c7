/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfObjectWrapper, the base of app/pdf's form XObjects. It keeps the
 * wrapped object; nothing is written through it (the report PDFs are drawn by pdfbox-android).
 */
package stub.pdf;

public abstract class PdfObjectWrapper<T> {
    private final T pdfObject;

    protected PdfObjectWrapper(T pdfObject) {
        this.pdfObject = pdfObject;
    }

    public T getPdfObject() {
        return pdfObject;
    }

    public void flush() {
    }

    protected abstract boolean isWrappedObjectMustBeIndirect();
}
