package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

/** RowScope.weight: the element a weighted row child carries. */
public final class b21 extends mc1 {
    public b21(float weight, boolean fill) {
        super(new LayoutWeightElement(weight, fill));
    }
}
