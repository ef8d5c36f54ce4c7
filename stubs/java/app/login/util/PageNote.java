/*
 * Stand-in for a renderer of laid-out content (iText 7's layout.renderer.IRenderer, not to be used
 * here: AGPL): app.page.model uses it as a type, and the PDF export's DocumentRenderer gets from it
 * the element to draw.
 */
package app.login.util;

import app.pdf.canvas.PdfProperties;

public interface PageNote {
    PdfProperties getModelElement();
}
