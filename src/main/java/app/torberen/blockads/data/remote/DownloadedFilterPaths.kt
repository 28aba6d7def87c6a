package app.torberen.blockads.data.remote

/**
 * Paths of downloaded filter files.
 * Each field is a file path, or null if that file is absent.
 */
data class DownloadedFilterPaths(
    val bloomPath: String?,
    val triePath: String?,
    val cssPath: String?,
    val scriptletPath: String?,
    val modulesPath: String? = null,
    val ipsPath: String? = null,
)
