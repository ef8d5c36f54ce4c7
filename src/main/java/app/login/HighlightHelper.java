/*
 * Colours the first match of a search keyword red and shows the result in a TextView, optionally
 * followed by a coloured engine-status tag. highlight lowercases the text, finds the keyword with
 * indexOfMatch under the current match mode, and puts a span on a SpannableString copy of the
 * original text at that position. The match mode is the only state, and it lasts until
 * setMatchMode changes it.
 */
package app.login;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class HighlightHelper {

    public static enum MatchMode {
        CHARACTERS,
        WORDS
    }

    /**
     * WORDS by default; it is read on every step of the search loop in indexOfMatch.
     */
    private MatchMode matchMode;

    public HighlightHelper() {
        new StyleSpan(Typeface.BOLD);
        matchMode = MatchMode.WORDS;
    }

    /**
     * Brute-force search that returns the first start index or -1. In WORDS mode a match must
     * begin the source or follow a space: keyword 12 is found at index 3 in ab 12cd but not in
     * ab12cd, where CHARACTERS mode finds it at 2.
     */
    private int indexOfMatch(String source, CharSequence keyword) {
        int i, x;

        if (keyword == null || source == null) {
            return -1;
        }

        int sourceLength = source.length();
        int keywordLength = keyword.length();

        if (keywordLength == 0 || sourceLength < keywordLength) {
            return -1;
        }

        int jLength = sourceLength - keywordLength;

        for (i = 0; i <= jLength; i += 1) {
            if (matchMode == MatchMode.WORDS && i > 0 && source.charAt(i - 1) != ' ') {
                continue;
            }

            for (x = 0; x < keywordLength; x += 1) {
                if (source.charAt(i + x) != keyword.charAt(x))
                    break;
            }
            if (x == keywordLength) {
                return i;
            }
        }
        return -1;
    }

    public CharSequence highlight(CharSequence text, CharSequence keyword) {
        Intrinsics.checkNotNullParameter(text, "text");

        if (keyword == null) {
            return text;
        }

        // Only the text is lowercased, so any letters in the keyword must already be lowercase to
        // match. The index found is then applied to the original text.
        String lcTxt = text.toString().toLowerCase(Locale.ROOT);
        int index = indexOfMatch(lcTxt, keyword);

        if (index == -1) {
            return text;
        }

        CharSequence result = new SpannableString(text);
        ((SpannableString) result).setSpan(new ForegroundColorSpan(Color.RED), index, index + keyword.length(), 0x0);
        return result;
    }

    public HighlightHelper setMatchMode(MatchMode matchMode) {
        Intrinsics.checkNotNullParameter(matchMode, "matchMode");
        this.matchMode = matchMode;
        return this;
    }

    public void setHighlightedText(TextView view, CharSequence text, CharSequence keyword) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(text, "text");
        view.setText(highlight(text, keyword));
    }

    public void setStatusText(TextView vehicleNumberText, CharSequence vehicleNumber, String keyword, String tripStatus, boolean engineStatus) {
        Intrinsics.checkNotNullParameter(vehicleNumberText, "vehicleNumberText");
        Intrinsics.checkNotNullParameter(vehicleNumber, "vehicleNumber");

        CharSequence content = this.highlight(vehicleNumber, keyword);

        // A tag is added only when the trip status is the literal string null. Engine on appends
        // (A) in green, engine off appends (I) in red; the span covers the four appended
        // characters.
        if (Intrinsics.areEqual(tripStatus, "null")) {
            SpannableString spannableString;

            if (engineStatus) {
                spannableString = new SpannableString(TextUtils.concat(content, " (A)"));
                spannableString.setSpan(new ForegroundColorSpan(Color.GREEN), content.length(), content.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(TextUtils.concat(content, " (I)"));
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), content.length(), content.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vehicleNumberText.setText(spannableString);
        } else {
            vehicleNumberText.setText(content);
        }

    }
}
