package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument lambda whose body is written as e; Kotlin calls it as Function3. */
public interface fk0 extends Function3<Object, Object, Object, Object> {
    Object e(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return e(first, second, third);
    }
}
