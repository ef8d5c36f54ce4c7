/*
 * Base for a PDF canvas that keeps properties in the inherited map, supplies lazily built
 * defaults, and turns each added element into a renderer subtree. addAction appends the element to
 * pendingActions, calls processAction, then drops it again unless removeAfterProcessing is false.
 * processAction adds a tagging hint when the document is tagged and hands the subtree to the
 * content stream that the subclass provides. Cached default objects live in fields and are created
 * on first request.
 */
package app.pdf.canvas;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.pdf.DefaultSplitCharacters;
import stub.pdf.FontProvider;
import stub.pdf.IBlockElement;
import stub.pdf.IElement;
import app.login.util.PageNote;
import stub.pdf.LayoutTaggingHelper;
import stub.pdf.PdfDocument;
import stub.pdf.PdfFont;
import stub.pdf.PdfFontFactory;
import stub.pdf.RootRenderer;
import stub.pdf.SplitCharacters;
import stub.pdf.UnitValue;

public abstract class AbstractPdfCanvas<T extends PdfProperties> extends AbstractPdfProperties<T> implements Closeable {

    /**
     * The document with which this object is associated.
     */
    protected PdfDocument document;
    protected PdfFont fontProvider;
    protected FontProvider resources;
    protected SplitCharacters graphicsState;
    protected RootRenderer contentStream;
    private LayoutTaggingHelper tagger;

    /**
     * Field initializers run before a subclass constructor body, so PdfCanvas can still replace
     * this true.
     */
    protected boolean removeAfterProcessing = true;

    /**
     * Keeps added elements only while removeAfterProcessing is false; otherwise each is removed
     * right after processing.
     */
    protected List<IElement> pendingActions = new ArrayList<>();

    /**
     * Built only while document.isTagged() is true. Otherwise it stays null, the check repeats on every
     * call, and processAction skips tagging.
     */
    private LayoutTaggingHelper getTagger() {
        if (tagger == null && document.isTagged()) {
            tagger = new LayoutTaggingHelper(document, removeAfterProcessing);
        }
        return tagger;
    }

    @Override
    public boolean containsProperty(int property) {
        return values.containsKey(property);
    }

    @Override
    public <T1> T1 getProperty(int property) {
        return this.<T1>readProperty(property);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T1> T1 readProperty(int property) {
        return (T1) values.get(property);
    }

    @Override
    public boolean hasProperty(int property) {
        return containsProperty(property);
    }

    /**
     * Keys 20, 62 and 91 build their object once and return the cached one afterwards. Key 24
     * gives 12 points and is the key setFontSize writes. Unlisted keys return null without
     * consulting the parent's defaults.
     */
    @Override
    public <T1> T1 getDefaultValue(int property) {
        try {
            switch (property) {
                case 20:
                    if (fontProvider == null) {
                        fontProvider = PdfFontFactory.createFont();
                    }
                    return (T1) fontProvider;
                case 24:
                    return (T1) UnitValue.createPointValue(12f);
                case 61:
                    return (T1) (Float) 0.75f;
                case 62:
                    if (graphicsState == null) {
                        graphicsState = new DefaultSplitCharacters();
                    }
                    return (T1) graphicsState;
                case 71:
                    return (T1) (Integer) 0;
                case 72:
                    return (T1) (Float) 0f;
                case 91:
                    if (resources == null) {
                        resources = new FontProvider();
                    }
                    return (T1) resources;
                case 108:
                    // Null when the document is not tagged.
                    return (T1) getTagger();
            }
        } catch (IOException ie) {
            // The checked IOException from createFont is rethrown unchecked, keeping its message
            // and cause.
            throw new RuntimeException(ie.toString(), ie);
        }
        return null;
    }

    @Override
    public void removeProperty(int property) {
        values.remove(property);
    }

    @Override
    public void setProperty(int property, Object value) {
        values.put(property, value);
    }


    public T addAction(IBlockElement action) {
        pendingActions.add(action);
        processAction(action);
        if (removeAfterProcessing) {
            // Removes the last entry, which is the element appended above.
            pendingActions.remove(pendingActions.size() - 1);
        }
        // Unchecked cast that returns the subclass type for call chaining.
        return (T) this;
    }

    protected void processAction(IElement action) {
        PageNote tag = action.createRendererSubTree();
        LayoutTaggingHelper taggingCanvas = getTagger();
        if (taggingCanvas != null) {
            // The hint goes at the document's current auto-tagging pointer, as a one-element list.
            taggingCanvas.addKidsHint(document.getTagStructureContext().getAutoTaggingPointer(), Collections.singletonList(tag));
        }
        // Runs whether or not tagging happened; getContentStream decides which renderer receives
        // it.
        getContentStream().addChild(tag);
    }

    protected abstract RootRenderer getContentStream();
}
