/*
 * Wraps an upstream flow so each collection passes its values through a
 * FilterPreferencesMap14Collector around the downstream collector.
 */
package app.torberen.blockads.data.datastore.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterPreferencesMap14<T>(private val upstream: Flow<T>) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A new wrapper per collect call, so concurrent collectors never share collector state.
        upstream.collect(FilterPreferencesMap14Collector(collector))
    }
}
