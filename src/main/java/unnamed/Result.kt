package unnamed

/** A read result of the settings file, as KeySelectingCollector's selector 0 takes it. */
sealed class Result<out T>
class Success<T>(val value: T) : Result<T>()
class Failure(val throwable: Throwable) : Result<Nothing>()
object Pending : Result<Nothing>()
object Empty : Result<Nothing>()
object Idle : Result<Nothing>()
