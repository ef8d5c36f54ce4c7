/*
 * Declares a tree node built from owner and id that keeps a list of entry layers set from outside,
 * plus a nested entry type.
 */
package app.tree;

import treecore.Leaf;
import treecore.TreeEntry;
import treecore.TreeOwner;
import treecore.TreePart;

import java.util.List;
import java.util.Set;

public class Topology extends AbstractTreeNode {

    private List<List<TreeEntry>> layers;

    public Topology(TreeOwner owner, int id, Set<Integer> types, TreePart root, TreePart branch, TreePart leaf) {
        super(owner, id);
    }

    public void setLayers(List<List<TreeEntry>> layers) {
        // Stores the given list itself, so later changes made by the caller show here.
        this.layers = layers;
    }

    public static class TopologyNode extends TreeEntry {
        public TopologyNode(Topology topology, int[] nodeLeaves, int[] edgeLeaves, int[] rootLeaves, Leaf[] leaves) {
            super();
        }
    }
}
