package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;

import app.torberen.blockads.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * Holds the DNS presets as a static list, one DnsProvider per service. Each entry carries a
 * display name, primary and secondary IPv4 address, DoH endpoint, description and icon resource.
 */
public abstract class DnsSettingsKt {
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
     * Draws the "Custom DNS" card. When selected, the caption shows the protocol and address;
     * otherwise it shows a fixed description, with a "configure" label on the right. onClick is
     * not probed for changes here, so its bits in dirty come only from the caller's changed value.
     */
    public static final void renderCustomDns(final boolean isSelected, final DnsProtocol protocol, final String address, final Function0 onClick, zk0 composer, final int changed) {
        composer.W(1465751190);
        // Each argument gets its own two-bit slot: 4/2 for isSelected, 32/16 for protocol, 256/128
        // for address. The high value of a slot means "differs", the low value means "same".
        int dirty = changed | (composer.g(isSelected) ? 4 : 2)
                | (composer.d(protocol.ordinal()) ? 32 : 16)
                | (composer.f(address) ? 256 : 128);
        // The body is skipped only when (dirty & 0x493) == 1170, which is 2|16|128|1024. That
        // needs bit 0 clear and every slot showing its "same" bit. Example: if address differs,
        // bit 128 is replaced by 256, the masked value drops to 1042 and the card is redrawn.
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedValue = composer.K();
            u7 empty = wu.a;
            // The state is built only when the stored value is still wu.a. Later passes reuse the
            // same cf1, so isExpanded (starting false) survives redraws.
            if (rememberedValue == empty) {
                rememberedValue = y21.u(Boolean.FALSE);
                composer.f0(rememberedValue);
            }

            cf1 isExpanded$delegate = (cf1) rememberedValue;
            jc1 companion = jc1.a;
            mc1 modifierPadding = o6.p(kw0.y(companion, 1.0F), q02.a(8.0F));
            long highlightColor;
            // Selection takes priority over isExpanded for the background: a selected card always
            // gets PRIMARY at alpha 0.1, whatever its expanded state.
            if (isSelected) {
                composer.V(-162368248);
                composer.p(false);
                highlightColor = xr.b(0.1F, ThemeColors.PRIMARY);
            } else if ((Boolean) isExpanded$delegate.getValue()) {
                composer.V(-162365660);
                highlightColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(-162363683);
                highlightColor = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 modifierBackground = eo.p(modifierPadding, highlightColor, jw0.l);

            // Border width follows only isExpanded (2 vs 1). A selected but not expanded card
            // therefore gets a 1-wide PRIMARY border.
            float borderWidth = ((Boolean) isExpanded$delegate.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if (isSelected) {
                composer.V(-162358497);
                composer.p(false);
                borderColor = ThemeColors.PRIMARY;
            } else if ((Boolean) isExpanded$delegate.getValue()) {
                composer.V(-162357121);
                composer.p(false);
                borderColor = ThemeColors.PRIMARY;
            } else {
                composer.V(-162355068);
                borderColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            }
            mc1 modifierBorder = SettingsScreen.o(modifierBackground, borderWidth, borderColor, q02.a(8.0F));
            Object rememberedValue2 = composer.K();
            // The StateSetterFunction is created once, next to isExpanded$delegate, so the same
            // instance keeps pointing at this card's state.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded$delegate, 17);
                composer.f0(rememberedValue2);
            }

            mc1 modifierPaddingAll = aa1.K(jw0.g(15, onClick,
                    vp2.D(modifierBorder, (Function1) rememberedValue2),
                    null, false), 16.0F, 12.0F);

            uh alignmentCenter = gr0.r;
            u02 rowMeasurePolicy = t02.a(vp2.a, alignmentCenter, composer, 48);
            int hashFromState = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 modifierMaterialize = d02.O(composer, modifierPaddingAll);

            qu.c.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, rowMeasurePolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer hashBoxed = hashFromState;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, hashBoxed);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, modifierMaterialize);

            zl1 imageIcon = d11.w(R.drawable.ic_setting, composer, 0);
            long iconTint = isSelected ? ThemeColors.PRIMARY : ThemeColors.ON_SURFACE_VARIANT;
            ms0.b(imageIcon, "Custom DNS", kw0.O(companion, 28.0F), iconTint, composer, 440);
            a21.d(composer, kw0.W(companion, 16.0F));
            b21 weightModifier = new b21(1.0F, true);

            ms columnMeasurePolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int hashFromState2 = Long.hashCode(composer.T);
            jo1 localMap2 = composer.l();
            mc1 modifierMaterialize2 = d02.O(composer, weightModifier);

            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, columnMeasurePolicy);
            f21.D(setLocalMap, composer, localMap2);
            ws1.r(hashFromState2, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, modifierMaterialize2);

            String string2 = ja2.L(R.string.dns_custom_server_title, composer);
            ub2 localTypography = qq2.a;
            qk2 textStyle = ((pq2) composer.j(localTypography)).h;
            long textColor;
            if (isSelected) {
                composer.V(1572240921);
                composer.p(false);
                textColor = ThemeColors.PRIMARY;
            } else {
                composer.V(1572242233);
                textColor = ((cs) composer.j(ds.a)).d();
                composer.p(false);
            }
            zj2.b(string2, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
            String string;
            if (isSelected && !StringsKt.isBlank(address)) {
                composer.V(1572245614);
                composer.p(false);
                string = protocol.name() + " · " + address;
            } else {
                string = ws1.i(composer, 1572246783, R.string.dns_custom_server_desc, composer, false);
            }

            qk2 textStyle2 = ((pq2) composer.j(localTypography)).k;
            zj2.b(string, null, isSelected ? xr.b(0.8F, ThemeColors.PRIMARY) : ThemeColors.ON_SURFACE_VARIANT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65530);

            String string3 = ja2.L(R.string.dns_custom_server_hint, composer);
            qk2 textStyle3 = ((pq2) composer.j(localTypography)).n;
            long mutedColor = ThemeColors.ON_SURFACE_VARIANT;
            zj2.b(string3, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 384, 0, 65530);
            // Each composer.Y() above is matched by one composer.p(true). This one matches the
            // column's Y(), and the final p(true) matches the row's, so the two must not be
            // reordered.
            composer.p(true);

            if (isSelected) {
                composer.V(686013843);
                zl1 imagePainterResource = d11.w(R.drawable.ic_check, composer, 0);
                long primaryColor = ThemeColors.PRIMARY;
                ms0.b(imagePainterResource, "Active", kw0.O(companion, 24.0F), primaryColor, composer, 3512);
                composer.p(false);
            } else {
                composer.V(686255116);
                String string4 = ja2.L(R.string.dns_custom_configure, composer);
                qk2 textStyle4 = ((pq2) composer.j(localTypography)).n;
                zj2.b(string4, null, ((Boolean) isExpanded$delegate.getValue()).booleanValue() ? ThemeColors.PRIMARY : mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle4, composer, 0, 0, 65530);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        // The restart object gets the original arguments and changed (not dirty), so a later
        // redraw calls this function again with the same inputs.
        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RenderCustomDnsUpdate(isSelected, protocol, address, onClick, changed);
        }
    }

    /**
     * Draws one preset or custom resolver row: icon, name, address line and description, plus a
     * check mark when isHighlighted. isExpanded is read only for colours and border width.
     */
    public static final void renderProviderItem(final DnsProvider provider, final boolean isCustom, final boolean isHighlighted, final Function0 onClick, zk0 composer, final int changed) {
        composer.W(1567823615);
        // The slots are 4/2 provider, 32/16 isCustom, 256/128 isHighlighted, 2048/1024 onClick.
        // The skip test below needs 2|16|128|1024 = 1170 with bit 0 clear.
        int dirty = changed | (composer.f(provider) ? 4 : 2)
                | (composer.g(isCustom) ? 32 : 16)
                | (composer.g(isHighlighted) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024);

        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rememberedValue = composer.K();
            u7 empty = wu.a;
            if (rememberedValue == empty) {
                rememberedValue = y21.u(Boolean.FALSE);
                composer.f0(rememberedValue);
            }

            cf1 isExpanded$delegate = (cf1) rememberedValue;
            jc1 companion = jc1.a;
            mc1 modifierPadding = o6.p(kw0.y(companion, 1.0F), q02.a(8.0F));
            long highlightColor;
            if (isHighlighted) {
                composer.V(-855015823);
                composer.p(false);
                highlightColor = xr.b(0.1F, ThemeColors.PRIMARY);
            } else if ((Boolean) isExpanded$delegate.getValue()) {
                composer.V(-855013235);
                highlightColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(-855011258);
                highlightColor = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 modifierBackground = eo.p(modifierPadding, highlightColor, jw0.l);

            float borderWidth = ((Boolean) isExpanded$delegate.getValue()).booleanValue() ? 2.0F : 1.0F;
            long borderColor;
            if (isHighlighted) {
                composer.V(-855006072);
                composer.p(false);
                borderColor = ThemeColors.PRIMARY;
            } else if ((Boolean) isExpanded$delegate.getValue()) {
                composer.V(-855004696);
                composer.p(false);
                borderColor = ThemeColors.PRIMARY;
            } else {
                composer.V(-855002643);
                borderColor = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            }

            mc1 modifierBorder = SettingsScreen.o(modifierBackground, borderWidth, borderColor, q02.a(8.0F));
            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded$delegate, 16);
                composer.f0(rememberedValue2);
            }

            mc1 modifierPaddingAll = aa1.K(jw0.g(15, onClick,
                    vp2.D(modifierBorder, (Function1) rememberedValue2),
                    null, false), 16.0F, 12.0F);

            uh alignmentCenter = gr0.r;
            u02 rowMeasurePolicy = t02.a(vp2.a, alignmentCenter, composer, 48);
            int hashFromState = Long.hashCode(composer.T);
            jo1 localMap = composer.l();

            mc1 modifierMaterialize = d02.O(composer, modifierPaddingAll);
            qu.c.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }

            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, rowMeasurePolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer hashBoxed = hashFromState;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, hashBoxed);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, modifierMaterialize);

            int imageRes = provider.iconRes;
            String name = provider.name;
            SettingsScreen.d(d11.w(imageRes, composer, 0), name,
                    o6.p(kw0.O(companion, 32.0F), q02.a), null, null, 0.0F, null, composer, 8, 120);

            a21.d(composer, kw0.W(companion, 14.0F));
            b21 weightModifier = new b21(1.0F, true);
            ms columnMeasurePolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int hashFromState2 = Long.hashCode(composer.T);
            jo1 localMap2 = composer.l();

            mc1 modifierMaterialize2 = d02.O(composer, weightModifier);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }

            f21.D(setMeasurePolicy, composer, columnMeasurePolicy);
            f21.D(setLocalMap, composer, localMap2);
            ws1.r(hashFromState2, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, modifierMaterialize2);

            ub2 localTypography = qq2.a;
            zj2.b(name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(localTypography)).h, composer, 0, 0, 65534);

            String addressText = isCustom ? provider.address : provider.primaryAddress + " / " + provider.secondaryAddress;
            qk2 bodyStyle = ((pq2) composer.j(localTypography)).k;
            zj2.b(addressText, null, isHighlighted ? ThemeColors.PRIMARY : ThemeColors.ON_SURFACE_VARIANT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
            String description = provider.description;
            qk2 labelStyle = ((pq2) composer.j(localTypography)).n;
            zj2.b(description, null, ThemeColors.ON_SURFACE_VARIANT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65530);

            composer.p(true);

            // The non-highlighted branch still opens and closes its own keyed group even though it
            // draws nothing, so both branches stay paired.
            if (isHighlighted) {
                composer.V(-273538542);
                zl1 checkIcon = d11.w(R.drawable.ic_check, composer, 0);
                long primaryColor = ThemeColors.PRIMARY;
                ms0.b(checkIcon, "Active", kw0.O(companion, 24.0F), primaryColor, composer, 3512);
                composer.p(false);
            } else {
                composer.V(-273323929);
                composer.p(false);
            }

            composer.p(true);
        } else {
            composer.Q();
        }
        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RenderProviderItemUpdate(provider, isCustom, isHighlighted, onClick, changed);
        }
    }

    /**
     * Builds the whole DNS setup screen. It holds the current-settings summary, the Standard/DoH
     * protocol cards, and the resolver list, which is built through DnsActionCallback. The
     * optional custom editor is drawn first while isEditing is true.
     */
    public static final void renderDnsSettings(int changed, zk0 composer, mc1 modifier, AppPreferences preferences) {
        composer.W(-886295179);
        // OR-ing in 0x16 always sets bits 2 and 16. That makes (dirty & 0x13) equal 18 | (changed
        // & 1), so the body is skipped only when bit 0 of changed is clear.
        int dirty = changed | 0x16;
        AppPreferences preferences2;
        mc1 layoutState;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            composer.S();
            jc1 companion = jc1.a;
            u7 empty = wu.a;
            // Bit 0 of changed, together with composer.x() being false, keeps the passed modifier
            // and preferences. Otherwise preferences are looked up as AppPreferences from the
            // scope and the layout uses jc1.a in place of the passed modifier.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                layoutState = modifier;
                preferences2 = preferences;
            } else {
                x22 scopeCurrentScope = f01.a(composer);
                boolean zChanged = composer.f(null) | composer.f(scopeCurrentScope);
                Object rememberedValue = composer.K();
                // The AppPreferences lookup runs again whenever the scope object differs from the
                // stored one, not only on the first pass.
                if (zChanged || rememberedValue == empty) {
                    rememberedValue = scopeCurrentScope.d(Reflection.getOrCreateKotlinClass(AppPreferences.class), null);
                    composer.f0(rememberedValue);
                }
                preferences2 = (AppPreferences) rememberedValue;
                layoutState = companion;
            }
            composer.q();

            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                rememberedValue2 = k20.W(composer);
                composer.f0(rememberedValue2);
            }

            mz coroutineScope = (mz) rememberedValue2;
            Object rememberedValue3 = composer.K();
            if (rememberedValue3 == empty) {
                rememberedValue3 = y21.u(Boolean.FALSE);
                composer.f0(rememberedValue3);
            }

            cf1 isEditing$delegate = (cf1) rememberedValue3;
            cf1 collectAsState = nz2.i(preferences2.protocol, DnsProtocol.PLAIN, composer);
            cf1 collectAsState2 = nz2.i(preferences2.standardDns, "9.9.9.9", composer);
            lb2 collectAsState3 = nz2.i(preferences2.customDns, "94.140.14.14", composer);
            cf1 collectAsState4 = nz2.i(preferences2.dohUrl, "https://dns.quad9.net/dns-query", composer);
            cf1 collectAsState5 = nz2.i(preferences2.customEnabled, Boolean.FALSE, composer);
            cf1 collectAsState6 = nz2.i(preferences2.customValue, "", composer);
            lb2 collectAsState7 = nz2.i(preferences2.customValue2, "", composer);

            if ((Boolean) isEditing$delegate.getValue()) {
                composer.V(1840328062);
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

                String value = (String) collectAsState7.getValue();
                Object rememberedValue4 = composer.K();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new ClickHandler(isEditing$delegate, 4);
                    composer.f0(rememberedValue4);
                }

                Function0 clickAction = (Function0) rememberedValue4;
                // DnsSetter is rebuilt when the coroutine scope or the preferences instance
                // changes, so a save never goes to a stale preferences object.
                boolean zChangedInstance = composer.h(coroutineScope) | composer.h(preferences2);
                Object rememberedValue5 = composer.K();
                if (zChangedInstance || rememberedValue5 == empty) {
                    rememberedValue5 = new DnsSetter(coroutineScope, preferences2, isEditing$delegate, 0);
                    composer.f0(rememberedValue5);
                }

                SettingsScreen.CustomDnsEditor(dnsProtocol, strCustomValue, value, clickAction, (Function3) rememberedValue5, composer, 3072);
                composer.p(false);
            } else {
                composer.V(1841603309);
                composer.p(false);
            }

            mc1 layoutStatePadding = aa1.J(layoutState.c(kw0.x), 32.0F);
            ms columnMeasurePolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int hashFromState = Long.hashCode(composer.T);
            jo1 localMap = composer.l();
            mc1 modifierMaterialize = d02.O(composer, layoutStatePadding);

            qu.c.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, columnMeasurePolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer hashBoxed = hashFromState;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, hashBoxed);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, modifierMaterialize);

            uh alignmentCenter = gr0.r;
            u02 rowMeasurePolicy = t02.a(vp2.a, alignmentCenter, composer, 48);
            int hashFromState2 = Long.hashCode(composer.T);
            jo1 localMap2 = composer.l();
            mc1 modifierMaterialize2 = d02.O(composer, companion);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, rowMeasurePolicy);
            f21.D(setLocalMap, composer, localMap2);
            ws1.r(hashFromState2, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, modifierMaterialize2);

            zl1 dnsIcon = d11.w(R.drawable.ic_dns, composer, 0);
            long iconTint = ((cs) composer.j(ds.a)).f();
            ms0.b(dnsIcon, null, kw0.O(companion, 32.0F), iconTint, composer, 440);
            a21.d(composer, kw0.W(companion, 12.0F));

            String title = ja2.L(R.string.dns_setup_title, composer);
            ub2 localTypography = qq2.a;
            zj2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(localTypography)).d, composer, 0, 0, 65534);

            gi1.f(composer, true, companion, 6.0F, composer);

            boolean customEnabled = (Boolean) collectAsState5.getValue();
            String strValueOf = customEnabled ? "Custom (" + ((DnsProtocol) collectAsState.getValue()).name() + "): " + ((String) collectAsState6.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH ? "DoH: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH3 ? "DoH3: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOQ ? "DoQ: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.ODOH ? "ODoH: " + ((String) collectAsState4.getValue()) : ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOT ? "DoT: " + ((String) collectAsState2.getValue()) : "Plain: " + ((String) collectAsState2.getValue()) + " / " + ((String) collectAsState3.getValue());

            qk2 valueStyle = ((pq2) composer.j(localTypography)).j;
            zj2.b(strValueOf, null, ThemeColors.PRIMARY, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 384, 0, 65530);
            a21.d(composer, kw0.G(companion, 16.0F));

            mc1 modifierFillWidth = kw0.y(companion, 1.0F);
            u02 protocolRowMeasurePolicy = t02.a(new jf(12.0F, new ef(0)), gr0.q, composer, 6);
            int hashFromState3 = Long.hashCode(composer.T);
            jo1 localMap3 = composer.l();
            mc1 modifierMaterialize3 = d02.O(composer, modifierFillWidth);

            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, protocolRowMeasurePolicy);
            f21.D(setLocalMap, composer, localMap3);
            ws1.r(hashFromState3, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, modifierMaterialize3);

            String string = ja2.L(R.string.dns_protocol_standard, composer);
            String string2 = ja2.L(R.string.dns_protocol_standard_desc, composer);
            // Neither protocol card is marked while customEnabled is true. DOH3, DOQ, ODOH and DOT
            // also leave both cards unmarked, because only PLAIN and DOH are checked here.
            boolean isStandardSelected = !(Boolean) collectAsState5.getValue() && ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.PLAIN;
            boolean standardChanged = composer.h(coroutineScope) | composer.h(preferences2);
            Object rememberedValue6 = composer.K();
            if (standardChanged || rememberedValue6 == empty) {
                // The last argument (0 here, 1 for the DoH card) is the only difference between
                // the two ScopedLaunchTask instances. Both are rebuilt on the same keys.
                rememberedValue6 = new ScopedLaunchTask(coroutineScope, preferences2, 0);
                composer.f0(rememberedValue6);
            }

            renderProtocolItem(string, string2, R.drawable.ic_dns, isStandardSelected, (Function0) rememberedValue6, v02.a(1.0F), composer, 0);

            String string3 = ja2.L(R.string.dns_protocol_doh, composer);
            String string4 = ja2.L(R.string.dns_protocol_doh_desc, composer);
            boolean isDohSelected = !(Boolean) collectAsState5.getValue() && ((DnsProtocol) collectAsState.getValue()) == DnsProtocol.DOH;
            boolean dohChanged = composer.h(coroutineScope) | composer.h(preferences2);
            Object rememberedValue7 = composer.K();
            if (dohChanged || rememberedValue7 == empty) {
                rememberedValue7 = new ScopedLaunchTask(coroutineScope, preferences2, 1);
                composer.f0(rememberedValue7);
            }

            renderProtocolItem(string3, string4, R.drawable.ic_settings_https, isDohSelected, (Function0) rememberedValue7, v02.a(1.0F), composer, 0);

            gi1.f(composer, true, companion, 20.0F, composer);

            zj2.b(ja2.L(R.string.dns_resolvers_header, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((pq2) composer.j(localTypography)).h, composer, 0, 0, 65534);
            a21.d(composer, kw0.G(companion, 10.0F));

            jf arrangementSpacedBy2 = new jf(8.0F, new ef(0));

            // The resolver-list callback is rebuilt whenever any state it reads changes, or the
            // scope or preferences change. isEditing$delegate is left out of the keys because it
            // is the same instance on every pass.
            boolean iChanged = composer.f(collectAsState5) | composer.f(collectAsState) | composer.f(collectAsState6)
                    | composer.f(collectAsState4) | composer.f(collectAsState2) | composer.h(coroutineScope)
                    | composer.h(preferences2);
            Object rememberedValue8 = composer.K();
            if (iChanged || rememberedValue8 == empty) {
                DnsActionCallback dnsActionCallback = new DnsActionCallback(collectAsState5, collectAsState, collectAsState6, isEditing$delegate, coroutineScope, preferences2, collectAsState4, collectAsState2);
                composer.f0(dnsActionCallback);
                rememberedValue8 = dnsActionCallback;
            }

            f21.a(24576, 495, null, arrangementSpacedBy2, null, null, (Function1) rememberedValue8, composer, null, null, null, false);
            composer.p(true);
        } else {
            composer.Q();
            // Both variables are assigned on every path because the restart object below captures
            // them. After a skipped pass it captures the passed-in values; otherwise it captures
            // the resolved ones.
            layoutState = modifier;
            preferences2 = preferences;
        }

        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new DnsSettingsUpdate(changed, 7, layoutState, preferences2);
        }
    }

    /**
     * Draws one protocol choice card. Unlike the provider and custom cards, selection alone widens
     * the border to 2, and the selected tint uses alpha 0.15.
     */
    public static final void renderProtocolItem(final String title, final String description, final int iconRes, final boolean isSelected, final Function0 onClick, final mc1 modifier, zk0 composer, final int changed) {
        composer.W(1637258571);
        // There are six two-bit slots: title 4/2, description 32/16, iconRes 256/128, isSelected
        // 2048/1024, onClick 16384/8192, modifier 131072/65536.
        int dirty = changed | (composer.f(title) ? 4 : 2)
                | (composer.f(description) ? 32 : 16)
                | (composer.d(iconRes) ? 256 : 128)
                | (composer.g(isSelected) ? 2048 : 1024)
                | (composer.h(onClick) ? 16384 : 8192)
                | (composer.f(modifier) ? 131072 : 65536);

        // 74898 = 65536|8192|1024|128|16|2, the "same" bits of all six slots. Adding bit 0 gives
        // the mask 0x12493. The card is skipped only if every slot reports "same" and bit 0 is
        // clear.
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            Object rememberedValue = composer.K();
            u7 empty = wu.a;
            if (rememberedValue == empty) {
                rememberedValue = y21.u(Boolean.FALSE);
                composer.f0(rememberedValue);
            }

            cf1 isExpanded$delegate = (cf1) rememberedValue;
            mc1 modifierPaddingDp = o6.p(modifier, q02.a(10.0F));

            long selectedContainer;
            if (isSelected) {
                composer.V(1447468702);
                composer.p(false);
                selectedContainer = xr.b(0.15F, ThemeColors.PRIMARY);
            } else if ((Boolean) isExpanded$delegate.getValue()) {
                composer.V(1447471321);
                selectedContainer = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(1447473298);
                selectedContainer = ((cs) composer.j(ds.a)).g();
                composer.p(false);
            }
            mc1 layoutStateBackground = eo.p(modifierPaddingDp, selectedContainer, jw0.l);

            // Width and colour share one condition. A card that is neither expanded nor selected
            // gets width 1 and the theme h() colour; any other card gets width 2 and PRIMARY.
            float borderWidth = (!((Boolean) isExpanded$delegate.getValue()).booleanValue() && !isSelected) ? 1.0F : 2.0F;
            long selectedBorder;
            if (!(Boolean) isExpanded$delegate.getValue() && !isSelected) {
                composer.V(1447479929);
                selectedBorder = ((cs) composer.j(ds.a)).h();
                composer.p(false);
            } else {
                composer.V(1447478612);
                composer.p(false);
                selectedBorder = ThemeColors.PRIMARY;
            }
            mc1 modifierBorder = SettingsScreen.o(layoutStateBackground, borderWidth, selectedBorder, q02.a(10.0F));

            Object rememberedValue2 = composer.K();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new StateSetterFunction(isExpanded$delegate, 18);
                composer.f0(rememberedValue2);
            }

            mc1 modifierPaddingA = aa1.J(jw0.g(15, onClick, vp2.D(modifierBorder, (Function1) rememberedValue2), null, false), 12.0F);

            uh alignmentCenter = gr0.r;
            u02 rowMeasurePolicy = t02.a(vp2.a, alignmentCenter, composer, 48);
            int hashFromState = Long.hashCode(composer.T);
            jo1 localMap = composer.l();

            mc1 modifierMaterialize = d02.O(composer, modifierPaddingA);
            qu.c.getClass();
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }

            zf setMeasurePolicy = gr0.A;
            f21.D(setMeasurePolicy, composer, rowMeasurePolicy);
            zf setLocalMap = gr0.z;
            f21.D(setLocalMap, composer, localMap);
            Integer hashBoxed = hashFromState;
            zf setCompositeKeyHash = gr0.B;
            f21.D(setCompositeKeyHash, composer, hashBoxed);
            f21.A(composer);
            zf setModifier = gr0.y;
            f21.D(setModifier, composer, modifierMaterialize);

            // iconRes's slot (bits 128/256) is shifted down by 6 into the 2/4 position before
            // passing. For example, 256 >> 6 & 0xe = 4.
            zl1 icon = d11.w(iconRes, composer, dirty >> 6 & 0xe);
            long iconColor = isSelected ? ThemeColors.PRIMARY : ThemeColors.ON_SURFACE_VARIANT;
            jc1 companion = jc1.a;
            ms0.b(icon, null, kw0.O(companion, 24.0F), iconColor, composer, 440);
            a21.d(composer, kw0.W(companion, 12.0F));

            ms columnMeasurePolicy = ks.a(vp2.c, gr0.s, composer, 0);
            int hashFromState2 = Long.hashCode(composer.T);
            jo1 localMap2 = composer.l();
            mc1 modifierMaterialize2 = d02.O(composer, companion);
            composer.Y();
            if (composer.S) {
                composer.k();
            } else {
                composer.i0();
            }
            f21.D(setMeasurePolicy, composer, columnMeasurePolicy);
            f21.D(setLocalMap, composer, localMap2);
            ws1.r(hashFromState2, composer, setCompositeKeyHash, composer);
            f21.D(setModifier, composer, modifierMaterialize2);

            ub2 localTypography = qq2.a;
            qk2 titleStyle = ((pq2) composer.j(localTypography)).h;
            long titleColor;
            if (isSelected) {
                composer.V(-583789842);
                composer.p(false);
                titleColor = ThemeColors.PRIMARY;
            } else {
                composer.V(-583788530);
                titleColor = ((cs) composer.j(ds.a)).d();
                composer.p(false);
            }
            zj2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, dirty & 0xe, 0, 65530);
            qk2 descriptionStyle = ((pq2) composer.j(localTypography)).o;
            // description's slot (16/32) is shifted down by 3 into the 2/4 position, then combined
            // with 0x180 (384), the same constant other description texts here pass.
            zj2.b(description, null, ThemeColors.ON_SURFACE_VARIANT, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, dirty >> 3 & 0xe | 0x180, 0, 65530);

            composer.p(true);
            // The first p(true) matches the column's Y() and the second matches the row's Y().
            // They must match the two opens above one for one.
            composer.p(true);
        } else {
            composer.Q();
        }

        zw1 endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RenderProtocolItemUpdate(title, description, iconRes, isSelected, onClick, modifier, changed, 0);
        }
    }
}
