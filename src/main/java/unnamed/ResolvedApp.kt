package unnamed

/** The app behind a connection: its package and the system's name for its uid, "" when unknown. */
class ResolvedApp(@JvmField val packageName: String, @JvmField val processName: String)
