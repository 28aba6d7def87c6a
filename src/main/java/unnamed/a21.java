package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.torberen.blockads.data.entities.DnsLogEntry;

/** Spacer, restart flags and the app's small composables. */
public final class a21 {
    private a21() {
    }

    /** Spacer */
    public static void d(zk0 composer, mc1 modifier) {
        SpacerKt.Spacer(modifier.v, composer.c, 0);
    }

    /** updateChangedFlags: the flags a restarted call passes on. */
    public static int C(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The dialog that acts on one log entry: Allow, Block or Cancel (which dismisses it). */
    public static void c(DnsLogEntry entry, Function0 onDismiss, Function0 onAllow, Function0 onBlock, zk0 composer, int changed) {
        Context context = (Context) composer.j(p6.b);
        BlockedQueryLambda card = new BlockedQueryLambda(entry, context, onAllow, onBlock, onDismiss);
        Function2 content = (c, flags) -> card.invoke(new Composer((androidx.compose.runtime.Composer) c), flags);
        AndroidDialog_androidKt.Dialog((Function0) onDismiss, null, k20.j0(-1203455719, content, composer.c), composer.c, 0, 2);
    }

    /** A bordered button with an icon and a label, in one color. */
    public static void a(String label, int iconRes, long color, Function0 onClick, mc1 modifier, zk0 composer, int changed) {
        ComposeApi.actionButton(label, iconRes, color, (Function0) onClick, modifier.v, composer.c, 0);
    }

    /** A one-line text field with a placeholder. */
    public static void f(String value, Function1 onValueChange, String placeholder, mc1 modifier, Object options, zk0 composer, int changed,
            int defaults) {
        SettingsViews.textField(value, onValueChange, placeholder, modifier.v, composer.c, 0);
    }
}
