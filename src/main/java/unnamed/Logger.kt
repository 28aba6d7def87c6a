package unnamed

import timber.log.Timber

/** The app's log, written through Timber. */
object Logger {
    @JvmStatic
    fun info(vararg args: Any?) {
        Timber.i(args.joinToString(" "))
    }
}
