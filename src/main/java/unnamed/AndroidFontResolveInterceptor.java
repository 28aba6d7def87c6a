/*
 * Font resolve interceptor that carries one int weight adjustment. Equality, hash code and text
 * form depend only on that int, so interceptors with the same adjustment compare equal and can
 * share cache entries keyed on them.
 */
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int i) {
        this.fontWeightAdjustment = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns early, before the type test and the field compare.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        return this.fontWeightAdjustment == ((AndroidFontResolveInterceptor) obj).fontWeightAdjustment;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    @Override
    public final String toString() {
        return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ")";
    }
}
