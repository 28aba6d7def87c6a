package app.torberen.blockadstv;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.torberen.blockads.R;

import java.util.LinkedHashMap;

import unnamed.ActivityBlock;
import unnamed.ActivityResultRegistry;
import unnamed.ComponentActivity;
import unnamed.ComposeView;
import unnamed.ContextAvailableListener;
import unnamed.Coroutines;
import unnamed.InsetsBounds;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LazyThreadSafetyMode;
import unnamed.Lifecycle;
import unnamed.LifecycleState;
import unnamed.MainScreenContent;
import unnamed.ModifierHolder;
import unnamed.ProviderLambda;
import unnamed.RegistrationEntry;
import unnamed.RegistryObserver;
import unnamed.ResultCallback;
import unnamed.ResultLauncher;
import unnamed.SavedStateProvider;
import unnamed.SavedStateRegistries;
import unnamed.StartActivityContract;
import unnamed.StringResources;
import unnamed.ViewDefaults;
import unnamed.ViewModelStoreHolder;

/**
 * Registers its result launcher and saved-state provider in the constructor, then sets up Compose
 * content in onCreate.
 */
public final class MainActivity extends ComponentActivity {
    public final Lazy lazyHolder;
    public final ResultLauncher resultLauncher;

    public MainActivity() {
        ((InsetsBounds) savedStateRegistryController.registry)
                .registerSavedStateProvider("androidx:appcompat", new SavedStateProvider(this));
        // Runs once a context is available, which happens before onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this));
        // Built on first access; SYNCHRONIZED makes concurrent first reads share one value.
        Lazy lazily = LazyKt
                .lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        new ProviderLambda(this, 3));
        this.lazyHolder = lazily;

        // Register the result launcher; this must happen before the activity is STARTED.
        StartActivityContract contract = new StartActivityContract(1);
        ResultCallback callback = new ResultCallback(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        // The counter gives each registration its own key, for example "activity_rq#0" and then
        // "activity_rq#1".
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.keyToLifecycleContainers;
        Lifecycle lifecycle = this.lifecycleRegistry;
        // Registering from the constructor passes this check, because the lifecycle is not yet
        // STARTED at that point.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message.toString());
        }
        registry.registerKey(key);
        // If the key already has an entry, it is reused, so all observers for one key share one
        // container.
        RegistrationEntry entry = (RegistrationEntry) containers.get(key);
        if (entry == null) {
            entry = new RegistrationEntry(lifecycle);
        }
        // The observer is attached to the lifecycle, so the callback follows the activity's
        // lifecycle state.
        RegistryObserver observer = new RegistryObserver(registry, key, callback, contract);
        entry.lifecycle.addObserver(observer);
        entry.observers.add(observer);
        containers.put(key, entry);
        this.resultLauncher = new ResultLauncher(registry, key, contract);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the lifecycle scope, so this work is cancelled when the activity is destroyed.
        Coroutines.launch(StringResources.getLifecycleScope(this), null, null,
                new ActivityBlock(this, null, 0), 3);
        MainScreenContent content = new MainScreenContent(this, 1);
        ModifierHolder holder =
                new ModifierHolder(-1416773308, true, content);
        ViewGroup.LayoutParams layoutParams = ViewDefaults.DEFAULT_LAYOUT_PARAMS;
        // Reuse an existing ComposeView if present, otherwise attach a new one.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // Reusing the view returns early, without touching the decor-view tags or calling
        // setContentView.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(holder);
            return;
        }
        ComposeView composeView = new ComposeView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(holder);
        View decorView = getWindow().getDecorView();
        // These owners must be set before setContentView, because attaching the ComposeView looks
        // them up in the view tree. Owners that are already set are left unchanged.
        if (StringResources.findViewTreeLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewModelStoreHolder.findViewTreeViewModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateRegistries.findViewTreeSavedStateRegistryOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, ViewDefaults.DEFAULT_LAYOUT_PARAMS);
    }
}
