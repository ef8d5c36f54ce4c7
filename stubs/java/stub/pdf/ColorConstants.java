/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.colors.ColorConstants. The code reads one constant (obfuscated b, the
 * second kept after BLACK, which iText's borders use): WHITE, the heading text on the accent colour.
 */
package stub.pdf;

public final class ColorConstants {
    public static final Color WHITE = new Color(1f, 1f, 1f);

    private ColorConstants() {
    }
}
