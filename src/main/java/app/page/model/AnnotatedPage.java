/*
 * A styled page extended with a highlight flag and a list of notes; both constructors pass
 * straight to the parent, which leaves highlighted false and notes null until they are set.
 */
package app.page.model;

import app.login.util.PageNote;
import java.util.List;

public class AnnotatedPage extends StyledPage {
	protected boolean highlighted;
	private List<PageNote> notes;
	public AnnotatedPage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote) {
		super(page, pageRef, bookmarkNote, textNote);
	}
	public AnnotatedPage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote, PageNote renderNote) {
		super(page, pageRef, bookmarkNote, textNote, renderNote);
	}
	public List<PageNote> getNotes() {
		return notes;
	}
	public boolean isHighlighted() {
		return highlighted;
	}
	public void setNotes(List<PageNote> notes) {
		this.notes = notes;
	}
	/**
	 * Returns the page itself so this call can be chained with other setters.
	 */
	public AnnotatedPage setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		return this;
	}
}
