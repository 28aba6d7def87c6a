/*
 * Enumerates the four actions BLOCKED, ALLOWED, SURROGATE and SCRIPTLET. Its Companion's
 * serializer() returns the object held in a delegate field that is set up during class
 * initialisation, cast to r72. createSerializer builds a b41 from the fully qualified enum name
 * and all constants.
 */
package app.torberen.blockads.data.logging;

import unnamed.b24;
import unnamed.b41;
import unnamed.cf2;
import unnamed.i82;
import unnamed.ku;
import unnamed.nb2;
import unnamed.r72;
import unnamed.so0;
import unnamed.xj1;
import unnamed.z31;

@b24
public enum HttpLogAction {
    BLOCKED,
    ALLOWED,
    SURROGATE,
    SCRIPTLET;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The so0 argument is ignored; the static Companion field passes null through this
         * constructor.
         */
        public Companion(so0 marker) {
            this();
        }

        private Companion() {}

        private final r72 get$cachedSerializer() {
            return (r72) HttpLogAction.cachedSerializerDelegate$delegate.getValue();
        }

        public final r72 serializer() {
            return get$cachedSerializer();
        }
    }

    private static final z31 entries = ku.L(values());

    public static z31 getEntries() {
        return entries;
    }

    private static final nb2 cachedSerializerDelegate$delegate = i82.B(cf2.PUBLICATION, new xj1(27));

    private static final r72 cachedSerializerDelegate$lambda$1() {
        return new b41("app.torberen.blockads.data.logging.HttpLogAction", values());
    }

    // Entry point for the lazy serializer delegate's initializer.
    public static r72 createSerializer() {
        return cachedSerializerDelegate$lambda$1();
    }
}
