package unnamed

import app.torberen.blockads.service.FirewallPromptManager
import java.util.concurrent.ConcurrentHashMap

/** The running firewall's state: packages whose traffic is blocked map to true. */
class FirewallState {
    @JvmField
    val blockedDomains = ConcurrentHashMap<String, Boolean>()

    /** Asked about a package with no rule; FirewallManager binds it when it loads the rules. */
    @JvmField
    @Volatile
    var undecided: FirewallPromptManager? = null
}
