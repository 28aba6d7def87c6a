/*
 * Turns each preferences snapshot from the upstream flow into the active proxy profile, using a
 * private collector that reads the profiles through the given ShadowsocksPreferences and forwards
 * one result per upstream emission.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ProxyProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits the currently active [ProxyProfile] (or the last stored profile as fallback).
 */
class ActiveProfileFlow(
    private val upstream: Flow<Preferences>,
    private val preferences: ShadowsocksPreferences,
) : Flow<ProxyProfile?> {
    override suspend fun collect(collector: FlowCollector<ProxyProfile?>) {
        upstream.collect(Collector(collector, preferences))
    }

    private class Collector(
        private val downstream: FlowCollector<ProxyProfile?>,
        private val preferences: ShadowsocksPreferences,
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val proxyProfiles = preferences.readProxyProfiles(value)
            // The proxy active-ID key takes priority, and the Shadowsocks key is read only when
            // the proxy key is absent.
            val activeId = value[
                ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID,
            ] ?: value[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID]

            val selected = proxyProfiles.find { it.id == activeId }
            // If no profile has the stored ID, or no ID is stored, the last profile is emitted
            // instead, and an empty list gives null.
            downstream.emit(selected ?: proxyProfiles.lastOrNull())
        }
    }
}
