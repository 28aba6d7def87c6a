package app.torberen.blockadstv;

import android.app.Application;

import unnamed.CoroutineDispatcher;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScope;
import unnamed.Coroutines;
import unnamed.Dispatchers;
import unnamed.Job;
import unnamed.KoinAlreadyStartedException;
import unnamed.KoinAppBuilder;
import unnamed.KoinConfig;
import unnamed.KoinContext;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.ProviderLambda;
import unnamed.ScopeFactory;
import unnamed.SuspendBlock;
import unnamed.Updater;

/**
 * Holds one coroutine scope for the whole process; work launched in it is not tied to any
 * activity.
 */
public final class BlockAdsTvApplication extends Application {
    public final CoroutineScope appScope;

    public BlockAdsTvApplication() {
        Job job = Updater.createJob();
        CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        appScope = ScopeFactory.createScope(Coroutines.plus(job, CoroutineDispatchers.INSTANCE));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        KoinConfig koinConfig = new KoinConfig(11, this);
        // Only one Koin application may be started per process.
        synchronized (KoinContext.lock) {
                KoinAppBuilder builder = new KoinAppBuilder();
                // The check sits inside the lock, so two concurrent starts cannot both see no
                // current application.
                if (KoinContext.current != null) {
                    throw new KoinAlreadyStartedException("A Koin Application has already been started");
                }
                KoinContext.current = builder.koinApplication;
                koinConfig.invoke(builder);

                builder.koinApplication.start();
        }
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
