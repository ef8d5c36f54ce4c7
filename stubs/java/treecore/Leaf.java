/*
 * Stand-in for a substitution lookup record (SubstLookupRecord) of an OpenType GSUB
 * contextual lookup, from a font library that is not used here: app.graph and app.tree use it as a
 * type only.
 */
package treecore;

public interface Leaf {
}
