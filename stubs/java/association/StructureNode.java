/*
 * Stand-in for a node of a PDF structure tree (a PDF library's IStructureNode, not used here), as
 * association.AssociationRegistry sees it: a type only.
 */
package association;

public interface StructureNode {
}
