/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.IElement, something the canvas lays out.
 */
package stub.pdf;

import app.login.util.PageNote;

public interface IElement {
    PageNote createRendererSubTree();
}
