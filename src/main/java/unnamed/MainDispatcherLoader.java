/*
 * Builds the Main coroutine dispatcher once, at class load. It reads a service-loader system
 * property, collects factories from a fixed one-element list and keeps the first one. It then
 * wraps the main Looper in a pn0. If no factory is found or the main Looper is null, it calls ef.k
 * with an explanatory message. In that case the field stays null unless that call throws.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final pn0 mainDispatcher;

    static {
        int i = gf2.a;
        Object factory = null;
        String property = null;
        // A security manager may forbid reading the property. The SecurityException is swallowed
        // and the property is treated as unset.
        try {
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator iterator;
        try {
            // The factory list is fixed to a single i7. Any failure while building it is rethrown
            // as a ServiceConfigurationError that carries the cause.
            iterator = Arrays.asList(new i7[]{new i7()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        p62 sequence = new p62(1, iterator);
        Iterator factories = o62.C(new vw(sequence)).iterator();
        // Take the first factory, then walk the remaining ones
        if (factories.hasNext()) {
            factory = factories.next();
            if (factories.hasNext()) {
                ((i7) factory).getClass();
                // Later factories are only null-checked through getClass, and the first one stays
                // selected.
                do {
                    ((i7) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        pn0 dispatcher = null;
        if ((i7) factory != null) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                dispatcher = new pn0(qn0.a(mainLooper));
            } else {
                ef.k("The main looper is not available");
            }
        } else {
            ef.k("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        // Assigned exactly once. It stays null on either failure path unless ef.k throws.
        mainDispatcher = dispatcher;
    }
}
