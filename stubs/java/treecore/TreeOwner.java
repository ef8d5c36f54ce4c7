/*
 * Stand-in for the font-table reader a subtable is read by (OpenTypeFontTableReader) of an OpenType GSUB
 * contextual lookup, from a font library that is not used here: app.graph and app.tree use it as a
 * type only.
 */
package treecore;

public interface TreeOwner {
}
