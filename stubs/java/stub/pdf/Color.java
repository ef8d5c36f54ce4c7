/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.colors.Color (DeviceRgb), red, green and blue from 0 to 1, which the
 * renderer hands to pdfbox-android.
 */
package stub.pdf;

public class Color {
    final float red;
    final float green;
    final float blue;

    Color(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
