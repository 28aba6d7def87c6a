/*
 * Applied to a zm scope. It builds an n9 from the content, the clip flag, a value derived from
 * half the scope's width and an xh wrapping the elevation, then passes that n9 to scope.a.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShadowLayerTransform implements Function1 {
    public final long elevation;
    public final Function0 content;
    public final boolean clip;

    public ShadowLayerTransform(long elevation, Function0 content, boolean clip) {
        this.elevation = elevation;
        this.content = content;
        this.clip = clip;
    }

    @Override
    public final Object invoke(Object obj) {
        zm scope = (zm) obj;
        // The high 32 bits of scope.f.d() are decoded as a float and halved, so 200.0 gives 100.0.
        float halfWidth = Float.intBitsToFloat((int) (scope.f.d() >> 32)) / 2.0f;
        return scope.a(new n9(this.content, this.clip, kw0.u(scope, halfWidth), new xh(5, this.elevation)));
    }
}
