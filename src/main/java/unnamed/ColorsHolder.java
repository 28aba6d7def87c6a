package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument lambda, as Compose calls it. */
public interface ColorsHolder extends Function3<Object, Object, Object, Object> {
}
