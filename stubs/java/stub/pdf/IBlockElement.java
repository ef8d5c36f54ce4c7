/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.element.IBlockElement, an element that takes the page's width.
 */
package stub.pdf;

public interface IBlockElement extends IElement {
}
