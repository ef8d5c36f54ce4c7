/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.tagutils.TagTreePointer (type only: see TagStructureContext).
 */
package stub.pdf;

public class TagTreePointer {
}
