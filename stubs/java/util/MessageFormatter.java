/*
 * Stand-in for a PDF library's MessageFormatUtil (not used here): fills "{0}", "{1}" ... in a pattern,
 * handed on to java.text.MessageFormat.
 */
package util;

import java.text.MessageFormat;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String format(String pattern, Object... args) {
        return new MessageFormat(pattern).format(args);
    }
}
