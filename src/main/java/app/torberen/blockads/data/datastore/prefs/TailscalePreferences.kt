/*
 * Stores Tailscale connection settings in a Preferences DataStore. Each setting is exposed as a
 * Flow that re-emits whenever the store changes, usually paired with a suspend snapshot getter
 * that takes the flow's current value and a setter that writes through dataStore.edit. Some flows
 * and edits are built by helper types or extension functions from the same dataStore.data, so
 * every view reads one shared store. The companion object holds the keys and a reset extension
 * that clears them inside an edit block.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class TailscalePreferences(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * The keys are public so other code can read them or clear them inside its own edit
     * transactions.
     */
    companion object {
        const val DEFAULT_CONTROL_URL = "https://controlplane.tailscale.com"

        val KEY_TAILSCALE_ENABLED = booleanPreferencesKey("tailscale_enabled")
        val KEY_TAILSCALE_STATE_JSON = stringPreferencesKey("tailscale_state_json")
        val KEY_TAILSCALE_CONTROL_URL = stringPreferencesKey("tailscale_control_url")
        val KEY_TAILSCALE_AUTH_KEY = stringPreferencesKey("tailscale_auth_key")
        val KEY_TAILSCALE_EXIT_NODE_ID = longPreferencesKey("tailscale_exit_node_id")
        val KEY_TAILSCALE_ADVERTISE_EXIT_NODE =
            booleanPreferencesKey("tailscale_advertise_exit_node")
        val KEY_TAILSCALE_ADBLOCK_ENABLED = booleanPreferencesKey("tailscale_adblock_enabled")
        val KEY_TAILSCALE_AUTO_MAGIC_DNS = booleanPreferencesKey("tailscale_auto_magic_dns")
        val KEY_TAILSCALE_PINNED_PEERS = stringSetPreferencesKey("tailscale_pinned_peers")
        val KEY_TAILSCALE_TAILDROP_DIR_URI = stringPreferencesKey("tailscale_taildrop_dir_uri")
        val KEY_TAILSCALE_TAILDROP_DIR_NAME = stringPreferencesKey("tailscale_taildrop_dir_name")

        /**
         * Runs on the MutablePreferences of an edit block, and removing a key that is absent has
         * no effect. Afterwards the defaults below apply: for example, exitNodeId reads -1, while
         * adblockEnabled and autoMagicDns read true.
         */
        fun MutablePreferences.reset() {
            remove(KEY_TAILSCALE_ENABLED)
            remove(KEY_TAILSCALE_STATE_JSON)
            remove(KEY_TAILSCALE_CONTROL_URL)
            remove(KEY_TAILSCALE_AUTH_KEY)
            remove(KEY_TAILSCALE_EXIT_NODE_ID)
            remove(KEY_TAILSCALE_ADVERTISE_EXIT_NODE)
            remove(KEY_TAILSCALE_ADBLOCK_ENABLED)
            remove(KEY_TAILSCALE_AUTO_MAGIC_DNS)
            remove(KEY_TAILSCALE_PINNED_PEERS)
            remove(KEY_TAILSCALE_TAILDROP_DIR_URI)
            remove(KEY_TAILSCALE_TAILDROP_DIR_NAME)
        }
    }

    val enabled = TailscaleEnabledFlow(dataStore.data)
    /**
     * first() takes the current stored value and stops collecting, so the snapshot reflects the
     * last committed edit.
     */
    suspend fun isEnabledSnapshot(): Boolean = enabled.first()
    suspend fun setEnabled(value: Boolean) {
        dataStore.edit { it.setEnabled(value) }
    }

    val stateJson = StateJsonFlow(dataStore.data)
    suspend fun getStateJsonSnapshot(): String = stateJson.first()
    suspend fun setStateJson(value: String) {
        dataStore.edit { it.setStateJson(value) }
    }

    /**
     * A missing key maps to an empty string, so callers must treat "" as unset here.
     */
    val controlUrl = dataStore.data.map { it[KEY_TAILSCALE_CONTROL_URL] ?: "" }
    suspend fun getControlUrlSnapshot(): String = controlUrl.first()
    suspend fun setControlUrl(url: String) {
        dataStore.edit { it[KEY_TAILSCALE_CONTROL_URL] = url }
    }

    val authKey = dataStore.data.map { it[KEY_TAILSCALE_AUTH_KEY] ?: "" }
    suspend fun getAuthKeySnapshot(): String = authKey.first()
    suspend fun setAuthKey(key: String) {
        dataStore.edit { it[KEY_TAILSCALE_AUTH_KEY] = key }
    }

    /**
     * -1 stands for "no exit node stored" when the key is absent.
     */
    val exitNodeId = dataStore.data.map { it[KEY_TAILSCALE_EXIT_NODE_ID] ?: -1L }
    suspend fun getExitNodeIdSnapshot(): Long = exitNodeId.first()
    suspend fun setExitNodeId(value: Long) {
        dataStore.edit { it.setExitNodeId(value) }
    }

    val advertiseExitNode = dataStore.data.map { it[KEY_TAILSCALE_ADVERTISE_EXIT_NODE] ?: false }
    suspend fun getAdvertiseExitNodeSnapshot(): Boolean = advertiseExitNode.first()
    suspend fun setAdvertiseExitNode(enabled: Boolean) {
        dataStore.edit { it[KEY_TAILSCALE_ADVERTISE_EXIT_NODE] = enabled }
    }

    /**
     * Ad blocking and auto MagicDNS default to on when never written, while advertiseExitNode
     * defaults to off.
     */
    val adblockEnabled = dataStore.data.map { it[KEY_TAILSCALE_ADBLOCK_ENABLED] ?: true }
    suspend fun getAdblockEnabledSnapshot(): Boolean = adblockEnabled.first()
    suspend fun setAdblockEnabled(enabled: Boolean) {
        dataStore.edit { it[KEY_TAILSCALE_ADBLOCK_ENABLED] = enabled }
    }

    /**
     * This setting has no snapshot getter; callers read it by collecting the flow.
     */
    val autoMagicDns = dataStore.data.map { it[KEY_TAILSCALE_AUTO_MAGIC_DNS] ?: true }
    suspend fun setAutoMagicDns(enabled: Boolean) {
        dataStore.edit { it[KEY_TAILSCALE_AUTO_MAGIC_DNS] = enabled }
    }

    /**
     * pinnedPeerIds gives the raw string set, or an empty set when the key is absent. pinnedPeers,
     * built by PinnedPeersFlow from the same data, is typed as a Set<Long>.
     */
    val pinnedPeerIds = dataStore.data.map { it[KEY_TAILSCALE_PINNED_PEERS] ?: emptySet() }
    suspend fun getPinnedPeerIdsSnapshot(): Set<String> = pinnedPeerIds.first()
    val pinnedPeers: Flow<Set<Long>> = PinnedPeersFlow(dataStore.data)

    val taildropDirUri = TaildropDirUriFlow(dataStore.data)
    suspend fun getTaildropDirUriSnapshot(): String = taildropDirUri.first()
    val taildropDirName = TaildropDirNameFlow(dataStore.data)
    suspend fun getTaildropDirNameSnapshot(): String = taildropDirName.first()

    /**
     * The URI and the display name are written in one edit, so readers never see one updated
     * without the other.
     */
    suspend fun setTaildropDirectory(uri: String, name: String) {
        dataStore.edit { it.setTaildropDirectory(uri, name) }
    }

    /**
     * Both keys are removed in a single transaction, so the URI and the name are cleared together.
     */
    suspend fun resetTaildropDirectory() {
        dataStore.edit { prefs ->
            prefs.remove(KEY_TAILSCALE_TAILDROP_DIR_URI)
            prefs.remove(KEY_TAILSCALE_TAILDROP_DIR_NAME)
        }
    }

    /**
     * TogglePinPeerEdit(nodeId) yields a function applied to the edit's preferences. Any read and
     * write it performs on the pinned set therefore happen inside one DataStore transaction.
     */
    suspend fun togglePinPeer(nodeId: Long) {
        dataStore.edit { TogglePinPeerEdit(nodeId)(it) }
    }
}
