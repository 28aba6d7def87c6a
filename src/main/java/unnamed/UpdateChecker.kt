/*
 * Looks for a newer app release on one of three channels, reports progress through a StateFlow of
 * UpdateState, then downloads and installs the chosen APK. checkForUpdate moves the state through
 * Checking to UpdateAvailable, UpToDate, UpdateFailed or Idle. downloadAndInstall acts only on
 * UpdateAvailable or UpdateReady, and dismissUpdate resets the state to Idle. The last check time
 * and the skipped version are kept in the DataStore of environment.context. downloadUrl carries
 * the release page from a check or a download into the browser fallback in installApk.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.datastore.preferences.core.edit
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class UpdateChecker(
    val context: Context,
    val settings: Settings,
    val environment: Preferences
) {
    val assets by lazy { Assets() }
    val stateFlow = MutableStateFlow<UpdateState>(UpdateState.Idle)
    val state: StateFlow<UpdateState> = stateFlow.asStateFlow()
    val enabled = true
    val settingsLoaded = true
    var downloadUrl = ""

    /**
     * Non-forced calls are throttled and end quietly in Idle on failure or when nothing is new;
     * forced calls report UpToDate or UpdateFailed instead.
     */
    suspend fun checkForUpdate(source: ServerState, force: Boolean) {
        val appContext = environment.context
        if (!force) {
            val now = System.currentTimeMillis()
            // A missing timestamp reads as 0, so the first automatic check is not throttled.
            val lastCheck = appContext.dataStore.data.map { it[LAST_UPDATE_CHECK] ?: 0L }.first()
            // at most one automatic check every six hours
            if (now - lastCheck < 21600000L) return
        }
        stateFlow.value = UpdateState.Checking

        val fetchResult = runCatching {
            withContext(Dispatchers.IO) { settings.fetchReleases() }
        }
        val failure = fetchResult.exceptionOrNull()
        if (failure != null) {
            Logger.warn()
            val msg = failure.message ?: "Unable to check for updates"
            stateFlow.value = if (force) UpdateState.UpdateFailed(msg) else UpdateState.Idle
            return
        }
        val releases = fetchResult.getOrThrow()
        val checkedAt = System.currentTimeMillis()
        // The check time is saved only after a successful fetch, so a failed fetch does not start
        // the throttle window.
        appContext.dataStore.edit { it[LAST_UPDATE_CHECK] = checkedAt }

        // Drafts and tags with an ignored prefix are dropped first; tags are lowercased and
        // trimmed, and the channel is chosen by the ServerState ordinal.
        val candidates = releases.filter { release ->
            val prerelease = release.prerelease
            if (release.draft) return@filter false
            val tag = release.version.lowercase(Locale.ROOT).trim()
            if (ReleaseUtils.ignoredPrefixes.any { tag.startsWith(it) }) return@filter false
            when (source.ordinal) {
                // Ordinal 0 keeps only non-prerelease tags shaped v<digit> that contain none of
                // alpha, beta, rc or pre; for example v7.3.0 is kept and v7.3.0-rc1 is dropped.
                0 -> {
                    if (prerelease || !tag.startsWith("v")) {
                        false
                    } else {
                        val first = tag.drop(1).firstOrNull()
                        first != null && first.isDigit() &&
                            !tag.contains("alpha") && !tag.contains("beta") &&
                            !tag.contains("rc") && !tag.contains("pre")
                    }
                }
                // Ordinal 1 drops nightly tags and keeps any beta- or pre- prefix; any other tag
                // needs a v<digit> or digit start plus a marker word or the prerelease flag, so
                // 7.3.0 with prerelease true is kept.
                1 -> {
                    if (tag.startsWith("nightly")) {
                        false
                    } else if (tag.startsWith("beta-") || tag.startsWith("pre-")) {
                        true
                    } else {
                        val versioned = tag.startsWith("v") && tag.drop(1).firstOrNull()?.isDigit() == true
                        val numeric = tag.firstOrNull()?.isDigit() == true
                        val marked = tag.contains("beta") || tag.contains("pre") ||
                            tag.contains("alpha") || tag.contains("rc")
                        (versioned || numeric) && (marked || prerelease)
                    }
                }
                // Ordinal 2 keeps only tags that start with nightly.
                2 -> tag.startsWith("nightly")
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Releases with no asset matching one of the device's supported ABIs are dropped.
        val readyToInstall = candidates.filter { release ->
            ReleaseUtils.findAsset(release.assets, Build.SUPPORTED_ABIS) != null
        }
        // The first release in list order that is newer than the literal 7.2.1 wins, not the
        // highest one, so the result depends on the order fetchReleases returns.
        val newest = readyToInstall.firstOrNull { release ->
            val tag = release.version
            if (source == ServerState.NIGHTLY) {
                // Nightlies are compared by build time when it parses to a positive value.
                // Otherwise they are compared by the number the nightly pattern captures, and if
                // either side has none, any tag other than 7.2.1 counts as newer.
                val published = ReleaseUtils.parseTime(release.build)
                if (published > 0L) {
                    published > 1795535928910L
                } else {
                    val number = ReleaseUtils.nightlyPattern.find(tag)?.groupValues?.get(1)?.toIntOrNull()
                    val current = ReleaseUtils.nightlyPattern.find("7.2.1")?.groupValues?.get(1)?.toIntOrNull()
                    if (number == null || current == null) tag != "7.2.1" else number > current
                }
            } else {
                val candidate = ReleaseUtils.parseVersion(tag)
                // A tag that parseVersion cannot read is never offered; if 7.2.1 itself fails to
                // parse, every readable tag counts as newer.
                if (candidate == null) {
                    false
                } else {
                    val current = ReleaseUtils.parseVersion("7.2.1")
                    if (current == null) {
                        true
                    } else {
                        // Fields are compared in the order major, minor, patch, stage,
                        // stageNumber; 7.3.0 against 7.2.1 stops at minor with 3 > 2 and is newer,
                        // while an equal version gives 0 and is skipped.
                        val order = when {
                            candidate.major != current.major -> candidate.major.compareTo(current.major)
                            candidate.minor != current.minor -> candidate.minor.compareTo(current.minor)
                            candidate.patch != current.patch -> candidate.patch.compareTo(current.patch)
                            candidate.stage != current.stage -> candidate.stage.compareTo(current.stage)
                            else -> candidate.stageNumber.compareTo(current.stageNumber)
                        }
                        order > 0
                    }
                }
            }
        }
        if (newest == null) {
            stateFlow.value = if (force) UpdateState.UpToDate else UpdateState.Idle
            return
        }
        // Nightly keys append the build, so a new build under the same tag counts as a different
        // version for the skip check.
        val version = if (source == ServerState.NIGHTLY) "${newest.version}:${newest.build}"
                      else newest.version
        if (!force) {
            // An automatic check stays quiet when this key equals the one dismissUpdate saved with
            // skipVersion.
            val notified = appContext.dataStore.data.map { it[LAST_NOTIFIED_VERSION] }.first()
            if (notified == version) {
                stateFlow.value = UpdateState.Idle
                return
            }
        }
        val asset = ReleaseUtils.findAsset(newest.assets, Build.SUPPORTED_ABIS)
        if (asset == null) {
            stateFlow.value = if (force) {
                UpdateState.UpdateFailed("No compatible APK asset found for " + newest.version)
            } else {
                UpdateState.Idle
            }
            return
        }
        downloadUrl = newest.pageUrl
        // A blank release name falls back to the tag.
        val title = if (newest.name.isBlank()) newest.version else newest.name
        val info = UpdateInfo(
            title,
            version,
            newest.body,
            asset.downloadUrl,
            asset.name,
            asset.size,
            ReleaseUtils.parseTime(newest.build),
            source == ServerState.NIGHTLY,
            newest.pageUrl
        )
        stateFlow.value = UpdateState.UpdateAvailable(info)
    }

    /**
     * With skipVersion the shown update's key is saved, so later automatic checks suppress it;
     * forced checks skip that comparison.
     */
    suspend fun dismissUpdate(skipVersion: Boolean) {
        val current = stateFlow.value
        if (skipVersion && current is UpdateState.UpdateAvailable) {
            val key = current.info.key
            environment.context.dataStore.edit { it[LAST_NOTIFIED_VERSION] = key }
        }
        stateFlow.value = UpdateState.Idle
    }

    fun installApk(activity: Activity, apk: File) {
        // On API 26+ without install permission, the app's unknown-sources settings page opens and
        // the method returns if it launched. The state is left unchanged, so after a download a
        // second downloadAndInstall call retries from UpdateReady.
        if (Build.VERSION.SDK_INT >= 26 && !context.packageManager.canRequestPackageInstalls()) {
            val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                Uri.parse("package:" + context.packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val opened = runCatching { activity.startActivity(intent) }
            if (opened.isSuccess) return
        }
        // The authority is the package name plus .fileprovider and must match a provider declared
        // for the app; the read grant lets the installer open the content URI.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        val installIntent = Intent(Intent.ACTION_VIEW)
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the install intent cannot start, the release page opens in a browser when downloadUrl
        // is set, and errors from that launch are swallowed.
        val installResult = runCatching { activity.startActivity(installIntent) }
        if (installResult.exceptionOrNull() != null) {
            Logger.warn()
            // fall back to the release page in a browser
            if (downloadUrl.isNotBlank()) {
                runCatching {
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.startActivity(fallbackIntent)
                }
            }
        }
    }

    /**
     * An UpdateReady state installs the file already downloaded; any other state except
     * UpdateAvailable does nothing.
     */
    suspend fun downloadAndInstall(activity: Activity) {
        val current = stateFlow.value
        if (current is UpdateState.UpdateReady) {
            installApk(activity, File(current.path))
            return
        }
        val info = (current as? UpdateState.UpdateAvailable)?.info ?: return
        downloadUrl = info.pageUrl
        val dir = File(context.cacheDir, "updates")
        dir.mkdirs()
        // Old APKs in the updates cache folder are deleted before each download, so at most one
        // download is kept there.
        dir.listFiles()?.forEach { f -> if (f.isFile && f.name.endsWith(".apk")) f.delete() }
        val dest = File(dir, info.fileName)
        // dest must resolve inside the updates folder; a file name such as ../x.apk resolves
        // outside it and is refused.
        if (!dest.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
            stateFlow.value = UpdateState.UpdateFailed("Invalid APK file name: " + info.fileName)
            return
        }
        val result = runCatching {
            withContext(Dispatchers.IO) { settings.downloadApk(info, dest) }
        }
        // The state becomes UpdateReady before installing, so a later call can retry installApk
        // without downloading again.
        if (result.isSuccess) {
            stateFlow.value = UpdateState.UpdateReady(dest.absolutePath)
            installApk(activity, dest)
        }
        val failure = result.exceptionOrNull()
        if (failure != null) {
            Logger.error()
            // The partial file is removed, and the error message or a default one is shown.
            dest.delete()
            val msg = failure.message ?: "APK download failed"
            stateFlow.value = UpdateState.UpdateFailed(msg)
        }
    }
}
