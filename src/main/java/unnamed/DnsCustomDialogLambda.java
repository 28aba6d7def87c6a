package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;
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

/**
 * Runs one of two bodies selected by kind, which only the chosen constructor sets. Captures are
 * stored as Object, so the casts in g must match the types that constructor was given.
 */
public final class DnsCustomDialogLambda implements Function2 {
    // Selects which of the merged lambda bodies runs in g().
    public final int kind;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;
    public final Object capture5;
    public final Object capture6;
    public final Function0 onDismiss;
    public final Function3 viewModel;

    /**
     * Builds kind 1, the dialog body. The list must hold pairs whose first is a DnsProtocol and
     * whose g is the chip label String.
     */
    public DnsCustomDialogLambda(List list, cf1 capture2, cf1 capture3, cf1 capture4, cf1 capture5, cf1 capture6, Function0 onDismiss, Function3 viewModel) {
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

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            default:
                {
                    zf setModifier = gr0.y;
                    zf setCompositeKeyHash = gr0.B;
                    zf setLocals = gr0.z;
                    zf setMeasurePolicy = gr0.A;
                    Iterable protocolOptions = (List) this.capture1;
                    cf1 stampMode = (cf1) this.capture2;
                    cf1 serverInput = (cf1) this.capture3;
                    cf1 selectedProtocol = (cf1) this.capture4;
                    cf1 errorText = (cf1) this.capture5;
                    cf1 relayInput = (cf1) this.capture6;
                    zk0 composer = (zk0) composerArg;
                    int changed = (Integer) changedArg;
                    uh chipRowAlignment = gr0.q;
                    uh rowAlignment = gr0.r;
                    // With changed = 2 the low bits equal 2 and the second argument is false; with
                    // 3 it is true. When N returns false, Q is called and nothing is emitted.
                    if (!composer.N(changed & 1, (changed & 3) != 2)) {
                        composer.Q();
                        return unit;
                    }
                    jc1 baseModifier = jc1.a;
                    mc1 widthModifier = kw0.W(baseModifier, 660.0F);
                    mc1 clippedModifier = o6.p(kw0.H(widthModifier, Float.NaN, 600.0F), q02.a(16.0F));
                    long backgroundColor = zr.a;
                    mc1 backgroundModifier = eo.p(clippedModifier, backgroundColor, jw0.l);
                    long accentColor = zr.d;
                    p02 borderShape = q02.a(16.0F);
                    mc1 boxModifier = aa1.J(oa1.o(backgroundModifier, 2.0F, accentColor, borderShape), 24.0F);
                    wa1 boxPolicy = wi.d(gr0.h, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    jo1 boxLocals = composer.l();
                    mc1 boxMaterialized = d02.O(composer, boxModifier);
                    qu.c.getClass();
                    // Every layout node in this body uses the same order: Y, then k when S is set
                    // or i0 otherwise, then measure policy, locals, key hash and modifier. Each
                    // node opened here must be closed later.
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, boxPolicy);
                    f21.D(setLocals, composer, boxLocals);
                    ws1.r(boxKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, boxMaterialized);
                    mc1 columnModifier = vp2.S(kw0.y(baseModifier, 1.0F), vp2.O(composer), true);
                    ms columnPolicy = ks.a(vp2.c, gr0.s, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.T);
                    jo1 columnLocals = composer.l();
                    mc1 columnMaterialized = d02.O(composer, columnModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, columnPolicy);
                    f21.D(setLocals, composer, columnLocals);
                    ws1.r(columnKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, columnMaterialized);
                    u02 headerPolicy = t02.a(vp2.a, rowAlignment, composer, 48);
                    int headerKeyHash = Long.hashCode(composer.T);
                    jo1 headerLocals = composer.l();
                    mc1 headerMaterialized = d02.O(composer, baseModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, headerPolicy);
                    f21.D(setLocals, composer, headerLocals);
                    ws1.r(headerKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, headerMaterialized);
                    zl1 dnsIcon = d11.w(R.drawable.ic_dns, composer, 0);
                    mc1 iconModifier = kw0.O(baseModifier, 28.0F);
                    ms0.b(dnsIcon, null, iconModifier, accentColor, composer, 3512);
                    a21.d(composer, kw0.W(baseModifier, 10.0F));
                    String title = ja2.L(R.string.dns_custom_dialog_title, composer);
                    ub2 typographyLocal = qq2.a;
                    qk2 titleStyle = ((pq2) composer.j(typographyLocal)).f;
                    zj2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65534);
                    gi1.f(composer, true, baseModifier, 6.0F, composer);
                    String description = ja2.L(R.string.dns_custom_dialog_desc, composer);
                    qk2 descriptionStyle = ((pq2) composer.j(typographyLocal)).k;
                    zj2.b(description, null, zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 384, 0, 65530);
                    a21.d(composer, kw0.G(baseModifier, 14.0F));
                    zj2.b("Protocol", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(typographyLocal)).h, composer, 6, 0, 65534);
                    a21.d(composer, kw0.G(baseModifier, 8.0F));
                    mc1 protocolRowModifier = vp2.S(kw0.y(baseModifier, 1.0F), vp2.O(composer), false);
                    u02 protocolRowPolicy = t02.a(new jf(8.0F, new ef(0)), chipRowAlignment, composer, 6);
                    int protocolRowKeyHash = Long.hashCode(composer.T);
                    jo1 protocolRowLocals = composer.l();
                    mc1 protocolRowMaterialized = d02.O(composer, protocolRowModifier);
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, protocolRowPolicy);
                    f21.D(setLocals, composer, protocolRowLocals);
                    ws1.r(protocolRowKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, protocolRowMaterialized);
                    boolean stampSelected = oa1.c(stampMode);
                    // No key is checked, so the action created on the first pass is reused on
                    // every later pass. It keeps the stampMode and serverInput captured at that
                    // time.
                    Object stampAction = composer.K();
                    u7 empty = wu.a;
                    if (stampAction == empty) {
                        stampAction = new g00(stampMode, serverInput, 0);
                        composer.f0(stampAction);
                    }
                    oa1.e("DNS Stamp (sdns://)", stampSelected, (Function0) stampAction, composer, 390);
                    // This group wraps the protocol chip loop and is closed by the p(false) after
                    // the loop. The row opened before it closes with the p(true) that follows.
                    composer.V(1991987312);
                    Iterator it = protocolOptions.iterator();
                    while (it.hasNext()) {
                        Pair option = (Pair) it.next();
                        DnsProtocol protocol = (DnsProtocol) option.getFirst();
                        String label = (String) option.getSecond();
                        // A protocol chip is selected only outside stamp mode and only when it
                        // equals selectedProtocol. Duplicate entries in the list would therefore
                        // all show as selected.
                        boolean selected = !((Boolean) stampMode.getValue()) ? (DnsProtocol) selectedProtocol.getValue() == protocol : false;
                        // Keyed on the ordinal, so a chip's action is rebuilt when a different
                        // protocol lands at that position.
                        boolean protocolChanged = composer.d(protocol.ordinal());
                        Object selectAction = composer.K();
                        if (protocolChanged || selectAction == empty) {
                            selectAction = new d7(protocol, stampMode, selectedProtocol, serverInput, 1);
                            composer.f0(selectAction);
                        }
                        oa1.e(label, selected, (Function0) selectAction, composer, 0);
                    }
                    composer.p(false);
                    composer.p(true);
                    a21.d(composer, kw0.G(baseModifier, 16.0F));
                    String inputLabel;
                    if ((Boolean) stampMode.getValue()) {
                        inputLabel = "DNS Stamp (sdns://)";
                    } else {
                        // The cases rely on DnsProtocol ordinals in declaration order. Any ordinal
                        // above 5 falls to default, which calls ef.i() and returns null instead of
                        // unit.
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
                                ef.i();
                                return null;
                        }
                    }
                    String placeholder;
                    if ((Boolean) stampMode.getValue()) {
                        placeholder = "sdns://...";
                    } else {
                        // Must stay in step with the label switch above, so each protocol gets a
                        // matching label and placeholder.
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
                                ef.i();
                                return null;
                        }
                    }
                    zj2.b(inputLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(typographyLocal)).h, composer, 0, 0, 65534);
                    a21.d(composer, kw0.G(baseModifier, 6.0F));
                    String serverValue = (String) serverInput.getValue();
                    Object serverChange = composer.K();
                    // Created once with no key; the same change handler persists for the dialog's
                    // lifetime.
                    if (serverChange == empty) {
                        serverChange = new my(serverInput, stampMode, selectedProtocol, errorText, 1);
                        composer.f0(serverChange);
                    }
                    a21.f(serverValue, (Function1) serverChange, placeholder, kw0.y(baseModifier, 1.0F), null, composer, 3120, 16);
                    String error = (String) errorText.getValue();
                    // The null and non-null branches use different group keys. Each opens exactly
                    // one group and closes it, so a switch between them is treated as different
                    // content.
                    if (error == null) {
                        composer.V(257254181);
                        composer.p(false);
                    } else {
                        composer.V(257254182);
                        a21.d(composer, kw0.G(baseModifier, 4.0F));
                        zj2.b(error, null, zr.d, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(typographyLocal)).o, composer, 384, 0, 65530);
                        composer.p(false);
                    }
                    // The relay field appears only for ODOH outside stamp mode. relayInput keeps
                    // its last value while hidden, because nothing here clears it.
                    if (!((Boolean) stampMode.getValue()) && (DnsProtocol) selectedProtocol.getValue() == DnsProtocol.ODOH) {
                        composer.V(257671101);
                        a21.d(composer, kw0.G(baseModifier, 12.0F));
                        zj2.b("ODoH Relay Proxy URL", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(typographyLocal)).h, composer, 6, 0, 65534);
                        a21.d(composer, kw0.G(baseModifier, 6.0F));
                        String relayValue = (String) relayInput.getValue();
                        Object relayChange = composer.K();
                        if (relayChange == empty) {
                            relayChange = new StateSetterFunction(relayInput, 14);
                            composer.f0(relayChange);
                        }
                        a21.f(relayValue, (Function1) relayChange, "https://odoh-relay.cloudflare.com/proxy", kw0.y(baseModifier, 1.0F), null, composer, 3504, 16);
                        composer.p(false);
                    } else {
                        composer.V(258268843);
                        composer.p(false);
                    }
                    a21.d(composer, kw0.G(baseModifier, 14.0F));
                    String templatesTitle = ja2.L(R.string.dns_custom_quick_templates, composer);
                    qk2 templatesStyle = ((pq2) composer.j(typographyLocal)).i;
                    zj2.b(templatesTitle, null, zr.k, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, templatesStyle, composer, 384, 0, 65530);
                    a21.d(composer, kw0.G(baseModifier, 6.0F));
                    // Each template is Pair(name, Pair(protocol, url)); the loop below unpacks it in
                    // that shape.
                    Pair[] templates = {new Pair("NextDNS", new Pair(DnsProtocol.DOH, "https://dns.nextdns.io/")), new Pair("Control D", new Pair(DnsProtocol.DOH, "https://freedns.controld.com/p2")), new Pair("Mullvad", new Pair(DnsProtocol.DOH, "https://dns.mullvad.net/dns-query")), new Pair("AdGuard Unfiltered", new Pair(DnsProtocol.DOH, "https://unfiltered.adguard-dns.com/dns-query")), new Pair("Google H3", new Pair(DnsProtocol.DOH3, "h3://dns.google/dns-query")), new Pair("Quad9 DoQ", new Pair(DnsProtocol.DOQ, "quic://dns.quad9.net")), new Pair("Cloudflare ODoH", new Pair(DnsProtocol.ODOH, "https://odoh.cloudflare-dns.com/dns-query")), new Pair("Local Pi-hole", new Pair(DnsProtocol.PLAIN, "192.168.1.1"))};
                    Iterable templateList = CollectionsKt.listOf(templates);
                    mc1 templatesRowModifier = vp2.S(kw0.y(baseModifier, 1.0F), vp2.O(composer), false);
                    u02 templatesRowPolicy = t02.a(new jf(8.0F, new ef(0)), chipRowAlignment, composer, 6);
                    int templatesRowKeyHash = Long.hashCode(composer.T);
                    jo1 templatesRowLocals = composer.l();
                    mc1 templatesRowMaterialized = d02.O(composer, templatesRowModifier);
                    qu.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, templatesRowPolicy);
                    f21.D(setLocals, composer, templatesRowLocals);
                    ws1.r(templatesRowKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, templatesRowMaterialized);
                    // Group for the template chip loop, closed by the p(false) after it. The
                    // template row then closes with p(true).
                    composer.V(-47492640);
                    for (Pair template : (Iterable<Pair>) templateList) {
                        String templateName = (String) template.getFirst();
                        Pair target = (Pair) template.getSecond();
                        DnsProtocol templateProtocol = (DnsProtocol) target.getFirst();
                        String templateUrl = (String) target.getSecond();
                        // The bitwise | guarantees both d and f run on every pass. With || a true
                        // first result would skip the URL check and change the call sequence.
                        boolean templateChanged = composer.d(templateProtocol.ordinal()) | composer.f(templateUrl);
                        Object applyTemplate = composer.K();
                        if (templateChanged || applyTemplate == empty) {
                            // Applying a template writes protocol, URL, stamp mode and error state
                            // through h00. The action is rebuilt when either key changes.
                            applyTemplate = new h00(templateProtocol, templateUrl, stampMode, selectedProtocol, serverInput, errorText);
                            composer.f0(applyTemplate);
                        }
                        oa1.h(templateName, (Function0) applyTemplate, composer, 0);
                    }
                    lb2 serverState = serverInput;
                    composer.p(false);
                    composer.p(true);
                    a21.d(composer, kw0.G(baseModifier, 20.0F));
                    mc1 buttonRowModifier = kw0.y(baseModifier, 1.0F);
                    u02 buttonRowPolicy = t02.a(vp2.b, rowAlignment, composer, 54);
                    int buttonRowKeyHash = Long.hashCode(composer.T);
                    jo1 buttonRowLocals = composer.l();
                    mc1 buttonRowMaterialized = d02.O(composer, buttonRowModifier);
                    qu.c.getClass();
                    composer.Y();
                    if (composer.S) {
                        composer.k();
                    } else {
                        composer.i0();
                    }
                    f21.D(setMeasurePolicy, composer, buttonRowPolicy);
                    f21.D(setLocals, composer, buttonRowLocals);
                    ws1.r(buttonRowKeyHash, composer, setCompositeKeyHash, composer);
                    f21.D(setModifier, composer, buttonRowMaterialized);
                    // Cancel is always enabled and passes onDismiss through unchanged.
                    oa1.i(ja2.L(R.string.dns_cancel, composer), false, false, this.onDismiss, composer, 48, 4);
                    a21.d(composer, kw0.W(baseModifier, 12.0F));
                    String saveLabel = ja2.L(R.string.dns_save_apply, composer);
                    // Save is disabled whenever the server text is blank. The relay text
                    // and the current error are not consulted.
                    boolean canSave = !StringsKt.isBlank((String) serverState.getValue());
                    Function3 onSave = this.viewModel;
                    // Keyed on the viewModel instance, so a new instance rebuilds the save action
                    // with it.
                    boolean saveChanged = composer.f(onSave);
                    Object saveAction = composer.K();
                    if (saveChanged || saveAction == empty) {
                        b9 save = new b9(onSave, stampMode, serverState, selectedProtocol, relayInput, 1);
                        composer.f0(save);
                        saveAction = save;
                    }
                    oa1.i(saveLabel, true, canSave, (Function0) saveAction, composer, 48, 0);
                    // These three closes end the button row, the column and the outer box, in
                    // reverse order of opening.
                    composer.p(true);
                    composer.p(true);
                    composer.p(true);
                    return unit;
                }
        }
    }
}
