/*
 * Holds the composition local carrying the Koin scope and resolves the scope from a Composer,
 * creating it lazily through the holder's factory.
 */
package unnamed;

public abstract class KoinScopes {
    public static final ModeSwitchingFlow KOIN_SCOPE_LOCAL;

    static {
        // Four factories with modes 0 to 3 are built; only the flow made from mode 2 is kept in a
        // field.
        DefaultValueFactory defaultFactory = new DefaultValueFactory(0);
        new LocalHolder(defaultFactory);
        DefaultValueFactory defaultFactory2 = new DefaultValueFactory(1);
        new LocalHolder(defaultFactory2);
        DefaultValueFactory defaultFactory3 = new DefaultValueFactory(2);
        ModeSwitchingFlow modeSwitchingFlow = new ModeSwitchingFlow(defaultFactory3);
        KOIN_SCOPE_LOCAL = modeSwitchingFlow;
        DefaultValueFactory defaultFactory4 = new DefaultValueFactory(3);
        new LocalHolder(defaultFactory4);
    }

    public static final KoinScope currentScope(Composer composer) {
        KoinScope scope;
        ModeSwitchingFlow modeSwitchingFlow = KOIN_SCOPE_LOCAL;
        try {
            ContextHolder holder = (ContextHolder) composer.consume(modeSwitchingFlow);
            // First access fills holder.value from its factory; later calls reuse it.
            if (holder.value == null) {
                holder.value = holder.factory.create();
            }
            Object obj = holder.value;
            if (obj != null) {
                return (KoinScope) obj;
            }
            // The catch below also catches this exception; it consumes the local again and forces
            // a fresh factory call before giving up.
            throw new IllegalStateException("Can't retrieve Koin context value. Ensure Koin is properly initialized with startKoin() or KoinApplication.");
        } catch (Exception e) {
            ContextHolder holder2 = (ContextHolder) composer.consume(modeSwitchingFlow);
            holder2.value = holder2.factory.create();
            Object obj2 = holder2.value;
            scope = (KoinScope) obj2;
            if (scope != null) {
                return scope;
            }
            // Reached when the recreated value is also null: the error is reported and null
            // returned.
            SharedHelpers.reportError(e, "Can't get Koin scope due to error: ");
            return null;
        }
    }
}
