package app.torberen.blockads.data.geoip

import android.content.Context
import java.io.File

/**
 * Country lookup over the GeoIP IPv4 database that GeoIpManager keeps: records of 10 bytes, sorted
 * by range start: first address (4 bytes, big-endian), last address (4), country code (2, ASCII).
 */
object GeoIpLookup {
    @Volatile
    private var records = ByteArray(0)

    /** Reads the database file again; without one, every lookup answers null. */
    fun reload(context: Context) {
        val file = File(context.filesDir, GeoIpManager.GEOIP_FILE_NAME)
        records = if (file.exists()) file.readBytes() else ByteArray(0)
    }

    /** The country code of a dotted IPv4 address, or null when no range holds it. */
    fun lookup(ip: String): String? {
        val parts = ip.split('.').map { it.toIntOrNull() ?: return null }
        if (parts.size != 4) return null
        val address = parts.fold(0L) { acc, part -> (acc shl 8) or (part.toLong() and 0xFF) }
        val data = records
        var low = 0
        var high = data.size / 10 - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            when {
                address < readAddress(data, mid * 10) -> high = mid - 1
                address > readAddress(data, mid * 10 + 4) -> low = mid + 1
                else -> return String(data, mid * 10 + 8, 2, Charsets.US_ASCII)
            }
        }
        return null
    }

    private fun readAddress(data: ByteArray, at: Int): Long =
        (0 until 4).fold(0L) { acc, i -> (acc shl 8) or (data[at + i].toLong() and 0xFF) }
}
