/*
 * Abstract base that passes owner and id straight to TreeBase.
 */
package app.tree;

import treecore.TreeBase;
import treecore.TreeOwner;

public abstract class AbstractTreeNode extends TreeBase {
    protected AbstractTreeNode(TreeOwner owner, int id) {
        super(owner, id);
    }
}
