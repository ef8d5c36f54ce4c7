/*
 * A tree node whose constructor forwards only the owner and integer id to TreeBase; its nested
 * PartitionedLeaf is a TreeEntry created from an index array and a Leaf array.
 */
package app.graph;

import treecore.Leaf;
import treecore.TreeBase;
import treecore.TreeEntry;
import treecore.TreeOwner;

import java.util.List;
import java.util.Map;

public class PartitionedNode extends TreeBase {

    public PartitionedNode(TreeOwner styleOptions, int id, Map<Integer, List<TreeEntry>> partitions) {
        super(styleOptions, id);
    }

    public static class PartitionedLeaf extends TreeEntry {

        public PartitionedLeaf(int[] indices, Leaf[] values) {}
    }
}
