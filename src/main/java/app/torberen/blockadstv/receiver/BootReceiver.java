package app.torberen.blockadstv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ContextHolder;
import unnamed.CoroutineDispatchers;
import unnamed.Coroutines;
import unnamed.Dispatchers;
import unnamed.Logger;
import unnamed.LoggerHolder;
import unnamed.PreferenceCheck;
import unnamed.AppPreferences;
import unnamed.ScopeFactory;
import unnamed.SuspendBlock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts background work after device boot, but only if a stored preference allows it.
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            AppPreferences preferences = new AppPreferences(context);
            PreferenceCheck check = new PreferenceCheck(preferences, null, 0);
            // Blocks until the preference check finishes, so the decision is made before onReceive
            // returns. A null result would throw when unboxed.
            Boolean completed =  (Boolean) Coroutines.runBlocking(ContextHolder.EMPTY, check);
            if (completed) {
                Logger logger = LoggerHolder.logger;
                Object[] args = {"Boot completed: starting the VPN"};
                Logger.info(args);
                CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
                // This is a new scope with no parent job. The launched work is not cancelled when
                // the receiver returns.
                CoroutineScope mainScope = ScopeFactory.createScope(CoroutineDispatchers.INSTANCE);
                Coroutines.launch(mainScope, null, null,
                        new SuspendBlock(context, null, 16), 3);
            }
        }
    }
}
