/*
 * A tree node that keeps the TreePart options given at construction and a list of entry groups
 * supplied afterward through setGroups. Its nested SeriesLeaf is created against a SeriesNode and
 * reads that node's options.
 */
package app.graph;

import treecore.Leaf;
import treecore.TreeBase;
import treecore.TreeEntry;
import treecore.TreeOwner;
import treecore.TreePart;

import java.util.List;
import java.util.Set;

public class SeriesNode extends TreeBase {
    private List<List<TreeEntry>> groups;
    private TreePart options;

    public SeriesNode(TreeOwner parent, int id, Set<Integer> indices, TreePart options) {
        super(parent, id);
        this.options = options;
    }

    public void setGroups(List<List<TreeEntry>> groups) {
        // Stores the caller's list by reference and replaces any earlier groups.
        this.groups = groups;
    }

    public static class SeriesLeaf extends TreeEntry {

        public SeriesLeaf(SeriesNode series, int[] indices, Leaf[] values) {
            TreePart seriesOptions = series.options;
        }
    }
}
