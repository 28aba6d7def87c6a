/*
 * Picks a suspending action by handshakeState: zero awaits connect(), any other value handles an
 * UnknownMessage.
 */
package unnamed

class BridgeSuspendCoroutine(
    private val handshakeState: Int,
    private val thisRef: BridgeSource
) {
    suspend operator fun invoke(): Any? =
        when (handshakeState) {
            0 -> thisRef.connect().await()
            else -> thisRef.handler.value.handle(UnknownMessage())
        }
}
