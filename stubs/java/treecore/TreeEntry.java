/*
 * Stand-in for a rule of an OpenType GSUB contextual substitution subtable (a font library's
 * ContextualSubstRule, not used here): app.graph and app.tree extend it through its no-arg
 * constructor.
 */
package treecore;

public abstract class TreeEntry {
}
