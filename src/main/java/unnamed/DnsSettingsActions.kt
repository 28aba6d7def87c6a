package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.torberen.blockads.data.datastore.prefs.DnsPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** A preset resolver: its plain addresses, its DoH URL (address), a description and an icon. */
data class DnsProvider(
    @JvmField val name: String,
    @JvmField val primaryAddress: String,
    @JvmField val secondaryAddress: String,
    @JvmField val address: String,
    @JvmField val description: String,
    @JvmField val iconRes: Int,
) {
    /** The DoH URL, as the preset rows read it. */
    @JvmField val dohHost: String = address

    /** The primary plain address, as the preset rows read it. */
    @JvmField val plainHost: String = primaryAddress
}

/*
 * The DNS settings writes. Primary, secondary, mode and DoH URL are the keys the engine reads as
 * upstream, fallback, protocol and DoH URL (DnsPreferences), so a choice here reaches the tunnel.
 */

/** The protocol card: kind 1 picks Standard (PLAIN), any other kind DoH; either ends custom DNS. */
class ProtocolCardEdit(private val target: AppPreferences, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.context.dataStore.edit {
            it[PreferenceKeys.DNS_MODE] = (if (kind == 1) DnsProtocol.PLAIN else DnsProtocol.DOH).name
            it[PreferenceKeys.CUSTOM_DNS_ENABLED] = false
        }
    }
}

/** A preset row's click: the DoH URL for DoH, else the plain addresses; it ends custom DNS. */
class SelectProviderAction(
    private val scope: CoroutineScope,
    private val preferences: AppPreferences,
    private val isDoh: Boolean,
    private val provider: DnsProvider,
) : () -> Any {
    override fun invoke(): Any = scope.launch {
        preferences.context.dataStore.edit {
            if (isDoh) {
                it[PreferenceKeys.DOH_URL] = provider.dohHost
            } else {
                it[PreferenceKeys.DNS_PRIMARY] = provider.primaryAddress
                it[PreferenceKeys.DNS_SECONDARY] = provider.secondaryAddress
            }
            it[PreferenceKeys.CUSTOM_DNS_ENABLED] = false
        }
    }
}

/**
 * The custom DNS editor's save (kind 0): stores the server (a null protocol is a DNS stamp) and
 * its relay as the custom DNS, then closes the editor.
 */
class DnsSetter(private val scope: CoroutineScope, private val preferences: AppPreferences, private val isEditing: MutableState<Any?>, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val protocol = first as DnsProtocol?
        val server = second as String
        val relay = third as String
        scope.launch {
            preferences.context.dataStore.edit {
                it[PreferenceKeys.CUSTOM_DNS_ENABLED] = true
                it[PreferenceKeys.CUSTOM_DNS_ADDRESS] = server
                it[PreferenceKeys.CUSTOM_DNS_HOST] = relay
                if (protocol != null) it[PreferenceKeys.DNS_MODE] = protocol.name
                when (protocol) {
                    null, DnsProtocol.PLAIN, DnsProtocol.DOT -> it[PreferenceKeys.DNS_PRIMARY] = server
                    else -> it[PreferenceKeys.DOH_URL] = server
                }
                if (protocol == DnsProtocol.ODOH) it[DnsPreferences.KEY_ODOH_RELAY_URL] = relay
            }
        }
        isEditing.value = false
        return Unit
    }
}

/** The DNS screen's list: the custom DNS card, then one row per preset resolver. */
class DnsActionCallback(
    private val customEnabled: State<Any?>,
    private val protocol: State<Any?>,
    private val customValue: State<Any?>,
    private val isEditing: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val preferences: AppPreferences,
    private val dohUrl: State<Any?>,
    private val standardDns: State<Any?>,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        val list = argument as LazyListScope
        list.item {
            DnsSettingsKt.renderCustomDns(
                customEnabled.value as Boolean, protocol.value as DnsProtocol, customValue.value as String,
                ClickHandler(isEditing, 5), currentComposer, 0,
            )
        }
        val rows = ComposeRowsContent(DnsSettingsKt.dnsProviders, scope, preferences, protocol, customEnabled, dohUrl, standardDns)
        list.items(DnsSettingsKt.dnsProviders.size) { index -> rows(this, index, currentComposer, 0) }
        return Unit
    }
}

/** What is wrong with a custom DNS server, or null when it fits its protocol (null: a DNS stamp). */
object DnsValidation {
    private val ipv4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")
    private val ipv6 = Regex("^[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*:[0-9A-Fa-f:.]*$")
    private val hostname = Regex("^[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$")

    private fun url(server: String, scheme: String) = server.startsWith(scheme) && server.length > scheme.length

    @JvmStatic
    fun error(protocol: DnsProtocol?, server: String): String? = when {
        server.isBlank() -> "Enter a server address"
        protocol == null -> if (url(server, "sdns://")) null else "A DNS stamp starts with sdns://"
        protocol == DnsProtocol.PLAIN -> if (ipv4.matches(server) || ipv6.matches(server)) null else "Enter an IPv4 or IPv6 address"
        protocol == DnsProtocol.DOH || protocol == DnsProtocol.ODOH -> if (url(server, "https://")) null else "Enter an https:// URL"
        protocol == DnsProtocol.DOH3 -> if (url(server, "h3://")) null else "Enter an h3:// URL"
        protocol == DnsProtocol.DOT -> if (hostname.matches(server) || ipv4.matches(server)) null else "Enter a server hostname"
        else -> if (url(server, "quic://")) null else "Enter a quic:// address"
    }
}

/** The custom DNS dialog's server field: keeps the text and shows what is wrong with it, if anything. */
class ServerInputChange(
    private val serverInput: MutableState<Any?>,
    private val stampMode: MutableState<Any?>,
    private val selectedProtocol: MutableState<Any?>,
    private val errorText: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        val text = argument as String
        serverInput.value = text
        errorText.value = if (text.isBlank()) null else DnsValidation.error(protocolOf(stampMode, selectedProtocol), text.trim())
        return Unit
    }
}

private fun protocolOf(stampMode: MutableState<Any?>, selectedProtocol: MutableState<Any?>): DnsProtocol? =
    if (stampMode.value as Boolean) null else selectedProtocol.value as DnsProtocol

/** The "DNS Stamp" chip: stamp mode, with an empty server field. */
class StampChipClick(private val stampMode: MutableState<Any?>, private val serverInput: MutableState<Any?>, @JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        stampMode.value = true
        serverInput.value = ""
        return Unit
    }
}

/** A protocol chip: that protocol, out of stamp mode, with an empty server field. */
class ProtocolChipClick(
    private val protocol: DnsProtocol,
    private val stampMode: MutableState<Any?>,
    private val selectedProtocol: MutableState<Any?>,
    private val serverInput: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        stampMode.value = false
        selectedProtocol.value = protocol
        serverInput.value = ""
        return Unit
    }
}

/** A template chip: its protocol and URL, with no error shown. */
class TemplateChipClick(
    private val protocol: DnsProtocol,
    private val url: String,
    private val stampMode: MutableState<Any?>,
    private val selectedProtocol: MutableState<Any?>,
    private val serverInput: MutableState<Any?>,
    private val errorText: MutableState<Any?>,
) : () -> Any {
    override fun invoke(): Any {
        stampMode.value = false
        selectedProtocol.value = protocol
        serverInput.value = url
        errorText.value = null
        return Unit
    }
}

/** Save & Apply: hands the protocol (null for a stamp), the server and the relay to onSave. */
class SaveAndApply(
    private val onSave: (Any?, Any?, Any?) -> Any?,
    private val stampMode: MutableState<Any?>,
    private val serverInput: State<Any?>,
    private val selectedProtocol: MutableState<Any?>,
    private val relayInput: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        onSave(protocolOf(stampMode, selectedProtocol), (serverInput.value as String).trim(), (relayInput.value as String).trim())
}

/** The editor's save check: a server that does not fit is refused with its message, else saved. */
class DnsSaveCheck(private val save: (Any?, Any?, Any?) -> Any?, private val errorText: MutableState<Any?>) : (Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        val error = DnsValidation.error(first as DnsProtocol?, second as String)
        if (error != null) errorText.value = error else save(first, second, third)
        return Unit
    }
}

/* Restarts of the DNS screen's composables with the arguments they were given. */

class RenderCustomDnsUpdate(
    private val isSelected: Boolean,
    private val protocol: DnsProtocol,
    private val address: String,
    private val onClick: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DnsSettingsKt.renderCustomDns(isSelected, protocol, address, onClick, composer, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}

class RenderProviderItemUpdate(
    private val provider: DnsProvider,
    private val isCustom: Boolean,
    private val isHighlighted: Boolean,
    private val onClick: () -> Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DnsSettingsKt.renderProviderItem(provider, isCustom, isHighlighted, onClick, composer, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}

class RenderProtocolItemUpdate(
    private val title: String,
    private val description: String,
    private val iconRes: Int,
    private val isSelected: Boolean,
    private val onClick: () -> Any?,
    private val modifier: Modifier,
    private val changed: Int,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DnsSettingsKt.renderProtocolItem(title, description, iconRes, isSelected, onClick, modifier, composer, ComposeHelpers.updateChangedFlags(changed or 1))
    }
}

class DnsSettingsUpdate(
    private val changed: Int,
    @JvmField val defaults: Int,
    private val modifier: Modifier,
    private val preferences: AppPreferences,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        DnsSettingsKt.renderDnsSettings(ComposeHelpers.updateChangedFlags(changed or 1), composer, modifier, preferences)
    }
}

/* The settings rows' writes. */

private val LANGUAGE = stringPreferencesKey("app_language")

/** The app language code the language row shows ("system" when none is chosen). */
val AppPreferences.language: Flow<String> get() = context.dataStore.data.map { it[LANGUAGE] ?: "system" }

object SettingsEdits {
    suspend fun setRoutingMode(preferences: AppPreferences, mode: String) = preferences.context.dataStore.edit { it[PreferenceKeys.ROUTING_MODE] = mode }
    suspend fun setThemeStyle(preferences: AppPreferences, theme: String) = preferences.context.dataStore.edit { it[PreferenceKeys.THEME_STYLE] = theme }
    suspend fun setLanguage(preferences: AppPreferences, code: String) = preferences.context.dataStore.edit { it[LANGUAGE] = code }
}
