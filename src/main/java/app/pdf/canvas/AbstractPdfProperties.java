/*
 * Stores element properties in a HashMap keyed by integer, with typed fluent setters that write
 * fixed keys and return the subclass type for chaining. Reads are unchecked casts, so a wrong
 * expected type fails with ClassCastException at the caller, and a key with no entry reads as
 * null. getDefaultValue gives zero-point values for keys 43 to 50 and null for all others.
 */
package app.pdf.canvas;

import java.util.HashMap;
import java.util.Map;

import stub.pdf.Background;
import stub.pdf.Color;
import stub.pdf.TextAlignment;
import stub.pdf.TransparentColor;
import stub.pdf.UnitValue;

public abstract class AbstractPdfProperties<T extends PdfProperties> implements PdfProperties {

    /**
     * HashMap accepts null values, so a setter given null still marks its key as present for
     * containsProperty.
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
        return (T1) values.get(property);
    }

    @Override
    public boolean hasProperty(int property) {
        return containsProperty(property);
    }

    @Override
    public <T1> T1 getDefaultValue(int property) {
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return (T1) UnitValue.createPointValue(0f);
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

    public T setBackgroundColor(Color backgroundColor) {
        // Full opacity with zero margins on every side.
        return setBackgroundColorWithAlpha(backgroundColor, 1);
    }

    public T setBackgroundColorWithAlpha(Color backgroundColor, float backgroundColorOpacity) {
        return setBackgroundWithMargins(backgroundColor, backgroundColorOpacity, 0, 0, 0, 0);
    }

    public T setBackgroundWithMargins(Color backgroundColor, float backgroundColorOpacity, float backgroundMarginTop, float backgroundMarginRight, float backgroundMarginBottom, float backgroundMarginLeft) {
        // A null color stores null under the key rather than removing it.
        setProperty(6, backgroundColor != null ? new Background(backgroundColor, backgroundColorOpacity, backgroundMarginTop, backgroundMarginRight, backgroundMarginBottom, backgroundMarginLeft) : null);
        return (T) this;
    }

    /**
     * Opacity defaults to 1.
     */
    public T setFontColor(Color fontColor) {
        return setFontColor(fontColor, 1);
    }

    public T setFontColor(Color fontColor, float opacity) {
        // A null color stores null here as well.
        setProperty(21, fontColor != null ? new TransparentColor(fontColor, opacity) : null);
        return (T) this;
    }

    public T setFontSize(float fontSize) {
        // The size is wrapped as a point value; for example, 10 becomes 10 points.
        setProperty(24, UnitValue.createPointValue(fontSize));
        return (T) this;
    }

    public T setTextAlignment(TextAlignment alignment) {
        // A null alignment is stored as given.
        setProperty(70, alignment);
        return (T) this;
    }
}
