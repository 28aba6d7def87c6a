package unnamed;

import kotlin.jvm.functions.Function4;

/** A four-argument lambda whose body is written as p; Compose calls it as Function4. */
public interface gk0 extends Function4<Object, Object, Object, Object, Object> {
    Object p(Object first, Object second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return p(first, second, third, fourth);
    }
}
