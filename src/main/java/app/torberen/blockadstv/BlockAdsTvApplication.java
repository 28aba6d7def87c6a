package app.torberen.blockadstv;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.context.DefaultContextExtKt;
import unnamed.CoroutineDispatchers;
import unnamed.Coroutines;
import unnamed.Dispatchers;
import unnamed.KoinConfig;
import unnamed.ProviderLambda;
import unnamed.ScopeFactory;
import unnamed.SuspendBlock;

/**
 * Holds one coroutine scope for the whole process; work launched in it is not tied to any
 * activity.
 */
public final class BlockAdsTvApplication extends Application {
    public final CoroutineScope appScope;

    public BlockAdsTvApplication() {
        Job job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        appScope = ScopeFactory.createScope(Coroutines.plus(job, CoroutineDispatchers.INSTANCE));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        KoinConfig koinConfig = new KoinConfig(11, this);
        // Only one Koin application may be started per process.
        DefaultContextExtKt.startKoin(koinConfig);
        // SYNCHRONIZED means concurrent first reads build only one value; it is built after Koin
        // has started.
        Lazy lazyFilterRepo = LazyKt
                .lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        new ProviderLambda(this, 2));
        // Runs on appScope, so it keeps going when activities are destroyed.
        Coroutines.launch(appScope, null, null,
                new SuspendBlock(lazyFilterRepo, null, 3), 3);
    }
}
