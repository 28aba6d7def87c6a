package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function0;

/** Static helpers merged under one name. */
public final class Updater {
    private Updater() {
    }

    /** A supervisor job: one failed child does not cancel the others. */
    public static Job createJob() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Spacer */
    public static void spacer(Composer composer, mc1 modifier) {
        a21.d(composer, modifier);
    }

    /** A bordered button with an icon and a label, in one color. */
    public static void actionButton(String label, int iconRes, long color, Function0 onClick, mc1 modifier, Composer composer, int changed) {
        a21.a(label, iconRes, color, onClick, modifier, composer, changed);
    }
}
