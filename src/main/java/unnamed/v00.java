package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface v00 {
    /**
     * Takes a block together with the continuation it runs under.
     */
    Object a(ek0 block, Continuation continuation);

    Flow b();
}
