package app.torberen.blockads.data.model

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SniProxyRuleCodecTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    /** Stored rules become the engine's JSON: uids for packages, bracketed IPv6, skipped rules left out. */
    @Test
    fun storedRulesBecomeEngineJson() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        shadowOf(pm).installPackage(PackageInfo().apply {
            packageName = SniProxyRuleCodec.YOUTUBE_PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = SniProxyRuleCodec.YOUTUBE_PACKAGE; uid = 10123 }
        })
        val stored = SniProxyRuleCodec.INSTANCE.toJsonList(listOf(
            SniProxyRule(targetIp = "10.0.0.9", packageNames = listOf(SniProxyRuleCodec.YOUTUBE_PACKAGE, "not.installed"),
                domains = SniProxyRuleCodec.INSTANCE.getYOUTUBE_PRESET_DOMAINS()),
            SniProxyRule(targetIp = "fd00::9", targetPort = 8443, domains = listOf("reddit.com")),
            SniProxyRule(targetIp = "10.0.0.9", packageNames = listOf("not.installed")),
            SniProxyRule(targetIp = "10.0.0.9", enabled = false),
            SniProxyRule(targetIp = " "),
        ))
        val rules = SniProxyRuleCodec.INSTANCE.fromJsonList(stored)
        assertEquals(5, rules.size)

        val engine = JSONArray(SniProxyRuleCodec.INSTANCE.toEngineJson(rules, pm))
        assertEquals(2, engine.length())
        assertEquals("10.0.0.9:443", engine.getJSONObject(0).getString("targetAddr"))
        assertEquals("[10123]", engine.getJSONObject(0).getJSONArray("uids").toString())
        assertEquals(5, engine.getJSONObject(0).getJSONArray("domains").length())
        assertEquals("[fd00::9]:8443", engine.getJSONObject(1).getString("targetAddr"))
        assertEquals("[]", engine.getJSONObject(1).getJSONArray("uids").toString())
    }

    @Test
    fun storedJsonIsReadAllOrNothing() {
        val rules = SniProxyRuleCodec.INSTANCE.fromJsonList("""[{"targetIp":"10.0.0.9","targetPort":70000,"domains":[" a.example ",""]}]""")
        assertEquals(listOf(65535, 1), listOf(rules[0].targetPort, rules[0].domains.size))
        assertEquals(emptyList<SniProxyRule>(), SniProxyRuleCodec.INSTANCE.fromJsonList("""[{"targetIp":"10.0.0.9"}, 5]"""))
        assertEquals(emptyList<SniProxyRule>(), SniProxyRuleCodec.INSTANCE.fromJsonList("  "))
    }
}
