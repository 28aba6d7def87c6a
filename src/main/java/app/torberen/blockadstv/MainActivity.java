/*
 * Activity whose UI is Compose content from MainScreenContent. It also starts a coroutine bound to
 * its lifecycle and keeps a launcher whose activity results go to ResultCallback, which holds this
 * activity.
 */
package app.torberen.blockadstv;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityBlock;
import unnamed.MainScreenContent;
import unnamed.ProviderLambda;
import unnamed.ResultCallback;

/**
 * Registers its result launcher in the constructor, then sets up Compose content in onCreate.
 */
public final class MainActivity extends ComponentActivity {
    /**
     * ProviderLambda case 3 builds this on first read, at most once even if several threads read
     * it.
     */
    public final Lazy preferences;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public MainActivity() {
        this.preferences = LazyKt
                .lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        new ProviderLambda(this, 3));

        // Register the result launcher; this must happen before the activity is STARTED.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ResultCallback callback = new ResultCallback(this);
        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lifecycle scope cancels this coroutine when the activity is destroyed. Launch
        // returns at once, so setContent below runs without waiting for it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ActivityBlock(this, null, 0));
        MainScreenContent content = new MainScreenContent(this, 1);
        // The numeric key gives the lambda a stable identity for Compose, and true lets Compose
        // track it for recomposition.
        Function2 holder =
                ComposableLambdaKt.composableLambdaInstance(-1416773308, true, content);
        // A null parent context makes this the root composition of the activity's window.
        ComponentActivityKt.setContent(this, null, holder);
    }
}
