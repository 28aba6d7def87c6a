/*
 * Renders the custom DNS server dialog as a Compose body. It builds a rounded, bordered box
 * holding a scrolling column with a header, a protocol chip row, a server address field, an
 * optional relay field, a row of template chips and Cancel and Save buttons. All user input lives
 * in the MutableState objects handed to the constructor. The chip, template and text-field actions
 * are built around those states. Each recomposition reads the states back to pick chip highlights,
 * the field label and placeholder, the error line, whether the relay field shows and whether Save
 * is enabled.
 */
package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import app.torberen.blockads.R;

import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

/**
 * A Function2 whose invoke(composer, changed) emits the whole dialog. The constructor stores the
 * shared states and the two callbacks that the body reads on every recomposition.
 */
public final class DnsCustomDialogLambda implements Function2 {
    // Selects which of the merged lambda bodies runs in g().
    public final int kind;
    /**
     * List of Pair(DnsProtocol, label) in chip display order. It is iterated on each composition
     * to build the protocol chips, so an empty list leaves only the stamp chip in that row.
     */
    public final Object capture1;
    /**
     * Boolean state, true when the entry is a DNS stamp instead of a protocol address. When true
     * it overrides the selected protocol for chip highlighting, the field label, the placeholder
     * and the relay field.
     */
    public final Object capture2;
    /**
     * String state behind the main server field. Its blankness decides whether Save is enabled.
     */
    public final Object capture3;
    /**
     * DnsProtocol state for the chosen protocol. It is consulted only while stamp mode is off, and
     * its ordinal picks the label and placeholder.
     */
    public final Object capture4;
    /**
     * Nullable String state. A non-null value is drawn under the server field in the accent color;
     * null draws nothing there.
     */
    public final Object capture5;
    /**
     * String state behind the relay proxy field. It is shown only for ODOH outside stamp mode, but
     * it is always handed to the save action.
     */
    public final Object capture6;
    /**
     * Passed unchanged to the Cancel button as its click action.
     */
    public final Function0 onDismiss;
    /**
     * Save callback wrapped by SaveAndApply together with the stamp, server, protocol and relay
     * states. A different instance here causes the save action to be rebuilt.
     */
    public final Function3 viewModel;

    /**
     * Builds kind 1, the dialog body. The list must hold pairs whose first is a DnsProtocol and
     * whose g is the chip label String.
     */
    public DnsCustomDialogLambda(List list, MutableState capture2, MutableState capture3, MutableState capture4, MutableState capture5, MutableState capture6, Function0 onDismiss, Function3 viewModel) {
        // kind is fixed at 1 here. The switch in invoke has only a default branch, so the same
        // dialog body runs whatever kind holds.
        this.kind = 1;
        this.capture1 = list;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
        this.capture5 = capture5;
        this.capture6 = capture6;
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
    }

    /**
     * Receives the Composer and the changed bitmask as plain Objects, casts them and always
     * returns Unit. It emits every node of the dialog itself.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default:
                {
                    // These four node setters are fetched once and reused for each of the six
                    // layout nodes opened below.
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    Iterable protocolOptions = (List) this.capture1;
                    MutableState stampMode = (MutableState) this.capture2;
                    MutableState serverInput = (MutableState) this.capture3;
                    MutableState selectedProtocol = (MutableState) this.capture4;
                    MutableState errorText = (MutableState) this.capture5;
                    MutableState relayInput = (MutableState) this.capture6;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The chip rows align their children to the top, while the header and button
                    // rows center them vertically.
                    Alignment.Vertical chipRowAlignment = Alignment.Companion.getTop();
                    Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                    // The first argument is false only when the low two bits of changed equal 2.
                    // If shouldExecute then returns false, skipToGroupEnd skips the body and the
                    // dialog emitted earlier stays in place.
                    if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                    Modifier baseModifier = Modifier.Companion;
                    Modifier widthModifier = ComposeApi.width(baseModifier, 660.0F);
                    // heightIn with a NaN minimum sets only the 600 upper bound, so the box grows
                    // with its content up to that cap. The clip to the 16 rounded shape comes
                    // before the background, so the rectangle-shaped background is cut to the
                    // rounded outline.
                    Modifier clippedModifier = ClipKt.clip(ComposeApi.heightIn(widthModifier, Float.NaN, 600.0F), ComposeApi.rounded(16.0F));
                    long backgroundColor = Palette.dialogBackground;
                    Modifier backgroundModifier = ComposeApi.background(clippedModifier, backgroundColor, RectangleShapeKt.getRectangleShape());
                    long accentColor = Palette.accent;
                    Shape borderShape = ComposeApi.rounded(16.0F);
                    // Padding is applied after the border, so the content sits 24 inside the
                    // 2-wide accent border.
                    Modifier boxModifier = ComposeApi.padding(ComposeApi.border(backgroundModifier, 2.0F, accentColor, borderShape), 24.0F);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    // On the first composition a new node is created; on later ones the existing
                    // node is reused. In both cases the four setters below then apply the policy,
                    // locals, key hash and modifier. The same pattern repeats for every row below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, boxPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, boxLocals, setLocals);
                    ComposeApi.set(composer, boxKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, boxMaterialized, setModifier);
                    // The column fills the box width and scrolls vertically with its own
                    // remembered scroll state. This keeps content past the 600 cap reachable.
                    Modifier columnModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(baseModifier, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, columnPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, columnLocals, setLocals);
                    ComposeApi.set(composer, columnKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, columnMaterialized, setModifier);
                    // The header row holds the tinted icon, a 10-wide gap and the title in the
                    // headlineSmall style.
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, headerPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, headerLocals, setLocals);
                    ComposeApi.set(composer, headerKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, headerMaterialized, setModifier);
                    Painter dnsIcon = PainterResources_androidKt.painterResource(R.drawable.ic_dns, composer, 0);
                    Modifier iconModifier = ComposeApi.size(baseModifier, 28.0F);
                    // The icon gets the accent tint and a null content description.
                    ComposeApi.icon(dnsIcon, null, iconModifier, accentColor, composer, 0);
                    SpacerKt.Spacer(ComposeApi.width(baseModifier, 10.0F), composer, 0);
                    String title = StringResources_androidKt.stringResource(R.string.dns_custom_dialog_title, composer, 0);
                    CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getHeadlineSmall();
                    ComposeApi.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, 65534, composer, 0, 0);
                    // Six nodes are opened in this body, and five plain endNode calls appear.
                    // endNodeWithSpacer is the call left between the header row and the
                    // description text, so the pairing of starts and ends depends on it.
                    ComposeHelpers.endNodeWithSpacer(composer, baseModifier, 6.0F);
                    String description = StringResources_androidKt.stringResource(R.string.dns_custom_dialog_desc, composer, 0);
                    TextStyle descriptionStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                    ComposeApi.text(description, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, 65530, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 14.0F), composer, 0);
                    // The "Protocol" heading and the other English literals below are hard-coded.
                    // The title, description, template heading and button labels come from string
                    // resources.
                    ComposeApi.text("Protocol", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), 65534, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 8.0F), composer, 0);
                    // The protocol chips scroll sideways in a full-width row spaced by 8. This row
                    // keeps its own scroll state, separate from the column's.
                    Modifier protocolRowModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(baseModifier, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy protocolRowPolicy = RowKt.rowMeasurePolicy(ComposeApi.spacedBy(8.0F), chipRowAlignment, composer, 6);
                    int protocolRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap protocolRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier protocolRowMaterialized = ComposedModifierKt.materializeModifier(composer, protocolRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, protocolRowPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, protocolRowLocals, setLocals);
                    ComposeApi.set(composer, protocolRowKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, protocolRowMaterialized, setModifier);
                    boolean stampSelected = ((Boolean) stampMode.getValue()).booleanValue();
                    // The stamp chip action is created on the first pass and reused afterward. It
                    // keeps the stamp and server states it was first built with.
                    Object stampAction = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (stampAction == empty) {
                        stampAction = new StampChipClick(stampMode, serverInput, 0);
                        composer.updateRememberedValue(stampAction);
                    }
                    SettingsViews.chip("DNS Stamp (sdns://)", stampSelected, (Function0) stampAction, composer, 0);
                    // This group wraps the protocol chip loop and is closed by the endReplaceGroup()
                    // after the loop. The row opened before it closes with the endNode() that follows.
                    composer.startReplaceGroup(1991987312);
                    // Each option takes its own remembered slot, in iteration order, inside the
                    // replace group. An action is rebuilt when the protocol ordinal seen in that
                    // slot changes, for example when the list order changes.
                    Iterator it = protocolOptions.iterator();
                    while (it.hasNext()) {
                        Pair option = (Pair) it.next();
                        DnsProtocol protocol = (DnsProtocol) option.getFirst();
                        String label = (String) option.getSecond();
                        // Example: with stamp mode off and DOH selected, only the DOH chip is
                        // highlighted. With stamp mode on, every protocol chip is unhighlighted
                        // and only the stamp chip shows as selected.
                        boolean selected = !((Boolean) stampMode.getValue()) ? (DnsProtocol) selectedProtocol.getValue() == protocol : false;
                        boolean protocolChanged = composer.changed(protocol.ordinal());
                        Object selectAction = composer.rememberedValue();
                        if (protocolChanged || selectAction == empty) {
                            selectAction = new ProtocolChipClick(protocol, stampMode, selectedProtocol, serverInput, 1);
                            composer.updateRememberedValue(selectAction);
                        }
                        SettingsViews.chip(label, selected, (Function0) selectAction, composer, 0);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 16.0F), composer, 0);
                    // The label is chosen by stamp mode first, then by the selected protocol's
                    // ordinal. Example: stamp mode off with ordinal 3 gives "DoT Server Hostname".
                    String inputLabel;
                    if ((Boolean) stampMode.getValue()) {
                        inputLabel = "DNS Stamp (sdns://)";
                    } else {
                        // The cases rely on DnsProtocol ordinals in declaration order. Any ordinal
                        // above 5 falls to default, which throws NoWhenBranchMatchedException.
                        switch (((DnsProtocol) selectedProtocol.getValue()).ordinal()) {
                            case 0:
                                inputLabel = "Server IP Address (IPv4/IPv6)";
                                break;
                            case 1:
                                inputLabel = "DoH Endpoint URL";
                                break;
                            case 2:
                                inputLabel = "DoH3 Endpoint URL (HTTP/3)";
                                break;
                            case 3:
                                inputLabel = "DoT Server Hostname";
                                break;
                            case 4:
                                inputLabel = "DoQ Server Address";
                                break;
                            case 5:
                                inputLabel = "ODoH Target URL";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    String placeholder;
                    if ((Boolean) stampMode.getValue()) {
                        placeholder = "sdns://...";
                    } else {
                        switch (((DnsProtocol) selectedProtocol.getValue()).ordinal()) {
                            case 0:
                                placeholder = "8.8.8.8";
                                break;
                            case 1:
                                placeholder = "https://dns.google/dns-query";
                                break;
                            case 2:
                                placeholder = "h3://dns.google/dns-query";
                                break;
                            case 3:
                                placeholder = "dns.google";
                                break;
                            case 4:
                                placeholder = "quic://dns.quad9.net";
                                break;
                            case 5:
                                placeholder = "https://odoh.cloudflare-dns.com/dns-query";
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    ComposeApi.text(inputLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), 65534, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 6.0F), composer, 0);
                    // The field shows the current server text. Its change handler is created once
                    // and is given the error state along with the server, stamp and protocol
                    // states.
                    String serverValue = (String) serverInput.getValue();
                    Object serverChange = composer.rememberedValue();
                    if (serverChange == empty) {
                        serverChange = new ServerInputChange(serverInput, stampMode, selectedProtocol, errorText, 1);
                        composer.updateRememberedValue(serverChange);
                    }
                    SettingsViews.textField(serverValue, (Function1) serverChange, placeholder, SizeKt.fillMaxWidth(baseModifier, 1.0F), composer, 0);
                    String error = (String) errorText.getValue();
                    // Null and non-null errors use different replace-group keys, so the composer
                    // treats the two branches as separate groups when an error appears or clears.
                    if (error == null) {
                        composer.startReplaceGroup(257254181);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(257254182);
                        SpacerKt.Spacer(ComposeApi.height(baseModifier, 4.0F), composer, 0);
                        ComposeApi.text(error, null, Palette.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getLabelSmall(), 65530, composer, 0, 0);
                        composer.endReplaceGroup();
                    }
                    // The relay field shows only with stamp mode off and ODOH selected. Switching
                    // away hides it but leaves the text in relayInput, which the save action still
                    // receives.
                    if (!((Boolean) stampMode.getValue()) && (DnsProtocol) selectedProtocol.getValue() == DnsProtocol.ODOH) {
                        composer.startReplaceGroup(257671101);
                        SpacerKt.Spacer(ComposeApi.height(baseModifier, 12.0F), composer, 0);
                        ComposeApi.text("ODoH Relay Proxy URL", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleMedium(), 65534, composer, 0, 0);
                        SpacerKt.Spacer(ComposeApi.height(baseModifier, 6.0F), composer, 0);
                        String relayValue = (String) relayInput.getValue();
                        Object relayChange = composer.rememberedValue();
                        if (relayChange == empty) {
                            // Relay edits go through a StateSetterFunction bound to relayInput,
                            // created on first composition and reused after that.
                            relayChange = new StateSetterFunction(relayInput, 14);
                            composer.updateRememberedValue(relayChange);
                        }
                        SettingsViews.textField(relayValue, (Function1) relayChange, "https://odoh-relay.cloudflare.com/proxy", SizeKt.fillMaxWidth(baseModifier, 1.0F), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(258268843);
                        composer.endReplaceGroup();
                    }
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 14.0F), composer, 0);
                    // The template heading is drawn in the muted color with the titleSmall style,
                    // 14 below the previous block.
                    String templatesTitle = StringResources_androidKt.stringResource(R.string.dns_custom_quick_templates, composer, 0);
                    TextStyle templatesStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
                    ComposeApi.text(templatesTitle, null, Palette.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, templatesStyle, 65530, composer, 0, 0);
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 6.0F), composer, 0);
                    // Each template is Pair(name, Pair(protocol, url)); the loop below unpacks it in
                    // that shape.
                    Pair[] templates = {new Pair("NextDNS", new Pair(DnsProtocol.DOH, "https://dns.nextdns.io/")), new Pair("Control D", new Pair(DnsProtocol.DOH, "https://freedns.controld.com/p2")), new Pair("Mullvad", new Pair(DnsProtocol.DOH, "https://dns.mullvad.net/dns-query")), new Pair("AdGuard Unfiltered", new Pair(DnsProtocol.DOH, "https://unfiltered.adguard-dns.com/dns-query")), new Pair("Google H3", new Pair(DnsProtocol.DOH3, "h3://dns.google/dns-query")), new Pair("Quad9 DoQ", new Pair(DnsProtocol.DOQ, "quic://dns.quad9.net")), new Pair("Cloudflare ODoH", new Pair(DnsProtocol.ODOH, "https://odoh.cloudflare-dns.com/dns-query")), new Pair("Local Pi-hole", new Pair(DnsProtocol.PLAIN, "192.168.1.1"))};
                    // The eight templates cover DOH, DOH3, DOQ, ODOH and PLAIN targets. They are
                    // rebuilt as a fresh list on every composition.
                    Iterable templateList = CollectionsKt.listOf(templates);
                    // The template row is set up the same way as the protocol row: full width,
                    // horizontal scroll with its own state, 8 spacing and top alignment.
                    Modifier templatesRowModifier = ScrollKt.horizontalScroll(SizeKt.fillMaxWidth(baseModifier, 1.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    MeasurePolicy templatesRowPolicy = RowKt.rowMeasurePolicy(ComposeApi.spacedBy(8.0F), chipRowAlignment, composer, 6);
                    int templatesRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap templatesRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier templatesRowMaterialized = ComposedModifierKt.materializeModifier(composer, templatesRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, templatesRowPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, templatesRowLocals, setLocals);
                    ComposeApi.set(composer, templatesRowKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, templatesRowMaterialized, setModifier);
                    // Group for the template chip loop, closed by the endReplaceGroup() after it.
                    // The template row then closes with endNode().
                    composer.startReplaceGroup(-47492640);
                    for (Pair template : (Iterable<Pair>) templateList) {
                        String templateName = (String) template.getFirst();
                        Pair target = (Pair) template.getSecond();
                        DnsProtocol templateProtocol = (DnsProtocol) target.getFirst();
                        String templateUrl = (String) target.getSecond();
                        // The non-short-circuit | makes both changed() calls run on every pass.
                        // Each call uses its own slot, so skipping one would shift the slots that
                        // follow.
                        boolean templateChanged = composer.changed(templateProtocol.ordinal()) | composer.changed(templateUrl);
                        Object applyTemplate = composer.rememberedValue();
                        if (templateChanged || applyTemplate == empty) {
                            // Applying a template writes protocol, URL, stamp mode and error state
                            // through TemplateChipClick. The action is rebuilt when either key changes.
                            applyTemplate = new TemplateChipClick(templateProtocol, templateUrl, stampMode, selectedProtocol, serverInput, errorText);
                            composer.updateRememberedValue(applyTemplate);
                        }
                        // Template chips carry no selected state. A tap only applies the
                        // remembered action.
                        SettingsViews.templateChip(templateName, (Function0) applyTemplate, composer, 0);
                    }
                    // serverState is the same object as serverInput, typed as State. It feeds both
                    // the canSave check and the save action.
                    State serverState = serverInput;
                    // This ends the template group, and the endNode after it closes the template
                    // row.
                    composer.endReplaceGroup();
                    composer.endNode();
                    SpacerKt.Spacer(ComposeApi.height(baseModifier, 20.0F), composer, 0);
                    Modifier buttonRowModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                    // End arrangement pushes Cancel and Save to the right edge, centered
                    // vertically, with a 12-wide gap between them.
                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), rowAlignment, composer, 54);
                    int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeApi.set(composer, buttonRowPolicy, setMeasurePolicy);
                    ComposeApi.set(composer, buttonRowLocals, setLocals);
                    ComposeApi.set(composer, buttonRowKeyHash, setCompositeKeyHash);
                    ComposeApi.set(composer, buttonRowMaterialized, setModifier);
                    // Cancel is always enabled and calls onDismiss directly, without reading or
                    // writing any of the states.
                    SettingsViews.button(StringResources_androidKt.stringResource(R.string.dns_cancel, composer, 0), false, true, this.onDismiss, composer, 0);
                    SpacerKt.Spacer(ComposeApi.width(baseModifier, 12.0F), composer, 0);
                    String saveLabel = StringResources_androidKt.stringResource(R.string.dns_save_apply, composer, 0);
                    // Save is disabled whenever the server text is blank. The relay text
                    // and the current error are not consulted.
                    boolean canSave = !StringsKt.isBlank((String) serverState.getValue());
                    Function3 onSave = this.viewModel;
                    // The save action is rebuilt when the save callback instance differs from the
                    // one remembered. SaveAndApply holds the State objects themselves rather than
                    // copies of their current values.
                    boolean saveChanged = composer.changed(onSave);
                    Object saveAction = composer.rememberedValue();
                    if (saveChanged || saveAction == empty) {
                        SaveAndApply save = new SaveAndApply(onSave, stampMode, serverState, selectedProtocol, relayInput, 1);
                        composer.updateRememberedValue(save);
                        saveAction = save;
                    }
                    // Example: a server field of only spaces makes canSave false, so the button
                    // shows but is disabled. Any non-blank text enables it.
                    SettingsViews.button(saveLabel, true, canSave, (Function0) saveAction, composer, 0);
                    // These three endNode calls close, in order, the button row, the scrolling
                    // column and the outer box.
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                    return unit;
                }
        }
    }
}
