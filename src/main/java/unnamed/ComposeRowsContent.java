package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * Renders the DNS provider row at index; a row is built only from items, the current mode and the
 * host states held here.
 */
public final class ComposeRowsContent implements Function4 {
    public final List items;
    public final mz scope;
    public final AppPreferences callbackHolder;
    public final lb2 modeState;
    public final cf1 hideFlagState;
    public final lb2 dohHostState;
    public final lb2 plainHostState;

    public ComposeRowsContent(List items, mz scope, AppPreferences callbackHolder, lb2 modeState, cf1 hideFlagState, lb2 dohHostState, lb2 plainHostState) {
        this.items = items;
        this.scope = scope;
        this.callbackHolder = callbackHolder;
        this.modeState = modeState;
        this.hideFlagState = hideFlagState;
        this.dohHostState = dohHostState;
        this.plainHostState = plainHostState;
    }

    @Override
    public final Object invoke(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        boolean isDoh;
        f31 itemScope = (f31) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        zk0 composer = (zk0) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Unset change bits are filled from the composer: 4 or 2 for the item scope, 32 or 16 for
        // the index.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        if (composer.N(changed & 1, (changed & 147) != 146)) {
            DnsProvider dnsProvider = (DnsProvider) this.items.get(index);
            composer.V(-1511248467);
            if (this.modeState.getValue() == DnsProtocol.DOH) {
                isDoh = true;
            } else {
                isDoh = false;
            }
            // A row is selected only when the hide flag is false and the stored host for the
            // current mode equals this provider's host for that mode.
            boolean selected = !((Boolean) this.hideFlagState.getValue()).booleanValue() && (isDoh ? kw0.h((String) this.dohHostState.getValue(), dnsProvider.dohHost) : kw0.h((String) this.plainHostState.getValue(), dnsProvider.plainHost));
            mz scope = this.scope;
            boolean scopeChanged = composer.h(scope);
            AppPreferences preferences = this.callbackHolder;
            boolean preferencesChanged = scopeChanged | composer.h(preferences);
            boolean modeChanged = composer.g(isDoh);
            // The click action is rebuilt when scope, preferences, mode or provider changed, or
            // when nothing is cached yet; otherwise the cached instance is reused.
            boolean invalid = preferencesChanged | modeChanged | composer.f(dnsProvider);
            Object action = composer.K();
            if (invalid || action == wu.a) {
                action = new SelectProviderAction(scope, preferences, isDoh, dnsProvider);
                composer.f0(action);
            }
            DnsSettingsKt.renderProviderItem(dnsProvider, isDoh, selected, (Function0) action, composer, 0);
            composer.p(false);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
