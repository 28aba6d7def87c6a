/*
 * Draws the DNS settings screen with Compose. renderDnsSettings resolves AppPreferences from the
 * Koin scope and collects seven of its flows into state. It then lays out a header, a status line,
 * two protocol tiles drawn by renderProtocolItem, and a LazyColumn whose content comes from
 * DnsActionCallback. renderProviderItem and renderCustomDns draw single resolver cards from the
 * dnsProviders list or the user's own server. Each card or tile keeps its own remembered
 * isExpanded flag, which is read for colors and handed only to a focus callback. Preference writes
 * go through remembered handlers built on a composition coroutine scope, and a remembered
 * isEditing flag decides whether customDnsEditor is emitted before the main column.
 */
package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;

import app.torberen.blockads.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.scope.Scope;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static members: the provider list and four composable functions, each of which takes
 * a Composer and a changed bit mask and registers itself for restart at the end.
 */
public abstract class DnsSettingsKt {
    /**
     * Five fixed resolvers, built once when the class loads and shared by every reader. Each entry
     * gives a display name, two IPv4 addresses, a DoH URL, a short description and a drawable id.
     * renderProviderItem reads name, primaryAddress, secondaryAddress, description and iconRes
     * from such entries. The first entry's addresses match the initial values renderDnsSettings
     * shows before its flows emit.
     */
    public static final List<DnsProvider> dnsProviders = CollectionsKt.listOf(new DnsProvider[]{
            new DnsProvider(
                    "Quad9", "9.9.9.9", "149.112.112.112",
                    "https://dns.quad9.net/dns-query",
                    "Malware blocking, privacy", R.drawable.ic_dns_quad9
            ),
            new DnsProvider(
                    "AdGuard DNS", "94.140.14.14", "94.140.15.15",
                    "https://dns.adguard-dns.com/dns-query",
                    "Ad & tracker blocking DNS", R.drawable.ic_dns_adguard
            ),
            new DnsProvider(
                    "Cloudflare", "1.1.1.1", "1.0.0.1",
                    "https://cloudflare-dns.com/dns-query",
                    "Ultra-fast, privacy-focused", R.drawable.ic_dns_cloudflare
            ),
            new DnsProvider(
                    "Google", "8.8.8.8", "8.8.4.4",
                    "https://dns.google/dns-query",
                    "Reliable, global presence", R.drawable.ic_brand_google
            ),
            new DnsProvider(
                    "OpenDNS", "208.67.222.222", "208.67.220.220",
                    "https://doh.opendns.com/dns-query",
                    "Security filtering", R.drawable.ic_dns_opendns
            )
    });

    /**
     * Draws the card for a user-defined server: a settings icon, a three-line text column (title,
     * subtitle, hint), and a trailing check icon or configure label. isSelected drives the accent
     * colors and the check mark. protocol and address only reach the subtitle, and onClick is
     * attached to the whole card.
     */
    public static final void renderCustomDns(final boolean isSelected, final DnsProtocol protocol, final String address, final Function0 onClick, Composer composer, final int changed) {
        // Opens a restart group keyed to this function so the runtime can rerun just this card.
        // endRestartGroup at the bottom closes it on both the executed path and the skipped path.
        composer.startRestartGroup(1465751190);
        // Each compared argument adds one of two bits to its slot: 4 or 2 for isSelected, 32 or 16
        // for protocol (compared by ordinal), and 256 or 128 for address. onClick is not compared
        // here, so its slot (1024/2048) holds only what the caller put into changed.
        int dirty = changed | (composer.changed(isSelected) ? 4 : 2)
                | (composer.changed(protocol.ordinal()) ? 32 : 16)
                | (composer.changed(address) ? 256 : 128);
        // 0x493 picks bit 0 plus the low bit of each of the four slots, and 1170 is 2+16+128+1024.
        // Worked case: the caller passes changed = 1024 and no argument differs, so dirty = 1170,
        // the test is false, and the composer may skip the body. A changed argument (4 instead of
        // 2, say) or bit 0 set makes the test true.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The state is built only when the stored value is still the empty marker. Later passes
            // reuse the same state, so isExpanded (starting false) survives redraws.
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }

            // isExpanded is read for the fill, the border width, the border color and the
            // configure label's color. Apart from those reads it is passed only to the focus
            // callback built below, and nothing in this method writes it directly.
            MutableState isExpanded = (MutableState) rememberedValue;
            Modifier companion = Modifier.Companion;
            // The card is made full width first and then clipped to an 8.0F rounded shape, so the
            // rectangular background added next is cut to the rounded outline.
            Modifier modifierPadding = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), ComposeApi.rounded(8.0F));
            long highlightColor;
            // Fill priority is selected, then expanded, then the plain surface. Example:
            // isSelected true with isExpanded true gives the accent passed through
            // withAlpha(0.1F), not the surface variant.
            if (isSelected) {
                // A branch that calls no composable still opens and closes an empty replace group
                // with its own key. This lets the slot table record which branch ran and swap the
                // group contents when the branch changes.
                composer.startReplaceGroup(-162368248);
                composer.endReplaceGroup();
                highlightColor = ComposeApi.withAlpha(0.1F, Palette.accent);
            } else if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(-162365660);
                highlightColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-162363683);
                highlightColor = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier modifierBackground = ComposeApi.background(modifierPadding, highlightColor, RectangleShapeKt.getRectangleShape());

            // Border width depends only on isExpanded: 2.0F when it is true and 1.0F otherwise,
            // whatever isSelected is.
            float borderWidth = ((Boolean) isExpanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            // The border is accent when the card is selected or expanded. Only a card that is
            // neither gets the surface-variant border, so a selected card at rest shows a 1.0F
            // accent border.
            if (isSelected) {
                composer.startReplaceGroup(-162358497);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            } else if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(-162357121);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            } else {
                composer.startReplaceGroup(-162355068);
                borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            // Stacked on the background with the same 8.0F rounded shape, so the fill and the
            // outline share one contour.
            Modifier modifierBorder = ComposeApi.border(modifierBackground, borderWidth, borderColor, ComposeApi.rounded(8.0F));
            Object rememberedValue2 = composer.rememberedValue();
            // The StateSetterFunction is created once, next to isExpanded, so the same
            // instance keeps pointing at this card's state.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded, 17);
                composer.updateRememberedValue(rememberedValue2);
            }

            // Modifier order from the outside in: clip, background, border, focus callback, click
            // handler, then padding of 16.0F and 12.0F. Because padding comes last, the padded
            // margin is inside the click and focus area.
            Modifier modifierPaddingAll = ComposeApi.padding(ComposeApi.clickable(FocusChangedModifierKt.onFocusChanged(modifierBorder, (Function1) rememberedValue2), onClick), 16.0F, 12.0F);

            Alignment.Vertical alignmentCenter = Alignment.Companion.getCenterVertically();
            // A horizontal row with vertically centered children. It becomes the measure policy of
            // the node opened just below.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentCenter, composer, 48);
            // The composite key hash is folded from long to int with Long.hashCode and stored on
            // the node by the setter further down, tying the node to its place in the composition.
            int hashFromState = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPaddingAll);

            // Node emission pattern: startReusableNode, then createNode on the first pass
            // (getInserting true) or useNode to reuse the existing node on later passes. The four
            // setters for measure policy, composition locals, key hash and modifier follow. Every
            // child emitted before the matching endNode() becomes a child of this row.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The setter functions are fetched once here and reused for the inner column node,
            // because both nodes are ComposeUiNode instances.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer hashBoxed = hashFromState;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, hashBoxed, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, modifierMaterialize, setModifier);

            // Leading 28.0F settings icon, accent when selected and muted otherwise. Its content
            // description is the fixed string Custom DNS.
            Painter imageIcon = PainterResources_androidKt.painterResource(R.drawable.ic_setting, composer, 0);
            long iconTint = isSelected ? Palette.accent : Palette.muted;
            ComposeApi.icon(imageIcon, "Custom DNS", ComposeApi.size(companion, 28.0F), iconTint, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(companion, 16.0F), composer, 0);
            // Weight 1 with fill true makes the text column take all the row width left after the
            // icon, the spacer and the trailing element. This pushes the trailing element to the
            // end of the row.
            Modifier weightModifier = new LayoutWeightElement(1.0F, true);

            // Column node for the three text lines, built the same way as the row. Its children
            // are stacked from the top and start-aligned.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashFromState2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, weightModifier);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeApi.set(composer, localMap2, setLocalMap);
            ComposeApi.set(composer, hashFromState2, setCompositeKeyHash);
            ComposeApi.set(composer, modifierMaterialize2, setModifier);

            // Title line in titleMedium: accent when selected, otherwise the onSurface color of
            // the current color scheme.
            String string2 = StringResources_androidKt.stringResource(R.string.dns_custom_server_title, composer, 0);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle textStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            long textColor;
            if (isSelected) {
                composer.startReplaceGroup(1572240921);
                composer.endReplaceGroup();
                textColor = Palette.accent;
            } else {
                composer.startReplaceGroup(1572242233);
                textColor = ComposeApi.onSurfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            ComposeApi.text(string2, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, 65530, composer, 0, 0);
            String string;
            if (isSelected && !StringsKt.isBlank(address)) {
                composer.startReplaceGroup(1572245614);
                composer.endReplaceGroup();
                string = protocol.name() + " · " + address;
            } else {
                string = ComposeHelpers.stringInGroup(composer, 1572246783, R.string.dns_custom_server_desc);
            }

            TextStyle textStyle2 = ((Typography) composer.consume(localTypography)).getBodyMedium();
            // The subtitle color follows isSelected: the accent through withAlpha(0.8F), or the
            // muted palette color.
            ComposeApi.text(string, null, isSelected ? ComposeApi.withAlpha(0.8F, Palette.accent) : Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, 65530, composer, 0, 0);

            // Hint line in labelMedium, always muted. mutedColor is kept in a local because the
            // configure label further down reuses it.
            String string3 = StringResources_androidKt.stringResource(R.string.dns_custom_server_hint, composer, 0);
            TextStyle textStyle3 = ((Typography) composer.consume(localTypography)).getLabelMedium();
            long mutedColor = Palette.muted;
            ComposeApi.text(string3, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, 65530, composer, 0, 0);
            // Each startReusableNode() above is matched by one endNode(). This one matches the
            // column's, and the final endNode() matches the row's, so the two must not be
            // reordered.
            composer.endNode();

            // Trailing slot inside the row. A selected card gets a 24.0F check icon labelled
            // Active. Otherwise it shows the dns_custom_configure label, accent while isExpanded
            // is true and muted otherwise. Both branches call composables, so each has a real
            // replace group.
            if (isSelected) {
                composer.startReplaceGroup(686013843);
                Painter imagePainterResource = PainterResources_androidKt.painterResource(R.drawable.ic_check, composer, 0);
                long primaryColor = Palette.accent;
                ComposeApi.icon(imagePainterResource, "Active", ComposeApi.size(companion, 24.0F), primaryColor, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(686255116);
                String string4 = StringResources_androidKt.stringResource(R.string.dns_custom_configure, composer, 0);
                TextStyle textStyle4 = ((Typography) composer.consume(localTypography)).getLabelMedium();
                ComposeApi.text(string4, null, ((Boolean) isExpanded.getValue()).booleanValue() ? Palette.accent : mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, 65530, composer, 0, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body can trigger a rerun. Otherwise the
        // scope stores an update object built from the same four arguments and changed, which the
        // runtime invokes when this card's scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderCustomDnsUpdate(isSelected, protocol, address, onClick, changed));
        }
    }

    /**
     * Draws one resolver card: a 32.0F circular provider image, a text column with name, address
     * line and description, and a check icon when isHighlighted. isCustom only changes which
     * address field is shown, while isHighlighted drives the accent colors and the check.
     */
    public static final void renderProviderItem(final DnsProvider provider, final boolean isCustom, final boolean isHighlighted, final Function0 onClick, Composer composer, final int changed) {
        composer.startRestartGroup(1567823615);
        // Here all four arguments are compared, onClick by instance. Worked case: nothing differs
        // and changed has bit 0 clear, so dirty = 2|16|128|1024 = 1170. The masked test on the
        // next line then equals 1170, and the body may be skipped.
        int dirty = changed | (composer.changed(provider) ? 4 : 2)
                | (composer.changed(isCustom) ? 32 : 16)
                | (composer.changed(isHighlighted) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);

        // From here to the end of the row setup the structure matches renderCustomDns: remembered
        // isExpanded, rounded full-width clip, three-way fill, border, focus callback, click
        // handler and padding.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }

            MutableState isExpanded = (MutableState) rememberedValue;
            Modifier companion = Modifier.Companion;
            Modifier modifierPadding = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), ComposeApi.rounded(8.0F));
            long highlightColor;
            // The highlighted test comes first, so a highlighted card keeps its accent fill even
            // while isExpanded is true.
            if (isHighlighted) {
                composer.startReplaceGroup(-855015823);
                composer.endReplaceGroup();
                highlightColor = ComposeApi.withAlpha(0.1F, Palette.accent);
            } else if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(-855013235);
                highlightColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-855011258);
                highlightColor = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier modifierBackground = ComposeApi.background(modifierPadding, highlightColor, RectangleShapeKt.getRectangleShape());

            float borderWidth = ((Boolean) isExpanded.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if (isHighlighted) {
                composer.startReplaceGroup(-855006072);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            } else if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(-855004696);
                composer.endReplaceGroup();
                borderColor = Palette.accent;
            } else {
                composer.startReplaceGroup(-855002643);
                borderColor = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }

            Modifier modifierBorder = ComposeApi.border(modifierBackground, borderWidth, borderColor, ComposeApi.rounded(8.0F));
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded, 16);
                composer.updateRememberedValue(rememberedValue2);
            }

            // Padding of 16.0F and 12.0F sits inside the click and focus area, as on the custom
            // card.
            Modifier modifierPaddingAll = ComposeApi.padding(ComposeApi.clickable(FocusChangedModifierKt.onFocusChanged(modifierBorder, (Function1) rememberedValue2), onClick), 16.0F, 12.0F);

            Alignment.Vertical alignmentCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentCenter, composer, 48);
            int hashFromState = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPaddingAll);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer hashBoxed = hashFromState;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, hashBoxed, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, modifierMaterialize, setModifier);

            // The image painter comes from the provider's iconRes, and its content description is
            // the provider name. Clipping a 32.0F square to the circle shape makes the image
            // round.
            int imageRes = provider.iconRes;
            String name = provider.name;
            ImageKt.Image(PainterResources_androidKt.painterResource(imageRes, composer, 0), name,
                    ClipKt.clip(ComposeApi.size(companion, 32.0F), RoundedCornerShapeKt.getCircleShape()), null, null, 0.0F, null, composer, 8, 120);

            SpacerKt.Spacer(ComposeApi.width(companion, 14.0F), composer, 0);
            // The weight element gives the text column all the width left after the image and the
            // 14.0F spacer, which pushes the optional check icon to the end of the row.
            Modifier weightModifier = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashFromState2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();

            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            ComposeApi.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeApi.set(composer, localMap2, setLocalMap);
            ComposeApi.set(composer, hashFromState2, setCompositeKeyHash);
            ComposeApi.set(composer, modifierMaterialize2, setModifier);

            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            // The name line uses titleMedium and passes 0L as its color, whereas the two lines
            // below pass an explicit color.
            ComposeApi.text(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localTypography)).getTitleMedium(), 65534, composer, 0, 0);

            String addressText = isCustom ? provider.address : provider.primaryAddress + " / " + provider.secondaryAddress;
            TextStyle bodyStyle = ((Typography) composer.consume(localTypography)).getBodyMedium();
            // The address line turns accent when highlighted. The description below uses the muted
            // color in every case.
            ComposeApi.text(addressText, null, isHighlighted ? Palette.accent : Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, 65530, composer, 0, 0);
            String description = provider.description;
            TextStyle labelStyle = ((Typography) composer.consume(localTypography)).getLabelMedium();
            ComposeApi.text(description, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, 65530, composer, 0, 0);

            // Closes the column node, so the check icon that follows is a sibling of the column
            // inside the row.
            composer.endNode();

            if (isHighlighted) {
                composer.startReplaceGroup(-273538542);
                Painter checkIcon = PainterResources_androidKt.painterResource(R.drawable.ic_check, composer, 0);
                long primaryColor = Palette.accent;
                ComposeApi.icon(checkIcon, "Active", ComposeApi.size(companion, 24.0F), primaryColor, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Empty group for the non-highlighted case, keyed apart from the highlighted
                // branch.
                composer.startReplaceGroup(-273323929);
                composer.endReplaceGroup();
            }

            // Closes the row node opened after the modifier chain.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers an update object built from the same four arguments and changed, so this card
        // can be recomposed on its own when its scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderProviderItemUpdate(provider, isCustom, isHighlighted, onClick, changed));
        }
    }

    /**
     * Draws the whole DNS screen. Arguments arrive as changed, composer, modifier and preferences,
     * and the defaults block below may replace both of the last two. The body reads seven
     * preference flows and shows the custom editor while isEditing is true. It then lays out a
     * header row, a status line, a row of two protocol tiles, a section header and a LazyColumn of
     * resolvers.
     */
    public static final void renderDnsSettings(int changed, Composer composer, Modifier modifier, AppPreferences preferences) {
        composer.startRestartGroup(-886295179);
        // 0x16 is 2+4+16 and is forced into dirty whatever the caller passes. With the mask 0x13
        // (16+2+1), the test below reduces to bit 0 of changed. Worked: changed = 0 gives dirty &
        // 0x13 = 18, so the first argument to shouldExecute is false; changed = 1 gives 19, and it
        // is true.
        int dirty = changed | 0x16;
        AppPreferences preferences2;
        Modifier layoutState;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Everything between startDefaults and endDefaults resolves default argument values.
            // On the skip path inside it, the values from the previous call are reused.
            composer.startDefaults();
            Modifier companion = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            // Bit 0 of changed, together with getDefaultsInvalid() being false, keeps the passed
            // modifier and preferences. Otherwise preferences are looked up as AppPreferences from the
            // scope and the layout uses Modifier.Companion in place of the passed modifier.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                layoutState = modifier;
                preferences2 = preferences;
            } else {
                // currentKoinScope returns the Koin scope from the composition. scope.get with the
                // AppPreferences class and null qualifier and parameters resolves one instance,
                // which is then remembered. It is looked up again on the first pass or when the
                // scope object changes. composer.changed(null) compares a constant and contributes
                // nothing after the first pass.
                Scope scopeCurrentScope = KoinApplicationKt.currentKoinScope(composer, 0);
                boolean zChanged = composer.changed(null) | composer.changed(scopeCurrentScope);
                Object rememberedValue = composer.rememberedValue();
                if (zChanged || rememberedValue == empty) {
                    rememberedValue = scopeCurrentScope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
                    composer.updateRememberedValue(rememberedValue);
                }
                preferences2 = (AppPreferences) rememberedValue;
                layoutState = companion;
            }
            composer.endDefaults();

            // Coroutine scope tied to this composition, created on the first pass and read back
            // from the slot afterwards. Every handler keyed on it with changedInstance therefore
            // keeps seeing the same instance across passes.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue2);
            }

            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            // isEditing starts false, and when true it makes customDnsEditor be emitted. It is
            // handed to ClickHandler, DnsSetter and DnsActionCallback, and none of them is rebuilt
            // because of it.
            if (rememberedValue3 == empty) {
                rememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue3);
            }

            MutableState isEditing = (MutableState) rememberedValue3;
            State collectAsState = SnapshotStateKt.collectAsState(preferences2.protocol, DnsProtocol.PLAIN, null, composer, 0, 2);
            State collectAsState2 = SnapshotStateKt.collectAsState(preferences2.standardDns, "9.9.9.9", null, composer, 0, 2);
            State collectAsState3 = SnapshotStateKt.collectAsState(preferences2.customDns, "94.140.14.14", null, composer, 0, 2);
            State collectAsState4 = SnapshotStateKt.collectAsState(preferences2.dohUrl, "https://dns.quad9.net/dns-query", null, composer, 0, 2);
            State collectAsState5 = SnapshotStateKt.collectAsState(preferences2.customEnabled, Boolean.FALSE, null, composer, 0, 2);
            State collectAsState6 = SnapshotStateKt.collectAsState(preferences2.customValue, "", null, composer, 0, 2);
            State collectAsState7 = SnapshotStateKt.collectAsState(preferences2.customValue2, "", null, composer, 0, 2);

            // The editor branch runs before the main column is emitted, so when isEditing turns
            // true the editor composable comes first among this function's children.
            if ((Boolean) isEditing.getValue()) {
                composer.startReplaceGroup(1840328062);
                DnsProtocol dnsProtocol = (DnsProtocol) collectAsState.getValue();

                String strCustomValue = (String) collectAsState6.getValue();
                // When customValue is blank, the editor is prefilled from the active
                // settings: the standard address for PLAIN, the DoH URL for any other protocol.
                if (StringsKt.isBlank(strCustomValue)) {
                    if ((DnsProtocol) collectAsState.getValue() == DnsProtocol.PLAIN) {
                        strCustomValue = (String) collectAsState2.getValue();
                    } else {
                        strCustomValue = (String) collectAsState4.getValue();
                    }
                }

                // The editor's third argument is customValue2 exactly as stored, with no blank
                // fallback, unlike the prefilled second argument.
                String value = (String) collectAsState7.getValue();
                // ClickHandler is built once from isEditing and becomes the editor's no-argument
                // callback.
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new ClickHandler(isEditing, 4);
                    composer.updateRememberedValue(rememberedValue4);
                }

                Function0 clickAction = (Function0) rememberedValue4;
                // DnsSetter, the editor's three-argument callback, is rebuilt when the coroutine
                // scope or the preferences instance changes. It therefore always holds the current
                // scope and preferences object.
                boolean zChangedInstance = composer.changedInstance(coroutineScope) | composer.changedInstance(preferences2);
                Object rememberedValue5 = composer.rememberedValue();
                if (zChangedInstance || rememberedValue5 == empty) {
                    rememberedValue5 = new DnsSetter(coroutineScope, preferences2, isEditing, 0);
                    composer.updateRememberedValue(rememberedValue5);
                }

                SettingsViews.customDnsEditor(dnsProtocol, strCustomValue, value, clickAction, (Function3) rememberedValue5, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1841603309);
                composer.endReplaceGroup();
            }

            // The caller's modifier, or Modifier.Companion from the defaults block, is extended
            // with fillMaxSize and then padding of 32.0F. This puts the padding inside the
            // full-size area.
            Modifier layoutStatePadding = ComposeApi.padding(layoutState.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), 32.0F);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashFromState = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, layoutStatePadding);

            // Outer column node of the screen. It stays open through the header row, status line,
            // protocol row, section header and LazyColumn, and is closed by the endNode() right
            // after the LazyColumn.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, columnMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer hashBoxed = hashFromState;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, hashBoxed, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, modifierMaterialize, setModifier);

            // Header row: a 32.0F dns icon tinted with the scheme's primary color, a 12.0F spacer,
            // and the dns_setup_title text in headlineLarge. Its modifier is Modifier.Companion
            // alone, so the row takes only the width its children need.
            Alignment.Vertical alignmentCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentCenter, composer, 48);
            int hashFromState2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, rowMeasurePolicy, setMeasurePolicy);
            ComposeApi.set(composer, localMap2, setLocalMap);
            ComposeApi.set(composer, hashFromState2, setCompositeKeyHash);
            ComposeApi.set(composer, modifierMaterialize2, setModifier);

            Painter dnsIcon = PainterResources_androidKt.painterResource(R.drawable.ic_dns, composer, 0);
            long iconTint = ComposeApi.primaryColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            ComposeApi.icon(dnsIcon, null, ComposeApi.size(companion, 32.0F), iconTint, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(companion, 12.0F), composer, 0);

            String title = StringResources_androidKt.stringResource(R.string.dns_setup_title, composer, 0);
            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            ComposeApi.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localTypography)).getHeadlineLarge(), 65534, composer, 0, 0);

            // This method opens three nodes but calls endNode() directly only once, so the count
            // balances only if this helper closes the header row before the status line. It
            // receives the composer, the companion modifier and 6.0F.
            ComposeHelpers.endNodeWithSpacer(composer, companion, 6.0F);

            boolean customEnabled = (Boolean) collectAsState5.getValue();
            String strValueOf = customEnabled ? "Custom (" + ((DnsProtocol) collectAsState.getValue()).name() + "): " + ((String) collectAsState6.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH ? "DoH: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH3 ? "DoH3: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOQ ? "DoQ: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.ODOH ? "ODoH: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOT ? "DoT: " + ((String) collectAsState2.getValue()) : "Plain: " + ((String) collectAsState2.getValue()) + " / " + ((String) collectAsState3.getValue());

            TextStyle valueStyle = ((Typography) composer.consume(localTypography)).getBodyLarge();
            ComposeApi.text(strValueOf, null, Palette.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, 65530, composer, 0, 0);
            SpacerKt.Spacer(ComposeApi.height(companion, 16.0F), composer, 0);

            Modifier modifierFillWidth = SizeKt.fillMaxWidth(companion, 1.0F);
            // The protocol row spans the full width with a 12.0F gap and top alignment. Each of
            // its two tiles gets weight 1 with fill, so they split the remaining width equally.
            MeasurePolicy protocolRowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeApi.spacedBy(12.0F), Alignment.Companion.getTop(), composer, 6);
            int hashFromState3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composer, modifierFillWidth);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, protocolRowMeasurePolicy, setMeasurePolicy);
            ComposeApi.set(composer, localMap3, setLocalMap);
            ComposeApi.set(composer, hashFromState3, setCompositeKeyHash);
            ComposeApi.set(composer, modifierMaterialize3, setModifier);

            String string = StringResources_androidKt.stringResource(R.string.dns_protocol_standard, composer, 0);
            String string2 = StringResources_androidKt.stringResource(R.string.dns_protocol_standard_desc, composer, 0);
            // The Standard tile is marked only when custom mode is off and the protocol is PLAIN.
            // With custom on, or with DOT, DOH3, DOQ or ODOH active, neither tile in this row is
            // marked.
            boolean isStandardSelected = !(Boolean) collectAsState5.getValue() && ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.PLAIN;
            // The tile's click handler is a ScopedLaunchTask over the scope and the preferences,
            // rebuilt when either instance changes. Its last constructor argument is 0 here and 1
            // for the DoH tile, the only difference between the two handlers.
            boolean standardChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(preferences2);
            Object rememberedValue6 = composer.rememberedValue();
            if (standardChanged || rememberedValue6 == empty) {
                rememberedValue6 = new ScopedLaunchTask(coroutineScope, preferences2, 0);
                composer.updateRememberedValue(rememberedValue6);
            }

            renderProtocolItem(string, string2, R.drawable.ic_dns, isStandardSelected, (Function0) rememberedValue6, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);

            String string3 = StringResources_androidKt.stringResource(R.string.dns_protocol_doh, composer, 0);
            String string4 = StringResources_androidKt.stringResource(R.string.dns_protocol_doh_desc, composer, 0);
            boolean isDohSelected = !(Boolean) collectAsState5.getValue() && ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH;
            boolean dohChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(preferences2);
            Object rememberedValue7 = composer.rememberedValue();
            if (dohChanged || rememberedValue7 == empty) {
                rememberedValue7 = new ScopedLaunchTask(coroutineScope, preferences2, 1);
                composer.updateRememberedValue(rememberedValue7);
            }

            // The DoH tile mirrors the Standard tile, using the ic_settings_https icon and the DOH
            // test computed above.
            renderProtocolItem(string3, string4, R.drawable.ic_settings_https, isDohSelected, (Function0) rememberedValue7, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composer, 0);

            // Second node-closing helper call, here closing the protocol row. Its size argument is
            // 20.0F, placed before the section header.
            ComposeHelpers.endNodeWithSpacer(composer, companion, 20.0F);

            // Section header for the resolver list in titleMedium, followed by a 10.0F spacer.
            ComposeApi.text(StringResources_androidKt.stringResource(R.string.dns_resolvers_header, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(localTypography)).getTitleMedium(), 65534, composer, 0, 0);
            SpacerKt.Spacer(ComposeApi.height(companion, 10.0F), composer, 0);

            Arrangement.HorizontalOrVertical arrangementSpacedBy2 = ComposeApi.spacedBy(8.0F);

            // The resolver-list callback is rebuilt whenever any state it reads changes, or the
            // scope or preferences change. isEditing is left out of the keys because it
            // is the same instance on every pass.
            boolean iChanged = composer.changed(collectAsState5) | composer.changed(collectAsState) | composer.changed(collectAsState6)
                    | composer.changed(collectAsState4) | composer.changed(collectAsState2) | composer.changedInstance(coroutineScope)
                    | composer.changedInstance(preferences2);
            Object rememberedValue8 = composer.rememberedValue();
            if (iChanged || rememberedValue8 == empty) {
                DnsActionCallback dnsActionCallback = new DnsActionCallback(collectAsState5, collectAsState, collectAsState6, isEditing, coroutineScope, preferences2, collectAsState4, collectAsState2);
                composer.updateRememberedValue(dnsActionCallback);
                rememberedValue8 = dnsActionCallback;
            }

            // The 8.0F spaced arrangement is passed as the vertical arrangement and true as the
            // user-scroll flag. The item content is the remembered DnsActionCallback, which was
            // handed the State objects themselves rather than their current values.
            LazyDslKt.LazyColumn(null, null, null, false, arrangementSpacedBy2, null, null, true, null, (Function1) rememberedValue8, composer, 24576, 495);
            // Closes the screen's outer column.
            composer.endNode();
        } else {
            // On a skipped pass the incoming modifier and preferences are kept, so the restart
            // object below still receives values.
            composer.skipToGroupEnd();
            layoutState = modifier;
            preferences2 = preferences;
        }

        // The update object carries changed, the resolved modifier and the resolved preferences.
        // On the defaults path these are Modifier.Companion and the Koin instance, not the
        // caller's arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DnsSettingsUpdate(changed, 7, layoutState, preferences2));
        }
    }

    /**
     * Draws one protocol tile: an icon, then a column with title and description, inside a 10.0F
     * rounded clip over the caller's modifier. isSelected and the remembered isExpanded flag set
     * the fill, border and title colors, and onClick is attached to the whole tile.
     */
    public static final void renderProtocolItem(final String title, final String description, final int iconRes, final boolean isSelected, final Function0 onClick, final Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(1637258571);
        // Six arguments fill six slots: title 4/2, description 32/16, iconRes 256/128, isSelected
        // 2048/1024, onClick 16384/8192 (compared by instance), and modifier 131072/65536.
        int dirty = changed | (composer.changed(title) ? 4 : 2)
                | (composer.changed(description) ? 32 : 16)
                | (composer.changed(iconRes) ? 256 : 128)
                | (composer.changed(isSelected) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536);

        // 0x12493 selects bit 0 plus the low bit of every slot. 74898 is 2+16+128+1024+8192+65536,
        // the value reached when no argument differs and bit 0 is clear, which lets the body be
        // skipped.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue);
            }

            MutableState isExpanded = (MutableState) rememberedValue;
            // The clip goes onto the caller's modifier, which from renderDnsSettings already
            // carries the row weight. Weight therefore comes before the clip in the chain.
            Modifier modifierPaddingDp = ClipKt.clip(modifier, ComposeApi.rounded(10.0F));

            long selectedContainer;
            if (isSelected) {
                composer.startReplaceGroup(1447468702);
                composer.endReplaceGroup();
                // Selected tiles use the accent through withAlpha(0.15F), denser than the 0.1F
                // used by the two card functions.
                selectedContainer = ComposeApi.withAlpha(0.15F, Palette.accent);
            } else if ((Boolean) isExpanded.getValue()) {
                composer.startReplaceGroup(1447471321);
                selectedContainer = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1447473298);
                selectedContainer = ComposeApi.surfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            Modifier layoutStateBackground = ComposeApi.background(modifierPaddingDp, selectedContainer, RectangleShapeKt.getRectangleShape());

            // Unlike the cards, selection also thickens the border here: 2.0F when expanded or
            // selected, and 1.0F only when neither. The border color follows the same test, using
            // the surface variant only in the neither case.
            float borderWidth = (!((Boolean) isExpanded.getValue()).booleanValue() && !isSelected) ? 1.0F : 2.0F;
            long selectedBorder;
            if (!(Boolean) isExpanded.getValue() && !isSelected) {
                composer.startReplaceGroup(1447479929);
                selectedBorder = ComposeApi.surfaceVariantColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1447478612);
                composer.endReplaceGroup();
                selectedBorder = Palette.accent;
            }
            Modifier modifierBorder = ComposeApi.border(layoutStateBackground, borderWidth, selectedBorder, ComposeApi.rounded(10.0F));

            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded, 18);
                composer.updateRememberedValue(rememberedValue2);
            }

            // Uniform 12.0F padding, applied inside the click and focus area.
            Modifier modifierPaddingA = ComposeApi.padding(ComposeApi.clickable(FocusChangedModifierKt.onFocusChanged(modifierBorder, (Function1) rememberedValue2), onClick), 12.0F);

            Alignment.Vertical alignmentCenter = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignmentCenter, composer, 48);
            int hashFromState = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();

            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composer, modifierPaddingA);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeApi.set(composer, rowMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeApi.set(composer, localMap, setLocalMap);
            Integer hashBoxed = hashFromState;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeApi.set(composer, hashBoxed, setCompositeKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeApi.set(composer, modifierMaterialize, setModifier);

            // painterResource receives iconRes's change bits moved into the first slot. Shifting
            // dirty right by 6 turns 128 or 256 into 2 or 4, and masking with 0xe keeps those bits
            // while dropping bit 0.
            Painter icon = PainterResources_androidKt.painterResource(iconRes, composer, dirty >> 6 & 0xe);
            long iconColor = isSelected ? Palette.accent : Palette.muted;
            Modifier companion = Modifier.Companion;
            ComposeApi.icon(icon, null, ComposeApi.size(companion, 24.0F), iconColor, composer, 0);
            SpacerKt.Spacer(ComposeApi.width(companion, 12.0F), composer, 0);

            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int hashFromState2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            // Unlike the cards, this text column has no weight and uses Modifier.Companion, so it
            // is only as wide as its two lines.
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeApi.set(composer, columnMeasurePolicy, setMeasurePolicy);
            ComposeApi.set(composer, localMap2, setLocalMap);
            ComposeApi.set(composer, hashFromState2, setCompositeKeyHash);
            ComposeApi.set(composer, modifierMaterialize2, setModifier);

            CompositionLocal localTypography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(localTypography)).getTitleMedium();
            long titleColor;
            if (isSelected) {
                composer.startReplaceGroup(-583789842);
                composer.endReplaceGroup();
                titleColor = Palette.accent;
            } else {
                composer.startReplaceGroup(-583788530);
                titleColor = ComposeApi.onSurfaceColor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            }
            ComposeApi.text(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, 65530, composer, 0, 0);
            // The description uses labelSmall in the muted color whether or not the tile is
            // selected.
            TextStyle descriptionStyle = ((Typography) composer.consume(localTypography)).getLabelSmall();
            ComposeApi.text(description, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, 65530, composer, 0, 0);

            composer.endNode();
            // The first endNode() matches the column's startReusableNode() and the second the row's.
            // They must match the two opens above one for one.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        // The update object receives all six arguments, changed, and 0, so the tile can be
        // recomposed on its own when invalidated.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RenderProtocolItemUpdate(title, description, iconRes, isSelected, onClick, modifier, changed, 0));
        }
    }
}
