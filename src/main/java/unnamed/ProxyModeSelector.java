package unnamed;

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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.torberen.blockads.R;

import java.util.List;

/**
 * Composable content with the (Composer, changed flags) signature. The three fields are fixed at
 * construction and read on every call, so showing another mode or using another handler needs a
 * new instance.
 */
public final class ProxyModeSelector implements Function2 {
    /**
     * Picks the card: 0 selects the proxy mode card, and every other value selects the block
     * response card.
     */
    public final int index;
    /**
     * Key compared by exact string equality against each row's key; a null or unmatched value
     * leaves every row unselected.
     */
    public final String selectedMode;
    /**
     * Receives the user's choice. It is never called directly here but wrapped in ModeSelectAction
     * or SelectCallback, and a different instance makes those wrappers get rebuilt.
     */
    public final Function1 onSelect;

    /**
     * Parameters come in the order index, handler, mode, which differs from the field order.
     */
    public ProxyModeSelector(int i, Function1 action, String s) {
        index = i;
        selectedMode = s;
        onSelect = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns for a slot never written; comparing against it by
        // identity tells a first composition apart from a cached value.
        Object emptyMarker = Composer.Companion.getEmpty();
        Function1 onSelect = this.onSelect;
        String selectedMode = this.selectedMode;
        Modifier modifier = Modifier.Companion;
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the flags feed the skip test. A value of 2 means the caller
                // reports no parameter change, so changed = 2 passes false and the body may be
                // skipped, while 0, 1 or 3 pass true.
                int changed = (Integer) obj2;
                // Skips the body when nothing has changed since the last composition.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The card is 460 wide with 16 corners. Clipping first rounds the background
                    // even though it is drawn with a rectangle shape, and padding 24 comes last so
                    // it insets the content inside the 1-wide outline border.
                    Modifier clipped = ClipKt.clip(ComposeApi.width(modifier, 460.0f), ComposeApi.rounded(16.0f));
                    CompositionLocal colorLocal = ColorSchemeKt.getLocalColorScheme();
                    Modifier cardModifier = ComposeApi.padding(ComposeApi.border(
                            ComposeApi.background(clipped, ComposeApi.surfaceColor((ColorScheme) composer.consume(colorLocal)),
                                    RectangleShapeKt.getRectangleShape()),
                            1.0f, ComposeApi.outlineColor((ColorScheme) composer.consume(colorLocal)), ComposeApi.rounded(16.0f)), 24.0f);

                    // The outer box aligns its child to the top-start corner and does not pass
                    // minimum constraints on (false).
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The long composite key hash is folded to an int with Long.hashCode before it
                    // is stored on the node.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifier elements with this composer; the result is
                    // what the setter below stores on the node.
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    // This branch opens three nodes (box, column, options column), and the three
                    // endNode calls at the end close them innermost first, so adding or removing a
                    // start needs a matching end.
                    composer.startReusableNode();
                    // While inserting, a new UI node is created; otherwise useNode moves to the
                    // node already in place, so it is updated rather than rebuilt.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    // Node setters are fetched once here and reused for the two nested nodes
                    // below; each ComposeApi.set call pairs a value with the setter that writes it
                    // to the current node.
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeApi.set(composer, boxPolicy, setPolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeApi.set(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeApi.set(composer, keyHashValue, setKeyHash);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeApi.set(composer, materialized, setModifier);

                    Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    // The inner column stacks the title, a 16 spacer and the options from the top,
                    // aligned to the start edge.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, columnPolicy, setPolicy);
                    ComposeApi.set(composer, columnLocalMap, setLocalMap);
                    ComposeApi.set(composer, columnKeyHash, setKeyHash);
                    ComposeApi.set(composer, columnModifier, setModifier);
                    // The title text comes from resources and is drawn bold on the theme's
                    // headlineSmall style.
                    String title = StringResources_androidKt.stringResource(R.string.settings_mode_title, composer, 0);
                    TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
                    ComposeApi.text(title, null, 0L, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, titleStyle, 65502, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(modifier, 16.0f), composer, 0);

                    // spacedBy(8) puts an 8 gap between consecutive option rows but none before
                    // the first row or after the last.
                    MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(ComposeApi.spacedBy(8.0f), startAlignment, composer, 6);
                    int itemsKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap itemsLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier itemsModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, itemsPolicy, setPolicy);
                    ComposeApi.set(composer, itemsLocalMap, setLocalMap);
                    ComposeApi.set(composer, itemsKeyHash, setKeyHash);
                    ComposeApi.set(composer, itemsModifier, setModifier);

                    String directTitle = StringResources_androidKt.stringResource(R.string.proxy_mode_direct, composer, 0);
                    String directDesc = StringResources_androidKt.stringResource(R.string.proxy_mode_direct_desc, composer, 0);
                    // Intrinsics.areEqual accepts null, so a missing mode just leaves this row
                    // unselected. With selectedMode = "root" only the third row is selected, and
                    // "Root" selects none, because the match is case-sensitive.
                    boolean directSelected = Intrinsics.areEqual(selectedMode, "direct");
                    // rememberedValue reads the next slot in order, so each of the three rows owns
                    // one slot by position. The action is rebuilt only when onSelect differs from
                    // the last composition or the slot is new; otherwise renderProtocolItem
                    // receives the same object.
                    boolean directChanged = composer.changed(onSelect);
                    Object directAction = composer.rememberedValue();
                    if (directChanged || directAction == emptyMarker) {
                        // Each row builds its action with its own first argument (0 here, 1 and 2
                        // below) plus the shared onSelect.
                        directAction = new ModeSelectAction(0, onSelect);
                        composer.updateRememberedValue(directAction);
                    }
                    // The row receives its title, description, icon, selection flag and click
                    // action, and it fills the available width.
                    DnsSettingsKt.renderProtocolItem(directTitle, directDesc, R.drawable.ic_shield, directSelected, (Function0) directAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), composer, 0);

                    // Same pattern as the direct row. Its remembered slot follows the direct
                    // row's, so the three blocks must keep this order.
                    String proxyTitle = StringResources_androidKt.stringResource(R.string.proxy_mode_proxy_vpn, composer, 0);
                    String proxyDesc = StringResources_androidKt.stringResource(R.string.proxy_mode_proxy_vpn_desc, composer, 0);
                    boolean proxySelected = Intrinsics.areEqual(selectedMode, "proxy_vpn");
                    boolean proxyChanged = composer.changed(onSelect);
                    Object proxyAction = composer.rememberedValue();
                    if (proxyChanged || proxyAction == emptyMarker) {
                        proxyAction = new ModeSelectAction(1, onSelect);
                        composer.updateRememberedValue(proxyAction);
                    }
                    DnsSettingsKt.renderProtocolItem(proxyTitle, proxyDesc, R.drawable.ic_nav_proxy, proxySelected, (Function0) proxyAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), composer, 0);

                    String rootTitle = StringResources_androidKt.stringResource(R.string.proxy_mode_root, composer, 0);
                    String rootDesc = StringResources_androidKt.stringResource(R.string.proxy_mode_root_desc, composer, 0);
                    boolean rootSelected = Intrinsics.areEqual(selectedMode, "root");
                    boolean rootChanged = composer.changed(onSelect);
                    Object rootAction = composer.rememberedValue();
                    if (rootChanged || rootAction == emptyMarker) {
                        rootAction = new ModeSelectAction(2, onSelect);
                        composer.updateRememberedValue(rootAction);
                    }
                    DnsSettingsKt.renderProtocolItem(rootTitle, rootDesc, R.drawable.ic_settings_root_proxy, rootSelected, (Function0) rootAction, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), composer, 0);
                    // Closes the options column, then the inner column, then the outer box.
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                } else {
                    // When the body is skipped, the composer keeps the output from the previous
                    // composition.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Setters, shape and alignments are looked up before the skip test and shared by
                // every node in this branch, including the rows built inside the loop.
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Shape rectangle = RectangleShapeKt.getRectangleShape();
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
                // Same skip test as the index 0 branch, applied to this call's flags.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // This card is 520 wide with 16 corners on the surface color. Unlike index 0,
                    // its border is 2 wide in the fixed accent color rather than the theme
                    // outline.
                    Modifier cardBase = ComposeApi.background(ClipKt.clip(ComposeApi.width(modifier, 520.0f), ComposeApi.rounded(16.0f)),
                            ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), rectangle);
                    long accent = Palette.accent;
                    Modifier cardModifier = ComposeApi.padding(ComposeApi.border(cardBase, 2.0f, accent, ComposeApi.rounded(16.0f)), 24.0f);

                    // The outer box, inner column and header row open in turn. The last two
                    // endNode calls after the loop close the column and the box.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, boxPolicy, setPolicy);
                    ComposeApi.set(composer, localMap, setLocalMap);
                    ComposeApi.set(composer, keyHash, setKeyHash);
                    ComposeApi.set(composer, materialized, setModifier);

                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnTop, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, columnPolicy, setPolicy);
                    ComposeApi.set(composer, columnLocalMap, setLocalMap);
                    ComposeApi.set(composer, columnKeyHash, setKeyHash);
                    ComposeApi.set(composer, columnModifier, setModifier);

                    // The header row places the icon, a 10 spacer and the title from left to
                    // right, centered vertically.
                    MeasurePolicy headerRow = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier headerModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, headerRow, setPolicy);
                    ComposeApi.set(composer, headerLocalMap, setLocalMap);
                    ComposeApi.set(composer, headerKeyHash, setKeyHash);
                    ComposeApi.set(composer, headerModifier, setModifier);
                    // The header icon is 28 square, tinted with the accent color, and has no
                    // content description.
                    ComposeApi.icon(PainterResources_androidKt.painterResource(R.drawable.ic_settings_block_mode, composer, 0), null, ComposeApi.size(modifier, 28.0f), accent, composer, 0);
                    SpacerKt.Spacer(ComposeApi.width(modifier, 10.0f), composer, 0);
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    ComposeApi.text("Block Response Type", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer.consume(typographyLocal)).getHeadlineSmall(), 65534, composer, 0, 0);
                    // No other call in this branch ends the header row node opened above, so the
                    // balance of starts and ends depends on this helper closing it.
                    ComposeHelpers.endNodeWithSpacer(composer, modifier, 8.0f);
                    TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    // The subtitle uses the muted palette color on bodyMedium, and a 16 spacer
                    // then separates it from the options.
                    ComposeApi.text("Select how blocked domains respond to client queries:", null, Palette.muted, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, subtitleStyle, 65530, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(modifier, 16.0f), composer, 0);

                    // The loop runs inside one keyed replace group. Each pass reads its remembered
                    // slots in a fixed order (flag, focus handler, two changed checks, select
                    // action), so that order must not vary between passes.
                    composer.startReplaceGroup(1349932233);
                    // Each Triple holds the display title, the description and the mode key; only
                    // the third value is compared with selectedMode and handed to SelectCallback.
                    for (Triple entry : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple("0.0.0.0 (Null IP)",
                            "Standard block address, fastest response", "0.0.0.0"),
                            new Triple("NXDOMAIN", "Domain does not exist, standard DNS response", "NXDOMAIN"),
                            new Triple("REFUSED", "Query refused by resolver", "REFUSED")})) {
                        String optionTitle = (String) entry.getFirst();
                        String optionDesc = (String) entry.getSecond();
                        String mode = (String) entry.getThird();
                        // The flag is created once per option, starting false, and it is kept
                        // across recompositions because nothing else keys this check.
                        Object hoverState = composer.rememberedValue();
                        if (hoverState == emptyMarker) {
                            hoverState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(hoverState);
                        }
                        // In this code the flag is only handed to the handler that onFocusChanged
                        // receives below.
                        MutableState isHovered = (MutableState) hoverState;
                        // For example, selectedMode = "NXDOMAIN" selects only the second option.
                        boolean selected = Intrinsics.areEqual(selectedMode, mode);
                        // Each option fills the width, gets a small outer padding and is clipped
                        // to 8 corners, so its background and border follow the rounding.
                        Modifier itemBase = ClipKt.clip(ComposeApi.padding(SizeKt.fillMaxWidth(modifier, 1.0f), 0.0f, 4.0f, 1), ComposeApi.rounded(8.0f));
                        long background;
                        // Background precedence: a selected row gets the accent at 15% alpha, else
                        // a set flag gives surfaceVariant, else plain surface. A row that is both
                        // selected and flagged still shows the accent tint.
                        if (selected) {
                            // Every branch opens its own keyed replace group, even an empty one,
                            // so moving between branches swaps a whole group instead of misreading
                            // another branch's slots.
                            composer.startReplaceGroup(-1224411325);
                            composer.endReplaceGroup();
                            background = ComposeApi.withAlpha(0.15f, Palette.accent);
                        } else if ((Boolean) isHovered.getValue()) {
                            composer.startReplaceGroup(-1224408194);
                            background = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1224405705);
                            background = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        }
                        Modifier itemBackground = ComposeApi.background(itemBase, background, rectangle);
                        // The border is 1 wide only when the row is neither flagged nor selected,
                        // and 2 wide otherwise; a selected but unflagged row gets 2.
                        float borderWidth = !((Boolean) isHovered.getValue()).booleanValue() && !selected ? 1.0f : 2.0f;
                        long borderColor;
                        // The same test picks the border color: surfaceVariant for a plain row,
                        // accent for a selected or flagged one.
                        if (!(Boolean) isHovered.getValue() && !selected) {
                            composer.startReplaceGroup(-1224397058);
                            borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1224398375);
                            composer.endReplaceGroup();
                            borderColor = Palette.accent;
                        }
                        Modifier itemBorder = ComposeApi.border(itemBackground, borderWidth, borderColor, ComposeApi.rounded(8.0f));
                        // The handler is made once and never rebuilt. This holds because the state
                        // it captures is also remembered once, so it is the same object on every
                        // pass.
                        Object hoverHandler = composer.rememberedValue();
                        if (hoverHandler == emptyMarker) {
                            // The handler is created once and captures this row's hover flag. The
                            // value 16 is a focus setter.
                            hoverHandler = new StateSetterFunction(isHovered, 16);
                            composer.updateRememberedValue(hoverHandler);
                        }
                        // Attached with onFocusChanged, so the flag's updates come from focus
                        // events on this option; no pointer handling is attached here.
                        Modifier hoverable = FocusChangedModifierKt.onFocusChanged(itemBorder, (Function1) hoverHandler);
                        // The non-short-circuit | makes both changed calls run every time. Each
                        // call consumes a slot, so skipping the second one when onSelect changed
                        // would shift every later slot.
                        boolean actionChanged = composer.changed(onSelect) | composer.changed(mode);
                        Object selectAction = composer.rememberedValue();
                        if (actionChanged || selectAction == emptyMarker) {
                            // Rebuilt when either the handler or this option's key differs;
                            // otherwise the remembered callback is reused.
                            selectAction = new SelectCallback(1, onSelect, mode);
                            composer.updateRememberedValue(selectAction);
                        }
                        // clickable wraps the bordered area before the 14 and 10 padding is added,
                        // so the padding lies within the click target.
                        Modifier itemModifier = ComposeApi.padding(ComposeApi.clickable(hoverable, (Function0) selectAction), 14.0f, 10.0f);

                        // The option row places the text column and the optional check icon from
                        // left to right, centered vertically.
                        MeasurePolicy itemRow = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, itemModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeApi.set(composer, itemRow, setPolicy);
                        ComposeApi.set(composer, rowLocalMap, setLocalMap);
                        ComposeApi.set(composer, rowKeyHash, setKeyHash);
                        ComposeApi.set(composer, rowModifier, setModifier);

                        // Weight 1 with fill = true gives the text column all the width the icon
                        // leaves, which pushes the check mark to the row's end.
                        Modifier layoutWeight = new LayoutWeightElement(1.0f, true);
                        MeasurePolicy textColumn = ColumnKt.columnMeasurePolicy(columnTop, startAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap textLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier textModifier = ComposedModifierKt.materializeModifier(composer, layoutWeight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeApi.set(composer, textColumn, setPolicy);
                        ComposeApi.set(composer, textLocalMap, setLocalMap);
                        ComposeApi.set(composer, textKeyHash, setKeyHash);
                        ComposeApi.set(composer, textModifier, setModifier);
                        CompositionLocal itemTypographyLocal = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(itemTypographyLocal)).getTitleMedium();
                        long titleColor;
                        // A selected option's title takes the accent color; any other title takes
                        // the theme's onSurface color.
                        if (selected) {
                            composer.startReplaceGroup(1096911423);
                            composer.endReplaceGroup();
                            titleColor = Palette.accent;
                        } else {
                            composer.startReplaceGroup(1096912735);
                            titleColor = ComposeApi.onSurfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                            composer.endReplaceGroup();
                        }
                        ComposeApi.text(optionTitle, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, 65530, composer, 0, 0);
                        // The description is drawn muted, in labelSmall, under the title.
                        TextStyle descStyle = ((Typography) composer.consume(itemTypographyLocal)).getLabelSmall();
                        ComposeApi.text(optionDesc, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descStyle, 65530, composer, 0, 0);
                        // Closes the text column; the option row stays open for the check icon.
                        composer.endNode();
                        // The check mark, labelled "Selected" for accessibility, appears only on
                        // the selected option; the else branch opens an empty group so both cases
                        // stay keyed.
                        if (selected) {
                            composer.startReplaceGroup(700531183);
                            Painter checkIcon = PainterResources_androidKt.painterResource(R.drawable.ic_check, composer, 0);
                            long checkTint = Palette.accent;
                            ComposeApi.icon(checkIcon, "Selected", ComposeApi.size(modifier, 22.0f), checkTint, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(700840470);
                            composer.endReplaceGroup();
                        }
                        // Closes this option's row before the next pass starts a new one.
                        composer.endNode();
                    }
                    // Ends the loop's replace group, then the column and box opened before the
                    // header are closed.
                    composer.endReplaceGroup();
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
