/*
 * Runs one of many actions when invoked, chosen by an int kind and applied to a payload whose
 * expected type depends on that kind. A payload of the wrong type fails with a ClassCastException
 * only when invoke runs. Branches either return a computed value, such as a window size, an SQLite
 * helper, an InputMethodManager or an input connection, or perform a side effect and return xr2.a.
 * Any kind outside 0–28, including negative ones, takes the default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DispatchTask2 implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Always uses kind 2, so invoke returns c of the payload cast to rj. The long argument is not
     * stored.
     */
    public DispatchTask2(qj payload, long value) {
        this.kind = 2;
        this.payload = payload;
    }

    /**
     * The kind selects the switch branch, and the payload must be the type that branch casts to.
     */
    public DispatchTask2(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Context context = null;
        boolean result = false;
        switch (kind) {
            case 0:
                // Passes y8.h to k20.U with a null second argument, then returns xr2.a.
                k20.U(((y8) this.payload).h, null);
                return xr2.a;
            case 1:
                return ((yh2) this.payload).m0();
            case 2:
                return ((rj) (qj) this.payload).c;
            case 3:
                return xr2.a;
            case 4:
                {
                    Object[] items = (Object[]) this.payload;
                    // getClass() works as a null check: a null array throws NullPointerException
                    // here, before a0 is built.
                    items.getClass();
                    return new a0(items);
                }
            case 5:
                return (kx1) this.payload;
            case 6:
                {
                    uu holder = (uu) this.payload;
                    // When qv0.a(0L, 0L) is false, the view's context is never examined. The
                    // result is then a zero packed size paired with its density-converted dp size.
                    boolean matches = qv0.a(0L, 0L);
                    View view = holder.a;
                    if (matches) {
                        Context viewContext = view.getContext();
                        // Walk the wrapper chain to the nearest Activity, InputMethodService or Application.
                        ContextWrapper wrapper;
                        for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                            if (current instanceof Activity || current instanceof InputMethodService
                                    || current instanceof Application) {
                                context = current;
                                break;
                            }
                            wrapper = (ContextWrapper) current;
                            // Stops at a wrapper that has no base context, so the loop never moves
                            // on to a null context.
                            if (wrapper.getBaseContext() == null) {
                                break;
                            }
                        }
                        // A suitable context was found, so the real window metrics are used
                        // instead of the configuration values.
                        if (context != null) {
                            jy2.a.getClass();
                            iy2 calculator = iy2.a;
                            ky2 source = iy2.b;
                            source.getClass();
                            int sdk = Build.VERSION.SDK_INT;
                            // The metrics source depends on API level: 34 and above, 30 to 33, and
                            // below 30 each use a different one.
                            hy2 metrics = (sdk >= 34 ? r40.g : sdk >= 30 ? vi.g : m12.K).b(context, source.b);
                            // For example, bounds of 1080 by 2400 pack to (1080L << 32) | 2400.
                            int width = metrics.a().width();
                            // Width in the high 32 bits, height in the low 32 bits.
                            long packed = 0xffffffffL & metrics.a().height() | (long) width << 32;
                            // The pixel size is converted through the context's density, and the
                            // dp value is stored alongside the packed pixels.
                            long dpSize = eo.e(context).v(k20.o0(packed));
                            return new WindowSize(packed, dpSize);
                        }
                        // No Activity, InputMethodService or Application was found. The size falls
                        // back to the configuration's screen size in dp, converted to pixels.
                        Configuration configuration = viewContext.getResources().getConfiguration();
                        p40 density = eo.e(viewContext);
                        long dpSize = eo.g(configuration.screenWidthDp, configuration.screenHeightDp);
                        long pxSize = density.W(dpSize);
                        // W returns float bit patterns. Each half is decoded and cast to int,
                        // which truncates, so 1079.5 px becomes 1079.
                        int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                        long packed = (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) & 0xffffffffL | (long) width << 32;
                        return new WindowSize(packed, dpSize);
                    }
                    long dpSize = eo.e(view.getContext()).v(k20.o0(0L));
                    return new WindowSize(0L, dpSize);
                }
            case 7:
                {
                    int value = ((hw) this.payload).a;
                    int defaultValue = f62.a;
                    return new e62(value);
                }
            case 8:
                // Passes ":memory:", the SQLite name for an in-memory database instead of a file.
                return ((mu0) this.payload).d(":memory:");
            case 9:
                {
                    al1 handle = (al1) this.payload;
                    return new bj2(handle, 0.0F);
                }
            case 10:
                return ((l51) this.payload).d();
            // Closes the payload, then returns xr2.a. Any exception thrown by close reaches the
            // caller of invoke.
            case 11:
                ((ji2) this.payload).close();
                return xr2.a;
            case 12:
                {
                    h90 source = (h90) this.payload;
                    return new g90(source);
                }
            case 13:
                {
                    File file = (File) this.payload;
                    // The path is removed from gd0.c only while gd0.d is held, so other code that
                    // synchronizes on the same lock never sees the map half-updated.
                    synchronized (gd0.d) {
                        gd0.c.remove(file.getAbsolutePath());
                    }
                    return xr2.a;
                }
            case 14:
                {
                    ((yg0) this.payload).G0();
                    return xr2.a;
                }
            case 15:
                {
                    lj0 config = (lj0) this.payload;
                    Context appContext = config.f;
                    String name = config.g;
                    // The helper gets a fresh y1 callback whose g field is cleared before the
                    // helper is constructed.
                    y1 callback = new y1(27, false);
                    callback.g = null;
                    t4 factory = config.h;
                    SQLiteOpenHelper helper = new kj0(appContext, name, callback, factory);
                    // The write-ahead logging setting from config.j is applied before the helper
                    // is returned to the caller.
                    helper.setWriteAheadLoggingEnabled(config.j);
                    return helper;
                }
            case 16:
                {
                    // Looks up the input method service on the view's context. getClass() throws
                    // if that lookup returned null, before the cast.
                    Object systemService = ((View) ((sq) this.payload).g).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
            case 17:
                {
                    Object systemService = ((View) ((mu0) this.payload).g).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
            case 18:
                {
                    c02 state = ((zw0) this.payload).a;
                    // True when g() is false or i() is true. For example, g() true and i() false
                    // gives false.
                    return !state.g() || state.i() ? true : result;
                }
            case 19:
                return ((xp2) this.payload).f.a();
            case 20:
                return m81.c((String) this.payload);
            case 21:
                {
                    o11 owner = ((k11) this.payload).K;
                    // Sets owner.p.D, and also sets x on owner.q when q is present; a null q is
                    // skipped.
                    owner.p.D = true;
                    n91 pending = owner.q;
                    if (pending != null) {
                        pending.x = true;
                    }
                    return xr2.a;
                }
            case 22:
                {
                    r11 holder = (r11) this.payload;
                    // Calls l() only while g holds false and a callback is set.
                    if (!(Boolean) holder.g.getValue()) {
                        jv callback = holder.c;
                        if (callback != null) {
                            callback.l();
                        }
                    }
                    return xr2.a;
                }
            case 23:
                return ((u21) ((c31) this.payload).e.getValue()).m;
            case 24:
                {
                    View view = ((m51) this.payload).a;
                    // Passing false makes this a connection that is not a full editor, as defined
                    // by the BaseInputConnection constructor.
                    return new BaseInputConnection(view, false);
                }
            case 25:
                {
                    ca1 store = (ca1) ((f61) this.payload).a.f;
                    // A store already marked g is left alone. Otherwise, if h is already set, the
                    // double entry is reported through js1.a; then a() runs and h is set.
                    if (!store.g) {
                        if (store.h) {
                            js1.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.a();
                        store.h = true;
                    }
                    return xr2.a;
                }
            case 26:
                return (mz) ((z22) this.payload).i;
            case 27:
                return ((hg1) this.payload).E0();
            case 28:
                {
                    fj1 source = (fj1) this.payload;
                    return new dj1(source);
                }
            default:
                {
                    fn1 source = (fn1) this.payload;
                    // The default branch, for every unlisted kind, calls f.d with g of the fn1
                    // payload.
                    return source.f.d(source.g);
                }
        }
    }
}
