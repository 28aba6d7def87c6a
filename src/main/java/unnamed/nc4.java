package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin's string functions under the names CustomRuleMatcher calls them by. */
public final class nc4 {
    private nc4() {
    }

    /** trim */
    public static CharSequence L0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean V(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(char) */
    public static boolean W(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** substringAfter(char), the whole text when the char is missing */
    public static String C0(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    /** split(delimiters) with the limit given */
    public static List<String> x0(CharSequence text, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** split(chars) */
    public static List<String> w0(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** isBlank */
    public static boolean h0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** removePrefix */
    public static String p0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
