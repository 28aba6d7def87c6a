package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ActiveProxyProfileIdCollector(private val collector: FlowCollector<String?>, private val preferences: ShadowsocksPreferences) : FlowCollector<Preferences> {
   override suspend fun emit(value: Preferences) {
      // Active profile id: generic proxy key, then the legacy Shadowsocks key, then the first saved profile
      var profileId = value[ShadowsocksPreferences.KEY_PROXY_ACTIVE_PROFILE_ID] as String?;
      if (profileId == null) {
         profileId = value[ShadowsocksPreferences.KEY_SS_ACTIVE_PROFILE_ID] as String?;
         if (profileId == null) {
            // Profiles are parsed only when both id keys are missing, so stored ids skip decoding.
            profileId = this.preferences.readProxyProfiles(value).firstOrNull()?.id;
         }
      }

      // A stored id is emitted as-is, without checking that a saved profile has it.
      this.collector.emit(profileId);
   }
}
