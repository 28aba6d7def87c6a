/*
 * Sets up process-wide pieces when the app starts: a coroutine scope owned by the application, the
 * Koin container, and one background coroutine that is handed a lazy value to build when needed.
 */
package app.torberen.blockadstv;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.context.DefaultContextExtKt;
import unnamed.KoinConfig;
import unnamed.ProviderLambda;
import unnamed.SuspendBlock;

public final class BlockAdsTvApplication extends Application {
    /**
     * A supervisor job means a failing child coroutine does not cancel the scope or its other
     * children. Children run on the Default thread pool.
     */
    public final CoroutineScope appScope;

    public BlockAdsTvApplication() {
        Job job = SupervisorKt.SupervisorJob(null);
        appScope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getDefault()));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        KoinConfig koinConfig = new KoinConfig(11, this);
        // Only one Koin application may be started per process.
        DefaultContextExtKt.startKoin(koinConfig);
        // ProviderLambda case 2 builds this value at most once, under a lock, on its first read.
        // The launched block receives the holder, not an already built value.
        Lazy lazyFilterRepo = LazyKt
                .lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        new ProviderLambda(this, 2));
        BuildersKt.launch(appScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuspendBlock(lazyFilterRepo, null, 3));
    }
}
