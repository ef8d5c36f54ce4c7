/*
 * Contract for integer-keyed property storage with typed reads, defaults and removal, shared by
 * the canvas and style classes.
 */
package app.pdf.canvas;

public interface PdfProperties {
    boolean containsProperty(int property);

    <T1> T1 getProperty(int property);

    <T1> T1 readProperty(int property);

    boolean hasProperty(int property);

    <T1> T1 getDefaultValue(int property);

    void removeProperty(int property);

    void setProperty(int property, Object value);
}
