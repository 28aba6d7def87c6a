/*
 * Keeps proxy profiles, subscriptions and the active selection in one Preferences DataStore,
 * storing lists as JSON strings under string keys. Every read of the profile list goes through
 * readProxyProfiles, which uses the proxy list key when present and otherwise converts the legacy
 * Shadowsocks entries, so flows and edits see the same list. Each mutating method reads, changes
 * and writes back inside a single dataStore.edit call, so the read and the write happen in one
 * transaction. The active profile ID is written to both the proxy key and the Shadowsocks key, and
 * reads prefer the proxy key. When a removal drops the active profile, the ID moves to the first
 * remaining profile or is cleared.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.torberen.blockads.data.entities.ProxyProfile
import app.torberen.blockads.data.entities.ProxyProfileList
import app.torberen.blockads.data.entities.ProxySubscription
import app.torberen.blockads.data.entities.ProxySubscriptionList
import app.torberen.blockads.data.entities.ShadowsocksProfile
import app.torberen.blockads.data.entities.ShadowsocksProfileList
import app.torberen.blockads.data.entities.toProxyProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Wraps a DataStore supplied by the caller; the class holds no state of its own beyond the flows
 * derived from that store.
 */
class ShadowsocksPreferences(
    private val dataStore: DataStore<Preferences>
) {
    companion object {
        const val ROUTING_MODE_SHADOWSOCKS = "shadowsocks"

        // Proxy config types
        const val PROXY_TYPE_SHADOWSOCKS = "shadowsocks"
        /**
         * The type constants are plain strings stored under KEY_ACTIVE_PROXY_TYPE.
         */
        const val PROXY_TYPE_WIREGUARD = "wireguard"
        const val PROXY_TYPE_NODE = "proxynode"

        // SS profiles (v2, includes legacy) and active profile ID
        val KEY_PROXY_PROFILES_JSON = stringPreferencesKey("proxy_profiles_json")
        /**
         * Read with KEY_SS_ACTIVE_PROFILE_ID as fallback; the writers below set both keys to the
         * same ID.
         */
        val KEY_PROXY_ACTIVE_PROFILE_ID = stringPreferencesKey("proxy_active_profile_id")
        val KEY_LAST_SUBSCRIPTION_URL = stringPreferencesKey("proxy_last_subscription_url")
        /**
         * Stored as a string and parsed to Long by lastSubscriptionUpdated.
         */
        val KEY_LAST_SUBSCRIPTION_UPDATED =
            stringPreferencesKey("proxy_last_subscription_updated")
        val KEY_SUBSCRIPTIONS_JSON = stringPreferencesKey("proxy_subscriptions_json")
        val KEY_SS_PROFILES_JSON = stringPreferencesKey("ss_profiles_json")
        val KEY_SS_ACTIVE_PROFILE_ID = stringPreferencesKey("ss_active_profile_id")

        // Legacy single-profile JSON (read as a fallback)
        val KEY_SS_LEGACY_PROFILE_JSON = stringPreferencesKey("ss_profile_json")

        // Active proxy config type
        val KEY_ACTIVE_PROXY_TYPE = stringPreferencesKey("active_proxy_vpn_type")
    }

    // ===== SS Profile Management =====

    internal fun readLegacySsProfiles(prefs: Preferences): List<ShadowsocksProfile> {
        // Read order: the v2 Shadowsocks list, then the single legacy profile, then an empty list.
        val v2Json = prefs[KEY_SS_PROFILES_JSON]
        if (v2Json != null) {
            val wrapper = ShadowsocksProfileList.fromJson(v2Json)
            // A v2 list that decodes to no profiles does not stop the search, so an empty v2 list
            // still lets the single legacy profile through.
            if (wrapper.profiles.isNotEmpty()) {
                return wrapper.profiles
            }
        }

        val legacyJson = prefs[KEY_SS_LEGACY_PROFILE_JSON]
        if (legacyJson != null) {
            // Only the single-profile parse is wrapped in runCatching; a failure there gives null
            // and falls through to the empty result.
            val profile = runCatching { ShadowsocksProfile.fromJson(legacyJson) }.getOrNull()
            if (profile != null) {
                return listOf(profile)
            }
        }

        return emptyList()
    }

    internal fun readProxyProfiles(prefs: Preferences): List<ProxyProfile> {
        val json = prefs[KEY_PROXY_PROFILES_JSON]
        if (json != null) {
            val wrapper = ProxyProfileList.fromJson(json)
            // A stored proxy list, even an empty one, replaces the legacy Shadowsocks keys, so
            // profiles deleted after the migration do not come back from them.
            return wrapper.profiles
        }

        // Legacy profiles are converted on every read until an edit saves the list under the
        // proxy key.
        return readLegacySsProfiles(prefs).map { it.toProxyProfile() }
    }

    /** Get all saved proxy profiles. Falls back to the legacy Shadowsocks formats. */
    val proxyProfiles: Flow<List<ProxyProfile>> = ProxyProfilesFlow(dataStore.data, this)

    /** Get all saved Shadowsocks profiles. */
    val ssProfiles: Flow<List<ShadowsocksProfile>> = dataStore.data.map { prefs ->
        readProxyProfiles(prefs).mapNotNull(ProxyProfile::toShadowsocksProfile)
    }

    /** Get the active proxy profile ID. */
    val activeProxyProfileId: Flow<String?> = dataStore.data.map { prefs ->
        prefs[KEY_PROXY_ACTIVE_PROFILE_ID] ?: prefs[KEY_SS_ACTIVE_PROFILE_ID]
    }

    /** Get the active proxy config type, or null if none is set. */
    val activeProxyType: Flow<String?> = dataStore.data.map { prefs ->
        prefs[KEY_ACTIVE_PROXY_TYPE]
    }

    /** Get the active Shadowsocks profile ID. */
    val activeSsProfileId: Flow<String?> = dataStore.data.map { prefs ->
        prefs[KEY_PROXY_ACTIVE_PROFILE_ID] ?: prefs[KEY_SS_ACTIVE_PROFILE_ID]
    }

    /** Get the currently active proxy profile. */
    val activeProxyProfile: Flow<ProxyProfile?> = dataStore.data.map { prefs ->
        val activeId = prefs[KEY_PROXY_ACTIVE_PROFILE_ID] ?: prefs[KEY_SS_ACTIVE_PROFILE_ID]
        // When an active ID is set but no profile has it, the result is null; the first profile is
        // used only when no ID is stored at all.
        val profiles = readProxyProfiles(prefs)
        if (activeId != null) {
            profiles.find { it.id == activeId }
        } else {
            profiles.firstOrNull()
        }
    }

    /** Get the currently active Shadowsocks profile. */
    val ssProfile: Flow<ShadowsocksProfile?> = dataStore.data.map { prefs ->
        val activeId = prefs[KEY_PROXY_ACTIVE_PROFILE_ID] ?: prefs[KEY_SS_ACTIVE_PROFILE_ID]
        val profiles = readProxyProfiles(prefs)
        val active = if (activeId != null) {
            profiles.find { it.id == activeId }
        } else {
            profiles.firstOrNull()
        }
        // Shows null when there is no active profile or when toShadowsocksProfile returns null for
        // it.
        active?.toShadowsocksProfile()
    }

    /** Add or update a subscription. */
    suspend fun addOrUpdateSubscription(subscription: ProxySubscription) {
        // Replaces an entry with the same ID in place, otherwise appends at the end; profiles are
        // not touched.
        dataStore.edit { prefs ->
            val subscriptions = (prefs[KEY_SUBSCRIPTIONS_JSON]
                ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
                ?: emptyList()).toMutableList()
            val idx = subscriptions.indexOfFirst { it.id == subscription.id }
            if (idx >= 0) {
                subscriptions[idx] = subscription
            } else {
                subscriptions.add(subscription)
            }
            prefs[KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subscriptions).toJson()
        }
    }

    /** Add or update a proxy profile. */
    suspend fun updateProxyProfile(profile: ProxyProfile) {
        // Matches by ID only, not by node, and neither deduplicates nor changes the active
        // profile. A new ID goes to the front of the list.
        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs).toMutableList()
            val idx = profiles.indexOfFirst { it.id == profile.id }
            if (idx >= 0) {
                profiles[idx] = profile
            } else {
                profiles.add(0, profile)
            }
            // Writing under the proxy key ends the legacy fallback for later reads.
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(profiles).toJson()
        }
    }

    /** Add or update a Shadowsocks profile. */
    suspend fun addProfile(profile: ShadowsocksProfile) {
        // Converts to a proxy profile, so the Shadowsocks entry point also makes the profile
        // active.
        addProxyProfile(profile.toProxyProfile())
    }

    /** Add or update a proxy profile and make it the active proxy type. */
    suspend fun addProxyProfile(profile: ProxyProfile) {
        // Unlike updateProxyProfile, this matches by isSameNode, so re-adding a known node keeps
        // its old ID and moves it to the front.
        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs).toMutableList()
            val duplicateIdx = profiles.indexOfFirst { it.isSameNode(profile) }
            val toSave = if (duplicateIdx >= 0) {
                // The matched entry is removed here and re-added at index 0, so the list does not
                // grow.
                val existingId = profiles.removeAt(duplicateIdx).id
                profile.copy(id = existingId)
            } else {
                profile
            }
            profiles.add(0, toSave)
            // Runs a full pass as well, merging any other entries that isSameNode still pairs
            // together.
            val deduped = deduplicateProfiles(profiles)
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(deduped).toJson()
            // Both active keys get the saved ID, so readers of either key agree.
            prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = toSave.id
            prefs[KEY_SS_ACTIVE_PROFILE_ID] = toSave.id
            prefs[KEY_ACTIVE_PROXY_TYPE] = PROXY_TYPE_SHADOWSOCKS
        }
    }

    /** Add or update proxy profiles without changing the active profile unless none exists. */
    suspend fun addProxyProfiles(newProfiles: List<ProxyProfile>) {
        // Returns before opening an edit, so an empty batch writes nothing, not even a legacy
        // migration.
        if (newProfiles.isEmpty()) return

        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs).toMutableList()
            // Reversed so that inserting each at the front keeps the given order
            deduplicateProfiles(newProfiles).reversed().forEach { profile ->
                val duplicateIdx = profiles.indexOfFirst { it.isSameNode(profile) }
                // An existing node is replaced where it stands, keeping its ID and position, and
                // only unknown nodes go to the front. For new [P, Q] with no matches: Q is
                // inserted, then P, giving [P, Q, ...old].
                if (duplicateIdx >= 0) {
                    val existingId = profiles[duplicateIdx].id
                    profiles[duplicateIdx] = profile.copy(id = existingId)
                } else {
                    profiles.add(0, profile)
                }
            }
            val deduped = deduplicateProfiles(profiles)
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(deduped).toJson()
            // The active profile is set only when the proxy key holds no ID; an ID held only under
            // the Shadowsocks key does not count.
            if (prefs[KEY_PROXY_ACTIVE_PROFILE_ID] == null && deduped.isNotEmpty()) {
                val firstActive = deduped.first()
                prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = firstActive.id
                prefs[KEY_SS_ACTIVE_PROFILE_ID] = firstActive.id
                prefs[KEY_ACTIVE_PROXY_TYPE] = PROXY_TYPE_SHADOWSOCKS
            }
        }
    }

    /** Set the active proxy profile by ID. */
    suspend fun setActiveProxyProfileId(id: String) {
        // Does not check that a profile with this ID exists; activeProxyProfile then yields null.
        dataStore.edit { prefs ->
            prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = id
            prefs[KEY_SS_ACTIVE_PROFILE_ID] = id
        }
    }

    /** Set the active proxy profile by ID. */
    suspend fun setActiveProfileId(id: String) {
        // Same effect as setActiveProxyProfileId.
        setActiveProxyProfileId(id)
    }

    /** Set the active proxy config type. */
    suspend fun setActiveProxyType(type: String) {
        // Any string is stored; nothing limits it to the PROXY_TYPE constants.
        dataStore.edit { prefs ->
            prefs[KEY_ACTIVE_PROXY_TYPE] = type
        }
    }

    /** Delete a proxy profile by ID. */
    suspend fun deleteProxyProfile(id: String) {
        // The list is written even when no profile has the ID, which moves legacy profiles under
        // the proxy key.
        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs).filter { it.id != id }
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(profiles).toJson()

            // Either active key matching counts, since a legacy store may hold only the
            // Shadowsocks key.
            if (prefs[KEY_PROXY_ACTIVE_PROFILE_ID] == id || prefs[KEY_SS_ACTIVE_PROFILE_ID] == id) {
                val nextProfileId = profiles.firstOrNull()?.id
                if (nextProfileId != null) {
                    prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = nextProfileId
                    prefs[KEY_SS_ACTIVE_PROFILE_ID] = nextProfileId
                } else {
                    prefs.remove(KEY_PROXY_ACTIVE_PROFILE_ID)
                    prefs.remove(KEY_SS_ACTIVE_PROFILE_ID)
                }
            }
        }
    }

    /** Delete a proxy profile by ID. */
    suspend fun deleteProfile(id: String) {
        // Same effect as deleteProxyProfile.
        deleteProxyProfile(id)
    }

    /** Rename a proxy profile. */
    suspend fun renameProxyProfile(id: String, newName: String) {
        // An unknown ID leaves every name as it was, but the list is still saved under the proxy
        // key.
        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs).map { profile ->
                if (profile.id == id) profile.copy(name = newName) else profile
            }
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(profiles).toJson()
        }
    }

    /** Rename a proxy profile. */
    suspend fun renameProfile(id: String, newName: String) {
        renameProxyProfile(id, newName)
    }

    /**
     * Reads one snapshot of the full list and searches it by ID.
     */
    suspend fun getProxyProfile(id: String): ProxyProfile? =
        proxyProfiles.first().find { it.id == id }

    /**
     * These snapshot getters suspend until the DataStore emits once and return that value.
     */
    suspend fun getSsProfileSnapshot(): ShadowsocksProfile? = ssProfile.first()

    suspend fun getActiveProxyProfileSnapshot(): ProxyProfile? = activeProxyProfile.first()

    suspend fun getActiveProxyTypeSnapshot(): String? = activeProxyType.first()

    /** The last used subscription URL. */
    val lastSubscriptionUrl: Flow<String?> = dataStore.data.map { prefs ->
        prefs[KEY_LAST_SUBSCRIPTION_URL]
    }

    /**
     * A missing key or a value that does not parse as a Long both give null.
     */
    val lastSubscriptionUpdated: Flow<Long?> = dataStore.data.map { prefs ->
        prefs[KEY_LAST_SUBSCRIPTION_UPDATED]?.toLongOrNull()
    }

    /**
     * Passing null deletes the key rather than storing an empty value.
     */
    suspend fun setLastSubscriptionUrl(url: String?) {
        dataStore.edit { prefs ->
            if (url == null) {
                prefs.remove(KEY_LAST_SUBSCRIPTION_URL)
            } else {
                prefs[KEY_LAST_SUBSCRIPTION_URL] = url
            }
        }
    }

    suspend fun getLastSubscriptionUrlSnapshot(): String? =
        dataStore.data.first()[KEY_LAST_SUBSCRIPTION_URL]

    /**
     * An absent key gives an empty list.
     */
    val subscriptions: Flow<List<ProxySubscription>> =
        dataStore.data.map { prefs ->
            prefs[KEY_SUBSCRIPTIONS_JSON]
                ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
                ?: emptyList()
        }

    /**
     * With removeProfiles false, profiles tagged with this subscription stay in the list.
     */
    suspend fun removeSubscription(subscriptionId: String, removeProfiles: Boolean = true) {
        dataStore.edit { prefs ->
            val subscriptions = (prefs[KEY_SUBSCRIPTIONS_JSON]
                ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
                ?: emptyList()).filter { it.id != subscriptionId }
            prefs[KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subscriptions).toJson()

            if (removeProfiles) {
                val profiles = readProxyProfiles(prefs).filter { it.subscriptionId != subscriptionId }
                prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(profiles).toJson()
                // Only the proxy active key is checked here, but both keys are updated together.
                val activeId = prefs[KEY_PROXY_ACTIVE_PROFILE_ID]
                if (activeId != null && profiles.none { it.id == activeId }) {
                    val fallback = profiles.firstOrNull()?.id
                    if (fallback != null) {
                        prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = fallback
                        prefs[KEY_SS_ACTIVE_PROFILE_ID] = fallback
                    } else {
                        prefs.remove(KEY_PROXY_ACTIVE_PROFILE_ID)
                        prefs.remove(KEY_SS_ACTIVE_PROFILE_ID)
                    }
                }
            }
        }
    }

    /**
     * Replaces every profile tagged with this subscription by the fetched set, leaving other
     * profiles in place, then upserts the subscription record.
     */
    suspend fun syncSubscriptionProfiles(
        subscription: ProxySubscription,
        newProfiles: List<ProxyProfile>
    ) {
        dataStore.edit { prefs ->
            val otherProfiles = readProxyProfiles(prefs).filter { it.subscriptionId != subscription.id }
            // Each fetched profile is tagged with the subscription's ID, so a later sync or
            // removeSubscription can find it.
            val taggedProfiles = newProfiles.map { it.copy(subscriptionId = subscription.id) }
            // New profiles go first, so when a fetched node matches a saved one, the fetched entry
            // keeps its ID, place and tag, and the saved entry's node settings are replaced by the
            // fetched ones.
            val merged = deduplicateProfiles(taggedProfiles + otherProfiles).map { kept ->
                taggedProfiles.find { it.id == kept.id }
                    ?.copy(name = kept.name, tag = kept.tag, subscriptionUrl = kept.subscriptionUrl) ?: kept
            }
            prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(merged).toJson()

            // Same upsert as addOrUpdateSubscription, done in this transaction so the profiles and
            // the record change together.
            val subscriptions = (prefs[KEY_SUBSCRIPTIONS_JSON]
                ?.let { ProxySubscriptionList.fromJson(it).subscriptions }
                ?: emptyList()).toMutableList()
            val idx = subscriptions.indexOfFirst { it.id == subscription.id }
            if (idx >= 0) {
                subscriptions[idx] = subscription
            } else {
                subscriptions.add(subscription)
            }
            prefs[KEY_SUBSCRIPTIONS_JSON] = ProxySubscriptionList(subscriptions).toJson()

            // The fallback runs after the merge, so an active profile dropped by the sync moves to
            // the first merged entry.
            val activeId = prefs[KEY_PROXY_ACTIVE_PROFILE_ID]
            if (activeId != null && merged.none { it.id == activeId }) {
                val fallback = merged.firstOrNull()?.id
                if (fallback != null) {
                    prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = fallback
                    prefs[KEY_SS_ACTIVE_PROFILE_ID] = fallback
                } else {
                    prefs.remove(KEY_PROXY_ACTIVE_PROFILE_ID)
                    prefs.remove(KEY_SS_ACTIVE_PROFILE_ID)
                }
            }
        }
    }

    /**
     * Keeps the first profile of each node as matched by isSameNode, in order. A later duplicate
     * supplies the node settings, while the first one keeps its ID and each text field that is not
     * empty. Example: [A(id 1, name Home, node X), B(id 2, node Y), C(id 3, name empty, node X)]
     * gives [C's settings with id 1 and name Home, B].
     */
    internal fun deduplicateProfiles(profiles: List<ProxyProfile>): List<ProxyProfile> {
        val result = mutableListOf<ProxyProfile>()
        for (profile in profiles) {
            // The inner scan makes this quadratic in the list length.
            val idx = result.indexOfFirst { it.isSameNode(profile) }
            if (idx < 0) {
                result.add(profile)
            } else {
                val existing = result[idx]
                // For each text field, the first entry's value wins unless it is empty.
                result[idx] = profile.copy(
                    id = existing.id,
                    name = existing.name.ifEmpty { profile.name },
                    tag = existing.tag.ifEmpty { profile.tag },
                    subscriptionUrl = existing.subscriptionUrl.ifEmpty { profile.subscriptionUrl },
                    subscriptionId = existing.subscriptionId.ifEmpty { profile.subscriptionId }
                )
            }
        }
        return result
    }

    /**
     * Remove profiles that point at the same proxy node.
     * @return Number of duplicates removed
     */
    suspend fun removeDuplicateProfiles(): Int {
        // Set inside the edit block and read after edit returns, when the change has been written.
        var duplicatesRemoved = 0
        dataStore.edit { prefs ->
            val profiles = readProxyProfiles(prefs)
            val deduped = deduplicateProfiles(profiles)
            // The count is the drop in list size: five profiles that deduplicate to three give 2.
            duplicatesRemoved = profiles.size - deduped.size
            // Nothing is written when there are no duplicates, so a legacy-only store stays under
            // its legacy keys.
            if (duplicatesRemoved > 0) {
                prefs[KEY_PROXY_PROFILES_JSON] = ProxyProfileList(deduped).toJson()
                val activeId = prefs[KEY_PROXY_ACTIVE_PROFILE_ID]
                if (activeId != null && deduped.none { it.id == activeId }) {
                    val fallback = deduped.firstOrNull()?.id
                    if (fallback != null) {
                        prefs[KEY_PROXY_ACTIVE_PROFILE_ID] = fallback
                        prefs[KEY_SS_ACTIVE_PROFILE_ID] = fallback
                    } else {
                        prefs.remove(KEY_PROXY_ACTIVE_PROFILE_ID)
                        prefs.remove(KEY_SS_ACTIVE_PROFILE_ID)
                    }
                }
            }
        }
        // Zero when no two profiles matched.
        return duplicatesRemoved
    }
}
