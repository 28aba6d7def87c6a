package unnamed

/**
 * A read result of the settings file, as KeySelectingCollector's selector 0 takes it (imported there
 * as Result, so that kotlin.Result keeps its name in this package).
 */
sealed class StoreResult<out T>
class Success<T>(val value: T) : StoreResult<T>()
class Failure(val throwable: Throwable) : StoreResult<Nothing>()
object Pending : StoreResult<Nothing>()
object Empty : StoreResult<Nothing>()
object Idle : StoreResult<Nothing>()
