/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.IElement, something the canvas lays out.
 */
package stub.pdf;

public interface IElement {
    IRenderer createRendererSubTree();
}
