/*
 * Stand-in for iText 7 (not to be used here: AGPL): layout.properties.TextAlignment; unset text is drawn from the left.
 */
package stub.pdf;

public enum TextAlignment {
    CENTER
}
