package unnamed;

import app.torberen.blockadstv.MainActivity;

public final class MainScreenContent implements ek0 {
    public final int kind;
    public final MainActivity activity;

    public MainScreenContent(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.kind;
        xr2 unit = xr2.a;
        MainActivity mainActivity = this.activity;
        zk0 composer = (zk0) obj;
        int iIntValue = (Integer) obj2;
        switch (i) {
            case 0:
                int i2 = MainActivity.initialIndex;
                bp0 shape = jw0.l;
                // The low two bits of the int argument go to composer.N; when it returns false,
                // Q() runs and nothing else is emitted.
                if (composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    od0 style = kw0.x;
                    zt content = k20.j0(1575874959, new ln(3, mainActivity), composer);
                    ji tokens = ge2.a;
                    long containerColor = ((cs) composer.j(ds.a)).g();
                    composer.V(1837505952);
                    cs colorScheme = (cs) composer.j(ds.a);
                    long contentColor;
                    // The first equal scheme color wins, so when two scheme colors are equal, the
                    // order of these checks decides the content color.
                    if (xr.c(containerColor, colorScheme.f())) {
                        contentColor = ((xr) colorScheme.b.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.f.getValue()).a)) {
                        contentColor = ((xr) colorScheme.g.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.j.getValue()).a)) {
                        contentColor = ((xr) colorScheme.k.getValue()).a;
                    } else if (xr.c(containerColor, colorScheme.a())) {
                        contentColor = ((xr) colorScheme.o.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.w.getValue()).a)) {
                        contentColor = ((xr) colorScheme.x.getValue()).a;
                    } else if (xr.c(containerColor, colorScheme.g())) {
                        contentColor = colorScheme.d();
                    } else if (xr.c(containerColor, colorScheme.h())) {
                        contentColor = colorScheme.e();
                    } else if (xr.c(containerColor, ((xr) colorScheme.c.getValue()).a)) {
                        contentColor = ((xr) colorScheme.d.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.h.getValue()).a)) {
                        contentColor = ((xr) colorScheme.i.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.l.getValue()).a)) {
                        contentColor = ((xr) colorScheme.m.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.y.getValue()).a)) {
                        contentColor = ((xr) colorScheme.z.getValue()).a;
                    } else if (xr.c(containerColor, ((xr) colorScheme.u.getValue()).a)) {
                        contentColor = colorScheme.c();
                    } else {
                        // No pair matches: the result is xr.g, which the check below may replace.
                        contentColor = xr.g;
                    }
                    // 16 marks an unspecified color; fall back to the current content color.
                    if (contentColor == 16) {
                        contentColor = ((xr) composer.j(bx.a)).a;
                    }
                    // The color lookup sits between composer.V and composer.p(false); moving calls
                    // across them changes that bracketing.
                    composer.p(false);
                    ju1[] values = new ju1[2];
                    fe2 colors = new fe2(containerColor, contentColor);
                    hm0 spec = ge2.b;
                    qv elevationLocal = me2.b;
                    // Adding 0 keeps the inherited elevation, so a parent value of 3 reaches the
                    // content as 3.
                    float elevation = ((n70) composer.j(elevationLocal)).f + 0.0F;
                    // The content color and elevation are both provided to the nested content.
                    values[0] = bx.a.a(new xr(contentColor));
                    values[1] = elevationLocal.a(new n70(elevation));
                    eo.d(values, k20.j0(2067745999, new oe2(colors, style, shape, spec, tokens, content), composer), composer, 56);
                    return unit;
                }
                composer.Q();
                return unit;
            default:
                int i3 = MainActivity.initialIndex;
                // Any kind other than 0 builds the outer layer and nests kind 0 inside it.
                if (!composer.N(iIntValue & 1, (iIntValue & 3) != 2)) {
                    composer.Q();
                    return unit;
                }
                yk2.a((String) nz2.i(((AppPreferences) mainActivity.F.getValue()).themeStyle, "dark", composer).getValue(),
                        k20.j0(-1834505526, new MainScreenContent(mainActivity, 0), composer), composer, 48);
                return unit;
        }
    }
}
