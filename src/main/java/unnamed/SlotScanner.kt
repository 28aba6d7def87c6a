/*
 * Walks a chain of slots kept in a packed links array, from head until the Int.MAX_VALUE end
 * marker, publishing each slot index to the sink before emitting that slot's value.
 */
package unnamed

class SlotScanner(
    private val source: SlotSource,
    private val sink: SlotSink
) {
    suspend fun scan(receiver: SlotReceiver) {
        val state = source.table
        val links = state.links
        var slot = state.head
        while (slot != Int.MAX_VALUE) {
            // The next slot is packed into bits 31..61 of the link
            val next = ((links[slot] shr 31) and 0x7fffffffL).toInt()
            sink.currentSlot = slot

            val value = source.table.values[slot]

            receiver.emitValue(value)

            slot = next
        }
    }
}
