/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.tagutils.TagStructureContext. Only reached for a tagged document,
 * and PdfDocument is never tagged.
 */
package stub.pdf;

public class TagStructureContext {
    public TagTreePointer getAutoTaggingPointer() {
        return new TagTreePointer();
    }
}
