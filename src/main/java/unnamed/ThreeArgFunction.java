package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument lambda, its body written as invoke (a composable row's content). */
public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
