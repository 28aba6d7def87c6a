package app.torberen.blockads.data.repository

import android.content.Context
import app.torberen.blockads.data.dao.FilterListDao
import app.torberen.blockads.data.entities.FilterList
import app.torberen.blockads.data.remote.api.CustomFilterException
import io.ktor.client.HttpClient
import io.ktor.client.plugins.timeout
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.contentLength
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.net.URI
import java.util.Locale
import tunnel.Tunnel
import unnamed.ip4

class CustomFilterLocalCompiler(
    private val context: Context,
    private val client: HttpClient,
    private val filterListDao: FilterListDao,
) {

    companion object {
        private const val REMOTE_FILTERS_DIR = "remote_filters"

        /** Max bytes buffered per line (anti-OOM). */
        private const val MAX_LINE_BYTES = 2048

        /** ABP `!#include` file-composition directive. */
        private const val INCLUDE_PREFIX = "!#include "

        /** Cap on the number of `!#include` fetches per root URL to stop runaway fan-out. */
        private const val MAX_INCLUDES_PER_LIST = 32

        /**
         * Cap on `!#include` recursion depth. Includes must also be same-origin and
         * cyclic/duplicate targets are skipped.
         */
        private const val MAX_INCLUDE_DEPTH = 5

        private const val INCLUDE_TIMEOUT_MS = 300000L
        private const val INCLUDE_SOCKET_TIMEOUT_MS = 60000L
    }

    // -------------------------------------------------------------------------
    // Local compile (non-destructive, runs on-device)
    // -------------------------------------------------------------------------

    /**
     * Downloads raw filter lines from each of [urls], expanding same-origin ABP `!#include`
     * directives, and writes them into [rawFile].
     */
    suspend fun downloadRawFilterUrls(
        urls: List<String>,
        rawFile: File,
        onProgress: ((Int) -> Unit)? = null,
        onBytesProgress: ((Long, Long) -> Unit)? = null
    ) {
        // All root URLs are concatenated in list order into one raw file through a single buffered
        // stream.
        rawFile.outputStream().buffered(64 * 1024).use { output ->
            urls.forEachIndexed { urlIndex, rootUrl ->
                val visited = mutableSetOf<String>()
                // The budget sits in a one-element array so every recursive call decrements the
                // same counter, which caps includes per root URL across all depths rather than per
                // parent.
                val remainingBudget = intArrayOf(MAX_INCLUDES_PER_LIST)
                // Every nested include is checked against the root's origin, not its parent's. If
                // the root cannot be parsed this is null and every include is rejected.
                val rootOrigin = extractOrigin(rootUrl)
                downloadUrlWithIncludes(
                    url = rootUrl,
                    rootOrigin = rootOrigin,
                    depth = 0,
                    visited = visited,
                    remainingBudget = remainingBudget,
                    output = output,
                    urlIndex = urlIndex,
                    totalUrls = urls.size,
                    onProgress = onProgress,
                    onBytesProgress = onBytesProgress
                )
            }
        }
    }

    /**
     * Recursive streaming download helper that scans the response in chunks.
     * Buffers up to [MAX_LINE_BYTES] bytes per line to detect `!#include` directives
     * without holding the whole list in memory.
     */
    private suspend fun downloadUrlWithIncludes(
        url: String,
        rootOrigin: String?,
        depth: Int,
        visited: MutableSet<String>,
        remainingBudget: IntArray,
        output: OutputStream,
        urlIndex: Int,
        totalUrls: Int,
        onProgress: ((Int) -> Unit)?,
        onBytesProgress: ((Long, Long) -> Unit)?
    ) {
        val normalized = normalizeUrl(url)
        // The URL is marked visited before it is fetched, so a target that fails is not retried
        // under the same root.
        if (!visited.add(normalized)) {
            ip4.a.k("Skipping cyclic/duplicate !#include URL: $url")
            return
        }
        ip4.a.b("Downloading raw filter (depth=$depth): $url")

        val pendingIncludes = mutableListOf<String>()
        val lineBuffer = ByteArrayOutputStream(256) // Recycled for each line

        client.prepareGet(url) {
            timeout {
                requestTimeoutMillis = INCLUDE_TIMEOUT_MS
                socketTimeoutMillis = INCLUDE_SOCKET_TIMEOUT_MS
            }
        }.execute { response ->
            val totalBytes = response.contentLength() ?: -1L
            val channel = response.bodyAsChannel()
            var downloadedBytes = 0L
            var lastProgressTime = 0L

            // Allocate chunk buffer once to avoid high allocation overhead in loop
            val buffer = ByteArray(64 * 1024)

            while (!channel.isClosedForRead) {
                val bytesRead = channel.readAvailable(buffer)
                if (bytesRead > 0) {
                    var linePos = 0
                    for (i in 0 until bytesRead) {
                        if (buffer[i] == '\n'.code.toByte()) {
                            // Found EOL, write buffered bytes to line buffer
                            if (lineBuffer.size() < MAX_LINE_BYTES) {
                                lineBuffer.write(buffer, linePos, i - linePos)
                            }

                            // Line complete, process it
                            val lineStr = lineBuffer.toString(Charsets.UTF_8.name()).trim()
                            lineBuffer.reset() // Reset for next line

                            // Include lines are never written to the output. Their targets are
                            // fetched only after this whole body has been streamed, so included
                            // rules land after the parent's rules, not where the directive stood.
                            val includeUrl = parseIncludeDirective(lineStr)
                            if (includeUrl != null) {
                                val resolved = resolveSameOriginInclude(url, rootOrigin, includeUrl)
                                if (resolved != null) {
                                    pendingIncludes.add(resolved)
                                }
                            } else {
                                output.write(lineStr.toByteArray(Charsets.UTF_8))
                                output.write('\n'.code)
                            }

                            linePos = i + 1
                        }
                    }

                    // Buffer any trailing unterminated characters of this chunk for next chunks
                    if (linePos < bytesRead) {
                        val trailingLen = bytesRead - linePos
                        // Once a partial line would reach MAX_LINE_BYTES, its bytes go straight to
                        // the output untrimmed and unparsed, so a line that long is never treated
                        // as an include directive.
                        if (lineBuffer.size() + trailingLen < MAX_LINE_BYTES) {
                            lineBuffer.write(buffer, linePos, trailingLen)
                        } else {
                            // Line already way too long, flush existing partial line directly to file
                            if (lineBuffer.size() > 0) {
                                output.write(lineBuffer.toByteArray())
                                lineBuffer.reset()
                            }
                            output.write(buffer, linePos, trailingLen)
                        }
                    }

                    downloadedBytes += bytesRead
                    if (depth == 0) {
                        val now = System.currentTimeMillis()
                        // Callbacks are throttled to at most one per 100 ms. Because
                        // lastProgressTime starts at 0, the first chunk always reports.
                        if (now - lastProgressTime >= 100L) {
                            onBytesProgress?.invoke(downloadedBytes, totalBytes)
                            // Overall progress is mapped into the 10..80 range across all URLs.
                            if (totalBytes > 0) {
                                val fileProgress = ((downloadedBytes * 100) / totalBytes).toInt().coerceIn(0, 100)
                                // Example with 2 URLs, urlIndex 1 and fileProgress 50: (100 + 50)
                                // * 70 / 200 + 10 = 62. The first URL at 0% maps to 10 and the
                                // last URL at 100% maps to 80.
                                val overallProgress = (urlIndex * 100 + fileProgress) * 70 / (totalUrls * 100) + 10
                                onProgress?.invoke(overallProgress)
                            }
                            lastProgressTime = now
                        }
                    }
                }
            }

            // Process any leftover line if the stream ended without a trailing newline
            if (lineBuffer.size() > 0) {
                val lastLine = lineBuffer.toString(Charsets.UTF_8.name()).trim()
                lineBuffer.reset()

                val includeUrl = parseIncludeDirective(lastLine)
                if (includeUrl != null) {
                    val resolved = resolveSameOriginInclude(url, rootOrigin, includeUrl)
                    if (resolved != null) {
                        pendingIncludes.add(resolved)
                    }
                } else if (lastLine.isNotEmpty()) {
                    output.write(lastLine.toByteArray(Charsets.UTF_8))
                    output.write('\n'.code) // Add trailing newline for consistency
                }
            }

            if (depth == 0) {
                onBytesProgress?.invoke(downloadedBytes, totalBytes)
            }
        }

        // Targets found at depth MAX_INCLUDE_DEPTH are collected but never fetched, so the root
        // plus at most five nested levels are downloaded.
        if (depth < MAX_INCLUDE_DEPTH) {
            for (include in pendingIncludes) {
                if (remainingBudget[0] <= 0) {
                    ip4.a.k("Reached max !#include limit ($MAX_INCLUDES_PER_LIST), skipping: $include")
                    break
                }
                // The budget is spent before the fetch, so a failed or cyclic include still uses
                // up one of the 32 slots.
                remainingBudget[0]--
                try {
                    downloadUrlWithIncludes(
                        url = include,
                        rootOrigin = rootOrigin,
                        depth = depth + 1,
                        visited = visited,
                        remainingBudget = remainingBudget,
                        output = output,
                        urlIndex = urlIndex,
                        totalUrls = totalUrls,
                        onProgress = null, // Sub-includes do not dictate overall progress
                        onBytesProgress = null
                    )
                } catch (e: Exception) {
                    ip4.a.l(e, "Failed to resolve !#include: $include")
                }
            }
        }
    }

    /**
     * Extracts a scheme://host:port origin for same-origin `!#include` enforcement, or null if
     * the URL cannot be parsed.
     */
    private fun extractOrigin(url: String): String? = try {
        val uri = URI(url)
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        val host = uri.host?.lowercase(Locale.ROOT) ?: return null
        val port = when {
            uri.port != -1 -> uri.port
            scheme == "https" -> 443
            scheme == "http" -> 80
            else -> -1
        }
        "$scheme://$host:$port"
    } catch (e: Exception) {
        null
    }

    /** Stable de-dup key so URL variants map to one visited entry. */
    private fun normalizeUrl(url: String): String = try {
        // normalize() collapses "." and ".." segments. A string that cannot be parsed falls back
        // to itself as the key.
        URI(url).normalize().toString()
    } catch (e: Exception) {
        url
    }

    /**
     * Downloads the filters from [urls], compiles them locally with [Tunnel], and stores the
     * non-destructive binaries (`.trie`, `.bloom`, optional `.css` / `.scriptlets` /
     * `.modules.json` / `.ips`) into `filesDir/remote_filters/`. Temporary files are deleted
     * after compile.
     *
     * Individual lines are streamed directly to the temporary file to avoid OOM on massive lists.
     */
    suspend fun addCustomFilterLocally(
        urls: List<String>,
        displayName: String?,
        category: String = "AD",
        onProgress: ((Int) -> Unit)? = null,
        onBytesProgress: ((Long, Long) -> Unit)? = null
    ): Result<FilterList> = withContext(Dispatchers.IO) {
        val normalizedUrls = urls.map { it.trim() }.filter { it.isNotBlank() }
        if (normalizedUrls.isEmpty()) return@withContext Result.failure(CustomFilterException("URL cannot be empty"))
        val filtersDir = File(context.filesDir, REMOTE_FILTERS_DIR).also { it.mkdirs() }
        val timestamp = System.currentTimeMillis()

        val rawTempFile = File(context.cacheDir, "filter_download_$timestamp.txt")
        val compileBase = File(context.cacheDir, "compile_$timestamp")
        val trieTempFile = File("${compileBase.absolutePath}.trie")
        val bloomTempFile = File("${compileBase.absolutePath}.bloom")
        val cssTempFile = File("${compileBase.absolutePath}.css")
        val scriptletsTempFile = File("${compileBase.absolutePath}.scriptlets")
        val modulesTempFile = File("${compileBase.absolutePath}.modules.json")
        val ipsTempFile = File("${compileBase.absolutePath}.ips")

        try {
            // 1. Download raw filter URLs (expanding ABP !#include) into single local raw file
            downloadRawFilterUrls(normalizedUrls, rawTempFile, onProgress, onBytesProgress)
            // Download progress occupies 10..80, so 85 marks the point where download and include
            // expansion are complete.
            onProgress?.invoke(85) // Download + include expansion done

            // 2. Compile locally on device from the single raw file
            val ruleCount = Tunnel.compileFilterList(
                rawTempFile.absolutePath,
                trieTempFile.absolutePath,
                bloomTempFile.absolutePath
            ).toInt()
            onProgress?.invoke(95) // Compile done
            ip4.a.b("Local compile: $ruleCount rules")

            // 3. Save & copy to sequence ID
            val originalUrl = normalizedUrls.joinToString("\n")
            val finalName = displayName?.takeIf { it.isNotBlank() } ?: if (normalizedUrls.size > 1) "Merged Filter (${normalizedUrls.size})" else deriveFilterName(normalizedUrls.first())
            val description = "Custom filter: $finalName"
            val resolvedCategory = category.ifBlank { "AD" }
            val now = System.currentTimeMillis()
            val filter = FilterList(
                name = finalName,
                url = originalUrl, // Keep as original source URLs so we know where to re-download it
                description = description,
                isEnabled = true,
                isRemote = false, // Purely local filter
                ruleCount = ruleCount,
                lastUpdated = now,
                category = resolvedCategory,
                bloomUrl = "",
                trieUrl = "",
                cssUrl = "",
                scriptletsUrl = "",
                lastCompiledAt = now,
                originalUrl = originalUrl
            )

            val id = filterListDao.insert(filter)

            // Copy binaries to ID-based file names
            val trieFile = File(filtersDir, "$id.trie")
            trieTempFile.copyTo(trieFile, overwrite = true)

            val bloomFile = File(filtersDir, "$id.bloom")
            bloomTempFile.copyTo(bloomFile, overwrite = true)

            var finalCssUrl = ""
            // An empty optional output counts as absent, and its URL stays "".
            if (cssTempFile.exists() && cssTempFile.length() > 0) {
                val cssFile = File(filtersDir, "$id.css")
                cssTempFile.copyTo(cssFile, overwrite = true)
                finalCssUrl = "local://$id.css"
            }

            var finalScriptletsUrl = ""
            if (scriptletsTempFile.exists() && scriptletsTempFile.length() > 0) {
                val scriptletsFile = File(filtersDir, "$id.scriptlets")
                scriptletsTempFile.copyTo(scriptletsFile, overwrite = true)
                finalScriptletsUrl = "local://$id.scriptlets"
            }

            // The .modules.json and .ips files are copied by id but have no URL field on
            // FilterList.
            if (modulesTempFile.exists() && modulesTempFile.length() > 0) {
                val modulesFile = File(filtersDir, "$id.modules.json")
                modulesTempFile.copyTo(modulesFile, overwrite = true)
            }

            if (ipsTempFile.exists() && ipsTempFile.length() > 0) {
                val ipsFile = File(filtersDir, "$id.ips")
                ipsTempFile.copyTo(ipsFile, overwrite = true)
            }

            val updatedFilter = filter.copy(
                id = id,
                bloomUrl = "local://$id.bloom",
                trieUrl = "local://$id.trie",
                cssUrl = finalCssUrl,
                scriptletsUrl = finalScriptletsUrl
            )
            filterListDao.update(updatedFilter)

            Result.success(updatedFilter)
        } catch (e: Exception) {
            ip4.a.e(e, "Local compile failed")
            Result.failure(CustomFilterException("Local compile failed: ${e.message}", e))
        } finally {
            // Temporary files are removed on both success and failure. Deleting a file that was
            // never created simply returns false.
            rawTempFile.delete()
            trieTempFile.delete()
            bloomTempFile.delete()
            cssTempFile.delete()
            scriptletsTempFile.delete()
            modulesTempFile.delete()
            ipsTempFile.delete()
        }
    }

    suspend fun recompileOrUpdateLocally(filter: FilterList): Result<FilterList> = withContext(Dispatchers.IO) {
        val originalUrl = filter.originalUrl.ifEmpty { filter.url }
        // Splitting on lines matches the "\n" join used in addCustomFilterLocally, so merged
        // filters re-download every source.
        val urls = originalUrl.lines()
        val normalizedUrls = urls.map { it.trim() }.filter { it.isNotBlank() }
        val filtersDir = File(context.filesDir, REMOTE_FILTERS_DIR).also { it.mkdirs() }
        val timestamp = System.currentTimeMillis()
        val rawTempFile = File(context.cacheDir, "filter_recompile_$timestamp.txt")
        try {
            downloadRawFilterUrls(normalizedUrls, rawTempFile)
            // Recompile writes straight into the id-named files in filtersDir instead of temp
            // copies.
            val outputTrie = File(filtersDir, "${filter.id}.trie")
            val outputBloom = File(filtersDir, "${filter.id}.bloom")
            val outputCss = File(filtersDir, "${filter.id}.css")
            val outputScriptlets = File(filtersDir, "${filter.id}.scriptlets")
            val ruleCount = Tunnel.compileFilterList(
                rawTempFile.absolutePath,
                outputTrie.absolutePath,
                outputBloom.absolutePath
            ).toInt()
            val bloomUrl = "local://${filter.id}.bloom"
            val trieUrl = "local://${filter.id}.trie"
            val cssUrl = if (outputCss.exists() && outputCss.length() > 0) "local://${filter.id}.css" else ""
            val scriptletsUrl = if (outputScriptlets.exists() && outputScriptlets.length() > 0) "local://${filter.id}.scriptlets" else ""
            val now = System.currentTimeMillis()
            val updatedFilter = filter.copy(
                bloomUrl = bloomUrl,
                trieUrl = trieUrl,
                cssUrl = cssUrl,
                scriptletsUrl = scriptletsUrl,
                lastCompiledAt = now,
                ruleCount = ruleCount,
                lastUpdated = now
            )
            filterListDao.update(updatedFilter)
            ip4.a.b("Local compile/update: ${filter.name}, rules=$ruleCount")
            Result.success(updatedFilter)
        } catch (e: Exception) {
            ip4.a.e(e, "Local compile/update failed: ${filter.name}")
            Result.failure(CustomFilterException("Local compile failed: ${e.message}", e))
        } finally {
            rawTempFile.delete()
        }
    }


    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    /**
     * Extracts a `!#include <url>` directive from a filter list line, or null if the line is
     * not an include directive. A valid directive is `!#include ` (case-insensitive) followed
     * by a single space-free token as the target URL.
     */
    internal fun parseIncludeDirective(line: String): String? {
        // The prefix ends with a space, so "!#includefoo" is not a directive. Callers pass the
        // line already trimmed.
        if (!line.startsWith(INCLUDE_PREFIX, ignoreCase = true)) return null
        val target = line.substring(INCLUDE_PREFIX.length).trim()
        // A target containing a space yields null, so such a line is written through as an
        // ordinary filter line.
        return target.takeIf { it.isNotEmpty() && ' ' !in it }
    }

    /**
     * Resolves an `!#include` target against the parent URL and enforces same-origin.
     * Relative paths resolve naturally; absolute targets on a different scheme/host/port are
     * rejected by comparing origins after resolution.
     *
     * @return the resolved absolute URL string, or null if it is invalid or cross-origin.
     */
    internal fun resolveSameOriginInclude(parentUrl: String, rootOrigin: String?, target: String): String? {
        return try {
            val resolved = URI(parentUrl).resolve(target).normalize()
            val scheme = resolved.scheme?.lowercase(Locale.ROOT)
            // Only http and https targets are followed, even when the root uses the same scheme.
            if (scheme != "http" && scheme != "https") return null
            if (rootOrigin != null && extractOrigin(resolved.toString()) == rootOrigin) {
                resolved.toString()
            } else {
                ip4.a.k("Blocked cross-origin !#include: $resolved (root origin: $rootOrigin)")
                null
            }
        } catch (e: Exception) {
            ip4.a.l(e, "Invalid !#include target: $target")
            null
        }
    }

    fun deriveFilterName(url: String): String {
        return try {
            val nameWithPath = url.substringAfterLast("/").substringBefore(".")
            if (nameWithPath.isBlank()) return "Custom Filter"
            val cleanName = nameWithPath.replace(Regex("[^a-zA-Z0-9_-]"), " ").trim()
            cleanName.replaceFirstChar { it.uppercase() }
        } catch (e: Exception) {
            "Custom Filter"
        }
    }

    fun sanitizeName(url: String): String {
        val base = url.substringAfterLast("/").substringBefore(".")
        return base.replace(Regex("[^a-zA-Z0-9_-]"), "_")
            .take(64)
            .ifBlank { "custom_${System.currentTimeMillis()}" }
    }
}
