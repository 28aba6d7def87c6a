package unnamed;

/**
 * The launch actions that were merged into ScopeLaunchAction with its six-argument constructor
 * (ScopedTask variants 0 and 1), split off it; nothing creates them, and ScopedTask and its
 * parameter types are not in the tree.
 */
final class ScopeLaunchActionTasks {
    public final int branch;
    public final TaskScope scope;
    public final DataSource dataSource;
    public final Repository repository;
    public final RetryPolicy prefs;
    public final NavigationHandler enabled;

    public ScopeLaunchAction(TaskScope taskScope, DataSource source, Repository repo, RetryPolicy retryPolicy, NavigationHandler state, int i) {
        branch = i;
        scope = taskScope;
        dataSource = source;
        repository = repo;
        prefs = retryPolicy;
        enabled = state;
    }

    public final Object invoke() {
        // A branch of 0 launches ScopedTask variant 0. Any other value launches variant 1. Both
        // variants share dataSource, repository, prefs and the enabled state, and launch in scope.
        int i = branch;
        Unit unit = Unit.INSTANCE;
        TaskScope scope = this.scope;
        switch (i) {
            case 0:
                CoroutineLauncher.launch(scope, null, null, new ScopedTask(dataSource, repository, prefs, enabled, null, 0), 3);
                return unit;
            default:
                CoroutineLauncher.launch(scope, null, null, new ScopedTask(dataSource, repository, prefs, enabled, null, 1), 3);
                return unit;
        }
    }
}
