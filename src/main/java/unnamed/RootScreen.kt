/*
 * Builds the TV's root layout in Compose. render places a fixed-width side panel beside a main
 * panel through RootLayout and ScreenPanels, with ScreenSections grouping the connect buttons and
 * the screen list. The selected screen index lives in saveable state inside render. A side-panel
 * button sets that index, and the main panel invokes the matching entry of screens inside
 * KoinContext. Connecting and disconnecting are left to the two callbacks the caller passes in.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torberen.blockads.R
import org.koin.compose.KoinContext

/** The TV root: a side panel with the VPN control and the app's screens, and a main panel. */
object RootScreen {
    /** The screens the side panel lists: a title and the content the main panel shows. */
    private val screens: List<Pair<Int, @Composable () -> Unit>> = listOf(
        R.string.query_log_title to { QueryLogComposables.QueryLogScreen(null, null, null, null, currentComposer, 0) },
        R.string.dns_setup_title to { DnsSettingsKt.renderDnsSettings(0, currentComposer, null, null) },
        R.string.settings_title to { SettingsOptions.render() },
    )

    /**
     * Each button press calls onConnect or onDisconnect as given, and their return values are
     * dropped.
     */
    @JvmStatic
    @Composable
    fun render(onConnect: () -> Any?, onDisconnect: () -> Any?) {
        // rememberSaveable keeps the index across recreation. It starts at 0, the query log entry
        // of screens.
        var selected by rememberSaveable { mutableIntStateOf(0) }
        RootLayout.screenLayout(Modifier) {
            ScreenPanels.sidePanel(Modifier) {
                Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
                ScreenSections.section(Modifier) {
                    Button(onClick = { onConnect() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.vpn_connect)) }
                    Button(onClick = { onDisconnect() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.vpn_disconnect)) }
                }
                ScreenSections.section(Modifier) {
                    // Buttons follow the order of screens, so the second button sets index 1 and
                    // shows the DNS settings. Reordering screens moves the titles and contents
                    // together.
                    screens.forEachIndexed { index, (title, _) ->
                        TextButton(onClick = { selected = index }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(title)) }
                    }
                }
            }
            // getOrNull leaves the panel empty instead of throwing if the index ever falls outside
            // screens.
            ScreenPanels.mainPanel(Modifier) {
                // The screens take their dependencies from the running Koin (currentKoinScope).
                KoinContext { screens.getOrNull(selected)?.second?.invoke() }
            }
        }
    }
}

/**
 * screenLayout lays the panels out left to right in a Row, so sidePanel, being emitted first, sits
 * at the left.
 */
object RootLayout {
    /** The whole screen: the panels side by side. */
    @JvmStatic
    @Composable
    fun screenLayout(modifier: Modifier, content: @Composable () -> Unit) {
        Row(modifier.fillMaxSize()) { content() }
    }

    /** One screen's content, filling the main panel. */
    @JvmStatic
    @Composable
    fun screenContent(modifier: Modifier, content: @Composable () -> Unit) {
        Column(modifier.fillMaxSize()) { content() }
    }
}

object ScreenPanels {
    @JvmStatic
    @Composable
    fun sidePanel(modifier: Modifier, content: @Composable () -> Unit) {
        // The width is set before the padding, so the 24dp padding lies inside the 260dp, leaving
        // 212dp for content.
        Column(modifier.width(260.dp).fillMaxHeight().padding(24.dp)) { content() }
    }

    @JvmStatic
    @Composable
    fun mainPanel(modifier: Modifier, content: @Composable () -> Unit) {
        // Inside the Row, fillMaxSize takes only the width left after the side panel has been
        // measured.
        Box(modifier.fillMaxSize().padding(24.dp)) { content() }
    }
}

object ScreenSections {
    /** A group of controls in a panel. */
    @JvmStatic
    @Composable
    fun section(modifier: Modifier, content: @Composable () -> Unit) {
        // The 12dp vertical padding falls above and below each section, so two consecutive
        // sections sit 24dp apart.
        Column(modifier.fillMaxWidth().padding(vertical = 12.dp)) { content() }
    }
}
