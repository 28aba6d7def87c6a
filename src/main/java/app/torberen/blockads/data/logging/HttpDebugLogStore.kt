/*
 * Keeps a newest-first list of HTTP debug log entries, capped at 800, publishes it as a StateFlow,
 * and mirrors it to a JSON file in app storage. init reads the recording flag from shared
 * preferences, then loads the saved file on the IO scope and merges it with anything recorded
 * meanwhile. record prepends under the shared lock and schedules a delayed save, while clear
 * empties the list, cancels a waiting save and deletes the file. Before init, entries live only in
 * memory and the flag is not stored.
 */
package app.torberen.blockads.data.logging

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.atomic.AtomicLong

object HttpDebugLogStore {

    /**
     * The cap is applied both when recording and when merging the loaded file.
     */
    private const val MAX_ENTRIES = 800
    private const val PREFS_NAME = "http_debug_log_prefs"
    private const val KEY_RECORDING = "recording_enabled"
    private const val FILE_NAME = "http_debug_logs.json"

    /**
     * Starts at 1 on each process start; the merge in init raises it past the loaded ids.
     */
    private val nextId = AtomicLong(1L)
    /**
     * Guards each read-modify-write of the entry list across record, clear, the merge and the save
     * snapshot.
     */
    private val lock = Any()

    private val _entries = MutableStateFlow<List<HttpDebugLogEntry>>(emptyList())
    val entries: StateFlow<List<HttpDebugLogEntry>> = _entries.asStateFlow()

    /**
     * Recording is on until init reads the stored flag.
     */
    private val _isRecording = MutableStateFlow(true)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    @Volatile
    private var prefs: SharedPreferences? = null
    @Volatile
    private var logFile: File? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the latest pending save, so each new record cancels the previous one before it writes.
     */
    private var saveJob: Job? = null

    fun init(context: Context) {
        val appCtx = context.applicationContext
        prefs = appCtx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        _isRecording.value = prefs!!.getBoolean(KEY_RECORDING, true)
        val file = File(appCtx.filesDir, FILE_NAME)
        logFile = file

        scope.launch {
            // A missing or empty file leaves nothing to merge.
            if (!file.exists() || file.length() == 0L) return@launch
            // A read or parse failure leaves the in-memory list as it is.
            runCatching {
                val text = file.readText()
                val loaded =
                    json.decodeFromString(
                        ListSerializer(HttpDebugLogEntry.serializer()),
                        text,
                    )
                synchronized(lock) {
                    // Entries recorded before the file finished loading are kept and renumbered
                    // past the loaded ids, since the counter starts at 1 again on each start. For
                    // example, 3 in memory plus 900 loaded keeps the newest 800.
                    val loadedMaxId = loaded.maxOfOrNull { it.id } ?: 0L
                    val merged =
                        (_entries.value.map { it.copy(id = it.id + loadedMaxId) } + loaded)
                            .distinctBy { it.id }
                            .sortedByDescending { it.timestamp }
                            .take(MAX_ENTRIES)
                    _entries.value = merged
                    val maxId = merged.maxOfOrNull { it.id } ?: 0L
                    // Uses the highest merged id plus one unless record has already moved past it;
                    // with loaded ids up to 900 and three entries renumbered to 901–903, the next
                    // id is 904.
                    nextId.set(maxOf(nextId.get(), maxId + 1L))
                }
            }
        }
    }

    fun setRecordingEnabled(enabled: Boolean) {
        _isRecording.value = enabled
        prefs?.edit()?.putBoolean(KEY_RECORDING, enabled)?.apply()
    }

    fun record(
        url: String,
        action: HttpLogAction,
        method: String,
        requestHeaders: String,
        requestBody: String,
        responseHeaders: String,
        responseBody: String,
        error: String? = null,
    ) {
        // When recording is off, the entry is dropped and no id is used.
        if (!_isRecording.value) return
        // A blank error is stored as null.
        val entry =
            HttpDebugLogEntry(
                id = nextId.getAndIncrement(),
                timestamp = System.currentTimeMillis(),
                url = url,
                action = action,
                method = method,
                requestHeaders = requestHeaders,
                requestBody = requestBody,
                responseHeaders = responseHeaders,
                responseBody = responseBody,
                error = error?.takeIf { it.isNotBlank() },
            )
        synchronized(lock) {
            val next = ArrayList<HttpDebugLogEntry>(minOf(_entries.value.size + 1, MAX_ENTRIES))
            next.add(entry)
            val current = _entries.value
            // Keeps at most 799 older entries beside the new one; with 800 current, the first 799
            // are copied and the oldest falls off.
            val copyCount = minOf(current.size, MAX_ENTRIES - 1)
            for (i in 0 until copyCount) {
                next.add(current[i])
            }
            _entries.value = next
        }
        // Scheduled outside the lock; the save takes its own snapshot.
        scheduleSave()
    }

    fun clear() {
        synchronized(lock) {
            _entries.value = emptyList()
        }
        // A save still waiting out its delay is cancelled so it does not write the file again.
        saveJob?.cancel()
        // Before init there is no file, so only memory is cleared.
        val file = logFile ?: return
        scope.launch {
            runCatching {
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    private fun scheduleSave() {
        val file = logFile ?: return
        saveJob?.cancel()
        saveJob =
            scope.launch {
                // A burst of records inside 800 ms ends in a single write.
                delay(800L)
                // Taken after the delay, so entries recorded during the wait are included.
                val snapshot = synchronized(lock) { _entries.value }
                runCatching {
                    // Write to a temp file first, then move it over the log file.
                    val tmp = File(file.parentFile, "$FILE_NAME.tmp")
                    tmp.writeText(
                        json.encodeToString(
                            ListSerializer(HttpDebugLogEntry.serializer()),
                            snapshot,
                        ),
                    )
                    // If the move fails, the temp file is copied over the log file and then
                    // removed.
                    if (!tmp.renameTo(file)) {
                        tmp.copyTo(file, overwrite = true)
                        tmp.delete()
                    }
                }
            }
    }

    /**
     * Unknown keys in a saved file are skipped and relaxed JSON syntax is accepted when loading.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
}
