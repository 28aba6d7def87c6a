/*
 * Composes one row of a lazy list of DNS providers. It reads the provider at the given index and
 * works out whether the row is selected from the mode, hide flag and host states. It keeps a
 * remembered select action that is rebuilt only when its inputs change. It then hands all of these
 * to DnsSettingsKt.renderProviderItem. The four arguments arrive untyped and are cast, so callers
 * must pass a LazyItemScope, a Number index, a Composer and a Number change mask.
 */
package unnamed;

import app.torberen.blockads.data.entities.DnsProtocol;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeRowsContent implements Function4 {
    public final List items;
    public final CoroutineScope scope;
    public final AppPreferences callbackHolder;
    public final State modeState;
    public final State hideFlagState;
    public final State dohHostState;
    public final State plainHostState;

    public ComposeRowsContent(List items, CoroutineScope scope, AppPreferences callbackHolder, State modeState, State hideFlagState, State dohHostState, State plainHostState) {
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
        LazyItemScope itemScope = (LazyItemScope) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The bits under mask 6 describe itemScope. If neither bit is set, the composer is asked,
        // and the code marks 4 when the scope changed or 2 when it is the same.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }
        // The bits under mask 48 do the same for the index: 32 when it changed, 16 when it is
        // unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. A result of 146 (2+16+128 with bit 1 clear) means
        // both arguments are known unchanged, so false is passed and the composer may skip the
        // body.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            DnsProvider dnsProvider = (DnsProvider) this.items.get(index);
            // The group key must stay fixed so the composer can match this row's slots across
            // recompositions. Every start must be paired with the endReplaceGroup below.
            composer.startReplaceGroup(-1511248467);
            // Any mode other than DOH, including null, is treated as plain.
            if (this.modeState.getValue() == DnsProtocol.DOH) {
                isDoh = true;
            } else {
                isDoh = false;
            }
            // A row is selected only when the hide flag is false and the host for the current mode
            // equals the provider's host. areEqual treats two nulls as equal.
            boolean selected = !((Boolean) this.hideFlagState.getValue()).booleanValue() && (isDoh ? Intrinsics.areEqual((String) this.dohHostState.getValue(), dnsProvider.dohHost) : Intrinsics.areEqual((String) this.plainHostState.getValue(), dnsProvider.plainHost));
            CoroutineScope scope = this.scope;
            boolean scopeChanged = composer.changedInstance(scope);
            AppPreferences preferences = this.callbackHolder;
            boolean preferencesChanged = scopeChanged | composer.changedInstance(preferences);
            boolean modeChanged = composer.changed(isDoh);
            // The action is rebuilt when the scope or preferences instance, the mode or the
            // provider changes, so a click never acts on stale values. Otherwise the stored action
            // is reused.
            boolean invalid = preferencesChanged | modeChanged | composer.changed(dnsProvider);
            Object action = composer.rememberedValue();
            // The Empty marker means the slot holds nothing yet, as on first composition.
            if (invalid || action == Composer.Companion.getEmpty()) {
                action = new SelectProviderAction(scope, preferences, isDoh, dnsProvider);
                composer.updateRememberedValue(action);
            }
            DnsSettingsKt.renderProviderItem(dnsProvider, isDoh, selected, (Function0) action, composer, 0);
            composer.endReplaceGroup();
        } else {
            // Skipping leaves the row emitted by the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
