/*
 * Draws the settings screen and the custom DNS editor with Compose. SettingsOptions.render
 * collects four stored values as state, hands each one, with its own open flag and row index, to
 * SettingsOptionContent, and shows a picker dialog for whichever flag is true. A pick launches a
 * write in the remembered coroutine scope and then clears that flag, so the dialog closes without
 * waiting for the write, and the row's text follows the collected value. SettingsViews supplies
 * the shared pieces: rows, chips, buttons, a one-line field, the picker dialog, and the DNS
 * editor, whose body and save check are DnsCustomDialogLambda and DnsSaveCheck.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.torberen.blockads.R
import app.torberen.blockads.data.entities.DnsProtocol
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** The composables the compiled screens call. */
object SettingsViews {
    /** A settings row: icon, title and the current value; a click opens its picker. The two flags draw nothing here. */
    @JvmStatic
    @Composable
    fun settingsItem(iconRes: Int, title: String, subtitle: String, first: Boolean, second: Boolean, onClick: () -> Any?) {
        // Clip comes before background so the fill takes the rounded corners. Clickable comes
        // before padding so the padded area also takes clicks.
        Row(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable { onClick() }.padding(16.dp, 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null content description leaves the icon without its own spoken label. The title
            // text next to it carries the meaning.
            Icon(painterResource(iconRes), null, Modifier.size(28.dp), tint = ComposeApi.color(Palette.accent))
            Spacer(Modifier.width(16.dp))
            Column {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** A choice chip of the custom DNS dialog. */
    @JvmStatic
    @Composable
    fun chip(label: String, selected: Boolean, onClick: () -> Any?) {
        val accent = ComposeApi.color(Palette.accent)
        val shape = RoundedCornerShape(16.dp)
        // When selected, the chip has an accent fill at 20% alpha, an accent border and accent
        // text. Otherwise it has a transparent fill, the theme outline border and onSurface text.
        Text(
            label,
            Modifier.clip(shape).background(if (selected) accent.copy(alpha = 0.2f) else Color.Transparent)
                .border(1.dp, if (selected) accent else MaterialTheme.colorScheme.outline, shape).clickable { onClick() }
                .padding(12.dp, 6.dp),
            color = if (selected) accent else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /** A quick template chip of the custom DNS dialog. */
    @JvmStatic
    @Composable
    fun templateChip(label: String, onClick: () -> Any?) {
        val shape = RoundedCornerShape(8.dp)
        Text(
            label,
            Modifier.clip(shape).border(1.dp, MaterialTheme.colorScheme.outline, shape).clickable { onClick() }.padding(10.dp, 6.dp),
            style = MaterialTheme.typography.labelMedium,
        )
    }

    /** A dialog button: filled when primary, outlined otherwise. */
    @JvmStatic
    @Composable
    fun button(label: String, primary: Boolean, enabled: Boolean, onClick: () -> Any?) {
        // Both button kinds receive the same enabled flag. A disabled button does not call
        // onClick.
        if (primary) {
            Button(onClick = { onClick() }, enabled = enabled) { Text(label) }
        } else {
            OutlinedButton(onClick = { onClick() }, enabled = enabled) { Text(label) }
        }
    }

    /** A one-line text field with a placeholder. */
    @JvmStatic
    @Composable
    fun textField(value: String, onValueChange: (Any?) -> Any?, placeholder: String, modifier: Modifier) {
        // singleLine keeps the field to one line. The wrapping lambda passes the new String to the
        // untyped callback.
        OutlinedTextField(value, { onValueChange(it) }, modifier, singleLine = true, placeholder = { Text(placeholder) })
    }

    /**
     * The custom DNS editor: the dialog body (DnsCustomDialogLambda kind 1) over its own states,
     * prefilled with the protocol, server and relay given. Save checks the server before onSave.
     */
    @JvmStatic
    @Composable
    fun customDnsEditor(protocol: DnsProtocol, value: String, value2: String, onDismiss: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?) {
        val stampMode = remember { mutableStateOf<Any?>(value.startsWith("sdns://")) }
        val serverInput = remember { mutableStateOf<Any?>(value) }
        val selectedProtocol = remember { mutableStateOf<Any?>(protocol) }
        val errorText = remember { mutableStateOf<Any?>(null) }
        val relayInput = remember { mutableStateOf<Any?>(value2) }
        // The check is rebuilt only when onSave changes. It gets the same errorText state that the
        // dialog body reads.
        val save = remember(onSave) { DnsSaveCheck(onSave, errorText) }
        // Six protocol and label pairs, built once, in the order the dialog body receives them.
        val options = remember {
            listOf(
                Pair(DnsProtocol.PLAIN, "Plain"), Pair(DnsProtocol.DOH, "DoH"), Pair(DnsProtocol.DOH3, "DoH3"),
                Pair(DnsProtocol.DOT, "DoT"), Pair(DnsProtocol.DOQ, "DoQ"), Pair(DnsProtocol.ODOH, "ODoH"),
            )
        }
        // With usePlatformDefaultWidth false, the body sets its own width instead of the platform
        // dialog width.
        Dialog(onDismissRequest = { onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // Composes the dialog body inside the Dialog content, over the states remembered
            // above.
            DnsCustomDialogLambda(options, stampMode, serverInput, selectedProtocol, errorText, relayInput, onDismiss, save)
                .invoke(currentComposer, 0)
        }
    }

    /** A picker in a dialog: its rows, each a choice; the current one is marked. */
    @Composable
    fun choices(title: String, options: List<Pair<String, Int>>, current: String, onDismiss: () -> Unit, onPick: (String) -> Unit) {
        // A dismiss request calls onDismiss. The picker does not close itself, so the caller must
        // clear its own open flag.
        Dialog(onDismissRequest = onDismiss) {
            // The width is fixed at 420dp. verticalScroll comes after padding, so long lists, such
            // as the 22 languages, scroll inside the padded box.
            Column(
                Modifier.width(420.dp).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surface)
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp)).padding(24.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(title, style = MaterialTheme.typography.headlineSmall)
                // Each pair is a stored value and a string resource id. onPick receives the stored
                // value, not the label.
                options.forEach { (value, label) ->
                    Row(
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable { onPick(value) }.padding(14.dp, 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(stringResource(label), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                        // The check mark appears only on the row whose value equals current. If
                        // current matches no row, such as an empty string, no row is marked.
                        if (value == current) Icon(painterResource(R.drawable.ic_check), "Selected", Modifier.size(22.dp), tint = ComposeApi.color(Palette.accent))
                    }
                }
            }
        }
    }
}

/**
 * The settings screen: the proxy mode, block response type, theme and language rows
 * (SettingsOptionContent 0 to 3), each opening its picker. A choice writes its setting and closes
 * the picker; the row shows the stored value.
 */
object SettingsOptions {
    /**
     * The first item of each pair is what setThemeStyle stores and what theme.value is compared
     * with.
     */
    private val themes = listOf(
        "dark" to R.string.settings_theme_dark, "light" to R.string.settings_theme_light,
        "oled" to R.string.settings_theme_oled, "system" to R.string.settings_theme_system,
    )

    /**
     * The first item of each pair is the stored language value. "system" comes first, and 21 codes
     * follow.
     */
    private val languages = listOf(
        "system" to R.string.settings_lang_system, "ar" to R.string.settings_lang_ar, "cs" to R.string.settings_lang_cs,
        "de" to R.string.settings_lang_de, "en" to R.string.settings_lang_en, "es" to R.string.settings_lang_es,
        "fr" to R.string.settings_lang_fr, "hu" to R.string.settings_lang_hu, "in" to R.string.settings_lang_in,
        "it" to R.string.settings_lang_it, "iw" to R.string.settings_lang_iw, "ja" to R.string.settings_lang_ja,
        "kk" to R.string.settings_lang_kk, "ko" to R.string.settings_lang_ko, "pl" to R.string.settings_lang_pl,
        "pt-BR" to R.string.settings_lang_pt_br, "ru" to R.string.settings_lang_ru, "th" to R.string.settings_lang_th,
        "tr" to R.string.settings_lang_tr, "uk" to R.string.settings_lang_uk, "vi" to R.string.settings_lang_vi,
        "zh" to R.string.settings_lang_zh,
    )

    @JvmStatic
    @Composable
    fun render() {
        val preferences = koinInject<AppPreferences>()
        val engine = koinInject<app.torberen.blockads.data.datastore.AppPreferences>()
        val scope = rememberCoroutineScope()
        // These initial values show until each flow emits: "direct", an empty string, "dark" and
        // "system".
        val routingMode = preferences.routingMode.collectAsState("direct")
        val responseType = engine.dnsResponseType.collectAsState("")
        val theme = preferences.themeStyle.collectAsState("dark")
        // Keying remember on preferences keeps one flow object across recompositions, so
        // collection is not restarted. A new preferences instance gets a new flow.
        val language = remember(preferences) { preferences.language }.collectAsState("system")
        // There are four flags, indexed by row: 0 proxy mode, 1 block response type, 2 theme, 3
        // language.
        val open = remember { List(4) { mutableStateOf<Any?>(false) } }
        // The order must match the flag indices and the row numbers given to
        // SettingsOptionContent. For example, values[2] is the theme shown by row 2.
        val values = listOf(routingMode, responseType, theme, language)
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.settings_title), style = MaterialTheme.typography.headlineSmall)
            for (row in 0..3) {
                // Each row receives its value state, its open flag and its index.
                SettingsOptionContent(values[row], open[row], row).invoke(null, currentComposer, 0)
            }
        }
        // Clears only that row's flag, which removes its dialog on the next recomposition.
        fun close(row: Int) {
            open[row].value = false
        }
        // The flag is compared with true because the state holds Any?.
        if (open[0].value == true) {
            // close runs right after the launch, without waiting for the write. The cast to String
            // throws if the selector passes any other type.
            val onSelect = { mode: Any? -> scope.launch { SettingsEdits.setRoutingMode(preferences, mode as String) }; close(0) }
            Dialog(onDismissRequest = { close(0) }) { ProxyModeSelector(0, onSelect, routingMode.value).invoke(currentComposer, 0) }
        }
        if (open[1].value == true) {
            // The response type is written through engine.dns, not through preferences.
            val onSelect = { type: Any? -> scope.launch { engine.dns.setDnsResponseType(type as String) }; close(1) }
            // The response type uses the same selector as row 0, but with kind 1 and the
            // response-type value.
            Dialog(onDismissRequest = { close(1) }) { ProxyModeSelector(1, onSelect, responseType.value).invoke(currentComposer, 0) }
        }
        if (open[2].value == true) {
            // The trailing lambda is onPick. It launches the theme write and then closes the
            // picker.
            SettingsViews.choices(stringResource(R.string.settings_theme_title), themes, theme.value, { close(2) }) {
                scope.launch { SettingsEdits.setThemeStyle(preferences, it) }
                close(2)
            }
        }
        if (open[3].value == true) {
            // The language picker takes the same path as the theme picker, using the language list
            // and setLanguage.
            SettingsViews.choices(stringResource(R.string.settings_language_title), languages, language.value, { close(3) }) {
                scope.launch { SettingsEdits.setLanguage(preferences, it) }
                close(3)
            }
        }
    }
}
