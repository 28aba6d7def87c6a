package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import app.torberen.blockads.data.entities.ShadowsocksProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Active profile, or the first one when none matches the stored id. */
private fun activeProfile(
    preferences: ShadowsocksPreferences,
    data: Flow<Preferences>
): Flow<ShadowsocksProfile?> = data.map { prefs ->
    val profiles = preferences.readLegacySsProfiles(prefs)
    // Only the legacy SS key is read. A null or stale id falls back to the first profile, and null
    // is returned only when there are no profiles.
    val activeId = prefs[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID]
    profiles.find { it.id == activeId } ?: profiles.firstOrNull()
}
