package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Short name for kotlin.text.StringsKt members; the four-argument forms are the {@code $default}
 * calls (default start index, case-sensitive, no limit), which Java cannot name.
 */
public final class lc2 {
    private lc2() {
    }

    public static boolean R(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static CharSequence q0(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static int Z(CharSequence s, char c, int startIndex, int defaults) {
        return StringsKt.indexOf(s, c, startIndex, false);
    }

    public static List<String> k0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    public static String l0(String s, String delimiter, String missing) {
        return StringsKt.substringAfter(s, delimiter, missing);
    }

    public static String n0(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static int W(CharSequence s) {
        return StringsKt.getLastIndex(s);
    }

    public static boolean S(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }
}
