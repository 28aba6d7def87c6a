package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's one settings file; every store and settings holder reads and edits it. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/** The TV settings that MainActivity injects, read as Flows. */
class AppPreferences(@JvmField val context: Context) {
    private val data = context.dataStore.data

    // Until KeySelectingCollector can be built (it needs entities.ProxyProfile), the two settings
    // the start reads are mapped here with the same keys and defaults.
    @JvmField val themeStyle: Flow<String> = data.map { it[PreferenceKeys.THEME_STYLE] ?: "dark" }
    @JvmField val autoConnect: Flow<Boolean> = data.map { it[PreferenceKeys.AUTO_CONNECT] ?: false }
}
