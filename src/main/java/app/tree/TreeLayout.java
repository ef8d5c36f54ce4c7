/*
 * Declares a tree node built from owner and id, plus a nested entry type whose constructor takes
 * leaf index arrays and leaves.
 */
package app.tree;

import treecore.Leaf;
import treecore.TreeEntry;
import treecore.TreeOwner;

import java.util.List;
import java.util.Map;

public class TreeLayout extends AbstractTreeNode {
    public TreeLayout(TreeOwner owner, int id, Map<Integer, List<TreeEntry>> nodeLayers) {
        super(owner, id);
    }

    public static class LayoutNode extends TreeEntry {
        public LayoutNode(int[] nodeLeaves, int[] edgeLeaves, int[] rootLeaves, Leaf[] leaves) {
            super();
        }
    }
}
