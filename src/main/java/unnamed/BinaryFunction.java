package unnamed;

import kotlin.jvm.functions.Function2;

/** kotlin's Function2, as a suspend lambda with one argument implements it. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
