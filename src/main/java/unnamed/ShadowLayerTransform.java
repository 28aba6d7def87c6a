package unnamed;

public final class ShadowLayerTransform implements ak0 {
    public final long elevation;
    public final pj0 content;
    public final boolean clip;

    public ShadowLayerTransform(long elevation, pj0 content, boolean clip) {
        this.elevation = elevation;
        this.content = content;
        this.clip = clip;
    }

    @Override
    public final Object j(Object obj) {
        zm scope = (zm) obj;
        // Takes the float in the high 32 bits and halves it, so 200 gives 100.
        float halfWidth = Float.intBitsToFloat((int) (scope.f.d() >> 32)) / 2.0f;
        return scope.a(new n9(this.content, this.clip, kw0.u(scope, halfWidth), new xh(5, this.elevation)));
    }
}
