/*
 * Presents a Preferences flow as a Boolean flow of the use-system-DNS-on-trusted flag, collecting
 * upstream through UseSystemDnsOnTrustedCollector each time it is collected.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UseSystemDnsOnTrustedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(UseSystemDnsOnTrustedCollector(collector))
}
