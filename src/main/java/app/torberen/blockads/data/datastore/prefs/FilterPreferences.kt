/*
 * Keeps the filter-list, auto-update, protection-level, safe-search and GeoIP settings in one
 * Preferences DataStore. Most settings read through a dedicated Flow class over dataStore.data;
 * the store-default-filters flag uses a flow builder instead. Each setter runs a
 * MutablePreferences helper inside dataStore.edit. The companion owns the key names and a reset
 * that strips all of them, after which each flow emits its default. All flows share one data
 * stream, so any edit makes each of them emit again.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Filter-list, update and GeoIP settings. */
class FilterPreferences(
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        val KEY_FILTER_URL = stringPreferencesKey("filter_url")
        val KEY_FILTER_BUILD_MODE = stringPreferencesKey("filter_build_mode")
        val KEY_AUTO_UPDATE_ENABLED = booleanPreferencesKey("auto_update_enabled")
        val KEY_AUTO_UPDATE_FREQUENCY = stringPreferencesKey("auto_update_frequency")
        val KEY_AUTO_UPDATE_WIFI_ONLY = booleanPreferencesKey("auto_update_wifi_only")
        val KEY_AUTO_UPDATE_NOTIFICATION = stringPreferencesKey("auto_update_notification")
        val KEY_PROTECTION_LEVEL = stringPreferencesKey("protection_level")
        val KEY_SAFE_SEARCH_ENABLED = booleanPreferencesKey("safe_search_enabled")
        val KEY_YOUTUBE_RESTRICTED_MODE = booleanPreferencesKey("youtube_restricted_mode")
        val KEY_GEOIP_AUTO_UPDATE = booleanPreferencesKey("geoip_auto_update")
        val KEY_GEOIP_CUSTOM_URL = stringPreferencesKey("geoip_custom_url")
        val KEY_CUSTOM_FILTER_TAGS = stringSetPreferencesKey("custom_filter_tags")
        val KEY_STARRED_FILTER_URLS = stringSetPreferencesKey("starred_filter_urls")
        val KEY_STORE_USE_DEFAULT_FILTERS = booleanPreferencesKey("store_use_default_filters")

        /** Tags offered for custom filters until one is removed. */
        val DEFAULT_CUSTOM_TAGS = emptySet<String>()

        /**
         * This list must name every key declared above, because reset clears only what is listed
         * here. A key that is added above but left out of this list keeps its stored value through
         * a reset. All 14 keys are currently present.
         */
        private val ALL_KEYS = listOf(
            KEY_FILTER_URL, KEY_FILTER_BUILD_MODE, KEY_AUTO_UPDATE_ENABLED, KEY_AUTO_UPDATE_FREQUENCY,
            KEY_AUTO_UPDATE_WIFI_ONLY, KEY_AUTO_UPDATE_NOTIFICATION, KEY_PROTECTION_LEVEL,
            KEY_SAFE_SEARCH_ENABLED, KEY_YOUTUBE_RESTRICTED_MODE, KEY_GEOIP_AUTO_UPDATE,
            KEY_GEOIP_CUSTOM_URL, KEY_CUSTOM_FILTER_TAGS, KEY_STARRED_FILTER_URLS,
            KEY_STORE_USE_DEFAULT_FILTERS
        )

        /** Removes every key, so each setting reads its default again. */
        fun reset(prefs: MutablePreferences) {
            // Removing a key that is not stored changes nothing, so reset also works on a store
            // that is only partly filled.
            ALL_KEYS.forEach { prefs.remove(it) }
        }
    }

    val filterUrl: Flow<String> = FilterUrlFlow(dataStore.data)
    suspend fun setFilterUrl(url: String) {
        dataStore.edit { it.setFilterUrl(url) }
    }

    val filterBuildMode: Flow<String> = BuildModeFlow(dataStore.data)
    suspend fun setFilterBuildMode(mode: String) {
        dataStore.edit { it.setFilterBuildMode(mode) }
    }

    val autoUpdateEnabled: Flow<Boolean> = AutoUpdateEnabledFlow(dataStore.data)
    suspend fun setAutoUpdateEnabled(enabled: Boolean) {
        dataStore.edit { it.setAutoUpdateEnabled(enabled) }
    }

    val autoUpdateFrequency: Flow<String> = AutoUpdateFrequencyFlow(dataStore.data)
    suspend fun setAutoUpdateFrequency(frequency: String) {
        dataStore.edit { it.setAutoUpdateFrequency(frequency) }
    }

    val autoUpdateWifiOnly: Flow<Boolean> = AutoUpdateWifiOnlyFlow(dataStore.data)
    suspend fun setAutoUpdateWifiOnly(wifiOnly: Boolean) {
        dataStore.edit { it.setAutoUpdateWifiOnly(wifiOnly) }
    }

    val autoUpdateNotification: Flow<String> = AutoUpdateNotificationFlow(dataStore.data)
    suspend fun setAutoUpdateNotification(notificationType: String) {
        dataStore.edit { it.setAutoUpdateNotification(notificationType) }
    }

    /**
     * An absent key reads as "STANDARD", and any other stored string is emitted unchanged, so
     * consumers must cope with level names they do not know.
     */
    val protectionLevel: Flow<String> = ProtectionLevelFlow(dataStore.data)
    suspend fun setProtectionLevel(level: String) {
        dataStore.edit { it.setProtectionLevel(level) }
    }

    /**
     * This flag reads false until a value is first stored.
     */
    val safeSearchEnabled: Flow<Boolean> = SafeSearchEnabledFlow(dataStore.data)
    suspend fun setSafeSearchEnabled(enabled: Boolean) {
        dataStore.edit { it.setSafeSearchEnabled(enabled) }
    }

    val youtubeRestrictedMode: Flow<Boolean> = YoutubeRestrictedModeFlow(dataStore.data)
    suspend fun setYoutubeRestrictedMode(enabled: Boolean) {
        dataStore.edit { applyYoutubeRestrictedMode(it, enabled) }
    }

    val geoIpAutoUpdate: Flow<Boolean> = GeoIpAutoUpdateFlow(dataStore.data)
    suspend fun setGeoIpAutoUpdate(enabled: Boolean) {
        dataStore.edit { it.setGeoIpAutoUpdate(enabled) }
    }

    val geoIpCustomUrl: Flow<String> = GeoIpCustomUrlFlow(dataStore.data)
    suspend fun setGeoIpCustomUrl(url: String) {
        dataStore.edit { it.setGeoIpCustomUrl(url) }
    }

    /**
     * This class offers removal only; none of its methods adds a tag.
     */
    val customFilterTags: Flow<Set<String>> = CustomFilterTagsFlow(dataStore.data)
    suspend fun removeCustomFilterTag(tag: String) {
        dataStore.edit { it.removeCustomFilterTag(tag) }
    }

    val starredFilterUrls: Flow<Set<String>> = StarredFilterUrlsFlow(dataStore.data)
    suspend fun toggleStarredFilter(url: String) {
        // The toggle runs inside a single edit. DataStore serializes edits, so reading the current
        // starred set and writing the changed set cannot interleave with another edit.
        dataStore.edit { toggleStarredFilterEdit(it, url) }
    }

    /**
     * The flow builder's own collector is handed to StoreUseDefaultFiltersCollector. Every
     * emission therefore happens in the collecting coroutine, as flow {} requires, and each
     * collection subscribes to the data stream anew.
     */
    val storeUseDefaultFilters: Flow<Boolean> =
        flow { dataStore.data.collect(StoreUseDefaultFiltersCollector(this)) }
    suspend fun setStoreUseDefaultFilters(enabled: Boolean) {
        dataStore.edit { it.setStoreUseDefaultFilters(enabled) }
    }

    suspend fun reset() {
        // The whole reset is one edit, so collectors see either the old snapshot or the reset one
        // and never a store that is only partly cleared.
        dataStore.edit { it.reset() }
    }
}
