package unnamed;

import kotlin.ResultKt;

/** kotlin's Result check that a resumed suspend lambda runs first. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
