/*
 * Yields the fixed default when disabled, else reads from the holder's source.
 */
package unnamed

class DelayedIntProvider(
    private val holder: StateHolder,
    private val defaultValue: Int
) {
    suspend operator fun invoke(enabled: Boolean): Int {
        return if (!enabled) defaultValue
        else holder.source().read()
    }
}
