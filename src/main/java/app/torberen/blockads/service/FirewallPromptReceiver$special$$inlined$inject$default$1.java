package app.torberen.blockads.service;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FirewallPromptReceiver$special$$inlined$inject$default$1 implements Function0 {

    final KoinComponent $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;

    public FirewallPromptReceiver$special$$inlined$inject$default$1(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        this.$this_inject = koinComponent;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.$this_inject;
        // Uses the component's own scope when it is a KoinScopeComponent, otherwise Koin's root
        // scope. Qualifier and parameters are passed through exactly as the constructor received
        // them.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(FirewallPromptManager.class), this.$qualifier, this.$parameters);
    }
}
