package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import app.torberen.blockads.R;
import app.torberen.blockads.data.entities.DnsLogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;

/**
 * Compose screen for the DNS query log, plus the clear button, log row and filter chip it is built
 * from. Each function keeps its own hover flag and passes the incoming $changed, not $dirty, to
 * its restart callback.
 */
public abstract class QueryLogComposables {
    /**
     * One formatter shared by every row. SimpleDateFormat is not thread-safe, so format calls must
     * stay on the thread that composes the rows. The default Locale is read once, at class load.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Clear button with an icon and a "Clear" label. The remembered expanded flag switches the
     * background, border width, border colour and tint together.
     */
    public static final void ClearLogsButton(Function0 onClear, zk0 composer, int $changed) {
        composer.W(1594442743);
        // Bits 1 to 3 of $dirty describe onClear: 4 when composer.h(onClear) is true, 2 otherwise,
        // OR-ed over whatever $changed already carries.
        int $dirty = $changed | (composer.h(onClear) ? 4 : 2);
        // With $changed = 0 and an unchanged onClear, $dirty is 2 and ($dirty & 3) != 2 is false.
        // That is the only case where the second argument is false.
        if (composer.N($dirty & 1, ($dirty & 3) != 2)) {
            Object remembered = composer.K();
            u7 empty = wu.a;
            // The flag is created only when the slot still holds the empty marker, so it starts
            // false and survives later passes.
            if (remembered == empty) {
                remembered = y21.u(Boolean.FALSE);
                composer.f0(remembered);
            }
            cf1 expanded = (cf1) remembered;
            p02 shape = q02.a(8.0F);
            jc1 modifier = jc1.a;
            mc1 clipped = o6.p(modifier, shape);
            long background;
            if ((Boolean) expanded.getValue()) {
                composer.V(-1043840727);
                composer.p(false);
                background = xr.b(0.2F, zr.f);
            } else {
                composer.V(-1043838626);
                background = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 withBackground = eo.p(clipped, background, jw0.l);
            // The border is 2 wide while expanded and 1 otherwise. The colour branches below
            // follow the same flag.
            float borderWidth = ((Boolean) expanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if ((Boolean) expanded.getValue()) {
                composer.V(-1043834240);
                composer.p(false);
                borderColor = zr.f;
            } else {
                composer.V(-1043832923);
                borderColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            }
            mc1 bordered = oa1.o(withBackground, borderWidth, borderColor, q02.a(8.0F));
            Object hoverCallback = composer.K();
            // The hover callback captures only the expanded flag, so it is built once and never
            // replaced.
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.f0(hoverCallback);
            }
            mc1 interactive = jw2.w(vp2.D(bordered, (Function1) hoverCallback), null, 3);
            // True only when bits 1 to 3 equal 4, which means onClear was reported as changed. The
            // click callback is then rebuilt so it never calls a stale onClear.
            boolean onClearChanged = ($dirty & 0xe) == 4;
            Object clickCallback = composer.K();
            if (onClearChanged || clickCallback == empty) {
                clickCallback = new TapCallback(8, onClear);
                composer.f0(clickCallback);
            }
            mc1 rowModifier = aa1.K(d02.P(interactive, (Function1) clickCallback), 12.0F, 8.0F);
            uh verticalAlignment = gr0.r;
            u02 rowPolicy = t02.a(vp2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 materialized = d02.O(composer, rowModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(gr0.A, composer, rowPolicy);
            f21.D(gr0.z, composer, localMap);
            Integer keyHash = compositeKeyHash;
            f21.D(gr0.B, composer, keyHash);
            f21.A(composer);
            f21.D(gr0.y, composer, materialized);
            // The DeleteSweep vector is built on first use and cached.
            ss0 deleteSweep = k20.q;
            if (deleteSweep == null) {
                rs0 builder = new rs0("Filled.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = xt2.a;
                na2 fill = new na2(xr.b);
                xz0 path = new xz0(10);
                ArrayList nodes = (ArrayList) path.f;
                path.o(15.0F, 16.0F);
                path.l(4.0F);
                path.w(2.0F);
                path.l(-4.0F);
                path.f();
                path.o(15.0F, 8.0F);
                path.l(7.0F);
                path.w(2.0F);
                path.l(-7.0F);
                path.f();
                path.o(15.0F, 12.0F);
                path.l(6.0F);
                path.w(2.0F);
                path.l(-6.0F);
                path.f();
                path.o(3.0F, 18.0F);
                nodes.add(new rn1(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F));
                path.l(6.0F);
                nodes.add(new rn1(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F));
                path.m(13.0F, 8.0F);
                path.m(3.0F, 8.0F);
                path.w(10.0F);
                path.f();
                path.o(14.0F, 5.0F);
                path.l(-3.0F);
                path.n(-1.0F, -1.0F);
                path.m(6.0F, 4.0F);
                path.m(5.0F, 5.0F);
                path.m(2.0F, 5.0F);
                path.w(2.0F);
                path.l(12.0F);
                path.f();
                rs0.a(builder, nodes, fill);
                deleteSweep = builder.b();
                k20.q = deleteSweep;
            }
            // Icon tint and label colour read the same flag. Changing one without the other makes
            // them disagree while expanded.
            long tint = ((Boolean) expanded.getValue()).booleanValue() ? zr.f : zr.k;
            ms0.a(deleteSweep, "Clear logs", kw0.O(modifier, 18.0F), tint, composer, 432);
            a21.d(composer, kw0.W(modifier, 6.0F));
            qk2 labelStyle = ((pq2) composer.j(qq2.a)).m;
            zj2.b("Clear", null, ((Boolean) expanded.getValue()).booleanValue() ? zr.f : zr.k, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
            composer.p(true);
        } else {
            composer.Q();
        }
        zw1 endRestartGroup = composer.r();
        // The callback gets the original $changed, so a restarted call recomputes $dirty from
        // scratch.
        if (endRestartGroup != null) {
            endRestartGroup.d = new RecomposeCallback(onClear, $changed, 0);
        }
    }

    /**
     * One log row: status icon, a weighted column with the domain and details, then the time. Only
     * the expanded flag and the app icon are remembered per row.
     */
    public static final void DnsLogItem(DnsLogEntry entry, Function0 onClick, zk0 composer, int $changed) {
        composer.W(1445760576);
        // entry uses bits 1 to 3 (4 changed, 2 not) and onClick uses bits 4 to 6 (32 changed, 16
        // not).
        int $dirty = $changed | (composer.f(entry) ? 4 : 2) | (composer.h(onClick) ? 32 : 16);
        // 0x13 keeps the low bit plus the two "not changed" bits. The value 18 (16 | 2) means
        // neither entry nor onClick changed.
        if (composer.N($dirty & 1, ($dirty & 0x13) != 18)) {
            Object remembered = composer.K();
            u7 empty = wu.a;
            if (remembered == empty) {
                remembered = y21.u(Boolean.FALSE);
                composer.f0(remembered);
            }
            cf1 expanded = (cf1) remembered;
            Context context = (Context) composer.j(p6.b);
            String packageName = entry.packageName;
            String blockedBy = entry.blockedBy;
            boolean blocked = entry.blocked;
            boolean packageChanged = composer.f(packageName);
            Object icon = composer.K();
            // The icon lookup reruns only when packageName changes, so scrolling does not query
            // the package manager each pass.
            if (packageChanged || icon == empty) {
                // An empty name, or one that fails the "." check, never reaches the package
                // manager and gives a null icon.
                if (packageName.length() > 0 && StringsKt.contains(packageName, ".", false)) {
                    icon = null;
                    try {
                        icon = context.getPackageManager().getApplicationIcon(packageName);
                    } catch (Exception e) {
                        // Packages that are not installed simply show no icon.
                    }
                } else {
                    icon = null;
                }
                composer.f0(icon);
            }
            Drawable appIcon = (Drawable) icon;
            jc1 modifier = jc1.a;
            mc1 clipped = o6.p(kw0.y(modifier, 1.0F), q02.a(8.0F));
            long background;
            // Every branch below pairs one composer.V call with composer.p(false), each with its
            // own key, so both sides leave the composer at the same depth.
            if ((Boolean) expanded.getValue()) {
                composer.V(2101499438);
                background = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(2101501415);
                background = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 withBackground = eo.p(clipped, background, jw0.l);
            float borderWidth = ((Boolean) expanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if ((Boolean) expanded.getValue()) {
                composer.V(2101505801);
                composer.p(false);
                borderColor = zr.d;
            } else {
                composer.V(2101507118);
                borderColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            }
            mc1 bordered = oa1.o(withBackground, borderWidth, borderColor, q02.a(8.0F));
            Object hoverCallback = composer.K();
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.f0(hoverCallback);
            }
            mc1 interactive = jw2.w(vp2.D(bordered, (Function1) hoverCallback), null, 3);
            boolean onClickChanged = ($dirty & 0x70) == 32;
            Object clickCallback = composer.K();
            if (onClickChanged || clickCallback == empty) {
                clickCallback = new TapCallback(9, onClick);
                composer.f0(clickCallback);
            }
            mc1 rowModifier = aa1.K(d02.P(interactive, (Function1) clickCallback), 16.0F, 12.0F);
            uh verticalAlignment = gr0.r;
            ff horizontalArrangement = vp2.a;
            u02 rowPolicy = t02.a(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 materialized = d02.O(composer, rowModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, rowPolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, keyHash);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, materialized);
            // Blocked entries get the shield icon and tint zr.f. Everything else counts as allowed
            // and gets the check icon and tint zr.d.
            zl1 statusIcon = d11.w(blocked ? R.drawable.ic_shield_off : R.drawable.ic_check, composer, 0);
            String statusLabel = blocked ? "Blocked" : "Allowed";
            long statusTint = blocked ? zr.f : zr.d;
            ms0.b(statusIcon, statusLabel, kw0.O(modifier, 20.0F), statusTint, composer, 392);
            a21.d(composer, kw0.W(modifier, 12.0F));
            b21 weight = new b21(1.0F, true);
            ms columnPolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            jo1 columnLocalMap = composer.l();
            mc1 columnModifier = d02.O(composer, weight);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, columnPolicy);
            f21.D(setLocalMap, composer, columnLocalMap);
            ws1.r(columnKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, columnModifier);
            String domain = entry.domain;
            ub2 typography = qq2.a;
            qk2 bodySmall = ((pq2) composer.j(typography)).j;
            long domainColor;
            // A blocked domain is drawn in zr.f. Allowed domains take their colour from the colour
            // scheme.
            if (blocked) {
                composer.V(-827482013);
                composer.p(false);
                domainColor = zr.f;
            } else {
                composer.V(-827480701);
                domainColor = ((cs) composer.j(ds.a)).d();
                composer.p(false);
            }
            zj2.b(domain, null, domainColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530);
            u02 detailsPolicy = t02.a(horizontalArrangement, verticalAlignment, composer, 48);
            int detailsKeyHash = Long.hashCode(composer.T);
            jo1 detailsLocalMap = composer.l();
            mc1 detailsModifier = d02.O(composer, modifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, detailsPolicy);
            f21.D(setLocalMap, composer, detailsLocalMap);
            ws1.r(detailsKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, detailsModifier);
            String queryType = entry.queryType;
            qk2 label = ((pq2) composer.j(typography)).n;
            long secondaryColor = zr.l;
            zj2.b(queryType, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label, composer, 384, 0, 65530);
            // With an empty appName the whole app section is skipped, even when an icon was found
            // for the package.
            if (entry.appName.length() > 0) {
                composer.V(913636247);
                a21.d(composer, kw0.W(modifier, 8.0F));
                // A null icon drops the image and its 4-wide spacer, but the app name is still
                // shown.
                if (appIcon != null) {
                    composer.V(913728131);
                    oa1.d(i90.b(appIcon, composer), entry.appName, o6.p(kw0.O(modifier, 16.0F), q02.a(3.0F)), null, null, 0.0F, null, composer, 8,
                            120);
                    a21.d(composer, kw0.W(modifier, 4.0F));
                    composer.p(false);
                } else {
                    composer.V(914159620);
                    composer.p(false);
                }
                String appName = entry.appName;
                qk2 label2 = ((pq2) composer.j(typography)).n;
                zj2.b(appName, null, zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label2, composer, 384, 0, 65530);
                composer.p(false);
            } else {
                composer.V(914386788);
                composer.p(false);
            }
            // The source tag appears only for blocked entries whose blockedBy is neither null nor
            // empty.
            if (blocked && blockedBy != null && blockedBy.length() != 0) {
                composer.V(914469310);
                a21.d(composer, kw0.W(modifier, 8.0F));
                String blockedByText = ws1.l("[", blockedBy, "]");
                qk2 label3 = ((pq2) composer.j(typography)).o;
                zj2.b(blockedByText, null, zr.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label3, composer, 384, 0, 65530);
                composer.p(false);
            } else {
                composer.V(914751844);
                composer.p(false);
            }
            composer.p(true);
            composer.p(true);
            // timestamp is taken as epoch milliseconds. It is shown as 24-hour time in the default
            // time zone, e.g. 14:05:09.
            Date date = new Date(entry.timestamp);
            String time = QueryLogComposables.timeFormat.format(date);
            zj2.b(time, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(typography)).n, composer, 384, 0, 65530);
            composer.p(true);
        } else {
            composer.Q();
        }
        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new IndexedRecomposeCallback($changed, 16, entry, onClick);
        }
    }

    /**
     * Selectable filter chip. Selection wins over hover for the background, and either one gives
     * the zr.d border.
     */
    public static final void FilterChip(String label, boolean selected, Function0 onClick, zk0 composer, int $changed) {
        composer.W(915152206);
        // Only label (4/2) and selected (32/16) are folded into $dirty.
        int $dirty = $changed | (composer.f(label) ? 4 : 2) | (composer.g(selected) ? 32 : 16);
        // 0x93 keeps the low bit, bit 1 and bit 4. The value 146 (0x92) means both label and
        // selected are unchanged.
        if (composer.N($dirty & 1, ($dirty & 0x93) != 146)) {
            Object remembered = composer.K();
            u7 empty = wu.a;
            if (remembered == empty) {
                remembered = y21.u(Boolean.FALSE);
                composer.f0(remembered);
            }
            cf1 expanded = (cf1) remembered;
            p02 shape = q02.a(6.0F);
            mc1 clipped = o6.p(jc1.a, shape);
            long background;
            if (selected) {
                composer.V(-1007016192);
                composer.p(false);
                background = xr.b(0.2F, zr.d);
            } else if ((Boolean) expanded.getValue()) {
                composer.V(-1007013604);
                background = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(-1007011627);
                background = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 withBackground = eo.p(clipped, background, jw0.l);
            long borderColor;
            if (!(Boolean) expanded.getValue() && !selected) {
                composer.V(-1007006276);
                borderColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(-1007007593);
                composer.p(false);
                borderColor = zr.d;
            }
            mc1 bordered = oa1.o(withBackground, 1.0F, borderColor, q02.a(6.0F));
            Object hoverCallback = composer.K();
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.f0(hoverCallback);
            }
            mc1 interactive = jw2.w(vp2.D(bordered, (Function1) hoverCallback), null, 3);
            Object clickCallback = composer.K();
            // The click callback is created once, on the first pass, from the onClick given then.
            if (clickCallback == empty) {
                clickCallback = new TapCallback(10, onClick);
                composer.f0(clickCallback);
            }
            mc1 rowModifier = aa1.K(d02.P(interactive, (Function1) clickCallback), 10.0F, 6.0F);
            uh verticalAlignment = gr0.r;
            u02 rowPolicy = t02.a(vp2.a, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 materialized = d02.O(composer, rowModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(gr0.A, composer, rowPolicy);
            f21.D(gr0.z, composer, localMap);
            Integer keyHash = compositeKeyHash;
            f21.D(gr0.B, composer, keyHash);
            f21.A(composer);
            f21.D(gr0.y, composer, materialized);
            qk2 labelStyle = ((pq2) composer.j(qq2.a)).o;
            // $dirty & 0xe forwards the label's change bits to the text call.
            zj2.b(label, null, selected ? zr.d : zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, $dirty & 0xe, 0, 65530);
            composer.p(true);
        } else {
            composer.Q();
        }
        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ChipRecomposeCallback(label, selected, onClick, $changed, 2);
        }
    }

    /**
     * Query log screen: header with clear button, counters, filter chips, the filtered list, and
     * actions for the selected entry.
     */
    public static final void QueryLogScreen(mc1 modifier, QueryLogViewModel viewModel, WhitelistRepository navController, FilterListRepository logsHandler, zk0 composer, int $changed) {
        Integer zero = 0;
        composer.W(-1629926785);
        // 0x496 forces the "not changed" bits for the parameters. For ($dirty & 0x493) the result
        // is 0x492 = 1170 exactly when bit 0 of $changed is clear, so that bit alone decides the
        // second argument.
        int $dirty = $changed | 0x496;
        mc1 modifier2;
        WhitelistRepository navController2;
        FilterListRepository logsHandler2;
        QueryLogViewModel viewModel2;
        if (composer.N($dirty & 1, ($dirty & 0x493) != 1170)) {
            composer.S();
            jc1 defaultModifier = jc1.a;
            u7 empty = wu.a;
            // When bit 0 of $changed is set and composer.x() is false, the caller's arguments are
            // kept. Otherwise all three dependencies come from the scope and modifier falls back
            // to jc1.a.
            if (($changed & 1) != 0 && !composer.x()) {
                composer.Q();
                modifier2 = modifier;
                viewModel2 = viewModel;
                navController2 = navController;
                logsHandler2 = logsHandler;
            } else {
                x22 scope = f01.a(composer);
                // Each lookup is redone only when the scope object changes. Otherwise the stored
                // instance is reused.
                boolean scopeChanged = composer.f(null) | composer.f(scope);
                Object injected = composer.K();
                if (scopeChanged || injected == empty) {
                    injected = scope.d(Reflection.getOrCreateKotlinClass(QueryLogViewModel.class), null);
                    composer.f0(injected);
                }
                viewModel2 = (QueryLogViewModel) injected;
                x22 scope2 = f01.a(composer);
                boolean scopeChanged2 = composer.f(null) | composer.f(scope2);
                Object injected2 = composer.K();
                if (scopeChanged2 || injected2 == empty) {
                    injected2 = scope2.d(Reflection.getOrCreateKotlinClass(WhitelistRepository.class), null);
                    composer.f0(injected2);
                }
                navController2 = (WhitelistRepository) injected2;
                x22 scope3 = f01.a(composer);
                boolean scopeChanged3 = composer.f(null) | composer.f(scope3);
                Object injected3 = composer.K();
                if (scopeChanged3 || injected3 == empty) {
                    injected3 = scope3.d(Reflection.getOrCreateKotlinClass(FilterListRepository.class), null);
                    composer.f0(injected3);
                }
                logsHandler2 = (FilterListRepository) injected3;
                modifier2 = defaultModifier;
            }
            composer.q();
            Object rememberedScope = composer.K();
            if (rememberedScope == empty) {
                rememberedScope = k20.W(composer);
                composer.f0(rememberedScope);
            }
            mz coroutineScope = (mz) rememberedScope;
            Object rememberedFilter = composer.K();
            LogFilter allFilter = LogFilter.ALL;
            if (rememberedFilter == empty) {
                rememberedFilter = y21.u(allFilter);
                composer.f0(rememberedFilter);
            }
            cf1 filter = (cf1) rememberedFilter;
            Object rememberedSelection = composer.K();
            if (rememberedSelection == empty) {
                rememberedSelection = y21.u(null);
                composer.f0(rememberedSelection);
            }
            cf1 selectedEntry = (cf1) rememberedSelection;
            // Both names refer to the same database. All five flows below watch the "dns_logs"
            // name.
            RoomDatabase allLogsDatabase = viewModel2.getDatabase();
            RoomDatabase database = viewModel2.getDatabase();
            Flow allLogsFlow = FlowUtil.createFlow(allLogsDatabase, false, new String[]{"dns_logs"}, new OpcodeCallback(29));
            lb0 initialLogs = lb0.f;
            // Until the first result arrives, the lists hold lb0.f and the counts hold 0.
            lb2 allLogs = nz2.i(allLogsFlow, initialLogs, composer);
            lb2 blockedLogs = nz2.i(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new OpcodeCallback(27)), initialLogs, composer);
            lb2 allowedLogs = nz2.i(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new OpcodeCallback(25)), initialLogs, composer);
            // Ordinal 0 shows allLogs, 1 shows blockedLogs and 2 shows allowedLogs. Reordering the
            // LogFilter constants changes which list each filter shows.
            int ordinal = ((LogFilter) filter.getValue()).ordinal();
            List filteredLogs;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ef.i();
                        return;
                    }
                    filteredLogs = (List) allowedLogs.getValue();
                } else {
                    filteredLogs = (List) blockedLogs.getValue();
                }
            } else {
                filteredLogs = (List) allLogs.getValue();
            }
            // The counts start at 0, so the screen first reads "0 queries" and "0 blocked" with no
            // percentage.
            lb2 totalBlockedQueries = nz2.i(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogCountMapper(1, (byte) 0)), zero, composer);
            lb2 totalQueries = nz2.i(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogCountMapper(0, (byte) 0)), zero, composer);
            mc1 screenModifier = aa1.J(modifier2.c(kw0.x), 32.0F);
            ms columnPolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 materialized = d02.O(composer, screenModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, columnPolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer keyHash = compositeKeyHash;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, keyHash);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, materialized);
            mc1 headerModifier = kw0.y(defaultModifier, 1.0F);
            uh verticalAlignment = gr0.r;
            u02 headerPolicy = t02.a(vp2.a, verticalAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.T);
            jo1 headerLocalMap = composer.l();
            mc1 headerMaterialized = d02.O(composer, headerModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, headerPolicy);
            f21.D(setLocalMap, composer, headerLocalMap);
            ws1.r(headerKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, headerMaterialized);
            zl1 historyIcon = d11.w(R.drawable.ic_history, composer, 0);
            ub2 colorScheme = ds.a;
            long iconTint = ((cs) composer.j(colorScheme)).f();
            ms0.b(historyIcon, null, kw0.O(defaultModifier, 32.0F), iconTint, composer, 440);
            a21.d(composer, kw0.W(defaultModifier, 12.0F));
            ub2 typography = qq2.a;
            qk2 titleStyle = ((pq2) composer.j(typography)).d;
            zj2.b("Query Log", new b21(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0,
                    65532);
            // The clear button depends on allLogs, not filteredLogs. It stays visible under a
            // filter that matches nothing, as long as any entries exist.
            if (!((List) allLogs.getValue()).isEmpty()) {
                composer.V(-1857372462);
                // The clear action is rebuilt only when the coroutine scope or the view model
                // changes.
                boolean clearChanged = composer.h(coroutineScope) | composer.h(viewModel2);
                Object clearAction = composer.K();
                if (clearChanged || clearAction == empty) {
                    clearAction = new ScopeLaunchAction(21, coroutineScope, viewModel2);
                    composer.f0(clearAction);
                }
                ClearLogsButton((Function0) clearAction, composer, 0);
                composer.p(false);
            } else {
                composer.V(-1857196599);
                composer.p(false);
            }
            gi1.f(composer, true, defaultModifier, 8.0F, composer);
            mc1 statsModifier = kw0.y(defaultModifier, 1.0F);
            u02 statsPolicy = t02.a(vp2.e, verticalAlignment, composer, 54);
            int statsKeyHash = Long.hashCode(composer.T);
            jo1 statsLocalMap = composer.l();
            mc1 statsMaterialized = d02.O(composer, statsModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, statsPolicy);
            f21.D(setLocalMap, composer, statsLocalMap);
            ws1.r(statsKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, statsMaterialized);
            jf countsSpacing = new jf(16.0F, new ef(0));
            uh topAlignment = gr0.q;
            u02 countsPolicy = t02.a(countsSpacing, topAlignment, composer, 6);
            int countsKeyHash = Long.hashCode(composer.T);
            jo1 countsLocalMap = composer.l();
            mc1 countsMaterialized = d02.O(composer, defaultModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, countsPolicy);
            f21.D(setLocalMap, composer, countsLocalMap);
            ws1.r(countsKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, countsMaterialized);
            String queriesText = ((Number) totalQueries.getValue()).intValue() + " queries";
            qk2 caption = ((pq2) composer.j(typography)).m;
            zj2.b(queriesText, null, ((cs) composer.j(colorScheme)).f(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65530);
            String blockedText = ((Number) totalBlockedQueries.getValue()).intValue() + " blocked";
            qk2 caption2 = ((pq2) composer.j(typography)).m;
            zj2.b(blockedText, null, zr.f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption2, composer, 384, 0, 65530);
            // With no queries, the percentage is skipped. Otherwise 0 * 100.0F / 0 would be NaN
            // and the text would read "NaN% blocked".
            if (((Number) totalQueries.getValue()).intValue() > 0) {
                composer.V(-370648748);
                Object[] formatArgs = new Object[1];
                // Float division. For example, 37 blocked of 200 gives 18.5, shown as "18.5%
                // blocked".
                float blockedPercent = ((Number) totalBlockedQueries.getValue()).intValue() * 100.0F / ((Number) totalQueries.getValue()).intValue();
                // The text uses the first Locale at index 0, so the decimal separator follows that
                // locale, e.g. "18,5% blocked" where a comma is used.
                Locale locale = ((u71) qp1.a.s().f.get(0)).a;
                formatArgs[0] = blockedPercent;
                String percentText = String.format(locale, "%.1f%% blocked", Arrays.copyOf(formatArgs, 1));
                qk2 caption3 = ((pq2) composer.j(typography)).m;
                zj2.b(percentText, null, zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption3, composer, 384, 0, 65530);
                composer.p(false);
            } else {
                composer.V(-370285490);
                composer.p(false);
            }
            composer.p(true);
            u02 chipsPolicy = t02.a(new jf(8.0F, new ef(0)), topAlignment, composer, 6);
            int chipsKeyHash = Long.hashCode(composer.T);
            jo1 chipsLocalMap = composer.l();
            mc1 chipsMaterialized = d02.O(composer, defaultModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, chipsPolicy);
            f21.D(setLocalMap, composer, chipsLocalMap);
            ws1.r(chipsKeyHash, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, chipsMaterialized);
            String allLabel = gi1.b(((List) allLogs.getValue()).size(), "All (", ")");
            // Each chip is selected when the current filter equals its constant. Its click handler
            // is built once, because it captures only the filter state.
            boolean allSelected = (LogFilter) filter.getValue() == allFilter;
            Object onAllClick = composer.K();
            if (onAllClick == empty) {
                onAllClick = new ClickHandler(filter, 11);
                composer.f0(onAllClick);
            }
            FilterChip(allLabel, allSelected, (Function0) onAllClick, composer, 384);
            String blockedLabel = gi1.b(((List) blockedLogs.getValue()).size(), "Blocked (", ")");
            boolean blockedSelected = (LogFilter) filter.getValue() == LogFilter.BLOCKED;
            Object onBlockedClick = composer.K();
            if (onBlockedClick == empty) {
                onBlockedClick = new ClickHandler(filter, 12);
                composer.f0(onBlockedClick);
            }
            FilterChip(blockedLabel, blockedSelected, (Function0) onBlockedClick, composer, 384);
            String allowedLabel = gi1.b(((List) allowedLogs.getValue()).size(), "Allowed (", ")");
            boolean allowedSelected = (LogFilter) filter.getValue() == LogFilter.ALLOWED;
            Object onAllowedClick = composer.K();
            if (onAllowedClick == empty) {
                onAllowedClick = new ClickHandler(filter, 13);
                composer.f0(onAllowedClick);
            }
            FilterChip(allowedLabel, allowedSelected, (Function0) onAllowedClick, composer, 384);
            composer.p(true);
            composer.p(true);
            a21.d(composer, kw0.G(defaultModifier, 16.0F));
            // The empty message checks filteredLogs, so it also appears when only the chosen
            // filter has no entries.
            if (filteredLogs.isEmpty()) {
                composer.V(1376542199);
                qk2 bodySmall = ((pq2) composer.j(typography)).j;
                zj2.b("No DNS queries found for this filter.", null, zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodySmall, composer, 390, 0, 65530);
                composer.p(false);
            } else {
                composer.V(1376744412);
                jf listSpacing = new jf(4.0F, new ef(0));
                // The list content is rebuilt whenever a different filteredLogs list arrives. It
                // also gets selectedEntry so a tapped row can be selected.
                boolean logsChanged = composer.h(filteredLogs);
                Object listContent = composer.K();
                if (logsChanged || listContent == empty) {
                    listContent = new LogListContent(19, filteredLogs, selectedEntry);
                    composer.f0(listContent);
                }
                f21.a(24576, 495, null, listSpacing, null, null, (Function1) listContent, composer, null, null, null, false);
                composer.p(false);
            }
            composer.p(true);
            // The entry actions are composed only while selectedEntry is non-null.
            DnsLogEntry selected = (DnsLogEntry) selectedEntry.getValue();
            if (selected == null) {
                composer.V(1756256109);
                composer.p(false);
            } else {
                composer.V(1756256110);
                Object dismissAction = composer.K();
                // The dismiss handler captures only selectedEntry, so it is created once.
                if (dismissAction == empty) {
                    dismissAction = new ClickHandler(selectedEntry, 14);
                    composer.f0(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                // Both entry actions are rebuilt when the scope, their repository or the selected
                // entry changes. This keeps each action bound to the entry it acts on.
                boolean whitelistChanged = composer.h(coroutineScope) | composer.h(navController2) | composer.f(selected);
                Object whitelistAction = composer.K();
                if (whitelistChanged || whitelistAction == empty) {
                    whitelistAction = new LogEntryAction(coroutineScope, navController2, selected, selectedEntry, 2);
                    composer.f0(whitelistAction);
                }
                Function0 onWhitelistAction = (Function0) whitelistAction;
                boolean filterListChanged = composer.h(coroutineScope) | composer.h(logsHandler2) | composer.f(selected);
                Object filterListAction = composer.K();
                if (filterListChanged || filterListAction == empty) {
                    filterListAction = new LogEntryAction(coroutineScope, logsHandler2, selected, selectedEntry, 3);
                    composer.f0(filterListAction);
                }
                a21.c(selected, onDismiss, onWhitelistAction, (Function0) filterListAction, composer, 48);
                composer.p(false);
            }
        } else {
            // On the skip path the incoming arguments are passed on unchanged, so the restart
            // callback gets the same values.
            composer.Q();
            modifier2 = modifier;
            viewModel2 = viewModel;
            navController2 = navController;
            logsHandler2 = logsHandler;
        }
        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenRecomposeCallback(modifier2, viewModel2, navController2, logsHandler2, $changed, 7);
        }
    }
}
