package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument lambda whose body is written as j; Kotlin and Compose call it as Function1. */
public interface ak0 extends Function1<Object, Object> {
    Object j(Object argument);

    @Override
    default Object invoke(Object argument) {
        return j(argument);
    }
}
