/*
 * Sends log lines to Timber at fixed levels. The vararg forms join their arguments with single
 * spaces, and the category forms tag each message with the category's name.
 */
package unnamed

import timber.log.Timber

/** The app's log, written through Timber. */
object Logger {
    @JvmStatic
    fun info(vararg args: Any?) {
        // For example, info("a", null, 1) logs "a null 1", and a call with no arguments logs an
        // empty line.
        Timber.i(args.joinToString(" "))
    }

    @JvmStatic
    fun debug(vararg args: Any?) {
        Timber.d(args.joinToString(" "))
    }

    @JvmStatic
    fun error(vararg args: Any?) {
        Timber.e(args.joinToString(" "))
    }

    fun i(category: LogCategory, message: String) {
        Timber.tag(category.name).i(message)
    }

    fun w(category: LogCategory, message: String) {
        Timber.tag(category.name).w(message)
    }

    fun e(category: LogCategory, message: String) {
        Timber.tag(category.name).e(message)
    }
}
