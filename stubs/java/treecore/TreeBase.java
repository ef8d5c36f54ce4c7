/*
 * Stand-in for the base of an OpenType GSUB contextual substitution subtable (a font library's
 * ContextualSubTable, not used here): built from its table reader and lookup flag, which it keeps.
 * app.graph and app.tree extend it.
 */
package treecore;

public abstract class TreeBase {
    protected final TreeOwner owner;
    protected final int id;

    protected TreeBase(TreeOwner owner, int id) {
        this.owner = owner;
        this.id = id;
    }
}
