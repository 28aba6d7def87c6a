package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import app.torberen.blockads.R;
import app.torberen.blockads.data.entities.DnsLogEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One class serves three composable bodies, chosen by mode. Mode 0 draws a protocol item, mode 1
 * the blocked or allowed query card, and mode 2 a box that carries a navigation callback. The
 * generic fields mean something different in each mode.
 */
public final class BlockedQueryLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final Object callback;
    public final Object extra;
    public final Object handler;
    public final Function0 action;


    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        EmptyMarker empty = CompositionConstants.EMPTY;
        Object unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object extra = this.extra;
        Object callback = this.callback;
        Object target = this.target;
        switch (mode) {
            case 1: {
                NodeSetter setModifier = UiConstants.setModifier;
                NodeSetter setKeyHash = UiConstants.setCompositeKeyHash;
                NodeSetter setLocals = UiConstants.setLocals;
                NodeSetter setPolicy = UiConstants.setMeasurePolicy;
                DnsLogEntry dnsLogEntry = (DnsLogEntry) target;
                Context context = (Context) callback;
                Function0 blockAction = (Function0) extra;
                Function0 cancelAction = (Function0) handler;
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                // Composes only when shouldExecute allows it. Otherwise the whole group is skipped
                // to its end, so the slot table is still read in step.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    BaseModifier base = BaseModifier.INSTANCE;
                    // Card is 480 wide, clipped to 16-radius rounded corners and filled with the
                    // color scheme's surface color.
                    LayoutState card = Backgrounds.background(FlowUtils.clip(Strings.width(base, 480.0f), Shapes.rounded(16.0f)), ((ColorScheme) composer2.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).surface(), LocalToScreenFunction.defaultShape);
                    long accent = Palette.accent;
                    // Adds a 2-wide accent border with the same 16 corner shape, then 24 of inner
                    // padding.
                    LayoutState bordered = Paddings.padding(SettingsScreen.border(card, 2.0f, accent, Shapes.rounded(16.0f)), 24.0f);
                    BoxPolicy boxPolicy = TextFormatter.boxPolicy(UiConstants.topStart, false);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap locals = composer2.currentLocals();
                    LayoutState materialized = Modifiers.materialize(composer2, bordered);
                    UiNode.COMPANION.getClass();
                    // Every layout node follows the same order: start a reusable node, create or
                    // reuse it, then set measure policy, locals, key hash and modifier. Each start
                    // needs a matching end(true) later.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode();
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(setPolicy, composer2, boxPolicy);
                    Nodes.set(setLocals, composer2, locals);
                    KeyHashes.apply(keyHash, composer2, setKeyHash, composer2);
                    Nodes.set(setModifier, composer2, materialized);
                    ColumnPolicy measurePolicy = Columns.measurePolicy(Arrangements.verticalTop, UiConstants.start, composer2, 0);
                    int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap locals2 = composer2.currentLocals();
                    LayoutState materialized2 = Modifiers.materialize(composer2, base);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode();
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(setPolicy, composer2, measurePolicy);
                    Nodes.set(setLocals, composer2, locals2);
                    KeyHashes.apply(keyHash2, composer2, setKeyHash, composer2);
                    Nodes.set(setModifier, composer2, materialized2);
                    VerticalAlignment centerVertically = UiConstants.centerVertically;
                    HorizontalArrangement horizontalStart = Arrangements.horizontalStart;
                    RowPolicy rowPolicy = Rows.measurePolicy(horizontalStart, centerVertically, composer2, 48);
                    int keyHash3 = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap locals3 = composer2.currentLocals();
                    LayoutState materialized3 = Modifiers.materialize(composer2, base);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode();
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(setPolicy, composer2, rowPolicy);
                    Nodes.set(setLocals, composer2, locals3);
                    KeyHashes.apply(keyHash3, composer2, setKeyHash, composer2);
                    Nodes.set(setModifier, composer2, materialized3);
                    boolean blocked = dnsLogEntry.blocked;
                    String blockedBy = dnsLogEntry.blockedBy;
                    String appName = dnsLogEntry.appName;
                    String packageName = dnsLogEntry.packageName;
                    // Blocked entries show the shield-off icon in the danger color; allowed
                    // entries show the check icon in the accent color.
                    Painter statusIcon = Painters.painterResource(blocked ? R.drawable.ic_shield_off : R.drawable.ic_check, composer2, 0);
                    long statusColor = blocked ? Palette.danger : accent;
                    IconViews.icon(statusIcon, null, Strings.size(base, 28.0f), statusColor, composer2, 440);
                    Updater.spacer(composer2, Strings.width(base, 10.0f));
                    String title = blocked ? "Blocked Query" : "Allowed Query";
                    TypographyLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                    TextViews.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).headline, composer2, 0, 0, 65534);
                    // No other end(true) closes the header row started above, so this call must
                    // stay right after its last child.
                    LayoutHelpers.closeWithSpacer(composer2, true, base, 12.0f, composer2);
                    TextViews.text(dnsLogEntry.domain, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(typographyLocal)).body, composer2, 384, 0, 65530);
                    // Both branches open a replace group with its own key, even when empty, so the
                    // group structure stays the same shape whichever branch runs.
                    if (appName.length() > 0) {
                        composer2.startReplaceGroup(1267813599);
                        RowPolicy appRowPolicy = Rows.measurePolicy(horizontalStart, centerVertically, composer2, 48);
                        int keyHash4 = Long.hashCode(composer2.compoundKeyHash);
                        LocalsMap locals4 = composer2.currentLocals();
                        LayoutState materialized4 = Modifiers.materialize(composer2, base);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode();
                        } else {
                            composer2.useNode();
                        }
                        Nodes.set(setPolicy, composer2, appRowPolicy);
                        Nodes.set(setLocals, composer2, locals4);
                        KeyHashes.apply(keyHash4, composer2, setKeyHash, composer2);
                        Nodes.set(setModifier, composer2, materialized4);
                        // The icon lookup is redone only when packageName changes. A null result
                        // is remembered too, so a missing icon is not looked up again on every
                        // recomposition.
                        boolean changed = composer2.changed(packageName);
                        Object remembered = composer2.rememberedValue();
                        if (changed || remembered == empty) {
                            int length = packageName.length();
                            Drawable drawable = null;
                            // Only names that contain a dot are looked up. A lookup that throws
                            // leaves the icon null, and the row then shows text only.
                            if (length > 0 && StringsKt.contains(packageName, ".", false)) {
                                try {
                                    drawable = context.getPackageManager().getApplicationIcon(packageName);
                                } catch (Exception e) {
                                    // no icon available for this package
                                }
                            }
                            remembered = drawable;
                            composer2.updateRememberedValue(remembered);
                        }
                        Drawable appIcon = (Drawable) remembered;
                        if (appIcon != null) {
                            // The icon and its 6-wide spacer live in their own replace group,
                            // separate from the empty group of the no-icon branch.
                            composer2.startReplaceGroup(-1356501652);
                            SettingsScreen.image(DrawablePainters.remember(appIcon, composer2), dnsLogEntry.appName, FlowUtils.clip(Strings.size(base, 20.0f), Shapes.rounded(4.0f)), null, null, 0.0f, null, composer2, 8, 120);
                            Updater.spacer(composer2, Strings.width(base, 6.0f));
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-1356035567);
                            composer2.end(false);
                        }
                        String clientLabel = "Client App: " + appName;
                        TextStyle textColor = ((Typography) composer2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption;
                        TextViews.text(clientLabel, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textColor, composer2, 384, 0, 65530);
                        // Closes the app row node first, then its replace group.
                        composer2.end(true);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1269154194);
                        composer2.end(false);
                    }
                    // A null or empty blockedBy shows no line at all.
                    if (blockedBy == null || blockedBy.length() == 0) {
                        composer2.startReplaceGroup(1269451794);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1269237894);
                        String blockedLabel = "Blocked by: " + blockedBy;
                        TextStyle textColor2 = ((Typography) composer2.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).caption;
                        TextViews.text(blockedLabel, null, Palette.danger, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textColor2, composer2, 384, 0, 65530);
                        composer2.end(false);
                    }
                    Updater.spacer(composer2, Strings.height(base, 24.0f));
                    LayoutState buttonRowModifier = Strings.fillMaxWidth(base, 1.0f);
                    // Buttons sit 10 apart across the full width. Weights 1, 1 and 0.8 sum to 2.8,
                    // so after spacing Allow and Block each get about 36% and Cancel about 29%.
                    RowPolicy buttonRowPolicy = Rows.measurePolicy(new SpacedArrangement(10.0f, new SharedHelpers(0)), UiConstants.top, composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.compoundKeyHash);
                    LocalsMap locals5 = composer2.currentLocals();
                    LayoutState materialized5 = Modifiers.materialize(composer2, buttonRowModifier);
                    UiNode.COMPANION.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode();
                    } else {
                        composer2.useNode();
                    }
                    Nodes.set(setPolicy, composer2, buttonRowPolicy);
                    Nodes.set(setLocals, composer2, locals5);
                    KeyHashes.apply(keyHash5, composer2, setKeyHash, composer2);
                    Nodes.set(setModifier, composer2, materialized5);
                    long allowColor = Palette.accent;
                    LayoutState allowWeight = WeightFactory.weight(1.0f);
                    // Allow uses this.action, Block uses extra and Cancel uses handler, matching
                    // how the mode 1 constructor stores them.
                    Updater.actionButton("Allow Domain", R.drawable.ic_check, allowColor, this.action, allowWeight, composer2, 390);
                    Updater.actionButton("Block Domain", R.drawable.ic_shield_off, Palette.danger, blockAction, WeightFactory.weight(1.0f), composer2, 390);
                    Updater.actionButton("Cancel", R.drawable.ic_error, Palette.muted, cancelAction, WeightFactory.weight(0.8f), composer2, 390);
                    // Closes the button row, then the column, then the outer card, in reverse
                    // order of their starts.
                    composer2.end(true);
                    composer2.end(true);
                    composer2.end(true);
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
     * Mode 1: the first action is Allow, the second Block and the third Cancel.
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