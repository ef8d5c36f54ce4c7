/*
 * A page set that also carries a second page reference, fixed at construction.
 */
package app.page.model;

public class AnchoredPageSet extends PageSet {
    private PageRef anchor;

    public AnchoredPageSet(PageRef pageRef, PageRef anchor) {
        super(pageRef);
        this.anchor = anchor;
    }
    public PageRef getAnchor() {
        return anchor;
    }
}
