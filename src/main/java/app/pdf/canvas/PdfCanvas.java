/*
 * Concrete canvas bound to one PdfDocument. It sets the document's default page size, lazily
 * creates a DocumentRenderer as its content stream, and refuses new actions once the document is
 * closed. close shuts the renderer, if one was made, and then the document.
 */
package app.pdf.canvas;

import stub.pdf.DocumentRenderer;
import stub.pdf.IBlockElement;
import stub.pdf.ILargeElement;
import stub.pdf.PageSize;
import stub.pdf.PdfDocument;
import stub.pdf.PdfException;
import stub.pdf.RootRenderer;

public class PdfCanvas extends AbstractPdfCanvas<PdfCanvas> {

    public PdfCanvas(PdfDocument document, PageSize pageSetting) {
        // Defaults removeAfterProcessing to true, so processed actions are not kept.
        this(document, pageSetting, true);
    }

    public PdfCanvas(PdfDocument document, PageSize pageSetting, boolean removeAfterProcessing) {
        this.document = document;
        document.setDefaultPageSize(pageSetting);
        this.removeAfterProcessing = removeAfterProcessing;
    }

    @Override
    public void close() {
        if (contentStream != null) {
            contentStream.close();
        }
        document.close();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T1> T1 getDefaultValue(int property) {
        // Keys 43 to 46 default to 36 as a Float here; all other keys, 47 to 50 included, go to
        // AbstractPdfCanvas.
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
                return (T1) ((Float) 36f);
            default:
                return super.getDefaultValue(property);
        }
    }

    @Override
    protected RootRenderer getContentStream() {
        // Created on first use with this canvas and the flag, then reused.
        return contentStream == null ? (contentStream = new DocumentRenderer(this, removeAfterProcessing)) : contentStream;
    }

    /**
     * ensureOpen runs first so nothing is queued against a closed document. The ILargeElement calls run only
     * after addAction has processed the action.
     */
    public PdfCanvas applyAction(IBlockElement action) {
        ensureOpen();
        super.addAction(action);

        if (action instanceof ILargeElement) {
            ILargeElement pdfAction = (ILargeElement) action;
            pdfAction.setDocument(this);
            pdfAction.flushContent();
        }

        return this;
    }

    protected void ensureOpen() {
        // Throws PdfException when the document reports itself closed.
        if (getDocument().isClosed()) {
            throw new PdfException("Document was closed. It is impossible to execute action.");
        }
    }

    public PdfDocument getDocument() {
        return document;
    }
}
