package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A click handler: a no-argument callback. */
public interface ClickCallback extends Function0<Unit> {
}
