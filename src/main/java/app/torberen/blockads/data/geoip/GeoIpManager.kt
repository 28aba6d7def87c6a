package app.torberen.blockads.data.geoip

import android.content.Context
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Downloads and manages the GeoIP IPv4 binary database.
 *
 * The binary file is a compact 10-byte-per-record format.
 *
 * Tries the gzipped version first, falls back to the raw file.
 */
class GeoIpManager(
    private val context: Context,
    private val client: HttpClient,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * replay = 1 lets a collector that subscribes after an update still receive the latest event,
     * and the extra buffer lets tryEmit succeed without suspending when collectors lag.
     */
    private val _updateEvents = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 5)
    val updateEvents: SharedFlow<Unit> = _updateEvents.asSharedFlow()

    companion object {
        const val GEOIP_FILE_NAME = "geoip_ipv4.bin"
        private const val GEOIP_TMP_NAME = "geoip_ipv4.bin.tmp"

        // Primary: gzipped binary
        const val PRIMARY_GZ_URL =
            "https://geoip.example/releases/geoip_ipv4.bin.gz"

        // Fallback: raw binary
        const val FALLBACK_BIN_URL =
            "https://geoip.example/releases/geoip_ipv4.bin"

        // 7 days update threshold
        private const val UPDATE_THRESHOLD_MS = 7 * 24 * 3600_000L
    }

    /**
     * Download from a custom URL.
     * Intelligently handles `.gz` endings or falls back to raw.
     */
    private suspend fun tryDownloadCustom(downloadUrl: String, file: File): Boolean {
        // The format is chosen by the URL suffix alone, not by the response headers or content.
        return if (downloadUrl.endsWith(".gz", ignoreCase = true)) {
            tryDownloadGz(downloadUrl, file)
        } else {
            tryDownloadRaw(downloadUrl, file)
        }
    }

    private suspend fun tryDownloadGz(downloadUrl: String, file: File): Boolean {
        return try {
            Timber.d("Attempting to download compressed GeoIP from $downloadUrl")
            val response = client.get(downloadUrl)
            if (!response.status.isSuccess()) {
                Timber.w("Failed to fetch $downloadUrl: HTTP ${response.status.value}")
                return false
            }
            val channel = response.bodyAsChannel()
            channel.toInputStream().use { input ->
                GZIPInputStream(input).use { gzInput ->
                    file.outputStream().use { output ->
                        gzInput.copyTo(output)
                    }
                }
            }
            Timber.d("Decompressed GeoIP successfully: ${file.length()} bytes")
            true
        } catch (e: Throwable) {
            // Any error here but cancellation, including a corrupt gzip stream, becomes false so
            // the caller can try the next source.
            if (e is CancellationException) throw e
            Timber.w(e, "Failed to download/decompress GeoIP from $downloadUrl")
            false
        }
    }

    private suspend fun tryDownloadRaw(downloadUrl: String, file: File): Boolean {
        return try {
            Timber.d("Attempting to download raw GeoIP from $downloadUrl")
            val response = client.get(downloadUrl)
            if (!response.status.isSuccess()) {
                Timber.w("Failed to fetch $downloadUrl: HTTP ${response.status.value}")
                return false
            }
            val channel = response.bodyAsChannel()
            channel.toInputStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            Timber.d("Downloaded raw GeoIP successfully: ${file.length()} bytes")
            true
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Timber.w(e, "Failed to download raw GeoIP from $downloadUrl")
            false
        }
    }

    /**
     * Check if an update is needed and perform it.
     * Returns true if update was performed, false if skipped (fresh enough).
     * If [customUrl] is non-blank, only that URL is used; otherwise the default URLs are tried.
     */
    suspend fun checkAndUpdate(customUrl: String? = null, force: Boolean = false): Result<Boolean> =
        withContext(ioDispatcher) {
            val targetFile = getDatabaseFile()
            // A zero-length file counts as missing, so an empty leftover is never treated as
            // fresh.
            val fileExists = targetFile.exists() && targetFile.length() > 0

            val trimmedUrl = customUrl?.trim()?.takeIf { it.isNotEmpty() }

            // Forced runs and custom URLs always skip the freshness check, so only default-source
            // refreshes are limited to once per 7 days (604,800,000 ms).
            if (!force && fileExists && trimmedUrl == null) {
                val ageMs = System.currentTimeMillis() - targetFile.lastModified()
                if (ageMs < UPDATE_THRESHOLD_MS) {
                    // Integer division gives whole hours, e.g. 90,000,000 ms logs as 25h.
                    Timber.d("GeoIP database is fresh (age: ${ageMs / 1000 / 60 / 60}h), skipping download")
                    return@withContext Result.success(false)
                }
            }

            Timber.i("Starting GeoIP database download (force=$force, url=${trimmedUrl ?: "default"})...")
            // Downloads go to a temp file first, so a failed or partial download never overwrites
            // the database in use.
            val tmpFile = File(context.filesDir, GEOIP_TMP_NAME)

            val success = if (trimmedUrl != null) {
                tryDownloadCustom(trimmedUrl, tmpFile)
            } else {
                // `||` short-circuits: the raw fallback is fetched only when the gzipped attempt
                // returns false.
                tryDownloadGz(PRIMARY_GZ_URL, tmpFile) ||
                        tryDownloadRaw(FALLBACK_BIN_URL, tmpFile)
            }

            if (!success) {
                tmpFile.delete()
                Timber.w("Failed to download GeoIP database")
                return@withContext Result.failure(IllegalStateException("Failed to download GeoIP database"))
            }

            // Validate: must be multiple of 10 bytes and >= 1000 bytes
            if (tmpFile.length() < 1000 || tmpFile.length() % 10 != 0L) {
                // The size is read before delete, since length() of a deleted file is 0.
                val size = tmpFile.length()
                tmpFile.delete()
                val msg = "Downloaded GeoIP database is invalid or misaligned ($size bytes)"
                Timber.w(msg)
                return@withContext Result.failure(IllegalStateException(msg))
            }

            // Replace old database, copying if the rename fails
            if (targetFile.exists()) targetFile.delete()
            // renameTo signals failure by returning false rather than throwing, so copy the bytes
            // over and then drop the temp file.
            if (!tmpFile.renameTo(targetFile)) {
                tmpFile.copyTo(targetFile, overwrite = true)
                tmpFile.delete()
            }
            Timber.i("GeoIP database successfully updated: ${targetFile.length()} bytes")
            // The lookup is reloaded before the event is emitted, so every emitted event follows a
            // reload.
            GeoIpLookup.reload(context)
            _updateEvents.tryEmit(Unit)
            Result.success(true)
        }

    /**
     * Delete the downloaded database from internal storage and reload lookup state.
     */
    fun deleteDatabase(): Boolean {
        val f = getDatabaseFile()
        // Returns false when there is no file. Reload and the event happen only when a file
        // existed, even if delete then failed.
        return if (f.exists()) {
            val deleted = f.delete()
            GeoIpLookup.reload(context)
            _updateEvents.tryEmit(Unit)
            deleted
        } else {
            false
        }
    }

    /**
     * Get the file object of the database.
     */
    fun getDatabaseFile(): File {
        return File(context.filesDir, GEOIP_FILE_NAME)
    }

    /**
     * Get details of the currently downloaded GeoIP database.
     */
    fun getDatabaseInfo(): GeoIpDatabaseInfo {
        val file = getDatabaseFile()
        val exists = file.exists() && file.length() > 0
        val size = if (exists) file.length() else 0L
        // Each record is 10 bytes, e.g. 12,340 bytes gives 1,234 records. A missing file gives 0.
        val count = (size / 10).toInt()
        val lastMod = if (exists) file.lastModified() else 0L
        return GeoIpDatabaseInfo(exists, count, size, lastMod)
    }

    /**
     * Import a custom GeoIP database from an InputStream.
     * Automatically decompresses GZIP if the magic header is found.
     */
    suspend fun importFromStream(inputStream: InputStream): Result<Int> = withContext(ioDispatcher) {
        try {
            // The whole input is read into memory, plus a decompressed copy for gzip, before any
            // validation.
            var rawBytes = inputStream.readBytes()

            // This check runs before the gzip check, so a gzip input under 10 bytes is rejected
            // without decompressing.
            if (rawBytes.size < 10) {
                return@withContext Result.failure(IllegalArgumentException("File is too small to be a GeoIP database"))
            }

            // Check if GZIP by magic bytes 0x1f 0x8b
            if (rawBytes.size >= 2 && rawBytes[0] == 0x1f.toByte() && rawBytes[1] == 0x8b.toByte()) {
                // From here on, validation and the record count apply to the decompressed bytes,
                // not the input size.
                rawBytes = GZIPInputStream(ByteArrayInputStream(rawBytes)).use { it.readBytes() }
            }

            // Validate: must be multiple of 10 bytes and >= 1000 bytes
            if (rawBytes.size < 1000 || rawBytes.size % 10 != 0) {
                return@withContext Result.failure(IllegalArgumentException("Invalid record alignment: size must be multiple of 10 and >= 1000 bytes"))
            }

            val targetFile = getDatabaseFile()
            val tmpFile = File(context.filesDir, GEOIP_TMP_NAME)

            tmpFile.outputStream().use { out ->
                out.write(rawBytes)
            }

            if (targetFile.exists()) targetFile.delete()
            tmpFile.renameTo(targetFile)

            val count = rawBytes.size / 10
            GeoIpLookup.reload(context)
            _updateEvents.tryEmit(Unit)
            Timber.i("Successfully imported custom GeoIP database: $count records")
            Result.success(count)
        } catch (e: Exception) {
            Timber.e(e, "Failed to import custom GeoIP database")
            Result.failure(e)
        }
    }

    /**
     * Check if the database file is available.
     */
    fun isDatabaseAvailable(): Boolean {
        val file = getDatabaseFile()
        return file.exists() && file.length() > 0
    }
}
