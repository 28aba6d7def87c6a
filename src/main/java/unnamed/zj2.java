package unnamed;

/** Text */
public final class zj2 {
    private zj2() {
    }

    /** material3 Text; the mask flags the defaulted parameters (see ComposeApi.text). */
    public static void b(String text, mc1 modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textDecoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, qk2 style, zk0 composer,
            int changed, int changed1, int defaults) {
        ComposeApi.text(text, modifier == null ? null : modifier.v, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style == null ? null : style.v, defaults, composer.c, 0, 0);
    }
}
