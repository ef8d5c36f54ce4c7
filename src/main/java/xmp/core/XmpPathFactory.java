/*
 * Appends an array index step to an XMP path string.
 */
package xmp.core;

public final class XmpPathFactory {
    public static String appendArrayIndex(
            final String currentPath,
            final int arrayIndex) throws XmpException {

        String result = "";
        // For example, "a" with 2 gives a[2], an index of -1 gives a[last()], and 0 or any other
        // negative value throws with code 104.
        if (arrayIndex > 0) {
            result = currentPath + "[" + arrayIndex + "]";
        } else if (arrayIndex == -1) {
            result = currentPath + "[last()]";
        } else {
            throw new XmpException("Array index must be larger than zero",
                    104);
        }
        return result;
    }
}
