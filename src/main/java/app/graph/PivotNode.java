/*
 * A tree node that passes its owner and id to TreeBase. Its nested PivotLeaf entry stores the
 * given list of index sets and also accepts a Leaf array.
 */
package app.graph;

import treecore.Leaf;
import treecore.TreeBase;
import treecore.TreeEntry;
import treecore.TreeOwner;

import java.util.List;
import java.util.Set;

public class PivotNode extends TreeBase {

    public PivotNode(TreeOwner parent, int id, PivotLeaf leaf) {
        super(parent, id);
    }

    public static class PivotLeaf extends TreeEntry {
        List<Set<Integer>> indexSets;

        public PivotLeaf(List indexSets, Leaf[] data) {
            this.indexSets = indexSets;
        }
    }
}
