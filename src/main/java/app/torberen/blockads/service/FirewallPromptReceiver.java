/*
 * Turns the Allow and Block button broadcasts from the prompt notification into decisions for the
 * package named in the intent's extra. A Block broadcast becomes BLOCK and an Allow broadcast
 * becomes ALWAYS_ALLOW. Broadcasts without the extra, without an action or with any other action
 * are ignored.
 */
package app.torberen.blockads.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

/**
 * Handles the Allow / Block action buttons on a firewall-prompt notification
 * by resolving the pending prompt through [FirewallPromptManager]. The
 * notification's body tap opens the app (set up by [FirewallPromptNotifier]).
 */
public final class FirewallPromptReceiver extends BroadcastReceiver implements KoinComponent {

    public static final Companion Companion = new Companion();

    /**
     * These strings must match the actions set on the button intents. onReceive compares against
     * literal copies of them, so a change here must also be made there.
     */
    public static final String ACTION_ALLOW = "app.torberen.blockads.FIREWALL_PROMPT_ALLOW";
    public static final String ACTION_BLOCK = "app.torberen.blockads.FIREWALL_PROMPT_BLOCK";
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";

    /** FirewallPromptManager is fetched from Koin lazily on first use. */
    private final Lazy promptManager = KoinJavaComponent.inject(FirewallPromptManager.class);

    /**
     * The Koin lookup runs on the first call, so Koin must be started before the first button
     * broadcast arrives.
     */
    private final FirewallPromptManager getPromptManager() {
        return (FirewallPromptManager) promptManager.getValue();
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getClass on each argument throws NullPointerException at once on a null context or
        // intent.
        context.getClass();
        intent.getClass();

        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        if (packageName == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // The cases are the hash codes of the two action strings. equals then confirms the match,
        // because a different string could share the hash.
        switch (action.hashCode()) {
            case 1844607558:
                if (action.equals("app.torberen.blockads.FIREWALL_PROMPT_BLOCK")) {
                    getPromptManager().decide(packageName, FirewallPromptDecision.BLOCK);
                    return;
                }
                return;
            case 1843681538:
                if (action.equals("app.torberen.blockads.FIREWALL_PROMPT_ALLOW")) {
                    // The notification's Allow button records a lasting allow, not ALLOW_ONCE.
                    getPromptManager().decide(packageName, FirewallPromptDecision.ALWAYS_ALLOW);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
