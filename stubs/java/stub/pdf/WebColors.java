/*
 * Stand-in for iText 7 (not to be used here: AGPL): kernel.colors.WebColors. getRGBColor reads "#RRGGBB" (or "#RGB"); other text
 * gives black, as iText does for a name it does not know.
 */
package stub.pdf;

public final class WebColors {
    private WebColors() {
    }

    public static Color getRGBColor(String name) {
        String hex = name == null ? "" : name.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        if (hex.length() == 8) {
            hex = hex.substring(2);
        }
        try {
            int rgb = Integer.parseInt(hex, 16);
            return new Color(((rgb >> 16) & 0xff) / 255f, ((rgb >> 8) & 0xff) / 255f, (rgb & 0xff) / 255f);
        } catch (NumberFormatException e) {
            return new Color(0f, 0f, 0f);
        }
    }
}
