/*
 * Checks PageRef's clone, equality, hash and text form.
 */
package app.page.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import content.PageContent;
import org.junit.Test;

public class PageRefTest {
    @Test
    public void cloneEqualsAndFormats() {
        PageRef ref = new PageRef(2, new PageContent(0, 0, 595, 842));
        PageRef copy = ref.clone();
        assertEquals(ref, copy);
        assertEquals(ref.hashCode(), copy.hashCode());
        // A RotatedPageRef with the same page and content is not equal, so the class takes part in
        // equality.
        assertNotEquals(ref, new RotatedPageRef(2, new PageContent(0, 0, 595, 842)));
        // toString is the content's own text followed by the page number, as in ", page 2".
        assertEquals(ref.getContent() + ", page 2", ref.toString());
    }
}
