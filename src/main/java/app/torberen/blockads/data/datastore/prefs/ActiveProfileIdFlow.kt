/*
 * Maps each upstream preferences snapshot to an active Shadowsocks profile ID, emitting exactly
 * one value downstream per snapshot through a private wrapping collector.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits the ID of the currently active Shadowsocks profile.
 */
class ActiveProfileIdFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: ShadowsocksPreferences,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(Collector(collector, preferences))
    }

    private class Collector(
        private val downstream: FlowCollector<String?>,
        private val preferences: ShadowsocksPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // When the Shadowsocks active-ID key is unset, falls back to the last legacy profile's
            // ID, or null if there are none; the proxy active-ID key is not read here.
            val activeId = value[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID]
                ?: preferences.readLegacySsProfiles(value).lastOrNull()?.id
            downstream.emit(activeId)
        }
    }
}
