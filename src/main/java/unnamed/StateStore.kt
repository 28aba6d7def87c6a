package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The running firewall's state: packages whose traffic is blocked map to true. */
class StateStore {
    @JvmField
    val blockedDomains = ConcurrentHashMap<String, Boolean>()
}
