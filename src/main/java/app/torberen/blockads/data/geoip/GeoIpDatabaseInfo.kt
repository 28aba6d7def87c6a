package app.torberen.blockads.data.geoip

/** The downloaded GeoIP database as GeoIpManager.getDatabaseInfo reports it. */
data class GeoIpDatabaseInfo(
    val exists: Boolean,
    val recordCount: Int,
    val sizeBytes: Long,
    val lastModified: Long
)
