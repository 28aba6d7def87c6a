/*
 * Runs the geoIP update and log cleanup workers through the real WorkManager, against a local
 * GeoIP server and the Koin-built DAO and preferences. Before each test, the application's
 * start-up must have enqueued one unique work of each name. Each test writes a setting, enqueues a
 * one-shot request for the worker class and checks the finished state and the stored data. await
 * drives every wait: it idles the main looper and polls a probe for up to twenty seconds.
 */
package app.torberen.blockads.worker

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.torberen.blockads.data.dao.DnsLogDao
import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.entities.DnsLogEntry
import app.torberen.blockads.data.geoip.GeoIpLookup
import app.torberen.blockads.data.geoip.GeoIpManager
import app.torberen.stubs.GeoIpServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The periodic workers as the start-up schedules them, run by WorkManager against the local GeoIP server. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private val prefs get() = koin.get<AppPreferences>()

    @Before
    fun waitForStartUp() {
        // The start-up task enqueues both periodic works.
        await { if (WorkManager.isInitialized()) workInfos(WorkSchedules.LOG_CLEANUP).takeIf { it.isNotEmpty() } else null }
        // The GEOIP_UPDATE list must hold exactly one entry, so a second enqueue at start-up fails
        // every test.
        assertEquals(1, workInfos(WorkSchedules.GEOIP_UPDATE).size)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun geoIpUpdateDownloadsFromTheSettingAndLooksUp() {
        // database(100) covers first octets 0 to 99, and the worker takes its download URL from
        // the custom-URL setting written here.
        GeoIpServer(database(100)).use { server ->
            runBlocking { prefs.filters.setGeoIpCustomUrl(server.url("/geoip_ipv4.bin.gz")) }
            assertEquals(WorkInfo.State.SUCCEEDED, run(GeoIpUpdateWorker::class.java))
        }
        val info = koin.get<GeoIpManager>().getDatabaseInfo()
        assertTrue(info.exists)
        assertEquals(100, info.recordCount)
        assertEquals("AK", GeoIpLookup.lookup("10.1.2.3"))
        assertNull(GeoIpLookup.lookup("200.1.2.3"))
    }

    @Test
    fun geoIpUpdateFailsWhenTheDownloadFailsOrTheFileIsEmpty() {
        // Both runs are served an empty body: one asks for a missing path, the other for the plain
        // .bin name, and each must end FAILED.
        GeoIpServer(ByteArray(0)).use { server ->
            runBlocking { prefs.filters.setGeoIpCustomUrl(server.url("/missing.bin")) }
            assertEquals(WorkInfo.State.FAILED, run(GeoIpUpdateWorker::class.java))
            runBlocking { prefs.filters.setGeoIpCustomUrl(server.url("/geoip_ipv4.bin")) }
            assertEquals(WorkInfo.State.FAILED, run(GeoIpUpdateWorker::class.java))
        }
        val manager = koin.get<GeoIpManager>()
        assertFalse(manager.getDatabaseInfo().exists)
        // Neither failure may leave a database behind, and importing an empty stream directly must
        // fail as well.
        assertTrue(runBlocking { manager.importFromStream(ByteArray(0).inputStream()) }.isFailure)
    }

    @Test
    fun logCleanupPrunesByRetentionAndZeroKeepsAll() {
        val dao = koin.get<DnsLogDao>()
        val day = 86_400_000L
        runBlocking {
            dao.clearAll()
            dao.insert(DnsLogEntry(domain = "old.example", timestamp = System.currentTimeMillis() - 10 * day, blocked = true))
            dao.insert(DnsLogEntry(domain = "new.example", blocked = false))
            // A retention of 0 days keeps everything, so the entry stamped 10 days back survives
            // the first run.
            prefs.vpnSecurity.setLogRetentionDays(0)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, run(LogCleanupWorker::class.java))
        assertEquals(2, runBlocking { dao.getTotalCount().first() })

        runBlocking { prefs.vpnSecurity.setLogRetentionDays(7) }
        assertEquals(WorkInfo.State.SUCCEEDED, run(LogCleanupWorker::class.java))
        // At 7 days the entry from 10 days back is past the cutoff and goes, while new.example
        // stays.
        assertEquals(listOf("new.example"), runBlocking { dao.getRecentLogs().first() }.map { it.domain })
    }

    private fun workInfos(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    /** Hands the worker class to WorkManager, which builds it as it builds the scheduled ones. */
    private fun run(worker: Class<out ListenableWorker>): WorkInfo.State {
        val request = OneTimeWorkRequest.from(worker)
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        // isFinished is true only for SUCCEEDED, FAILED and CANCELLED, so the probe stays null
        // while the work waits or runs.
        return await { workManager.getWorkInfoById(request.id).get()?.state?.takeIf { it.isFinished } }
    }

    private fun <T> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A database of [records] ranges: n.0.0.0-n.255.255.255 in country ('A' + n / 26, 'A' + n % 26). */
    private fun database(records: Int) = ByteArray(records * 10).also { data ->
        for (n in 0 until records) {
            // Each record takes 10 bytes: byte 0 is the first octet of the range start, byte 4 the
            // first octet of its end, bytes 5 to 7 fill the end with 255, and bytes 8 and 9 hold
            // the country letters.
            data[n * 10] = n.toByte()
            data[n * 10 + 4] = n.toByte()
            for (i in 5..7) data[n * 10 + i] = 0xFF.toByte()
            data[n * 10 + 8] = ('A' + n / 26).code.toByte()
            data[n * 10 + 9] = ('A' + n % 26).code.toByte()
        }
    }
}
