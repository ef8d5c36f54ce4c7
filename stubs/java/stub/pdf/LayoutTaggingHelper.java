/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.tagging.LayoutTaggingHelper. The canvas builds it only for a tagged
 * document, and PdfDocument is never tagged, so it adds no tags.
 */
package stub.pdf;

import app.login.util.PageNote;

import java.util.Collection;

public class LayoutTaggingHelper {
    public LayoutTaggingHelper(PdfDocument document, boolean immediateFlush) {
    }

    public void addKidsHint(TagTreePointer parent, Collection<? extends PageNote> kids) {
    }
}
