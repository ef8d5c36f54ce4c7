package app.pdf.canvas;

import j8.g_2;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o7.f_2;

import app.login.util.n_2;
import app.login.util.t_2;

import r7.p_2;

/**
 * Base canvas that holds the document, lazily built defaults and the action queue. Subclasses
 * supply the content stream.
 */
public abstract class AbstractPdfCanvas<T extends PdfProperties> extends AbstractPdfProperties<T> implements Closeable {

    /**
     * The document with which this object is associated.
     */
    protected p_2 document;
    protected f_2 fontProvider;
    protected k8.f_2 resources;
    protected r8.b_2 graphicsState;
    protected t_2 contentStream;
    private s8.c_2 tagger;

    protected boolean removeAfterProcessing = true;

    protected List<g_2> pendingActions = new ArrayList<>();

    /**
     * Built only while document.M0() is true. Otherwise it stays null, the check repeats on every
     * call, and processAction skips tagging.
     */
    private s8.c_2 getTagger() {
        if (tagger == null && document.M0()) {
            tagger = new s8.c_2(document, removeAfterProcessing);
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

    @Override
    public <T1> T1 getDefaultValue(int property) {
        try {
            switch (property) {
                case 20:
                    if (fontProvider == null) {
                        fontProvider = o7.g_2.b();
                    }
                    return (T1) fontProvider;
                case 24:
                    return (T1) p8.t_2.c(12f);
                case 61:
                    return (T1) (Float) 0.75f;
                case 62:
                    if (graphicsState == null) {
                        graphicsState = new r8.a_2();
                    }
                    return (T1) graphicsState;
                case 71:
                    return (T1) (Integer) 0;
                case 72:
                    return (T1) (Float) 0f;
                case 91:
                    if (resources == null) {
                        resources = new k8.f_2();
                    }
                    return (T1) resources;
                case 108:
                    return (T1) getTagger();
            }
        } catch (IOException ie) {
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


    /**
     * The action stays on pendingActions while processAction runs. If processAction throws, the
     * action is never removed, even when removeAfterProcessing is true.
     */
    public T addAction(j8.f_2 action) {
        pendingActions.add(action);
        processAction(action);
        if (removeAfterProcessing) {
            pendingActions.remove(pendingActions.size() - 1);
        }
        return (T) this;
    }

    /**
     * The tag is passed to the tagger before it is written to the content stream.
     */
    protected void processAction(g_2 action) {
        n_2 tag = action.M();
        s8.c_2 taggingCanvas = getTagger();
        if (taggingCanvas != null) {
            taggingCanvas.a(document.z0().j(), Collections.singletonList(tag));
        }
        getContentStream().y(tag);
    }

    protected abstract t_2 getContentStream();
}
