package app.torberen.blockads.data.datastore.prefs

import unnamed.if1
import unnamed.jf1

public class BuildModeFlow(private val upstream: if1) :
    if1 {
    override suspend fun collect(
        collector: jf1
    ) {
        // Every upstream value passes through the wrapper, which converts it before the collector
        // sees it.
        upstream.collect(BuildModeCollector<Any?>(collector))
    }
}
