/*
 * Stand-in for the tag-tree pointer that association.AssociationRegistry is handed (a PDF library's
 * TagTreePointer, not used here): it points at one structure element and can be moved to another.
 */
package association;

public class ElementHost {
    private CompositeElement current;

    public ElementHost(CompositeElement current) {
        this.current = current;
    }

    /** The element pointed at. */
    public CompositeElement createElement() {
        return current;
    }

    /** Moves the pointer to the given element. */
    public void removeElement(CompositeElement element) {
        current = element;
    }
}
