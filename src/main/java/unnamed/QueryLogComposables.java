/*
 * Draws the DNS query log screen with Jetpack Compose, written directly against the Composer API.
 * QueryLogScreen takes a DAO and two repositories from the Koin scope unless the caller supplies
 * them. It turns several Room flows on the dns_logs table into state and builds a header with
 * ClearLogsButton, count captions, three FilterChip toggles, and a LazyColumn of the list the
 * filter state picks. ClearLogsButton, DnsLogItem and FilterChip each keep a remembered Boolean,
 * hand it to their onFocusChanged callback, let it drive their colours, and route their action
 * through an onKeyEvent callback. A selectedEntry state is handed to the list content and to the
 * dialog handlers, and while it holds an entry QueryLogScreen composes LogEntryDialog.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import app.torberen.blockads.R;
import app.torberen.blockads.data.dao.DnsLogDao;
import app.torberen.blockads.data.entities.DnsLogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

/**
 * Holds only static members: the shared time formatter, the cached sweep icon and five composable
 * functions.
 */
public abstract class QueryLogComposables {
    /**
     * Shared formatter that turns entry timestamps into 24-hour hour:minute:second text, with its
     * locale fixed when the class loads; for example a time at five past one in the afternoon
     * prints 13:05:00.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /** The Filled.DeleteSweep icon, built on first use. */
    public static ImageVector deleteSweepIcon;

    /**
     * Draws a "Clear" row with a sweep icon and label. onClear is wrapped in a remembered
     * key-event callback, and a remembered flag, given to the focus-change callback, switches the
     * row between muted and danger styling.
     */
    public static final void ClearLogsButton(Function0 onClear, Composer composer, int $changed) {
        // Opens the restart group that endRestartGroup closes at the bottom; whether the body runs
        // or is skipped, the two calls always pair up.
        composer.startRestartGroup(1594442743);
        // Bits 1 to 3 of $dirty describe onClear: 4 when changedInstance(onClear) is true, 2
        // otherwise, OR-ed over whatever $changed already carries.
        int $dirty = $changed | (composer.changedInstance(onClear) ? 4 : 2);
        // Example with $changed 0: an unchanged onClear gives $dirty 2, and 2 & 3 is 2, so the
        // first argument is false and the composer may skip the body; a new onClear gives 4, 4 & 3
        // is 0, and the body runs.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Remembered slots are matched by position, so the flag, the focus callback and the
            // key callback must be remembered in this same order on every composition; reordering
            // them would hand each call another's stored value.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Starts false, so the first frame uses the surface background, the 1-wide
                // surfaceVariant border and the muted tint.
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            Shape shape = ComposeApi.rounded(8.0F);
            Modifier modifier = Modifier.Companion;
            Modifier clipped = ClipKt.clip(modifier, shape);
            long background;
            // Both branches open and close a replace group with distinct keys, so the slot table
            // keeps one shape whichever branch ran; true gives Palette.danger at 20% alpha, false
            // reads the surface colour from the current colour scheme.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(-1043840727);
                composer.endReplaceGroup();
                background = ComposeApi.withAlpha(0.2F, Palette.danger);
            } else {
                composer.startReplaceGroup(-1043838626);
                background = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier withBackground = ComposeApi.background(clipped, background, RectangleShapeKt.getRectangleShape());
            // With the flag true the border is 2 wide in Palette.danger; otherwise it is 1 wide in
            // the scheme's surfaceVariant colour.
            float borderWidth = ((Boolean) expanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(-1043834240);
                composer.endReplaceGroup();
                borderColor = Palette.danger;
            } else {
                composer.startReplaceGroup(-1043832923);
                borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier bordered = ComposeApi.border(withBackground, borderWidth, borderColor, ComposeApi.rounded(8.0F));
            Object hoverCallback = composer.rememberedValue();
            // Built once and never replaced; it depends only on the remembered state object, which
            // stays the same instance after the first composition.
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.updateRememberedValue(hoverCallback);
            }
            Modifier interactive = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(bordered, (Function1) hoverCallback), true, null);
            // Bits 1 to 3 equal to 4 mean changedInstance(onClear) was true, so the key callback
            // is rebuilt around the new lambda; with 2 the remembered callback is kept, so a
            // stable onClear allocates nothing per frame.
            boolean onClearChanged = ($dirty & 0xe) == 4;
            Object clickCallback = composer.rememberedValue();
            if (onClearChanged || clickCallback == empty) {
                clickCallback = new TapCallback(8, onClear);
                composer.updateRememberedValue(clickCallback);
            }
            // Padding is applied after clip, background, border and the input modifiers, so the
            // icon and label are inset 12 horizontally and 8 vertically inside the drawn border.
            Modifier rowModifier = ComposeApi.padding(KeyInputModifierKt.onKeyEvent(interactive, (Function1) clickCallback), 12.0F, 8.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            // The key hash, the current locals and the materialized modifier are read before the
            // node opens and then applied to it by the four set calls below.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            // Inserting means this group is new, so a fresh layout node is created; otherwise the
            // existing node is reused and only the set calls update it.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeApi.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHash = compositeKeyHash;
            ComposeApi.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeApi.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // The DeleteSweep vector is built on first use and cached.
            ImageVector deleteSweep = deleteSweepIcon;
            // Static cache shared by every call, so the path is built on the first composition
            // only and later buttons reuse the same vector.
            if (deleteSweep == null) {
                // A 24 by 24 viewport on a 24 by 24 size, so path coordinates map one to one onto
                // the icon's own units.
                ImageVector.Builder builder = ComposeApi.vectorBuilder("Filled.DeleteSweep", 24.0F, 24.0F, 24.0F, 24.0F, 0L, false, 96);
                // Filled in solid black; the tint passed to the icon call below decides the colour
                // on screen.
                SolidColor fill = ComposeApi.solid(ComposeApi.black);
                PathBuilder path = new PathBuilder();
                ArrayList nodes = (ArrayList) path.getNodes();
                // Three bars start at x=15, each 2 high: 4 wide at y=16, 7 wide at y=8 and 6 wide
                // at y=12.
                path.moveTo(15.0F, 16.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-4.0F);
                path.close();
                path.moveTo(15.0F, 8.0F);
                path.horizontalLineToRelative(7.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-7.0F);
                path.close();
                path.moveTo(15.0F, 12.0F);
                path.horizontalLineToRelative(6.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-6.0F);
                path.close();
                // The bin body: from (3,18) a relative curve to (5,20) rounds the lower-left
                // corner, a 6-wide bottom edge runs to (11,20), a curve rises to (13,18), then
                // straight lines go up to (13,8), across to (3,8) and down 10 to the start.
                path.moveTo(3.0F, 18.0F);
                // Appended straight to the node list between builder calls, so the curve takes
                // this place in the sequence that addPath later receives.
                nodes.add(new PathNode.RelativeCurveTo(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F));
                path.horizontalLineToRelative(6.0F);
                nodes.add(new PathNode.RelativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F));
                path.lineTo(13.0F, 8.0F);
                path.lineTo(3.0F, 8.0F);
                path.verticalLineToRelative(10.0F);
                path.close();
                // The lid: from (14,5) left to (11,5), diagonally to (10,4), across to (6,4), down
                // to (5,5), left to (2,5), then down 2 and right 12 before closing back up to
                // (14,5).
                path.moveTo(14.0F, 5.0F);
                path.horizontalLineToRelative(-3.0F);
                path.lineToRelative(-1.0F, -1.0F);
                path.lineTo(6.0F, 4.0F);
                path.lineTo(5.0F, 5.0F);
                path.lineTo(2.0F, 5.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(12.0F);
                path.close();
                // The single path gets the black fill, so the bars, body and lid are drawn as one
                // filled shape.
                ComposeApi.addPath(builder, nodes, fill);
                deleteSweep = builder.build();
                deleteSweepIcon = deleteSweep;
            }
            // Icon and label share this choice: Palette.danger while the flag is true,
            // Palette.muted otherwise.
            long tint = ((Boolean) expanded.getValue()).booleanValue() ? Palette.danger : Palette.muted;
            ComposeApi.icon(deleteSweep, "Clear logs", ComposeApi.size(modifier, 18.0F), tint, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(modifier, 6.0F), composer, 0);
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            ComposeApi.text("Clear", null, ((Boolean) expanded.getValue()).booleanValue() ? Palette.danger : Palette.muted, 0L, null, 0L, null, 0L, 0,
                    false, 0, 0, null, labelStyle, 65530, composer, 0, 0);
            // Closes the row node opened at startReusableNode; every node start in this file needs
            // exactly one matching endNode.
            composer.endNode();
        } else {
            // Taken when no argument changed and the composer allows skipping; the previous output
            // of the whole group is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null scope means the runtime needs no restart hook; otherwise the lambda lets it
        // re-call this function alone with the same onClear and the original $changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ClearLogsButtonUpdate(onClear, $changed, 0));
        }
    }

    /**
     * Draws one log entry as a row: status icon, a weighted column with the domain above a details
     * line, and the time at the right end. onClick goes into a remembered key-event callback, and
     * a remembered focus-linked flag changes the background and thickens the border.
     */
    public static final void DnsLogItem(DnsLogEntry entry, Function0 onClick, Composer composer, int $changed) {
        composer.startRestartGroup(1445760576);
        // entry fills bits 1 to 3 (4 if changed, 2 if not) and onClick fills bits 4 to 6 (32 if
        // changed, 16 if not).
        int $dirty = $changed | (composer.changed(entry) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);
        // Example with $changed 0: both unchanged gives 2|16 = 18, and 18 & 0x13 = 18, so the body
        // may be skipped; a changed entry gives 4|16 = 20, and 20 & 0x13 = 16, so the body runs.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            // The context supplies the package manager used for the app icon lookup below.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            String packageName = entry.packageName;
            String blockedBy = entry.blockedBy;
            boolean blocked = entry.blocked;
            // The icon slot is keyed on the package name, so the package manager is asked on the
            // first composition and then only when packageName changes, not on every
            // recomposition.
            boolean packageChanged = composer.changed(packageName);
            Object icon = composer.rememberedValue();
            if (packageChanged || icon == empty) {
                // Looks up only a non-empty name that contains a dot: a name such as a.b is looked
                // up, while an empty string or a name without a dot stores null with no package
                // manager call.
                if (packageName.length() > 0 && StringsKt.contains(packageName, ".", false)) {
                    icon = null;
                    try {
                        // Any exception, including one for a package that cannot be found, leaves
                        // icon null.
                        icon = context.getPackageManager().getApplicationIcon(packageName);
                    } catch (Exception e) {
                        // Packages that are not installed simply show no icon.
                    }
                } else {
                    icon = null;
                }
                // null is stored as well, so a skipped or failed lookup is not retried until the
                // package name changes.
                composer.updateRememberedValue(icon);
            }
            Drawable appIcon = (Drawable) icon;
            Modifier modifier = Modifier.Companion;
            // The row fills the available width and is clipped to 8-unit rounded corners before
            // the background, so the fill follows the rounded shape.
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifier, 1.0F), ComposeApi.rounded(8.0F));
            long background;
            // Every branch below pairs one startReplaceGroup call with endReplaceGroup(), each with
            // its own key, so both sides leave the composer at the same depth.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(2101499438);
                background = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2101501415);
                background = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier withBackground = ComposeApi.background(clipped, background, RectangleShapeKt.getRectangleShape());
            // With the flag true the border is 2 wide in Palette.accent over the surfaceVariant
            // background; with it false the border is 1 wide in surfaceVariant over the surface
            // colour.
            float borderWidth = ((Boolean) expanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(2101505801);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            } else {
                composer.startReplaceGroup(2101507118);
                borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier bordered = ComposeApi.border(withBackground, borderWidth, borderColor, ComposeApi.rounded(8.0F));
            Object hoverCallback = composer.rememberedValue();
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.updateRememberedValue(hoverCallback);
            }
            Modifier interactive = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(bordered, (Function1) hoverCallback), true, null);
            // Bits 4 to 6 equal to 32 mean changedInstance(onClick) was true, so the key callback
            // is rebuilt around the new lambda; otherwise the remembered callback is kept.
            boolean onClickChanged = ($dirty & 0x70) == 32;
            Object clickCallback = composer.rememberedValue();
            if (onClickChanged || clickCallback == empty) {
                clickCallback = new TapCallback(9, onClick);
                composer.updateRememberedValue(clickCallback);
            }
            // Padding comes last, so the contents sit 16 in from the sides and 12 from the top and
            // bottom inside the border.
            Modifier rowModifier = ComposeApi.padding(KeyInputModifierKt.onKeyEvent(interactive, (Function1) clickCallback), 16.0F, 12.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // Kept in a local because the details row below reuses the same start arrangement and
            // vertical centring.
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The four node setters are held in locals and reused for the inner column and the
            // details row.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, keyHash, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, materialized, setModifier);
            // Blocked entries get the shield icon and the danger tint. Everything else counts as
            // allowed and gets the check icon and the accent tint.
            Painter statusIcon = PainterResources_androidKt.painterResource(blocked ? R.drawable.ic_shield_off : R.drawable.ic_check, composer, 0);
            String statusLabel = blocked ? "Blocked" : "Allowed";
            long statusTint = blocked ? Palette.danger : Palette.accent;
            ComposeApi.icon(statusIcon, statusLabel, ComposeApi.size(modifier, 20.0F), statusTint, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(modifier, 12.0F), composer, 0);
            // Weight 1 with fill true lets the column take all width left after the status icon
            // and spacer, which pushes the time text to the end of the row.
            Modifier weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, columnPolicy, setMeasurePolicy);
            ComposeApi.set(composer, columnLocalMap, setLocalMap);
            ComposeApi.set(composer, columnKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, columnModifier, setModifier);
            String domain = entry.domain;
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle bodyLarge = ((Typography) composer.consume(typography)).getBodyLarge();
            long domainColor;
            // A blocked domain is drawn in the danger colour. Allowed domains take their colour from
            // the colour scheme.
            if (blocked) {
                composer.startReplaceGroup(-827482013);
                composer.endReplaceGroup();
                domainColor = Palette.danger;
            } else {
                composer.startReplaceGroup(-827480701);
                domainColor = ComposeApi.onSurfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            ComposeApi.text(domain, null, domainColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, 65530, composer, 0, 0);
            // The details line under the domain: query type first, then the optional app piece and
            // blocking-source piece, all vertically centred.
            MeasurePolicy detailsPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48);
            int detailsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap detailsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier detailsModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, detailsPolicy, setMeasurePolicy);
            ComposeApi.set(composer, detailsLocalMap, setLocalMap);
            ComposeApi.set(composer, detailsKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, detailsModifier, setModifier);
            String queryType = entry.queryType;
            TextStyle label = ((Typography) composer.consume(typography)).getLabelMedium();
            // Also used for the time text at the end of the outer row.
            long secondaryColor = Palette.secondary;
            ComposeApi.text(queryType, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label, 65530, composer, 0, 0);
            // The app piece appears only for a non-empty app name, and its icon only when the
            // lookup above found a drawable; each absent case still opens an empty replace group
            // so later group positions stay stable.
            if (entry.appName.length() > 0) {
                composer.startReplaceGroup(913636247);
                SpacerKt.Spacer(ComposeApi.width(modifier, 8.0F), composer, 0);
                if (appIcon != null) {
                    composer.startReplaceGroup(913728131);
                    // A 16-unit image clipped to 3-unit rounded corners, with the app name as its
                    // content description.
                    ImageKt.Image(ComposeApi.drawablePainter(appIcon, composer, 0), entry.appName, ClipKt.clip(ComposeApi.size(modifier, 16.0F), ComposeApi.rounded(3.0F)), null, null, 0.0F, null, composer, 8,
                            120);
                    SpacerKt.Spacer(ComposeApi.width(modifier, 4.0F), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(914159620);
                    composer.endReplaceGroup();
                }
                String appName = entry.appName;
                TextStyle label2 = ((Typography) composer.consume(typography)).getLabelMedium();
                ComposeApi.text(appName, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label2, 65530, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(914386788);
                composer.endReplaceGroup();
            }
            // Shown only for a blocked entry whose blockedBy is non-null and non-empty; a
            // blockedBy of ads becomes [ads] in the small danger-coloured label.
            if (blocked && blockedBy != null && blockedBy.length() != 0) {
                composer.startReplaceGroup(914469310);
                SpacerKt.Spacer(ComposeApi.width(modifier, 8.0F), composer, 0);
                String blockedByText = "[" + blockedBy + "]";
                TextStyle label3 = ((Typography) composer.consume(typography)).getLabelSmall();
                ComposeApi.text(blockedByText, null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, label3, 65530, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(914751844);
                composer.endReplaceGroup();
            }
            // Closes the details row and then the weighted column, in that order, so the time text
            // below becomes the last child of the outer row.
            composer.endNode();
            composer.endNode();
            // timestamp is taken as milliseconds since the epoch, which is what java.util.Date
            // expects, and formatted in the default time zone by the shared formatter.
            Date date = new Date(entry.timestamp);
            String time = QueryLogComposables.timeFormat.format(date);
            ComposeApi.text(time, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getLabelMedium(), 65530, composer, 0, 0);
            // Closes the outer row node opened near the top of the body.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda carries the same entry and onClick, so an invalidated item
            // redraws from the arguments it last had.
            endRestartGroup.updateScope(new DnsLogItemUpdate($changed, 16, entry, onClick));
        }
    }

    /**
     * Selectable filter chip. Selection wins over hover for the background, and either one gives
     * the Palette.accent border.
     */
    public static final void FilterChip(String label, boolean selected, Function0 onClick, Composer composer, int $changed) {
        composer.startRestartGroup(915152206);
        // Only label and selected are compared; onClick adds no bits, and bit 7 (128) comes only
        // from the caller's $changed, which QueryLogScreen sets by passing 384.
        int $dirty = $changed | (composer.changed(label) ? 4 : 2) | (composer.changed(selected) ? 32 : 16);
        // Example with $changed 384: both arguments unchanged gives 384|2|16 = 402, and 402 & 0x93
        // = 146, so the chip may be skipped; a changed label gives 384|4|16 = 404, and 404 & 0x93
        // = 144, so the body runs.
        if (composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            Shape shape = ComposeApi.rounded(6.0F);
            Modifier clipped = ClipKt.clip(Modifier.Companion, shape);
            long background;
            if (selected) {
                composer.startReplaceGroup(-1007016192);
                composer.endReplaceGroup();
                background = ComposeApi.withAlpha(0.2F, Palette.accent);
            } else if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(-1007013604);
                background = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1007011627);
                background = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier withBackground = ComposeApi.background(clipped, background, RectangleShapeKt.getRectangleShape());
            long borderColor;
            if (!(Boolean) expanded.getValue() && !selected) {
                composer.startReplaceGroup(-1007006276);
                borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1007007593);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            }
            // Unlike the other two rows, the chip border stays 1 wide in every state; only its
            // colour changes.
            Modifier bordered = ComposeApi.border(withBackground, 1.0F, borderColor, ComposeApi.rounded(6.0F));
            Object hoverCallback = composer.rememberedValue();
            if (hoverCallback == empty) {
                hoverCallback = new StateSetterFunction(expanded, 16);
                composer.updateRememberedValue(hoverCallback);
            }
            Modifier interactive = FocusableKt.focusable(FocusChangedModifierKt.onFocusChanged(bordered, (Function1) hoverCallback), true, null);
            Object clickCallback = composer.rememberedValue();
            // Created on the first composition only, with no check of onClick; the handlers
            // QueryLogScreen passes are themselves remembered once, so the same instances arrive
            // on every call.
            if (clickCallback == empty) {
                clickCallback = new TapCallback(10, onClick);
                composer.updateRememberedValue(clickCallback);
            }
            // Padding comes last, insetting the label 10 horizontally and 6 vertically inside the
            // 6-unit rounded border.
            Modifier rowModifier = ComposeApi.padding(KeyInputModifierKt.onKeyEvent(interactive, (Function1) clickCallback), 10.0F, 6.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeApi.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Integer keyHash = compositeKeyHash;
            ComposeApi.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeApi.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
            // The label is accent-coloured when selected and muted otherwise, whatever the focus
            // flag holds.
            ComposeApi.text(label, null, selected ? Palette.accent : Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, 65530, composer, 0, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new FilterChipUpdate(label, selected, onClick, $changed, 2));
        }
    }

    /**
     * Top-level screen: a padded full-size column holding a header row, a stats row with counts
     * and filter chips, a spacer, and either an empty-state message or a LazyColumn of the
     * filtered entries. LogEntryDialog is composed after the column whenever an entry is selected.
     */
    public static final void QueryLogScreen(Modifier modifier, DnsLogDao logDao, WhitelistRepository whitelist, FilterListRepository filterLists, Composer composer, int $changed) {
        // Boxed 0 used as the starting value of both count flows, so the captions read 0 until the
        // first query result.
        Integer zero = 0;
        composer.startRestartGroup(-1629926785);
        int $dirty = $changed | 0x496;
        Modifier modifier2;
        WhitelistRepository whitelist2;
        FilterListRepository filterLists2;
        DnsLogDao logDao2;
        // Example with $changed 0: $dirty is 0x496 = 1174, and 1174 & 0x493 = 1170, so the first
        // argument is false and the body may be skipped; only bit 0 of $changed turns it into 1171
        // and forces the body to run.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Default values are resolved between startDefaults and endDefaults, so the dependency
            // lookups below live in their own group.
            composer.startDefaults();
            Modifier defaultModifier = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            // When bit 0 of $changed is set and getDefaultsInvalid() is false, the caller's arguments
            // are kept. Otherwise all three dependencies come from the scope and modifier falls back
            // to Modifier.Companion.
            if (($changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                // Skips only the defaults group, keeping the values remembered there, and takes
                // the caller's arguments as they are.
                composer.skipToGroupEnd();
                modifier2 = modifier;
                logDao2 = logDao;
                whitelist2 = whitelist;
                filterLists2 = filterLists;
            } else {
                // Each dependency is resolved from the current Koin scope and remembered against
                // that scope and a null qualifier, so scope.get runs again only when the scope
                // object changes; the three lookups fill three consecutive slots.
                Scope scope = KoinApplicationKt.currentKoinScope(composer, 0);
                boolean scopeChanged = composer.changed(null) | composer.changed(scope);
                Object injected = composer.rememberedValue();
                if (scopeChanged || injected == empty) {
                    injected = scope.get(Reflection.getOrCreateKotlinClass(DnsLogDao.class), null, null);
                    composer.updateRememberedValue(injected);
                }
                logDao2 = (DnsLogDao) injected;
                Scope scope2 = KoinApplicationKt.currentKoinScope(composer, 0);
                boolean scopeChanged2 = composer.changed(null) | composer.changed(scope2);
                Object injected2 = composer.rememberedValue();
                if (scopeChanged2 || injected2 == empty) {
                    injected2 = scope2.get(Reflection.getOrCreateKotlinClass(WhitelistRepository.class), null, null);
                    composer.updateRememberedValue(injected2);
                }
                whitelist2 = (WhitelistRepository) injected2;
                Scope scope3 = KoinApplicationKt.currentKoinScope(composer, 0);
                boolean scopeChanged3 = composer.changed(null) | composer.changed(scope3);
                Object injected3 = composer.rememberedValue();
                if (scopeChanged3 || injected3 == empty) {
                    injected3 = scope3.get(Reflection.getOrCreateKotlinClass(FilterListRepository.class), null, null);
                    composer.updateRememberedValue(injected3);
                }
                filterLists2 = (FilterListRepository) injected3;
                modifier2 = defaultModifier;
            }
            composer.endDefaults();
            // Created on the first composition and reused after that, so the actions built on it
            // below keep the same scope from frame to frame.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            Object rememberedFilter = composer.rememberedValue();
            // LogFilter.ALL is both the starting filter and the value the first chip compares
            // against to show itself as selected.
            LogFilter allFilter = LogFilter.ALL;
            if (rememberedFilter == empty) {
                rememberedFilter = SnapshotStateKt.mutableStateOf(allFilter, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFilter);
            }
            MutableState filter = (MutableState) rememberedFilter;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                // Starts null, which means no entry is selected and no dialog is composed.
                rememberedSelection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedEntry = (MutableState) rememberedSelection;
            // Both calls fetch the DAO's database; the first feeds the full-list flow and the
            // second every other flow.
            RoomDatabase allLogsDatabase = logDao2.getDatabase();
            RoomDatabase database = logDao2.getDatabase();
            // createFlow with the dns_logs table name re-runs its mapper and emits a new result
            // whenever Room reports a change to that table; false means the query is not wrapped
            // in a transaction.
            Flow allLogsFlow = FlowUtil.createFlow(allLogsDatabase, false, new String[]{"dns_logs"}, new LogQueryMapper(29));
            List initialLogs = CollectionsKt.emptyList();
            // Until the first result arrives, the lists are empty and the counts hold 0.
            State allLogs = SnapshotStateKt.collectAsState(allLogsFlow, initialLogs, null, composer, 0, 2);
            State blockedLogs = SnapshotStateKt.collectAsState(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogQueryMapper(27)), initialLogs, null, composer, 0, 2);
            State allowedLogs = SnapshotStateKt.collectAsState(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogQueryMapper(25)), initialLogs, null, composer, 0, 2);
            // Ordinal 0, 1 and 2 pick the first, second and third collected list, and any other
            // ordinal throws NoWhenBranchMatchedException; a filter change needs no new query
            // because all three lists are collected on every composition.
            int ordinal = ((LogFilter) filter.getValue()).ordinal();
            List filteredLogs;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    filteredLogs = (List) allowedLogs.getValue();
                } else {
                    filteredLogs = (List) blockedLogs.getValue();
                }
            } else {
                filteredLogs = (List) allLogs.getValue();
            }
            // Two count queries on the same table, held as boxed numbers: the first feeds the
            // blocked caption, the second the total.
            State totalBlockedQueries = SnapshotStateKt.collectAsState(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogCountMapper(1, (byte) 0)), zero, null, composer, 0, 2);
            State totalQueries = SnapshotStateKt.collectAsState(FlowUtil.createFlow(database, false, new String[]{"dns_logs"}, new LogCountMapper(0, (byte) 0)), zero, null, composer, 0, 2);
            // The caller's modifier comes first, then fill-max-size, then 32 padding on every
            // side.
            Modifier screenModifier = ComposeApi.padding(modifier2.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), 32.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer keyHash = compositeKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, keyHash, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, materialized, setModifier);
            // The header row spans the full width so the weighted title can push the Clear button
            // to the end.
            Modifier headerModifier = SizeKt.fillMaxWidth(defaultModifier, 1.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, headerPolicy, setMeasurePolicy);
            ComposeApi.set(composer, headerLocalMap, setLocalMap);
            ComposeApi.set(composer, headerKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, headerMaterialized, setModifier);
            Painter historyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_history, composer, 0);
            CompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
            long iconTint = ComposeApi.primaryColor((ColorScheme) composer.consume(colorScheme));
            ComposeApi.icon(historyIcon, null, ComposeApi.size(defaultModifier, 32.0F), iconTint, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(defaultModifier, 12.0F), composer, 0);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getHeadlineLarge();
            // Weight 1 with fill true gives the title all the width the icon and spacer leave
            // over.
            ComposeApi.text("Query Log", new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    65532, composer, 0, 0);
            // The Clear button is composed only when the full list is non-empty, so an empty log
            // shows no button.
            if (!((List) allLogs.getValue()).isEmpty()) {
                composer.startReplaceGroup(-1857372462);
                // Rebuilt only when the coroutine scope or the DAO instance changes, so
                // ClearLogsButton receives the same lambda and can skip.
                boolean clearChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(logDao2);
                Object clearAction = composer.rememberedValue();
                if (clearChanged || clearAction == empty) {
                    clearAction = new ScopeLaunchAction(21, coroutineScope, logDao2);
                    composer.updateRememberedValue(clearAction);
                }
                ClearLogsButton((Function0) clearAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1857196599);
                composer.endReplaceGroup();
            }
            ComposeHelpers.endNodeWithSpacer(composer, defaultModifier, 8.0F);
            Modifier statsModifier = SizeKt.fillMaxWidth(defaultModifier, 1.0F);
            // SpaceBetween puts the counts group at the start and the chips group at the end of a
            // full-width row.
            MeasurePolicy statsPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), verticalAlignment, composer, 54);
            int statsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier statsMaterialized = ComposedModifierKt.materializeModifier(composer, statsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, statsPolicy, setMeasurePolicy);
            ComposeApi.set(composer, statsLocalMap, setLocalMap);
            ComposeApi.set(composer, statsKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, statsMaterialized, setModifier);
            Arrangement.HorizontalOrVertical countsSpacing = ComposeApi.spacedBy(16.0F);
            Alignment.Vertical topAlignment = Alignment.Companion.getTop();
            MeasurePolicy countsPolicy = RowKt.rowMeasurePolicy(countsSpacing, topAlignment, composer, 6);
            int countsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap countsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier countsMaterialized = ComposedModifierKt.materializeModifier(composer, defaultModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, countsPolicy, setMeasurePolicy);
            ComposeApi.set(composer, countsLocalMap, setLocalMap);
            ComposeApi.set(composer, countsKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, countsMaterialized, setModifier);
            // For example a total of 200 prints 200 queries; the value is 0 until the count flow
            // first emits.
            String queriesText = ((Number) totalQueries.getValue()).intValue() + " queries";
            TextStyle caption = ((Typography) composer.consume(typography)).getLabelLarge();
            ComposeApi.text(queriesText, null, ComposeApi.primaryColor((ColorScheme) composer.consume(colorScheme)), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption, 65530, composer, 0, 0);
            String blockedText = ((Number) totalBlockedQueries.getValue()).intValue() + " blocked";
            TextStyle caption2 = ((Typography) composer.consume(typography)).getLabelLarge();
            ComposeApi.text(blockedText, null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption2, 65530, composer, 0, 0);
            // The percentage is shown only when the total is above 0, so the division below never
            // runs with a zero divisor.
            if (((Number) totalQueries.getValue()).intValue() > 0) {
                composer.startReplaceGroup(-370648748);
                Object[] formatArgs = new Object[1];
                // Float division: 25 blocked of 200 gives 25 * 100 / 200 = 12.5, which the
                // one-decimal format prints as 12.5% blocked.
                float blockedPercent = ((Number) totalBlockedQueries.getValue()).intValue() * 100.0F / ((Number) totalQueries.getValue()).intValue();
                // Uses the first locale of the current list, so the decimal separator follows the
                // user's settings, such as 12,5 in locales that write a comma.
                Locale locale = LocaleList.Companion.getCurrent().get(0).getPlatformLocale();
                formatArgs[0] = blockedPercent;
                String percentText = String.format(locale, "%.1f%% blocked", Arrays.copyOf(formatArgs, 1));
                TextStyle caption3 = ((Typography) composer.consume(typography)).getLabelLarge();
                ComposeApi.text(percentText, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, caption3, 65530, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-370285490);
                composer.endReplaceGroup();
            }
            // Closes the counts row; the chips row that follows is its sibling inside the stats
            // row.
            composer.endNode();
            MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(ComposeApi.spacedBy(8.0F), topAlignment, composer, 6);
            int chipsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap chipsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier chipsMaterialized = ComposedModifierKt.materializeModifier(composer, defaultModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, chipsPolicy, setMeasurePolicy);
            ComposeApi.set(composer, chipsLocalMap, setLocalMap);
            ComposeApi.set(composer, chipsKeyHash, setCompositeKeyHash);
            ComposeApi.set(composer, chipsMaterialized, setModifier);
            // Each chip label carries the current size of its own list, for example All (42).
            String allLabel = "All (" + ((List) allLogs.getValue()).size() + ")";
            boolean allSelected = (LogFilter) filter.getValue() == allFilter;
            Object onAllClick = composer.rememberedValue();
            if (onAllClick == empty) {
                // Each handler is remembered once around the filter state and never rebuilt, so
                // FilterChip always receives the same instance for a given chip.
                onAllClick = new ClickHandler(filter, 11);
                composer.updateRememberedValue(onAllClick);
            }
            FilterChip(allLabel, allSelected, (Function0) onAllClick, composer, 384);
            String blockedLabel = "Blocked (" + ((List) blockedLogs.getValue()).size() + ")";
            boolean blockedSelected = (LogFilter) filter.getValue() == LogFilter.BLOCKED;
            Object onBlockedClick = composer.rememberedValue();
            if (onBlockedClick == empty) {
                onBlockedClick = new ClickHandler(filter, 12);
                composer.updateRememberedValue(onBlockedClick);
            }
            FilterChip(blockedLabel, blockedSelected, (Function0) onBlockedClick, composer, 384);
            String allowedLabel = "Allowed (" + ((List) allowedLogs.getValue()).size() + ")";
            boolean allowedSelected = (LogFilter) filter.getValue() == LogFilter.ALLOWED;
            Object onAllowedClick = composer.rememberedValue();
            if (onAllowedClick == empty) {
                onAllowedClick = new ClickHandler(filter, 13);
                composer.updateRememberedValue(onAllowedClick);
            }
            FilterChip(allowedLabel, allowedSelected, (Function0) onAllowedClick, composer, 384);
            // Closes the chips row and then the stats row, in that order.
            composer.endNode();
            composer.endNode();
            SpacerKt.Spacer(ComposeApi.height(defaultModifier, 16.0F), composer, 0);
            // An empty filtered list shows a muted message in place of the LazyColumn, inside its
            // own replace group.
            if (filteredLogs.isEmpty()) {
                composer.startReplaceGroup(1376542199);
                TextStyle bodyLarge = ((Typography) composer.consume(typography)).getBodyLarge();
                ComposeApi.text("No DNS queries found for this filter.", null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyLarge, 65530, composer, 0, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1376744412);
                Arrangement.HorizontalOrVertical listSpacing = ComposeApi.spacedBy(4.0F);
                // Keyed on the list instance: a new emission or a filter change yields a different
                // list and rebuilds the item content, while the same instance keeps the remembered
                // content.
                boolean logsChanged = composer.changedInstance(filteredLogs);
                Object listContent = composer.rememberedValue();
                if (logsChanged || listContent == empty) {
                    listContent = new LogListContent(19, filteredLogs, selectedEntry);
                    composer.updateRememberedValue(listContent);
                }
                // Items are spaced 4 apart; the list content receives both the filtered entries
                // and the selection state.
                LazyDslKt.LazyColumn(null, null, null, false, listSpacing, null, null, true, null, (Function1) listContent, composer, 24576, 495);
                composer.endReplaceGroup();
            }
            // Closes the screen column, so the dialog below is composed outside it.
            composer.endNode();
            // The dialog exists only while the selection state holds an entry; null composes an
            // empty replace group.
            DnsLogEntry selected = (DnsLogEntry) selectedEntry.getValue();
            if (selected == null) {
                composer.startReplaceGroup(1756256109);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1756256110);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // Built once around the selection state and passed as the dialog's dismiss
                    // handler.
                    dismissAction = new ClickHandler(selectedEntry, 14);
                    composer.updateRememberedValue(dismissAction);
                }
                Function0 onDismiss = (Function0) dismissAction;
                // Depends on the scope, the whitelist repository and the selected entry, so
                // choosing another entry rebuilds the action around the new one.
                boolean whitelistChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(whitelist2) | composer.changed(selected);
                Object whitelistAction = composer.rememberedValue();
                if (whitelistChanged || whitelistAction == empty) {
                    whitelistAction = new LogEntryAction(coroutineScope, whitelist2, selected, selectedEntry, 2);
                    composer.updateRememberedValue(whitelistAction);
                }
                Function0 onWhitelistAction = (Function0) whitelistAction;
                boolean filterListChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(filterLists2) | composer.changed(selected);
                Object filterListAction = composer.rememberedValue();
                if (filterListChanged || filterListAction == empty) {
                    // Same pattern with the filter-list repository; this action fills the onBlock
                    // position of LogEntryDialog, while the whitelist action fills onAllow.
                    filterListAction = new LogEntryAction(coroutineScope, filterLists2, selected, selectedEntry, 3);
                    composer.updateRememberedValue(filterListAction);
                }
                LogEntryDialog(selected, onDismiss, onWhitelistAction, (Function0) filterListAction, composer, 48);
                composer.endReplaceGroup();
            }
        } else {
            // Skipped body: the arguments pass through unchanged so the restart lambda below still
            // receives them.
            composer.skipToGroupEnd();
            modifier2 = modifier;
            logDao2 = logDao;
            whitelist2 = whitelist;
            filterLists2 = filterLists;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda carries the resolved modifier and dependencies, so a restart
            // reuses the injected objects without a new scope lookup.
            endRestartGroup.updateScope(new QueryLogScreenUpdate(modifier2, logDao2, whitelist2, filterLists2, $changed, 7));
        }
    }

    /** The dialog that acts on one log entry: Allow, Block or Cancel (which dismisses it). */
    public static void LogEntryDialog(DnsLogEntry entry, Function0 onDismiss, Function0 onAllow, Function0 onBlock, Composer composer, int changed) {
        // No restart group is opened here, so this function recomposes as part of its caller; the
        // context is read so the card content can use it.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The card receives the entry, the context and all three handlers, so its buttons can call
        // onAllow, onBlock or onDismiss.
        BlockedQueryLambda card = new BlockedQueryLambda(entry, context, onAllow, onBlock, onDismiss);
        // The card is wrapped in a remembered composable lambda with a fixed key, and Dialog also
        // gets onDismiss as its dismiss request, so closing the dialog from outside its content
        // runs the same handler as the card's own dismiss action.
        AndroidDialog_androidKt.Dialog(onDismiss, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1203455719, true, card, composer, 0), composer, 0, 2);
    }
}
