/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.ILargeElement, an element written in parts. Its document is
 * iText's Document, which is app.pdf.canvas.PdfCanvas here. No element here is one.
 */
package stub.pdf;

import app.pdf.canvas.PdfCanvas;

public interface ILargeElement extends IElement {
    void setDocument(PdfCanvas document);

    void flushContent();
}
