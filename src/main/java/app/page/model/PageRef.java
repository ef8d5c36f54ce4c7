/*
 * Identifies one page number within a piece of content; equality, hashing and the text form each
 * combine the page number with the content.
 */
package app.page.model;

import util.HashBuilder;
import util.MessageFormatter;
import content.PageContent;

public class PageRef {
	protected int page;
	protected PageContent content;
    
	public PageRef(int page, PageContent content)
    {
        this.page = page;
        this.content = content;
    }
    /**
     * Builds a new reference holding the same page number and whatever content.clone() returns.
     */
    @Override
    public PageRef clone()
    {
    	return new PageRef(page, content.clone());
    }

	public PageContent getContent() {
		return content;
	}

	public int getPage() {
		return page;
	}
	public void setContent(PageContent content) {
		this.content = content;
	}
    @Override
	public boolean equals(Object obj) {
		// Requires the exact same runtime class, so a RotatedPageRef never equals a plain PageRef
		// even with matching page and content.
		if (obj == null || getClass() != obj.getClass()) {return false;}
		PageRef pageRef = (PageRef) obj;
		return this.page == pageRef.page && content.isSame(pageRef.content);
	}

	@Override
	public int hashCode() {
		HashBuilder hash = new HashBuilder();
    	
        hash.append(page)
        .append(content.hashCode())
        ;
        
        return hash.hashCode();
	}
	
	@Override
	public String toString() {
		return MessageFormatter.format("{0}, page {1}", content.toString(), page);
	}
   
    
}
