/*
 * Maps a connection's owner uid to a ResolvedApp made of the uid's app name and package name, and
 * keeps each result so later connections from the same uid reuse it.
 */
package unnamed

import android.content.Context
import app.torberen.blockads.service.GoTunnelResolvers
import java.util.concurrent.ConcurrentHashMap

/** The apps of the uids the engine has asked about, looked up once per uid. */
class AppIdentityCache(private val context: Context) : AppIdentityResolver {
    private val apps = ConcurrentHashMap<Int, ResolvedApp>()

    fun lookupApp(uid: Int, source: ByteArray, remote: ByteArray, localPort: Int): ResolvedApp =
        resolve(uid, source, remote, localPort)

    override fun resolve(uid: Int, source: ByteArray, remote: ByteArray, localPort: Int): ResolvedApp =
        apps.getOrPut(uid) {
            ResolvedApp(
                GoTunnelResolvers.resolveAppNameForUid(context, uid.toLong()),
                context.packageManager.getNameForUid(uid) ?: ""
            )
        }
}
