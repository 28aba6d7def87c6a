package unnamed;

import kotlin.jvm.functions.Function0;

/** A no-argument lambda whose body is written as b; Kotlin and Compose call it as Function0. */
public interface pj0 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
