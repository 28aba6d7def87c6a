package unnamed;

import java.util.regex.Pattern;

import kotlin.text.Regex;

/** kotlin's Regex as CustomRuleMatcher uses it: e is the compiled java.util.regex Pattern. */
public final class cp3 {
    public final Pattern e;

    public cp3(String pattern, int options) {
        this.e = new Regex(pattern).toPattern();
    }
}
