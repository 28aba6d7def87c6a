/*
 * Maps each Preferences snapshot to the store-use-default-filters flag and emits it downstream;
 * unlike the GeoIP auto-update flag, an unset key defaults to false.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class StoreUseDefaultFiltersCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val useDefaults = value[FilterPreferences.KEY_STORE_USE_DEFAULT_FILTERS] ?: false
        collector.emit(useDefaults)
    }
}
