package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument lambda whose body is written as g; Kotlin and Compose call it as Function2. */
public interface ek0 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
