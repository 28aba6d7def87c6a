/*
 * Renders, as a Compose lambda, a card for one DNS log entry: a status icon and title, the queried
 * domain, the client app with its icon, what blocked it, and a row of three buttons. The
 * constructor fixes mode to 1 and stores the entry, an Android Context and three click callbacks
 * in the generic fields. invoke casts them back and, for any other mode, returns Unit without
 * drawing. Layout is emitted by hand as nested Compose UI nodes (box, column, header row, optional
 * app row, button row), each opened with startReusableNode and closed with endNode.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.torberen.blockads.R;
import app.torberen.blockads.data.entities.DnsLogEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The blocked or allowed query card (mode 1) with its Allow, Block and Cancel actions. Its other
 * two modes, a protocol item and a box that carries a navigation callback, are in
 * BlockedQueryLambdaModes, out of the build; the generic fields mean something different in each.
 */
public final class BlockedQueryLambda implements Function2 {
    /**
     * Selects the branch of invoke that runs; the shown constructor always sets 1.
     */
    public final int mode;
    /**
     * In mode 1 this holds the DnsLogEntry shown; invoke casts without checking, so any other type
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Context whose PackageManager supplies the client app's icon.
     */
    public final Object callback;
    /**
     * Click callback for the Block Domain button.
     */
    public final Object extra;
    /**
     * Click callback for the Cancel button.
     */
    public final Object handler;
    /**
     * Click callback for the Allow Domain button.
     */
    public final Function0 action;

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        // Sentinel that rememberedValue returns for a slot never written, used below to detect
        // first composition.
        Object empty = Composer.Companion.getEmpty();
        Object unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object extra = this.extra;
        Object callback = this.callback;
        Object target = this.target;
        switch (mode) {
            case 1: {
                // The four node setters are fetched once and applied to every node below in the
                // same order: measure policy, locals, key hash, modifier.
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                DnsLogEntry dnsLogEntry = (DnsLogEntry) target;
                Context context = (Context) callback;
                Function0 blockAction = (Function0) extra;
                Function0 cancelAction = (Function0) handler;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // When the low two change bits equal 2 and the composer allows skipping, nothing
                // is emitted and skipToGroupEnd keeps the previous output instead.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    Modifier base = Modifier.Companion;
                    // Card base: width 480, clipped to a 16 rounded shape, filled with a colour
                    // derived from the LocalColorScheme composition local.
                    Modifier card = ComposeApi.background(ClipKt.clip(ComposeApi.width(base, 480.0f), ComposeApi.rounded(16.0f)), ComposeApi.surfaceColor((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape());
                    long accent = Palette.accent;
                    // A 2-wide accent border follows the same rounded shape, then 24 of padding
                    // keeps content off the border.
                    Modifier bordered = ComposeApi.padding(ComposeApi.border(card, 2.0f, accent, ComposeApi.rounded(16.0f)), 24.0f);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, bordered);
                    // startReusableNode, then createNode on first insertion or useNode on
                    // recomposition, lets a node be built once and updated afterwards; the same
                    // pattern repeats for each node.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeApi.set(composer2, boxPolicy, setPolicy);
                    ComposeApi.set(composer2, locals, setLocals);
                    ComposeApi.set(composer2, keyHash, setKeyHash);
                    ComposeApi.set(composer2, materialized, setModifier);
                    // The column stacks, from top down, the header row, the domain, the app row,
                    // the blocked-by label, a spacer and the buttons, all start-aligned.
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
                    int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, base);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeApi.set(composer2, measurePolicy, setPolicy);
                    ComposeApi.set(composer2, locals2, setLocals);
                    ComposeApi.set(composer2, keyHash2, setKeyHash);
                    ComposeApi.set(composer2, materialized2, setModifier);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer2, 48);
                    int keyHash3 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals3 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer2, base);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeApi.set(composer2, rowPolicy, setPolicy);
                    ComposeApi.set(composer2, locals3, setLocals);
                    ComposeApi.set(composer2, keyHash3, setKeyHash);
                    ComposeApi.set(composer2, materialized3, setModifier);
                    boolean blocked = dnsLogEntry.blocked;
                    String blockedBy = dnsLogEntry.blockedBy;
                    String appName = dnsLogEntry.appName;
                    String packageName = dnsLogEntry.packageName;
                    // Blocked entries get the shield-off icon in the danger colour and the title
                    // "Blocked Query". Allowed ones get the check icon in the accent colour and
                    // "Allowed Query".
                    Painter statusIcon = PainterResources_androidKt.painterResource(blocked ? R.drawable.ic_shield_off : R.drawable.ic_check, composer2, 0);
                    long statusColor = blocked ? Palette.danger : accent;
                    ComposeApi.icon(statusIcon, null, ComposeApi.size(base, 28.0f), statusColor, composer2, 0);
                    SpacerKt.Spacer(ComposeApi.width(base, 10.0f), composer2, 0);
                    String title = blocked ? "Blocked Query" : "Allowed Query";
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    ComposeApi.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).getHeadlineSmall(), 65534, composer2, 0, 0);
                    ComposeHelpers.endNodeWithSpacer(composer2, base, 12.0f);
                    // The domain sits in the accent colour with bodyLarge style, below the header
                    // row.
                    ComposeApi.text(dnsLogEntry.domain, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).getBodyLarge(), 65530, composer2, 0, 0);
                    // The app row appears only when appName is non-empty; appName must be
                    // non-null, since length() is called on it. Each branch opens a replace group
                    // with its own key, so the slot table stays consistent when the condition
                    // flips between recompositions.
                    if (appName.length() > 0) {
                        composer2.startReplaceGroup(1267813599);
                        MeasurePolicy appRowPolicy = RowKt.rowMeasurePolicy(horizontalStart, centerVertically, composer2, 48);
                        int keyHash4 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap locals4 = composer2.getCurrentCompositionLocalMap();
                        Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, base);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer2.useNode();
                        }
                        ComposeApi.set(composer2, appRowPolicy, setPolicy);
                        ComposeApi.set(composer2, locals4, setLocals);
                        ComposeApi.set(composer2, keyHash4, setKeyHash);
                        ComposeApi.set(composer2, materialized4, setModifier);
                        // The icon lookup is remembered and redone only on first composition or
                        // when packageName changes, so PackageManager is not queried on every
                        // recomposition.
                        boolean changed = composer2.changed(packageName);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == empty) {
                            int length = packageName.length();
                            Drawable drawable = null;
                            // Only non-empty names containing a dot are looked up:
                            // "org.sample.app" is queried, "system" is not. Any exception from
                            // getApplicationIcon, such as a missing package, leaves drawable null.
                            if (length > 0 && StringsKt.contains(packageName, ".", false)) {
                                try {
                                    drawable = context.getPackageManager().getApplicationIcon(packageName);
                                } catch (Exception e) {
                                    // no icon available for this package
                                }
                            }
                            // A null result is remembered too, so a failed lookup is not retried
                            // until packageName changes.
                            remembered = drawable;
                            composer2.updateRememberedValue(remembered);
                        }
                        Drawable appIcon = (Drawable) remembered;
                        // With an icon, a 20-size image with rounded corners and a 6-wide spacer
                        // precede the label. Without one, an empty group keeps the group structure
                        // aligned.
                        if (appIcon != null) {
                            composer2.startReplaceGroup(-1356501652);
                            ImageKt.Image(ComposeApi.drawablePainter(appIcon, composer2, 0), dnsLogEntry.appName, ClipKt.clip(ComposeApi.size(base, 20.0f), ComposeApi.rounded(4.0f)), null, null, 0.0f, null, composer2, 8, 120);
                            SpacerKt.Spacer(ComposeApi.width(base, 6.0f), composer2, 0);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1356035567);
                            composer2.endReplaceGroup();
                        }
                        // For appName "Browser" the label reads "Client App: Browser", in the
                        // muted colour.
                        String clientLabel = "Client App: " + appName;
                        TextStyle labelStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        ComposeApi.text(clientLabel, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, 65530, composer2, 0, 0);
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1269154194);
                        composer2.endReplaceGroup();
                    }
                    // The blocked-by label appears only when blockedBy is non-null and non-empty,
                    // prefixed "Blocked by: " and drawn in the danger colour.
                    if (blockedBy == null || blockedBy.length() == 0) {
                        composer2.startReplaceGroup(1269451794);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1269237894);
                        String blockedLabel = "Blocked by: " + blockedBy;
                        TextStyle labelStyle2 = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                        ComposeApi.text(blockedLabel, null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle2, 65530, composer2, 0, 0);
                        composer2.endReplaceGroup();
                    }
                    SpacerKt.Spacer(ComposeApi.height(base, 24.0f), composer2, 0);
                    Modifier buttonRowModifier = SizeKt.fillMaxWidth(base, 1.0f);
                    // The buttons are spaced 10 apart and top-aligned, in a row filling the column
                    // width.
                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(ComposeApi.spacedBy(10.0f), Alignment.Companion.getTop(), composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap locals5 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized5 = ComposedModifierKt.materializeModifier(composer2, buttonRowModifier);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer2.useNode();
                    }
                    ComposeApi.set(composer2, buttonRowPolicy, setPolicy);
                    ComposeApi.set(composer2, locals5, setLocals);
                    ComposeApi.set(composer2, keyHash5, setKeyHash);
                    ComposeApi.set(composer2, materialized5, setModifier);
                    long allowColor = Palette.accent;
                    // Weights 1, 1 and 0.8 split the width left after spacing. Of the total weight
                    // of 2.8, Allow and Block each get about 36% and Cancel about 29%.
                    Modifier allowWeight = new LayoutWeightElement(1.0f, true);
                    // this.action drives Allow, extra drives Block and handler drives Cancel,
                    // matching the constructor's clickAction, clickAction2 and clickAction3.
                    ComposeApi.actionButton("Allow Domain", R.drawable.ic_check, allowColor, this.action, allowWeight, composer2, 0);
                    ComposeApi.actionButton("Block Domain", R.drawable.ic_shield_off, Palette.danger, blockAction, new LayoutWeightElement(1.0f, true), composer2, 0);
                    ComposeApi.actionButton("Cancel", R.drawable.ic_error, Palette.muted, cancelAction, new LayoutWeightElement(0.8f, true), composer2, 0);
                    // These three endNode calls close the button row, the column and the box, in
                    // reverse of the order they opened.
                    composer2.endNode();
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default:
                return unit;
        }
    }

    /**
     * Always builds mode 1; the three callbacks become Allow, Block and Cancel in that order.
     */
    public BlockedQueryLambda(DnsLogEntry dnsLogEntry, Context context, Function0 clickAction, Function0 clickAction2, Function0 clickAction3) {
        this.mode = 1;
        this.target = dnsLogEntry;
        this.callback = context;
        this.action = clickAction;
        this.extra = clickAction2;
        this.handler = clickAction3;
    }
}
