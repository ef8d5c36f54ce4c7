/*
 * Stand-in for the result of laying content out on a page (a PDF layout library's LayoutResult, not used
 * here), the base of app.page.model's page classes: it keeps the status, the area and the notes it is
 * built with.
 */
package app.page.model;

import app.login.util.PageNote;

public class BasePage {
    protected int status;
    protected PageRef pageRef;
    protected PageNote splitNote;
    protected PageNote overflowNote;
    protected PageNote causeNote;

    public BasePage(int status, PageRef pageRef, PageNote splitNote, PageNote overflowNote) {
        this.status = status;
        this.pageRef = pageRef;
        this.splitNote = splitNote;
        this.overflowNote = overflowNote;
    }

    public BasePage(int status, PageRef pageRef, PageNote splitNote, PageNote overflowNote, PageNote causeNote) {
        this(status, pageRef, splitNote, overflowNote);
        this.causeNote = causeNote;
    }
}
