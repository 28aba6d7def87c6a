/*
 * Invoking it suspends on alarmPermissionCache.loader.fetch with the stored sequenceNumberDelta.
 */
package unnamed

class SourceFetchCoroutine(private val alarmPermissionCache: SourceOwner, private val sequenceNumberDelta: Int) {
    suspend operator fun invoke() {
        alarmPermissionCache.loader.fetch(sequenceNumberDelta)
    }
}
