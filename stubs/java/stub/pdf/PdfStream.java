/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfStream, read as a dictionary of PdfName keys.
 */
package stub.pdf;

import java.util.HashMap;
import java.util.Map;

public class PdfStream {
    final Map<PdfName, Object> entries = new HashMap<>();

    public Object get(PdfName key) {
        return entries.get(key);
    }

    public PdfArray getAsArray(PdfName key) {
        Object value = entries.get(key);
        return value instanceof PdfArray ? (PdfArray) value : null;
    }
}
