package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

/** Static helpers merged under one name. */
public final class Updater {
    private Updater() {
    }

    /** A supervisor job: one failed child does not cancel the others. */
    public static Job createJob() {
        return SupervisorKt.SupervisorJob(null);
    }
}
