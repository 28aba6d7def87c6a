package unnamed;

public abstract class BufferPoolDefaults {
    public static final TaskDispatcher bufferPool;

    static {
        // Reads the default dispatcher so its holder is initialized first
        SchedulerDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // Tasks on this dispatcher share IoScheduler, and at most 64 of them run at once.
        bufferPool = IoScheduler.INSTANCE.limitedParallelism(64);
    }
}
