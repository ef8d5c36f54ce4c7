/*
 * A styled page with locked and hidden flags, both false after construction, whose setters return
 * the page itself so several flags can be set in one chained expression.
 */
package app.page.model;

import app.login.util.PageNote;

public class LockablePage extends StyledPage {
	protected boolean locked;
	protected boolean hidden;
	public LockablePage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote) {
		super(page, pageRef, bookmarkNote, textNote);
	}
	public LockablePage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote, PageNote renderNote) {
		super(page, pageRef, bookmarkNote, textNote, renderNote);
	}
	public boolean isLocked() {
		return locked;
	}

	public boolean isHidden() {
		return hidden;
	}

	
	public LockablePage setLocked(boolean locked) {
		this.locked = locked;
		return this;
	}

	public LockablePage setHidden(boolean hidden) {
		this.hidden = hidden;
		return this;
	}
}
