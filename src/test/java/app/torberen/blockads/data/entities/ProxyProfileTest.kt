package app.torberen.blockads.data.entities

import android.util.Base64
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProxyProfileTest {

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    private fun vmessLink(): String {
        val json = """{"v":"2","ps":"Tokyo","add":"vm.example","port":"8443","id":"b831381d-6324-4d53-ad4f-8cda48b30811",""" +
            """"aid":"0","net":"ws","host":"cdn.example","path":"/ray","tls":"tls","sni":"vm.example"}"""
        return "vmess://" + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
    }

    /** Each scheme's link becomes a profile, and the link rebuilt from its fields gives the same profile. */
    @Test
    fun shareLinkOfEachSchemeRoundTrips() {
        val links = mapOf(
            "trojan://secret@tr.example:443?sni=front.example&type=WS&path=%2Fws&host=cdn.example#My%20Trojan" to ProxyProtocol.TROJAN,
            "vless://b831381d-6324-4d53-ad4f-8cda48b30811@vl.example:443?security=reality&sni=www.example&pbk=KEY&sid=ab&fp=chrome&flow=xtls-rprx-vision#VL" to ProxyProtocol.VLESS,
            vmessLink() to ProxyProtocol.VMESS,
            "hysteria2://pass%3Aword@hy.example:8443?sni=hy.example&insecure=1&obfs=salamander&obfs-password=ob#HY" to ProxyProtocol.HYSTERIA2,
            "hy2://pw@hy.example#H2" to ProxyProtocol.HYSTERIA2,
            "tuic://b831381d-6324-4d53-ad4f-8cda48b30811:pw@tu.example:443?alpn=h3&congestion_control=cubic&allow_insecure=true#TU" to ProxyProtocol.TUIC,
            "masque://user:pass@mq.example:443#MQ" to ProxyProtocol.MASQUE,
            "ss://" + Base64.encodeToString("aes-128-gcm:pw".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + "@ss.example:8388#SS%20one" to ProxyProtocol.SHADOWSOCKS,
        )
        for ((link, protocol) in links) {
            val profile = parseUri(link).getOrThrow()
            assertEquals(link, protocol, profile.protocol)
            assertEquals(link, profile.rawUri, profile.toShareLink())
            val rebuilt = profile.copy(rawUri = "").toShareLink()
            val again = parseUri(rebuilt).getOrThrow()
            assertEquals(rebuilt, profile.copy(id = "", rawUri = ""), again.copy(id = "", rawUri = ""))
        }
        val trojan = parseUri(links.keys.first()).getOrThrow()
        assertEquals(listOf("secret", "tr.example", "ws", "/ws", "cdn.example", "My Trojan"),
            listOf(trojan.password, trojan.server, trojan.network, trojan.wsPath, trojan.wsHost, trojan.displayName))
        val vmess = parseUri(vmessLink()).getOrThrow()
        assertEquals(listOf("vm.example", "8443", "tls", "Tokyo"), listOf(vmess.server, "${vmess.port}", vmess.security, vmess.name))
        val ss = parseUri(links.keys.last()).getOrThrow()
        assertEquals(listOf("aes-128-gcm", "pw", "ss.example", "8388", "none"), listOf(ss.method, ss.password, ss.server, "${ss.port}", ss.security))
        val hy2 = parseUri("hy2://pw@hy.example#").getOrThrow()
        assertEquals(listOf("hy.example:443", 443), listOf(hy2.displayName, hy2.port))
        // A whole base64 body of letters and digits, and base64 user info with percent-encoded padding.
        val body = Base64.encodeToString("aes-128-gcm:pw@ss.example:8388".toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)
        val padded = Base64.encodeToString("aes-128-gcm:pw".toByteArray(), Base64.NO_WRAP).replace("=", "%3D")
        for (link in listOf("ss://$body#B", "ss://$padded@ss.example:8388#P")) {
            val parsed = parseUri(link).getOrThrow()
            assertEquals(link, listOf("aes-128-gcm", "pw", "ss.example", 8388), listOf(parsed.method, parsed.password, parsed.server, parsed.port))
        }
    }

    @Test
    fun socksHttpAndSshLinksCarryCredentials() {
        val socks = ProxyProfile(name = "Home", protocol = ProxyProtocol.SOCKS5, server = "so.example", port = 1080, username = "me", password = "p w")
        assertEquals("socks5://me:p%20w@so.example:1080#Home", socks.toShareLink())
        assertEquals("http://px.example:8080#px.example%3A8080", ProxyProfile(protocol = ProxyProtocol.HTTP, server = "px.example", port = 8080).toShareLink())
        assertEquals("ssh://root@sh.example:22#SSH", ProxyProfile(name = "SSH", protocol = ProxyProtocol.SSH, server = "sh.example", port = 22, username = "root").toShareLink())
    }

    @Test
    fun badOrUnsupportedLinksGiveFailures() {
        val unsupported = parseUri("socks5://me:pw@so.example:1080")
        assertTrue(unsupported.exceptionOrNull()!!.message!!.startsWith("Unsupported proxy URI"))
        for (bad in listOf("trojan://@tr.example:443", "vless://@vl.example", "tuic://:pw@tu.example", "vmess://bm90IGpzb24=", "vless://id@[broken", "")) {
            assertTrue(bad, parseUri(bad).isFailure)
        }
    }

    @Test
    fun sameNodeNeedsMatchingCredentials() {
        val a = ProxyProfile(name = "A", protocol = ProxyProtocol.TROJAN, server = "Tr.Example", port = 443, password = "one")
        assertTrue(a.isSameNode(a.copy(id = "other", name = "B", server = "tr.example")))
        assertFalse(a.isSameNode(a.copy(id = "other", name = "B", password = "two")))
        assertTrue(a.isSameNode(a.copy(id = "other", password = "two")))
        assertFalse(a.isSameNode(a.copy(id = "other", protocol = ProxyProtocol.VLESS)))
        assertFalse(a.isSameNode(a.copy(id = "other", name = "B", port = 8443)))
        val link = ProxyProfile(rawUri = "ss://x@h:1")
        assertTrue(link.isSameNode(link.copy(id = "other", protocol = ProxyProtocol.VMESS)))
    }

    @Test
    fun profilesRoundTripThroughJsonAndRepair() {
        val ss = parseUri("ss://YWVzLTEyOC1nY206cHc@ss.example:8388#SS").getOrThrow()
        val stored = ProxyProfileList(listOf(ss, ProxyProfile(protocol = ProxyProtocol.HTTPS, security = "none"))).toJson()
        assertEquals(ss, ProxyProfileList.fromJson(stored).profiles[0])
        assertEquals(emptyList<ProxyProfile>(), ProxyProfileList.fromJson("{not json").profiles)

        val broken = ss.copy(method = "aes\u0001", subscriptionId = "sub")
        val repaired = broken.sanitizeOrRepair()
        assertEquals(listOf(ss.id, "aes-128-gcm", "sub"), listOf(repaired.id, repaired.method, repaired.subscriptionId))
        val engine = ProxyProfile.fromJson(ProxyProfileList.fromJson(stored).profiles[1].toEngineJson())
        assertEquals("tls", engine.security)
        assertTrue(ProxyProfile(protocol = ProxyProtocol.HTTPS).toEngineJson().contains("\"congestionControl\":\"bbr\""))
    }

    @Test
    fun serverLookupKeepsTheHostNameForTls() = runBlocking {
        val resolved = ProxyProfile(server = "localhost", network = "ws").resolveServer()
        assertEquals(InetAddress.getByName(resolved.server).hostAddress, resolved.server)
        assertEquals(listOf("localhost", "localhost"), listOf(resolved.sni, resolved.wsHost))
    }
}
