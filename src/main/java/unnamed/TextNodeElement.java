/*
 * Holds seven text settings: text, style, font family, max lines, soft wrap, overflow and min
 * lines. d() builds a fresh pk2 from them, and f() pushes them into an existing pk2. f() compares
 * each setting against the node and records textChanged, layoutChanged and drawChanged. It
 * refreshes the node's E0() cache when text or layout changed, and only then, if the node's s flag
 * is set, calls a21.m, e11.s or k20.e0 depending on the flags.
 */
package unnamed;

public final class TextNodeElement extends qc1 {
    public final String text;
    public final qk2 style;
    public final fh0 fontFamily;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;

    public TextNodeElement(String text, qk2 style, fh0 fontFamily, int maxLines, boolean softWrap, int overflow, int minLines) {
        this.text = text;
        this.style = style;
        this.fontFamily = fontFamily;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
    }

    @Override
    public final lc1 d() {
        pk2 textNode = new pk2();
        textNode.t = this.text;
        textNode.u = this.style;
        textNode.v = this.fontFamily;
        textNode.w = this.maxLines;
        textNode.x = this.softWrap;
        textNode.y = this.overflow;
        textNode.z = this.minLines;
        return textNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextNodeElement)) {
            return false;
        }
        TextNodeElement other = (TextNodeElement) obj;
        // Text, style and font family are compared with kw0.h; the four primitive settings are
        // compared with ==.
        return kw0.h(this.text, other.text) && kw0.h(this.style, other.style) && kw0.h(this.fontFamily, other.fontFamily) && this.maxLines == other.maxLines && this.softWrap == other.softWrap && this.overflow == other.overflow && this.minLines == other.minLines;
    }

    @Override
    public final void f(lc1 node) {
        // The cast requires a pk2 node; any other node type fails here.
        pk2 textNode = (pk2) node;
        textNode.getClass();
        qk2 previousStyle = textNode.u;
        boolean textChanged = false;
        boolean layoutChanged = true;
        qk2 style = this.style;
        boolean drawChanged;
        // drawChanged is derived from b() on the styles' a parts only when the style object
        // differs. The same instance always counts as unchanged.
        if (style != previousStyle) {
            drawChanged = !style.a.b(previousStyle.a);
        } else {
            style.getClass();
            drawChanged = false;
        }
        String previousText = textNode.t;
        String text = this.text;
        if (!kw0.h(previousText, text)) {
            textNode.t = text;
            textNode.D = null;
            textChanged = true;
        }
        // configChanged starts from c() between the node's old style and the new one, before u is
        // overwritten. Differences in min lines, overflow, soft wrap and font family then also set
        // it.
        boolean configChanged = !textNode.u.c(style);
        textNode.u = style;
        int previousMinLines = textNode.z;
        int minLines = this.minLines;
        if (previousMinLines != minLines) {
            textNode.z = minLines;
            configChanged = true;
        }
        int previousOverflow = textNode.y;
        int overflow = this.overflow;
        if (previousOverflow != overflow) {
            textNode.y = overflow;
            configChanged = true;
        }
        boolean previousSoftWrap = textNode.x;
        boolean softWrap = this.softWrap;
        if (previousSoftWrap != softWrap) {
            textNode.x = softWrap;
            configChanged = true;
        }
        fh0 previousFontFamily = textNode.v;
        fh0 fontFamily = this.fontFamily;
        if (!kw0.h(previousFontFamily, fontFamily)) {
            textNode.v = fontFamily;
            configChanged = true;
        }
        int previousMaxLines = textNode.w;
        int maxLines = this.maxLines;
        // A maxLines change alone leaves layoutChanged true; otherwise it copies configChanged.
        // Example: only softWrap differs, so configChanged becomes true and layoutChanged becomes
        // true.
        if (previousMaxLines == maxLines) {
            layoutChanged = configChanged;
        } else {
            textNode.w = maxLines;
        }
        if (textChanged || layoutChanged) {
            hm1 layoutCache = textNode.E0();
            String currentText = textNode.t;
            qk2 currentStyle = textNode.u;
            fh0 currentFontFamily = textNode.v;
            int currentMaxLines = textNode.w;
            boolean currentSoftWrap = textNode.x;
            int currentOverflow = textNode.y;
            int currentMinLines = textNode.z;
            layoutCache.a = currentText;
            layoutCache.b = currentStyle;
            layoutCache.c = currentFontFamily;
            layoutCache.d = currentMaxLines;
            layoutCache.e = currentSoftWrap;
            layoutCache.f = currentOverflow;
            layoutCache.g = currentMinLines;
            layoutCache.s = layoutCache.s << 2 | 2L;
            layoutCache.c();
        }
        if (textNode.s) {
            // && binds tighter than ||, so a21.m runs when the text changed, or when drawChanged
            // is set and C is non-null. k20.e0 can run twice when a layout change and a draw
            // change occur together.
            if (textChanged || drawChanged && textNode.C != null) {
                a21.m(textNode);
            }
            if (textChanged || layoutChanged) {
                e11.s(textNode);
                k20.e0(textNode);
            }
            if (drawChanged) {
                k20.e0(textNode);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same seven fields that equals compares, using factor 31 through the ws1
        // helpers.
        return (((ws1.d(ws1.b(this.maxLines, ((this.fontFamily.hashCode() + ((this.style.hashCode() + (this.text.hashCode() * 31)) * 31)) * 31) + 0, 31), 31, this.softWrap) + this.overflow) * 31) + this.minLines) * 31;
    }
}
