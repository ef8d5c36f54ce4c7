package app.pdf.canvas;

import j8.f_2;
import j8.h_2;

import app.login.util.j_2;
import app.login.util.t_2;

import r7.p_2;

/**
 * Canvas bound to one document. Actions go through applyAction, which throws once the document
 * reports closed.
 */
public class PdfCanvas extends AbstractPdfCanvas<PdfCanvas> {

    public PdfCanvas(p_2 document, p7.d_2 pageSetting) {
        this(document, pageSetting, true);
    }

    /**
     * When removeAfterProcessing is true, each action leaves pendingActions right after it runs.
     * The same flag is handed to the content stream and the tagger.
     */
    public PdfCanvas(p_2 document, p7.d_2 pageSetting, boolean removeAfterProcessing) {
        this.document = document;
        document.Q0(pageSetting);
        this.removeAfterProcessing = removeAfterProcessing;
    }

    /**
     * The content stream is finished only if one was ever created; the document is closed either
     * way.
     */
    @Override
    public void close() {
        if (contentStream != null) {
            contentStream.K1();
        }
        document.close();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T1> T1 getDefaultValue(int property) {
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
    protected t_2 getContentStream() {
        // Created on first use and then reused, so every action writes to the same stream.
        return contentStream == null ? (contentStream = new j_2(this, removeAfterProcessing)) : contentStream;
    }

    /**
     * ensureOpen runs first so nothing is queued against a closed document. The h_2 calls run only
     * after addAction has processed the action.
     */
    public PdfCanvas applyAction(f_2 action) {
        ensureOpen();
        super.addAction(action);

        if (action instanceof h_2) {
            h_2 pdfAction = (h_2) action;
            pdfAction.w(this);
            pdfAction.q();
        }

        return this;
    }

    protected void ensureOpen() {
        if (getDocument().K0()) {
            throw new g7.b_2("Document was closed. It is impossible to execute action.");
        }
    }

    public p_2 getDocument() {
        return document;
    }
}
