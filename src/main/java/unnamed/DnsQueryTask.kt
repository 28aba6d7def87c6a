package unnamed

import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.entities.DnsLogEntry
import app.torberen.blockads.service.GoTunnelResolvers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs one DNS query the engine reported to the query log, with the package of the uid that asked
 * (the engine's app name when it gives one).
 */
class DnsQueryTask(
    private val appName: String,
    private val tunnel: TunnelManager,
    private val domain: String,
    private val uid: Long,
    private val resolvedIP: String,
    private val category: String,
    private val blocked: Boolean,
    private val latencyMs: Long,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val packageName = GoTunnelResolvers.resolveAppNameForUid(tunnel.service, uid)
        tunnel.dnsLogDao.insert(
            DnsLogEntry(
                domain = domain,
                blocked = blocked,
                responseTimeMs = latencyMs,
                appName = appName.ifEmpty { packageName },
                packageName = packageName,
                resolvedIp = resolvedIP,
                blockedBy = category
            )
        )
    }
}
