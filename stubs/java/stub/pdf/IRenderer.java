/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.renderer.IRenderer. It hands DocumentRenderer the element to draw.
 */
package stub.pdf;

import app.pdf.canvas.PdfProperties;

public interface IRenderer {
    PdfProperties getModelElement();
}
