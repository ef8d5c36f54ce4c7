/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.pdf.PdfDocument. The pages are a pdfbox-android PDDocument
 * (com.tom-roush:pdfbox-android), which DocumentRenderer draws on and close() saves to the writer's
 * stream. Never tagged, so the canvas builds no tagging helper.
 */
package stub.pdf;

import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.IOException;

public class PdfDocument {
    private final PdfWriter writer;
    final PDDocument pages = new PDDocument();
    PageSize defaultPageSize = PageSize.A4;
    private boolean closed;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
        loadFontResources();
    }

    public boolean isTagged() {
        return false;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setDefaultPageSize(PageSize pageSize) {
        defaultPageSize = pageSize;
    }

    public TagStructureContext getTagStructureContext() {
        return new TagStructureContext();
    }

    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        try {
            pages.save(writer.outputStream);
            pages.close();
            writer.outputStream.close();
        } catch (IOException e) {
            throw new PdfException(e.toString());
        }
    }

    /**
     * pdfbox-android reads its font metrics and glyph lists from the app's assets, through the
     * application context it is given once; the iText calls carry no context, so it is the
     * running application's.
     */
    private static void loadFontResources() {
        if (PDFBoxResourceLoader.isReady()) {
            return;
        }
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application != null) {
                PDFBoxResourceLoader.init((Context) application);
            }
        } catch (ReflectiveOperationException e) {
            throw new PdfException(e.toString());
        }
    }
}
