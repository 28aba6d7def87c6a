package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.torberen.blockads.R;

import java.util.List;

public final class ProxyModeSelector implements Function2 {
    public final int index;
    public final String selectedMode;
    public final Function1 onSelect;

    public ProxyModeSelector(int i, Function1 action, String s) {
        index = i;
        selectedMode = s;
        onSelect = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = CompositionDefaults.EMPTY;
        Function1 onSelect = this.onSelect;
        String selectedMode = this.selectedMode;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Both branches set up the same box, then column, node nesting. Each node's group must be
        // closed in reverse order before returning.
        switch (index) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Skips the body when nothing has changed since the last composition.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Proxy card: 460 wide, 16 corner radius, a 1-wide outline-coloured border and
                    // 24 padding.
                    Modifier clipped = FlowUtils.clip(Strings.width(modifier, 460.0f), Shapes.rounded(16.0f));
                    CompositionLocal colorLocal = ColorSchemes.LOCAL_COLOR_SCHEME;
                    Modifier cardModifier = SettingsItemCard.padding(SettingsScreen.border(
                            Backgrounds.background(clipped, ((ColorScheme) composer.consume(colorLocal)).surface(),
                                    ModifierHelpers.RECTANGLE),
                            1.0f, ((ColorScheme) composer.consume(colorLocal)).outline(), Shapes.rounded(16.0f)), 24.0f);

                    MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(LayoutConstants.TOP_START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                    // The first composition creates the node and later passes reuse it. The four
                    // setters that follow run in the same order for every node in this method.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
                    ComposeHelpers.set(setPolicy, composer, boxPolicy);
                    NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
                    ComposeHelpers.set(setLocalMap, composer, localMap);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                    ComposeHelpers.set(setKeyHash, composer, keyHashValue);
                    ComposeHelpers.applyKeyHash(composer);
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    ComposeHelpers.set(setModifier, composer, materialized);

                    Arrangement.Vertical columnTop = Arrangements.COLUMN_TOP;
                    Alignment.Horizontal startAlignment = LayoutConstants.START;
                    ColumnPolicy columnPolicy = Columns.columnPolicy(columnTop, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setPolicy, composer, columnPolicy);
                    ComposeHelpers.set(setLocalMap, composer, columnLocalMap);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposeHelpers.set(setModifier, composer, columnModifier);
                    String title = ResourceStrings.load(R.string.settings_mode_title, composer);
                    TextStyle titleStyle = ((Typography) composer.consume(Typographies.LOCAL_TYPOGRAPHY)).titleStyle;
                    Texts.text(title, null, 0L, 0L, FontWeights.BOLD, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
                    Spacers.spacer(composer, Strings.height(modifier, 16.0f));

                    // The option rows are spaced 8 apart, below a 16-high spacer under the title.
                    ColumnPolicy itemsPolicy = Columns.columnPolicy(new SpacedArrangement(8.0f, new AlignmentRule(0)), startAlignment, composer, 6);
                    int itemsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap itemsLocalMap = composer.currentLocalMap();
                    Modifier itemsModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setPolicy, composer, itemsPolicy);
                    ComposeHelpers.set(setLocalMap, composer, itemsLocalMap);
                    NodeUpdates.setKeyHash(itemsKeyHash, composer, setKeyHash, composer);
                    ComposeHelpers.set(setModifier, composer, itemsModifier);

                    String directTitle = ResourceStrings.load(R.string.proxy_mode_direct, composer);
                    String directDesc = ResourceStrings.load(R.string.proxy_mode_direct_desc, composer);
                    boolean directSelected = Strings.areEqual(selectedMode, "direct");
                    // The callback is rebuilt only when onSelect changes or the slot is still
                    // empty. Remembered values are read in call order, so the three rows must keep
                    // their order.
                    boolean directChanged = composer.changed(onSelect);
                    Object directAction = composer.rememberedValue();
                    if (directChanged || directAction == emptyMarker) {
                        // Each row passes its own number (0, 1, 2) paired with its row. Keep the
                        // number and the row together if rows are moved.
                        directAction = new ModeSelectAction(0, onSelect);
                        composer.updateRememberedValue(directAction);
                    }
                    ComposeHelpers.modeOption(directTitle, directDesc, R.drawable.ic_shield, directSelected, (Function0) directAction, composer, 0);

                    String proxyTitle = ResourceStrings.load(R.string.proxy_mode_proxy_vpn, composer);
                    String proxyDesc = ResourceStrings.load(R.string.proxy_mode_proxy_vpn_desc, composer);
                    boolean proxySelected = Strings.areEqual(selectedMode, "proxy_vpn");
                    boolean proxyChanged = composer.changed(onSelect);
                    Object proxyAction = composer.rememberedValue();
                    if (proxyChanged || proxyAction == emptyMarker) {
                        proxyAction = new ModeSelectAction(1, onSelect);
                        composer.updateRememberedValue(proxyAction);
                    }
                    ComposeHelpers.modeOption(proxyTitle, proxyDesc, R.drawable.ic_nav_proxy, proxySelected, (Function0) proxyAction, composer, 0);

                    String rootTitle = ResourceStrings.load(R.string.proxy_mode_root, composer);
                    String rootDesc = ResourceStrings.load(R.string.proxy_mode_root_desc, composer);
                    boolean rootSelected = Strings.areEqual(selectedMode, "root");
                    boolean rootChanged = composer.changed(onSelect);
                    Object rootAction = composer.rememberedValue();
                    if (rootChanged || rootAction == emptyMarker) {
                        rootAction = new ModeSelectAction(2, onSelect);
                        composer.updateRememberedValue(rootAction);
                    }
                    ComposeHelpers.modeOption(rootTitle, rootDesc, R.drawable.ic_settings_root_proxy, rootSelected, (Function0) rootAction, composer, 0);
                    // These close the items column, the outer column and the box, in that order.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    // On a skip the group is left untouched and the previous output stays.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                NodeSetter setLocalMap = LayoutConstants.SET_LOCAL_MAP;
                NodeSetter setPolicy = LayoutConstants.SET_MEASURE_POLICY;
                Shape rectangle = ModifierHelpers.RECTANGLE;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                HorizontalArrangement rowStart = Arrangements.ROW_START;
                VerticalAlignment centerVertically = LayoutConstants.CENTER_VERTICALLY;
                Alignment.Horizontal startAlignment = LayoutConstants.START;
                Arrangement.Vertical columnTop = Arrangements.COLUMN_TOP;
                // Same skip check as the first card. Only the layout and options differ.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Block card: 520 wide, with a 2-wide accent border, unlike the 1-wide outline
                    // on the proxy card.
                    Modifier cardBase = Backgrounds.background(FlowUtils.clip(Strings.width(modifier, 520.0f), Shapes.rounded(16.0f)),
                            ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).surface(), rectangle);
                    long accent = Colors.ACCENT;
                    Modifier cardModifier = SettingsItemCard.padding(SettingsScreen.border(cardBase, 2.0f, accent, Shapes.rounded(16.0f)), 24.0f);

                    MeasurePolicy boxPolicy = BoxLayouts.measurePolicy(LayoutConstants.TOP_START, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setPolicy, composer, boxPolicy);
                    ComposeHelpers.set(setLocalMap, composer, localMap);
                    NodeUpdates.setKeyHash(keyHash, composer, setKeyHash, composer);
                    ComposeHelpers.set(setModifier, composer, materialized);

                    ColumnPolicy columnPolicy = Columns.columnPolicy(columnTop, startAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap columnLocalMap = composer.currentLocalMap();
                    Modifier columnModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setPolicy, composer, columnPolicy);
                    ComposeHelpers.set(setLocalMap, composer, columnLocalMap);
                    NodeUpdates.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                    ComposeHelpers.set(setModifier, composer, columnModifier);

                    RowPolicy headerRow = Rows.rowPolicy(rowStart, centerVertically, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap headerLocalMap = composer.currentLocalMap();
                    Modifier headerModifier = ModifierMaterializer.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(setPolicy, composer, headerRow);
                    ComposeHelpers.set(setLocalMap, composer, headerLocalMap);
                    NodeUpdates.setKeyHash(headerKeyHash, composer, setKeyHash, composer);
                    ComposeHelpers.set(setModifier, composer, headerModifier);
                    Icons.icon(Painters.painter(R.drawable.ic_settings_block_mode, composer, 0), null, Strings.size(modifier, 28.0f), accent, composer, 3512);
                    Spacers.spacer(composer, Strings.width(modifier, 10.0f));
                    CompositionLocal typographyLocal = Typographies.LOCAL_TYPOGRAPHY;
                    Texts.text("Block Response Type", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer.consume(typographyLocal)).titleStyle, composer, 6, 0, 65534);
                    // The header row closes here and an 8-high spacer follows before the subtitle.
                    LayoutSteps.endNodeWithSpacer(composer, true, modifier, 8.0f, composer);
                    TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
                    Texts.text("Select how blocked domains respond to client queries:", null, Colors.GRAY, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, subtitleStyle, composer, 390, 0, 65530);
                    Spacers.spacer(composer, Strings.height(modifier, 16.0f));

                    // The fixed-key group wraps the whole loop and is closed after it. The slots
                    // for all three rows then sit inside one group.
                    composer.startGroup(1349932233);
                    // Each entry holds a title, a description and the mode string. The mode string
                    // is what selectedMode is compared against and what the click passes on.
                    for (Trio entry : (List<Trio>) Lists.listOf(new Trio[]{new Trio("0.0.0.0 (Null IP)",
                            "Standard block address, fastest response", "0.0.0.0"),
                            new Trio("NXDOMAIN", "Domain does not exist, standard DNS response", "NXDOMAIN"),
                            new Trio("REFUSED", "Query refused by resolver", "REFUSED")})) {
                        String optionTitle = (String) entry.first;
                        String optionDesc = (String) entry.second;
                        String mode = (String) entry.third;
                        // The hover flag is remembered per iteration, so each row gets its own
                        // flag, starting at false. This works only while the list keeps three
                        // entries in a fixed order.
                        Object hoverState = composer.rememberedValue();
                        if (hoverState == emptyMarker) {
                            hoverState = SettingsSection.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(hoverState);
                        }
                        NavigationHandler isHovered = (NavigationHandler) hoverState;
                        boolean selected = Strings.areEqual(selectedMode, mode);
                        Modifier itemBase = FlowUtils.clip(SettingsItemCard.paddingWithDefaults(Strings.fillMaxWidth(modifier, 1.0f), 0.0f, 4.0f, 1), Shapes.rounded(8.0f));
                        long background;
                        if (selected) {
                            // Each branch opens and closes its own keyed group. Switching between
                            // selected, hovered and plain then keeps the slot layout consistent.
                            composer.startGroup(-1224411325);
                            composer.endGroup(false);
                            // Selected wins over hover: accent at 0.15 alpha, even while hovered.
                            background = ColorUtils.withAlpha(0.15f, Colors.ACCENT);
                        } else if ((Boolean) isHovered.getValue()) {
                            composer.startGroup(-1224408194);
                            background = ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).surfaceVariant();
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1224405705);
                            background = ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).surface();
                            composer.endGroup(false);
                        }
                        Modifier itemBackground = Backgrounds.background(itemBase, background, rectangle);
                        // Example: hovered or selected gives width 2.0 with accent colour. Neither
                        // gives width 1.0 with surfaceVariant.
                        float borderWidth = !((Boolean) isHovered.getValue()).booleanValue() && !selected ? 1.0f : 2.0f;
                        long borderColor;
                        if (!(Boolean) isHovered.getValue() && !selected) {
                            composer.startGroup(-1224397058);
                            borderColor = ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).surfaceVariant();
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1224398375);
                            composer.endGroup(false);
                            borderColor = Colors.ACCENT;
                        }
                        Modifier itemBorder = SettingsScreen.border(itemBackground, borderWidth, borderColor, Shapes.rounded(8.0f));
                        Object hoverHandler = composer.rememberedValue();
                        if (hoverHandler == emptyMarker) {
                            // The handler is created once and captures this row's hover flag. The
                            // value 16 is a focus setter.
                            hoverHandler = new StateSetterFunction(isHovered, 16);
                            composer.updateRememberedValue(hoverHandler);
                        }
                        Modifier hoverable = Arrangements.onHoverChanged(itemBorder, (Function1) hoverHandler);
                        // The non-short-circuit | runs both changed checks on every pass, so each
                        // records its value in order.
                        boolean actionChanged = composer.changed(onSelect) | composer.changed(mode);
                        Object selectAction = composer.rememberedValue();
                        if (actionChanged || selectAction == emptyMarker) {
                            // The callback is rebuilt when onSelect or this row's mode changes.
                            selectAction = new SelectCallback(1, onSelect, mode);
                            composer.updateRememberedValue(selectAction);
                        }
                        // Clickable is applied before padding, so the 14 and 10 padding lies
                        // inside the click and hover area.
                        Modifier itemModifier = SettingsItemCard.paddingSymmetric(ModifierHelpers.clickable(15, (Function0) selectAction, hoverable, null, false), 14.0f, 10.0f);

                        RowPolicy itemRow = Rows.rowPolicy(rowStart, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap rowLocalMap = composer.currentLocalMap();
                        Modifier rowModifier = ModifierMaterializer.materialize(composer, itemModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setPolicy, composer, itemRow);
                        ComposeHelpers.set(setLocalMap, composer, rowLocalMap);
                        NodeUpdates.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        ComposeHelpers.set(setModifier, composer, rowModifier);

                        // Weight 1 with fill lets the text column take the leftover width. This
                        // pushes the check icon to the row's end.
                        LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
                        ColumnPolicy textColumn = Columns.columnPolicy(columnTop, startAlignment, composer, 0);
                        int textKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap textLocalMap = composer.currentLocalMap();
                        Modifier textModifier = ModifierMaterializer.materialize(composer, layoutWeight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers.set(setPolicy, composer, textColumn);
                        ComposeHelpers.set(setLocalMap, composer, textLocalMap);
                        NodeUpdates.setKeyHash(textKeyHash, composer, setKeyHash, composer);
                        ComposeHelpers.set(setModifier, composer, textModifier);
                        CompositionLocal itemTypographyLocal = Typographies.LOCAL_TYPOGRAPHY;
                        TextStyle titleStyle = ((Typography) composer.consume(itemTypographyLocal)).itemTitleStyle;
                        long titleColor;
                        if (selected) {
                            composer.startGroup(1096911423);
                            composer.endGroup(false);
                            titleColor = Colors.ACCENT;
                        } else {
                            composer.startGroup(1096912735);
                            titleColor = ((ColorScheme) composer.consume(ColorSchemes.LOCAL_COLOR_SCHEME)).onSurface();
                            composer.endGroup(false);
                        }
                        Texts.text(optionTitle, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                        TextStyle descStyle = ((Typography) composer.consume(itemTypographyLocal)).captionStyle;
                        Texts.text(optionDesc, null, Colors.GRAY, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descStyle, composer, 384, 0, 65530);
                        composer.endGroup(true);
                        // The unselected branch opens an empty group of its own. The group count
                        // then matches whichever branch ran last time.
                        if (selected) {
                            composer.startGroup(700531183);
                            Painter checkIcon = Painters.painter(R.drawable.ic_check, composer, 0);
                            long checkTint = Colors.ACCENT;
                            Icons.icon(checkIcon, "Selected", Strings.size(modifier, 22.0f), checkTint, composer, 3512);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(700840470);
                            composer.endGroup(false);
                        }
                        // Closes this row. Every iteration must open and close exactly one row
                        // node.
                        composer.endGroup(true);
                    }
                    // Closes the loop group, then the column and the box.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
