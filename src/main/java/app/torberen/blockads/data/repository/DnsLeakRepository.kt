package app.torberen.blockads.data.repository

import app.torberen.blockads.data.remote.dnsleak.DnsLeakAnalyzeResponse

/**
 * Runs a DNS-leak test.
 */
interface DnsLeakRepository {
    /** Reports "init", "probing" and "analyzing" in turn, then answers with the server's analysis. */
    suspend fun runLeakTest(onProgress: (String) -> Unit): Result<DnsLeakAnalyzeResponse>
}
