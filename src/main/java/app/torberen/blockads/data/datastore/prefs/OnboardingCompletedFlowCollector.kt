/*
 * Reads the onboarding-completed key from each Preferences snapshot and passes the Boolean
 * downstream.
 */
package app.torberen.blockads.data.datastore.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingCompletedFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key counts as false, so onboarding stays not done until true is stored.
        val completed = value[VpnSecurityPreferences.KEY_ONBOARDING_COMPLETED] ?: false
        downstream.emit(completed)
    }
}
