/*
 * Returns the whitelisted app set by delegating to appPrefs.getWhitelistedAppsSnapshot, without a
 * flow.
 */
package app.torberen.blockads.service.vpn

private suspend fun VpnEngineCoordinator.loadWhitelistedAppsSnapshot(): Set<String> {
    return appPrefs.getWhitelistedAppsSnapshot()
}
