/*
 * Groups a page reference with optional settings, a list of page contents and a selected flag. The
 * list starts as an empty ArrayList, and the constructors chain so that it is replaced only by a
 * non-null argument, so after any of them getPages returns a list, not null.
 */
package app.page.model;

import java.util.ArrayList;
import java.util.List;
import settings.PageSettings;
import content.PageContent;

public class PageSet {
    protected PageRef pageRef;
    protected List<PageContent> pages = new ArrayList<>();
    protected PageSettings settings;
    protected boolean selected = false;

    public PageSet(PageRef pageRef)
    {
        this.pageRef = pageRef;
    }
    public PageSet(PageRef pageRef, PageSettings settings)
    {
        this.pageRef = pageRef;
        this.settings = settings;
    }
    public PageSet(PageRef pageRef, PageSettings settings, List<PageContent> pages)
    {
        this(pageRef, settings);
        // A null list keeps the empty default; a non-null list is stored as given, so later
        // changes made through the caller's reference show through getPages.
        if (pages != null)
            this.pages = pages;
    }
    public PageSet(PageRef pageRef, PageSettings settings, List<PageContent> pages, boolean selected)
    {
        this(pageRef, settings);
        if (pages != null)
            this.pages = pages;
        this.selected = selected;
    }
    public PageSet(PageRef pageRef, boolean selected)
    {
        this(pageRef);
        this.selected = selected;
    }

    public PageRef getPageRef() {
        return pageRef;
    }

    public List<PageContent> getPages() {
        return pages;
    }

    public PageSettings getSettings() {
        return settings;
    }

    public boolean isSelected() {
        return selected;
    }
    
    
    
    @Override
	public String toString() {
		return pageRef.toString();
	}
    
    
}
