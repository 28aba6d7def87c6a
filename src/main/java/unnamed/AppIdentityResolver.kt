package unnamed

/** Resolves the app behind a connection from its owner uid. */
interface AppIdentityResolver {
    fun resolve(uid: Int, source: ByteArray, remote: ByteArray, localPort: Int): ResolvedApp
}
