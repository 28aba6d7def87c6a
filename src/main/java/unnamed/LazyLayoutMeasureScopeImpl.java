/*
 * Adapts a delegate to the measure-scope interface: each of the sixteen overridden methods passes
 * its arguments straight to the delegate and returns its result. Unit conversions, layout
 * direction, the lookahead flag and result creation therefore behave exactly as the delegate's.
 * The constructor also keeps the factory, reads one value from it and creates a new per-instance
 * object, but none of these take part in the forwarded calls.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LazyLayoutMeasureScopeImpl implements ya1 {
    public final s31 f;
    public final gd2 g;
    public final t31 h;
    public final de1 i;

    public LazyLayoutMeasureScopeImpl(s31 factory, gd2 delegate) {
        this.f = factory;
        this.g = delegate;
        // The value is cast to t31 during construction, so a factory that supplies another type
        // fails at once with ClassCastException.
        this.h = (t31) factory.b.b();
        hv0.a();
        this.i = new de1();
    }

    @Override
    public final float H(long value) {
        return this.g.H(value);
    }

    @Override
    public final xa1 N(int width, int height, Map alignmentLines, Function1 rulers, Function1 placementBlock) {
        return this.g.N(width, height, alignmentLines, rulers, placementBlock);
    }

    @Override
    public final int O(float value) {
        return this.g.O(value);
    }

    @Override
    public final long W(long value) {
        return this.g.W(value);
    }

    @Override
    public final float Z(long value) {
        return this.g.Z(value);
    }

    @Override
    public final xa1 a0(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return this.g.a0(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final float b() {
        return this.g.b();
    }

    @Override
    public final long f0(float value) {
        return this.g.f0(value);
    }

    @Override
    public final w01 getLayoutDirection() {
        return this.g.getLayoutDirection();
    }

    @Override
    public final float l() {
        return this.g.l();
    }

    @Override
    public final float l0(int value) {
        return this.g.l0(value);
    }

    @Override
    public final float o0(float value) {
        return this.g.o0(value);
    }

    @Override
    public final boolean r() {
        return this.g.r();
    }

    @Override
    public final long u(float value) {
        return this.g.u(value);
    }

    @Override
    public final long v(long value) {
        return this.g.v(value);
    }

    @Override
    public final float x(float value) {
        return this.g.x(value);
    }
}
