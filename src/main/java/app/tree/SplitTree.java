/*
 * Declares a tree node built from an owner and id, with a nested entry type that holds three lists
 * of integer sets.
 */
package app.tree;

import treecore.Leaf;
import treecore.TreeEntry;
import treecore.TreeOwner;

import java.util.List;
import java.util.Set;

public class SplitTree extends AbstractTreeNode {
    public SplitTree(TreeOwner owner, int id, SplitTree.SplitNode value) {
        super(owner, id);
    }

    public static class SplitNode extends TreeEntry {

        List<Set<Integer>> firstSets;
        List<Set<Integer>> secondSets;
        List<Set<Integer>> thirdSets;

        public SplitNode(List firstSets,
                          List secondSets,
                          List thirdSets,
                         Leaf[] leaves) {
            super();
            // Raw lists are stored into typed fields without a check, so callers must pass lists
            // whose elements are Set<Integer>, or later reads may throw ClassCastException.
            this.firstSets = firstSets;
            this.secondSets = secondSets;
            this.thirdSets = thirdSets;
        }


    }
}
