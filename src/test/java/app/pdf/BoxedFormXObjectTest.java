/*
 * Backs an anonymous BoxedFormXObject with a fresh PdfStream that the test gives no BBox, then
 * expects zero width and a PdfException from flush.
 */
package app.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import stub.pdf.PdfException;
import stub.pdf.PdfStream;

/** A boxed form XObject refuses to flush without its BBox, and measures nothing then. */
public class BoxedFormXObjectTest {

    @Test
    public void flushWithoutBBoxFails() {
        PdfStream stream = new PdfStream();
        // Overriding getPdfObject is how the form is handed that stream.
        BoxedFormXObject form = new BoxedFormXObject() {
            @Override
            public PdfStream getPdfObject() {
                return stream;
            }
        };
        assertEquals(0f, form.getWidth(), 0f);
        PdfException e = assertThrows(PdfException.class, form::flush);
        assertEquals("Form XObject must have BBox.", e.getMessage());
    }
}
