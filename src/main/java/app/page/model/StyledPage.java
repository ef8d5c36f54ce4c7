/*
 * Adds a page style to the base page; each instance starts with its own new PageStyle, which
 * setStyle replaces before returning the page for chaining.
 */
package app.page.model;

import app.login.util.PageNote;
import style.PageStyle;

public class StyledPage extends BasePage {
	protected PageStyle style = new PageStyle();
	public StyledPage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote) {
		super(page, pageRef, bookmarkNote, textNote);
	}
	public StyledPage(int page, PageRef pageRef, PageNote bookmarkNote, PageNote textNote, PageNote renderNote) {
		super(page, pageRef, bookmarkNote, textNote, renderNote);
	}
	public PageStyle getStyle() {
		return style;
	}
	public StyledPage setStyle(PageStyle style) {
		this.style = style;
		return this;
	}
}
