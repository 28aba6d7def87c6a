package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public interface DataStore {
    /**
     * Takes a block together with the continuation it runs under.
     */
    Object a(Function2 block, Continuation continuation);

    Flow b();
}
