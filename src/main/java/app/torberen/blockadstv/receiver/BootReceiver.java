/*
 * On the boot-completed broadcast, this receiver checks a stored preference and, if the check
 * returns true, launches work in the background. Other broadcasts are ignored.
 */
package app.torberen.blockadstv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.Coroutines;
import unnamed.Logger;
import unnamed.PreferenceCheck;
import unnamed.AppPreferences;
import unnamed.SuspendBlock;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            AppPreferences preferences = new AppPreferences(context);
            PreferenceCheck check = new PreferenceCheck(preferences, null, 0);
            // Waits for the preference check before going on. onReceive runs on the main thread,
            // so this wait holds up that thread.
            Boolean completed = (Boolean) Coroutines.runBlocking(EmptyCoroutineContext.INSTANCE, check);
            if (completed) {
                Logger.info("Boot completed: starting the VPN");
                // A new scope with no parent. onReceive returns right after launch, and nothing
                // shown here cancels the coroutine.
                CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                BuildersKt.launch(mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendBlock(context, null, 16));
            }
        }
    }
}
