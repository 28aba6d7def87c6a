package unnamed;

import kotlin.jvm.functions.Function0;

/** A click handler: a no-argument callback (ClickHandler's rows and the root's VPN controls). */
public interface ClickCallback extends Function0<Object> {
}
