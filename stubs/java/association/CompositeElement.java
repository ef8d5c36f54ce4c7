/*
 * Stand-in for a PDF structure element (a PDF library's PdfStructElem, not used here), with the members
 * association.AssociationRegistry uses: its id, parent and children, and disposing (flushing) it.
 */
package association;

import java.util.ArrayList;
import java.util.List;

public class CompositeElement implements StructureNode {
    private final ElementId id = new ElementId();
    private final StructureNode parent;
    private final List<StructureNode> children = new ArrayList<>();
    private boolean disposed;

    public CompositeElement(StructureNode parent) {
        this.parent = parent;
        if (parent instanceof CompositeElement) {
            ((CompositeElement) parent).children.add(this);
        }
    }

    public ElementId getId() {
        return id;
    }

    public List<StructureNode> getChildren() {
        return children;
    }

    public StructureNode getParent() {
        return parent;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void dispose() {
        disposed = true;
    }
}
