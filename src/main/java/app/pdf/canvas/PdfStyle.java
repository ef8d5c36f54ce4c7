package app.pdf.canvas;

/**
 * Property bag with only the base defaults; it has no document or content stream.
 */
public class PdfStyle extends AbstractPdfProperties<PdfStyle> {
    /**
     * Create Pdf Style
     */
    public PdfStyle() {
    }
}
