/*
 * Checks how XmpPathFactory appends an array index to a property path: a positive index becomes
 * [n], -1 becomes [last()], and 0 is rejected with error code 104.
 */
package xmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class XmpPathFactoryTest {
    @Test
    public void appendsIndexOrLast() throws XmpException {
        assertEquals("dc:creator[3]", XmpPathFactory.appendArrayIndex("dc:creator", 3));
        assertEquals("dc:creator[last()]", XmpPathFactory.appendArrayIndex("dc:creator", -1));
    }

    @Test
    public void badIndexThrowsCode104() {
        try {
            XmpPathFactory.appendArrayIndex("dc:creator", 0);
            fail();
        } catch (XmpException e) {
            assertEquals(104, e.getErrorCode());
        }
    }
}
