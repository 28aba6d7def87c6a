package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** RowScope.weight under the name ProxyModeSelector uses. */
public final class LayoutWeight extends mc1 {
    public LayoutWeight(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
