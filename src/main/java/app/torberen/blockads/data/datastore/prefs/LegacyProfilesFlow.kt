/*
 * For every upstream preferences snapshot, parses the legacy Shadowsocks profiles through
 * ShadowsocksPreferences and forwards that list downstream, so each upstream emission produces one
 * freshly read list.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ShadowsocksProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits the list of all [ShadowsocksProfile] from the preferences.
 */
class LegacyProfilesFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: ShadowsocksPreferences,
) : Flow<List<ShadowsocksProfile>> {
    override suspend fun collect(collector: FlowCollector<List<ShadowsocksProfile>>) {
        upstream.collect(Collector(collector, preferences))
    }

    private class Collector(
        private val downstream: FlowCollector<List<ShadowsocksProfile>>,
        private val preferences: ShadowsocksPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // No filtering is done here, and an empty list is emitted as is rather than skipped.
            val profiles = preferences.readLegacySsProfiles(value)
            downstream.emit(profiles)
        }
    }
}
