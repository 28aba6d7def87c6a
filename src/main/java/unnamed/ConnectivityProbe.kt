/*
 * Runs one connectivity probe for a proxy profile while holding the shared mutex, marking it
 * pending first and then storing the probe's result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun connectivityProbe(mutexHolder: Mutex, provider: TunnelProvider, requestInit: ProxyProfile) {
    mutexHolder.withLock {

        provider.updateStatus(requestInit.id, ProbePending)

        // The probe runs on the IO dispatcher while the lock is still held, so probes sharing this
        // mutex run one at a time.
        val result = withContext(Dispatchers.IO) {
            runProbe(requestInit, 6000)
        }

        provider.updateStatus(requestInit.id, result)
    }
}
