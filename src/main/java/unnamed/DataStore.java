package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** DataStore: the stored data as a flow, and its transactional update. */
public interface DataStore {
    /**
     * Takes a block together with the continuation it runs under.
     */
    Object updateData(Function2 block, Continuation continuation);

    Flow getData();
}
