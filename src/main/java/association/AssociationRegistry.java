/*
 * Keeps two maps in step: objects to their CompositeElement, and element ids back to objects.
 * associate has a host create an element and records both directions. remove and clear drop
 * entries and detach nodes, disposing a subtree when its parent is already disposed. dissociate
 * only asks the host to remove the element and leaves both maps as they are.
 */
package association;

import java.util.HashMap;
import java.util.Map;

public class AssociationRegistry {

    private Map<Object, CompositeElement> nodesByObject;
    private Map<ElementId, Object> objectsByKey;

    AssociationRegistry() {
        nodesByObject = new HashMap<>();
        objectsByKey = new HashMap<>();
    }

    // Disposes the node and its composite children, skipping any that are still associated.
    private void disposeTree(CompositeElement node) {
        // A node whose id is still mapped is kept, and the recursion stops there.
        if (objectsByKey.containsKey(node.getId())) {
            return;
        }

        for (StructureNode n : node.getChildren()) {
            if (n instanceof CompositeElement) {
                disposeTree((CompositeElement) n);
            }
        }

        node.dispose();
    }

    private void detach(CompositeElement node) {
        if (node == null) {
            return;
        }

        // The id mapping is removed first, so disposeTree's check does not stop at this node
        // itself.
        objectsByKey.remove(node.getId());

        StructureNode parent = node.getParent();
        if (parent instanceof CompositeElement && ((CompositeElement) parent).isDisposed()) {
            disposeTree(node);
        }
    }

    public Object associate(ElementHost widget, Object obj) {
        if (obj == null)
            throw new IllegalArgumentException("Passed associated object can not be null.");
        return put(obj, widget.createElement());
    }

    Object get(ElementId key) {
        return objectsByKey.get(key);
    }

    public boolean contains(Object obj) {
        if (obj == null)
            throw new IllegalArgumentException("Passed associated object can not be null.");
        return nodesByObject.containsKey(obj);
    }

    /**
     * Detaches every node before emptying nodesByObject, so objectsByKey keeps only ids not held
     * by these nodes.
     */
    public void clear() {
        for (CompositeElement node : nodesByObject.values()) {
            detach(node);
        }

        nodesByObject.clear();
    }

    public boolean remove(Object obj) {
        boolean removed = false;

        if (obj != null) {
            CompositeElement node = nodesByObject.remove(obj);
            detach(node);

            // True only when the object had a node; null input returns false.
            removed = (node != null);
        }

        return removed;
    }

    /**
     * Returns the object previously stored under the node's id, or null.
     */
    Object put(Object key, CompositeElement node) {
        nodesByObject.put(key, node);
        return objectsByKey.put(node.getId(), key);
    }

    public boolean dissociate(ElementHost widget, Object obj) {
        if (obj == null)
            return false;

        boolean removed = false;
        CompositeElement node = nodesByObject.get(obj);
        if (node != null) {
            widget.removeElement(node);
            removed = true;
        }
        return removed;
    }

}
