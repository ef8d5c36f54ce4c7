package app.pdf.canvas;

import java.util.HashMap;
import java.util.Map;

import p8.p_2;
import p8.r_2;
import p8.t_2;

/**
 * Property bag keyed by integer ids. The setters return this cast to T so calls chain on the
 * concrete subclass.
 */
public abstract class AbstractPdfProperties<T extends PdfProperties> implements PdfProperties {

    /**
     * A key mapped to null still counts as present for containsProperty and hasProperty.
     */
    protected Map<Integer, Object> values = new HashMap<>();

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
        // Unchecked cast: a wrong T1 fails with ClassCastException at the caller's assignment, not
        // here.
        return (T1) values.get(property);
    }

    @Override
    public boolean hasProperty(int property) {
        return containsProperty(property);
    }

    @Override
    public <T1> T1 getDefaultValue(int property) {
        // Keys 43 to 50 share one default built from 0f; any other key has no default.
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return (T1) t_2.c(0f);
            default:
                return null;
        }
    }

    @Override
    public void removeProperty(int property) {
        values.remove(property);
    }

    @Override
    public void setProperty(int property, Object value) {
        values.put(property, value);
    }

    public T setBackgroundColor(h7.c_2 backgroundColor) {
        return setBackgroundColorWithAlpha(backgroundColor, 1);
    }

    public T setBackgroundColorWithAlpha(h7.c_2 backgroundColor, float backgroundColorOpacity) {
        return setBackgroundWithMargins(backgroundColor, backgroundColorOpacity, 0, 0, 0, 0);
    }

    public T setBackgroundWithMargins(h7.c_2 backgroundColor, float backgroundColorOpacity, float backgroundMarginTop, float backgroundMarginRight, float backgroundMarginBottom, float backgroundMarginLeft) {
        // A null colour stores null under key 6, so the key still counts as present afterwards.
        setProperty(6, backgroundColor != null ? new p8.a_2(backgroundColor, backgroundColorOpacity, backgroundMarginTop, backgroundMarginRight, backgroundMarginBottom, backgroundMarginLeft) : null);
        return (T) this;
    }

    /**
     * Border width defaults to 1.
     */
    public T setBorderColor(h7.c_2 backgroundColor) {
        return setBorderColorWithWidth(backgroundColor, 1);
    }

    public T setBorderColorWithWidth(h7.c_2 borderColor, float borderWidth) {
        setProperty(21, borderColor != null ? new r_2(borderColor, borderWidth) : null);
        return (T) this;
    }

    /**
     * The value is stored under key 24, the key AbstractPdfCanvas defaults to 12f when unset.
     */
    public T setLeading(float fontSize) {
        setProperty(24, t_2.c(fontSize));
        return (T) this;
    }

    public T setTabStops(p_2 stopPoints) {
        setProperty(70, stopPoints);
        return (T) this;
    }
}
