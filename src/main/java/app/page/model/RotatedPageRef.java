/*
 * A page reference carrying a rotated flag that starts true.
 */
package app.page.model;

import content.PageContent;

public class RotatedPageRef extends PageRef {
	protected boolean rotated = true;
	public RotatedPageRef(int page, PageContent content)
	{
		super(page, content);
	}
	/**
	 * Copies the flag as well, so a cloned reference keeps its rotation instead of falling back to
	 * true.
	 */
	@Override
    public PageRef clone()
    {
	   	RotatedPageRef rotatedPageRef = new RotatedPageRef(page, content.clone());
    	rotatedPageRef.setRotated(rotated);
    	return rotatedPageRef;
    }
	public boolean isRotated() {
		return rotated;
	}
	public void setRotated(boolean rotated) {
		this.rotated = rotated;
	}
}
