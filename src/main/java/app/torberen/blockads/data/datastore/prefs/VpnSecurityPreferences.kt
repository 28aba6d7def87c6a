/*
 * Keeps VPN run state, per-app exclusion, trusted Wi-Fi pausing, engine options and UI engagement
 * state in one Preferences DataStore. Reads are cold flows over dataStore.data. Most use dedicated
 * Flow classes whose collectors pick one key and fill in a default; a few use map. Any edit to any
 * key makes all of these flows emit again. Writes go through dataStore.edit in three ways: a
 * lambda that calls a helper, a transform object passed directly, or the private edit wrapper for
 * the separately defined setter pieces. The companion names every key and lists them all for
 * reset.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

/** VPN run state, app exclusion, trusted Wi-Fi, engine options and UI state. */
class VpnSecurityPreferences(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * DataStore persists values under these name strings. Changing a string here orphans the
     * stored value, and that setting then reads its default again.
     */
    companion object {
        val KEY_VPN_ENABLED = booleanPreferencesKey("vpn_enabled")
        val KEY_AUTO_RECONNECT = booleanPreferencesKey("auto_reconnect")
        val KEY_VPN_REVOKED_BY_ANOTHER_APP = booleanPreferencesKey("vpn_revoked_by_another_app")
        /**
         * The read flow emits -1L while this key is absent, so -1 rather than null marks that no
         * profile is active.
         */
        val KEY_ACTIVE_PROFILE_ID = longPreferencesKey("active_profile_id")

        // The same key as the TV settings' excluded apps (PreferenceKeys.EXCLUDED_APPS)
        val KEY_WHITELISTED_APPS = stringSetPreferencesKey("whitelisted_apps")
        val KEY_TRUSTED_SSIDS = stringSetPreferencesKey("trusted_ssids")
        val KEY_PAUSE_ON_TRUSTED = booleanPreferencesKey("pause_on_trusted")
        val KEY_PAUSED_BY_TRUSTED = booleanPreferencesKey("paused_by_trusted")
        val KEY_PAUSED_TRUSTED_SSID = stringPreferencesKey("paused_trusted_ssid")
        val KEY_USE_SYSTEM_DNS_ON_TRUSTED = booleanPreferencesKey("use_system_dns_on_trusted")

        val KEY_FIREWALL_ENABLED = booleanPreferencesKey("firewall_enabled")
        val KEY_FIREWALL_PROMPT_ENABLED = booleanPreferencesKey("firewall_prompt_enabled")
        val KEY_HTTPS_FILTERING_ENABLED = booleanPreferencesKey("https_filtering_enabled")
        val KEY_USE_BUILTIN_HTTPS_RULES = booleanPreferencesKey("use_builtin_https_rules")
        val KEY_SELECTED_BROWSERS = stringSetPreferencesKey("selected_browsers")
        val KEY_FILTER_HTTP3 = booleanPreferencesKey("filter_http3")
        val KEY_SNI_PROXY_RULES = stringPreferencesKey("sni_proxy_rules")
        val KEY_PREFERRED_IP_TYPE = stringPreferencesKey("preferred_ip_type")
        val KEY_RECORD_DNS_LOGS = booleanPreferencesKey("record_dns_logs")
        val KEY_LOG_RETENTION_DAYS = intPreferencesKey("log_retention_days")

        val KEY_ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
        /**
         * The read flow treats an absent key as true, so tips stay on until they are explicitly
         * turned off.
         */
        val KEY_HOME_TIPS_ENABLED = booleanPreferencesKey("home_tips_enabled")
        val KEY_DISMISSED_FEATURE_TIPS = stringSetPreferencesKey("dismissed_feature_tips")
        val KEY_STABILITY_TIP_DISMISSED = booleanPreferencesKey("stability_tip_dismissed")
        val KEY_STABILITY_TIP_DISMISSED_AT = longPreferencesKey("stability_tip_dismissed_at")
        val KEY_STABILITY_TIP_LAST_BATTERY_IGNORED =
            booleanPreferencesKey("stability_tip_last_battery_ignored")
        val KEY_STABILITY_TIP_LAST_ALWAYS_ON = booleanPreferencesKey("stability_tip_last_always_on")
        val KEY_HAS_RATED_APP = booleanPreferencesKey("has_rated_app")
        val KEY_RATE_PROMPT_LAST_DISMISSED = longPreferencesKey("rate_prompt_last_dismissed")
        /**
         * Both milestone keys read as 0L when absent. Before the first write, therefore, any
         * positive milestone count compares greater than the stored value.
         */
        val KEY_LAST_MILESTONE_BLOCKED = longPreferencesKey("last_milestone_blocked")
        val KEY_LAST_SEEN_MILESTONE_DIALOG = longPreferencesKey("last_seen_milestone_dialog")
        val KEY_MILESTONE_NOTIFICATIONS_ENABLED =
            booleanPreferencesKey("milestone_notifications_enabled")
        val KEY_DAILY_SUMMARY_ENABLED = booleanPreferencesKey("daily_summary_enabled")
        val KEY_CRASH_REPORTING_ENABLED = booleanPreferencesKey("crash_reporting_enabled")
        val KEY_HIDE_FROM_RECENTS = booleanPreferencesKey("hide_from_recents")

        /**
         * Covers all 35 keys declared above, including the run state and the onboarding flag, so
         * the companion reset clears every one. A key added above but missing here would survive a
         * reset.
         */
        private val ALL_KEYS = listOf(
            KEY_VPN_ENABLED, KEY_AUTO_RECONNECT, KEY_VPN_REVOKED_BY_ANOTHER_APP, KEY_ACTIVE_PROFILE_ID,
            KEY_WHITELISTED_APPS, KEY_TRUSTED_SSIDS, KEY_PAUSE_ON_TRUSTED, KEY_PAUSED_BY_TRUSTED,
            KEY_PAUSED_TRUSTED_SSID, KEY_USE_SYSTEM_DNS_ON_TRUSTED, KEY_FIREWALL_ENABLED,
            KEY_FIREWALL_PROMPT_ENABLED, KEY_HTTPS_FILTERING_ENABLED, KEY_USE_BUILTIN_HTTPS_RULES,
            KEY_SELECTED_BROWSERS, KEY_FILTER_HTTP3, KEY_SNI_PROXY_RULES, KEY_PREFERRED_IP_TYPE,
            KEY_RECORD_DNS_LOGS, KEY_LOG_RETENTION_DAYS, KEY_ONBOARDING_COMPLETED,
            KEY_HOME_TIPS_ENABLED, KEY_DISMISSED_FEATURE_TIPS, KEY_STABILITY_TIP_DISMISSED,
            KEY_STABILITY_TIP_DISMISSED_AT, KEY_STABILITY_TIP_LAST_BATTERY_IGNORED,
            KEY_STABILITY_TIP_LAST_ALWAYS_ON, KEY_HAS_RATED_APP, KEY_RATE_PROMPT_LAST_DISMISSED,
            KEY_LAST_MILESTONE_BLOCKED, KEY_LAST_SEEN_MILESTONE_DIALOG,
            KEY_MILESTONE_NOTIFICATIONS_ENABLED, KEY_DAILY_SUMMARY_ENABLED,
            KEY_CRASH_REPORTING_ENABLED, KEY_HIDE_FROM_RECENTS
        )

        /** Removes every key, so each setting reads its default again. */
        fun reset(prefs: MutablePreferences) {
            // Removing a key that is not stored leaves the preferences unchanged, so reset works
            // on a store that is only partly filled.
            ALL_KEYS.forEach { prefs.remove(it) }
        }
    }

    /** Runs an edit piece in its compiled form, which is a suspend (MutablePreferences) -> Unit. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun edit(piece: Function2<MutablePreferences, Continuation<Unit>, Any>) {
        // Each piece runs as one serialized DataStore transaction. The call returns once the new
        // snapshot is persisted, so a read started afterwards sees the change.
        dataStore.edit(piece as suspend (MutablePreferences) -> Unit)
    }

    // ===== VPN run state =====

    val vpnEnabled: Flow<Boolean> = VpnEnabledFlow(dataStore.data)
    suspend fun setVpnEnabled(enabled: Boolean) {
        dataStore.edit { applyVpnEnabled(it, enabled) }
    }

    val autoReconnect: Flow<Boolean> = AutoReconnectFlow(dataStore.data)
    suspend fun setAutoReconnect(enabled: Boolean) {
        dataStore.edit { it.setAutoReconnectEdit(enabled) }
    }

    val vpnRevokedByAnotherApp: Flow<Boolean> = VpnRevokedByAnotherAppFlow(dataStore.data)
    suspend fun setVpnRevokedByAnotherApp(value: Boolean) {
        dataStore.edit { applyVpnRevokedByAnotherApp(it, value) }
    }

    val activeProfileId: Flow<Long> = VpnActiveProfileIdFlow(dataStore.data)
    suspend fun setActiveProfileId(id: Long) {
        dataStore.edit { it.setActiveProfileIdEdit(id) }
    }

    suspend fun reset() {
        // The whole reset happens in one edit, so collectors see either the old snapshot or the
        // reset one and never a store that is only partly cleared.
        dataStore.edit { it.resetEdit() }
    }

    // ===== App exclusion and trusted Wi-Fi =====

    val whitelistedApps: Flow<Set<String>> = WhitelistedAppsFlow(dataStore.data)
    /**
     * first() takes the current emission from the data stream and then cancels collection, which
     * gives a one-off read instead of a subscription.
     */
    suspend fun getWhitelistedAppsSnapshot(): Set<String> = whitelistedApps.first()
    suspend fun toggleWhitelistedApp(packageName: String) {
        // WhitelistedAppToggle is itself the transform handed to edit. Reading the current set and
        // writing the toggled set therefore happen in one transaction and cannot interleave with
        // another edit.
        dataStore.edit(WhitelistedAppToggle(packageName))
    }
    suspend fun setWhitelistedApps(apps: Set<String>) {
        dataStore.edit { applyWhitelistedApps(it, apps) }
    }

    val trustedSsids: Flow<Set<String>> = TrustedSsidsFlow(dataStore.data)
    suspend fun toggleTrustedSsid(ssid: String) {
        // This follows the same pattern as toggleWhitelistedApp: the toggle object runs as the
        // whole transaction.
        dataStore.edit(TrustedSsidToggle(ssid))
    }
    suspend fun setTrustedSsids(ssids: Set<String>) {
        dataStore.edit { applyTrustedSsids(it, ssids) }
    }

    val pauseOnTrustedEnabled: Flow<Boolean> = PauseOnTrustedEnabledFlow(dataStore.data)
    suspend fun setPauseOnTrustedEnabled(enabled: Boolean) {
        // The write goes through the private edit wrapper instead of a lambda, but it is still a
        // single transaction.
        edit(VpnSecurityPreferencesSetPauseOnTrustedEnabled(enabled))
    }

    val pausedByTrusted: Flow<Boolean> = PausedByTrustedFlow(dataStore.data)
    val pausedTrustedSsid: Flow<String> = TrustedSsidFlow(dataStore.data)
    /**
     * Both arguments go to one edit piece. Whatever it writes for the paused flag and the SSID is
     * committed together, so the pausedByTrusted and pausedTrustedSsid flows never show one update
     * without the other.
     */
    suspend fun setPausedByTrusted(value: Boolean, ssid: String) {
        edit(VpnSecurityPreferencesSetPausedByTrusted(value, ssid))
    }

    val useSystemDnsOnTrustedEnabled: Flow<Boolean> = UseSystemDnsOnTrustedEnabledFlow(dataStore.data)
    suspend fun setUseSystemDnsOnTrustedEnabled(enabled: Boolean) {
        dataStore.edit { applyUseSystemDnsOnTrustedEnabled(it, enabled) }
    }

    // ===== Engine options and log retention =====

    val firewallEnabled: Flow<Boolean> = dataStore.data.map { it[KEY_FIREWALL_ENABLED] ?: false }
    suspend fun setFirewallEnabled(enabled: Boolean) {
        dataStore.edit { it.setFirewallEnabledEdit(enabled) }
    }

    /**
     * This setter, like those for HTTPS filtering, selected browsers and DNS log recording, has no
     * matching read flow in this class.
     */
    suspend fun setFirewallPromptEnabled(enabled: Boolean) {
        dataStore.edit { it.setFirewallPromptEnabledEdit(enabled) }
    }

    suspend fun setHttpsFilteringEnabled(enabled: Boolean) {
        dataStore.edit { it.setHttpsFilteringEnabledEdit(enabled) }
    }

    val useBuiltinHttpsRules: Flow<Boolean> = UseBuiltinHttpsRulesFlow(dataStore.data)
    suspend fun setUseBuiltInHttpsRules(enabled: Boolean) {
        dataStore.edit { applyUseBuiltInHttpsRules(it, enabled) }
    }

    suspend fun setSelectedBrowsers(packages: Set<String>) {
        edit(VpnSecurityPreferencesSetSelectedBrowsers(packages))
    }

    val filterHttp3: Flow<Boolean> = FilterHttp3Flow(dataStore.data)
    suspend fun setFilterHttp3(enabled: Boolean) {
        dataStore.edit { it.setFilterHttp3Edit(enabled) }
    }

    val sniProxyRules: Flow<String> = SniProxyRulesFlow(dataStore.data)
    /**
     * The rules travel as one JSON string, and sniProxyRules emits that raw string rather than
     * parsed rules.
     */
    suspend fun setSniProxyRulesJson(json: String) {
        edit(VpnSecurityPreferencesSetSniProxyRulesJson(json))
    }

    /**
     * The type is stored and emitted as a free-form String rather than an enum, so this class
     * enforces no set of allowed values.
     */
    val preferredIpType: Flow<String> = PreferredIpTypeFlow(dataStore.data)
    suspend fun setPreferredIPType(type: String) {
        edit(VpnSecurityPreferencesSetPreferredIPType(type))
    }

    suspend fun setRecordDnsLogs(enabled: Boolean) {
        edit(VpnSecurityPreferencesSetRecordDnsLogs(enabled))
    }

    /** Days of DNS log to keep; 0 (unset) or less keeps all. */
    val logRetentionDays: Flow<Int> = dataStore.data.map { it[KEY_LOG_RETENTION_DAYS] ?: 0 }
    /**
     * The Int is handed to the edit piece as given, and the read flow reports 0 until a value has
     * been stored.
     */
    suspend fun setLogRetentionDays(days: Int) {
        edit(VpnSecurityPreferencesSetLogRetentionDays(days))
    }

    // ===== UI and engagement state =====

    val onboardingCompleted: Flow<Boolean> = OnboardingCompletedFlow(dataStore.data)
    suspend fun setOnboardingCompleted(completed: Boolean) {
        edit(VpnSecurityPreferencesSetOnboardingCompleted(completed))
    }

    val homeTipsEnabled: Flow<Boolean> = HomeTipsEnabledFlow(dataStore.data)
    suspend fun setHomeTipsEnabled(enabled: Boolean) {
        dataStore.edit { it.setHomeTipsEnabledEdit(enabled) }
    }

    val dismissedFeatureTips: Flow<Set<String>> = DismissedFeatureTipsFlow(dataStore.data)
    suspend fun dismissFeatureTip(tipId: String) {
        // A new DismissFeatureTipEdit is built and invoked on the mutable preferences inside the
        // lambda, so all of its work runs within this one edit.
        dataStore.edit { DismissFeatureTipEdit(tipId)(it) }
    }

    val stabilityTipDismissed: Flow<Boolean> = StabilityTipDismissedFlow(dataStore.data)
    suspend fun setStabilityTipDismissed(value: Boolean) {
        dataStore.edit { applyStabilityTipDismissed(it, value) }
    }
    suspend fun recordStabilityTipDismissed(batteryIgnored: Boolean, alwaysOn: Boolean) {
        // Both hardware flags go to one edit object, so whatever it records is committed as a
        // single transaction.
        dataStore.edit { RecordStabilityTipDismissedEdit(batteryIgnored, alwaysOn)(it) }
    }
    suspend fun updateStabilityTipHardwareState(batteryIgnored: Boolean, alwaysOn: Boolean) {
        // Unlike recordStabilityTipDismissed, this passes the update object straight to edit as
        // the transform instead of invoking it inside a lambda.
        dataStore.edit(StabilityTipHardwareStateUpdate(batteryIgnored, alwaysOn))
    }

    /**
     * This class offers no direct setter for these two values.
     */
    val stabilityTipLastBatteryIgnored: Flow<Boolean> = StabilityTipBatteryIgnoredFlow(dataStore.data)
    val stabilityTipLastAlwaysOn: Flow<Boolean> = StabilityTipLastAlwaysOnFlow(dataStore.data)

    val hasRatedApp: Flow<Boolean> = HasRatedAppFlow(dataStore.data)
    suspend fun setHasRatedApp(rated: Boolean) {
        dataStore.edit { it.setHasRatedAppEdit(rated) }
    }

    val ratePromptLastDismissed: Flow<Long> = RatePromptLastDismissedFlow(dataStore.data)
    suspend fun setRatePromptLastDismissed(timestamp: Long) {
        // The timestamp is stored as a Long in whatever unit the caller passes; nothing here
        // converts it.
        edit(VpnSecurityPreferencesSetRatePromptLastDismissed(timestamp))
    }

    val lastMilestoneBlocked: Flow<Long> = LastMilestoneBlockedFlow(dataStore.data)
    suspend fun setLastMilestoneBlocked(count: Long) {
        edit(VpnSecurityPreferencesSetLastMilestoneBlocked(count))
    }

    val lastSeenMilestoneDialog: Flow<Long> = LastSeenMilestoneDialogFlow(dataStore.data)
    suspend fun setLastSeenMilestoneDialog(milestone: Long) {
        edit(VpnSecurityPreferencesSetLastSeenMilestoneDialog(milestone))
    }

    val milestoneNotificationsEnabled: Flow<Boolean> = MilestoneNotificationsEnabledFlow(dataStore.data)
    suspend fun setMilestoneNotificationsEnabled(enabled: Boolean) {
        // Reads return false until this setter is first called.
        edit(VpnSecurityPreferencesSetMilestoneNotificationsEnabled(enabled))
    }

    val dailySummaryEnabled: Flow<Boolean> = DailySummaryEnabledFlow(dataStore.data)
    suspend fun setDailySummaryEnabled(enabled: Boolean) {
        dataStore.edit { it.setDailySummaryEnabledEdit(enabled) }
    }

    val crashReportingEnabled: Flow<Boolean> = CrashReportingEnabledFlow(dataStore.data)
    suspend fun setCrashReportingEnabled(enabled: Boolean) {
        dataStore.edit { it.setCrashReportingEnabledEdit(enabled) }
    }

    val hideFromRecents: Flow<Boolean> = HideFromRecentsFlow(dataStore.data)
    suspend fun setHideFromRecents(enabled: Boolean) {
        dataStore.edit { it.setHideFromRecentsEdit(enabled) }
    }
}
