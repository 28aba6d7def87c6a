package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatcher that process-wide work runs on: kotlinx.coroutines' default one. */
public final class CoroutineDispatchers {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.DEFAULT;

    private CoroutineDispatchers() {
    }
}
