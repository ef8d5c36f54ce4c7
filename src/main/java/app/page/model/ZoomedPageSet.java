/*
 * A page set with a zoom factor, which starts at 0, and a fit-width flag.
 */
package app.page.model;

import java.util.List;
import settings.PageSettings;
import content.PageContent;

public class ZoomedPageSet extends PageSet {
    private float zoom;
    private boolean fitWidth = false;
	public ZoomedPageSet(PageRef pageRef, PageSettings settings, List<PageContent> pages, boolean selected) {
		super(pageRef, settings, pages, selected);
	}
	/**
	 * Builds from an existing set's reference, settings, list and selection; the list is the same
	 * object, so both sets share it.
	 */
	public ZoomedPageSet(PageSet pageSet)
    {
        super(pageSet.pageRef, pageSet.settings, pageSet.pages, pageSet.selected);
    }
	public float getZoom() {
		return zoom;
	}
	public boolean isFitWidth() {
		return fitWidth;
	}
	public ZoomedPageSet setFitWidth(boolean fitWidth) {
		this.fitWidth = fitWidth;
		return this;
	}
	public ZoomedPageSet setZoom(float zoom) {
		this.zoom = zoom;
		return this;
	}
}
