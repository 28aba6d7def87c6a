/*
 * Runs a DNS leak test against a remote service. It fetches a session holding probe domains and a
 * WebSocket URL, then resolves each probe domain through the DNS path that the VPN or root proxy
 * would use. Meanwhile it listens on the WebSocket for the resolver IPs the service reports
 * seeing. The captured resolvers, deduplicated by IP, are posted with the client ASN for analysis,
 * and the decoded verdict is returned. Probe answers are read but never inspected, so the result
 * depends only on what the WebSocket reports.
 */
package app.torberen.blockads.data.repository

import app.torberen.blockads.data.datastore.AppPreferences
import app.torberen.blockads.data.entities.DnsProtocol
import app.torberen.blockads.data.remote.dnsleak.DnsLeakAnalyzeRequest
import app.torberen.blockads.data.remote.dnsleak.DnsLeakAnalyzeResponse
import app.torberen.blockads.data.remote.dnsleak.DnsLeakInitResponse
import app.torberen.blockads.data.remote.dnsleak.DnsLeakResolverItem
import app.torberen.blockads.data.remote.dnsleak.DnsLeakWsEvent
import app.torberen.blockadstv.service.TvVpnService as AdBlockVpnService
import app.torberen.blockadstv.service.RootProxyService

import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.webSocket
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.ByteArrayContent
import io.ktor.websocket.Frame
import io.ktor.websocket.readText

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import timber.log.Timber

/**
 * baseUrl defaults to BASE_URL and prefixes both the init and analyze endpoints.
 */
class DnsLeakRepositoryImpl(
    private val client: HttpClient,
    private val appPrefs: AppPreferences,
    private val baseUrl: String = BASE_URL
) : DnsLeakRepository {

    /**
     * Builds a one-question DNS query in wire format; qtype 1 asks for an A record. For example,
     * "ads.example." loses its trailing dot and is encoded as 3 a d s 7 e x a m p l e 0. Empty
     * labels and labels longer than 63 bytes are silently dropped, so "a..b" encodes the same as
     * "a.b".
     */
    private fun buildDnsQueryPacket(
        domain: String,
        qtype: Int = 1
    ): ByteArray {
        val out = ByteArrayOutputStream(64)
        // nextInt(0xFFFF) yields 0..65534, so the ID always fits the two header bytes written
        // next, high byte first.
        val id = kotlin.random.Random.nextInt(0xFFFF)

        // Header: random ID, RD flag set, QDCOUNT = 1, all other counts 0
        out.write((id shr 8) and 0xFF)
        out.write(id and 0xFF)
        out.write(0x01)
        out.write(0x00)
        out.write(0x00)
        out.write(0x01)
        out.write(0x00)
        out.write(0x00)
        out.write(0x00)
        out.write(0x00)
        out.write(0x00)
        out.write(0x00)

        domain.trimEnd('.').split('.').forEach { label ->
            val bytes = label.toByteArray(Charsets.UTF_8)
            if (bytes.isEmpty() || bytes.size > 63) return@forEach
            out.write(bytes.size)
            out.write(bytes)
        }
        out.write(0x00)
        // QTYPE, then QCLASS = IN
        out.write((qtype shr 8) and 0xFF)
        out.write(qtype and 0xFF)
        out.write(0x00)
        out.write(0x01)
        return out.toByteArray()
    }

    private fun parseHostAndPort(raw: String, defaultPort: Int): Pair<String, Int> {
        val value = raw.trim().substringBefore('/')
        if (value.startsWith("[")) {
            val end = value.indexOf(']')
            if (end != -1) {
                val host = value.substring(1, end)
                val port = value.substring(end + 1).removePrefix(":").toIntOrNull()
                return host to (port ?: defaultPort)
            }
        }
        if (value.count { it == ':' } == 1) {
            val host = value.substringBefore(':')
            val port = value.substringAfter(':').toIntOrNull()
            return host to (port ?: defaultPort)
        }
        return value to defaultPort
    }

    /**
     * POSTs the raw query using the application/dns-message media type. The response body is never
     * read; only the request reaching the resolver matters to the test.
     */
    private suspend fun queryViaDoh(url: String, domain: String) {
        val packet = buildDnsQueryPacket(domain)
        client.request(url) {
            method = HttpMethod.Post
            header("Accept", DNS_MESSAGE_CONTENT_TYPE.toString())
            setBody(ByteArrayContent(packet, DNS_MESSAGE_CONTENT_TYPE))
        }
    }

    private fun queryViaDot(server: String, domain: String) {
        val (host, port) = parseHostAndPort(server.removePrefix("tls://").removePrefix("quic://"), 853)
        val packet = buildDnsQueryPacket(domain)
        (SSLSocketFactory.getDefault().createSocket() as SSLSocket).use {
            // The 3500 ms limit applies to both the connect below and every read, so a silent
            // server throws instead of hanging the probe.
            it.soTimeout = 3500
            it.connect(InetSocketAddress(host, port), 3500)
            it.startHandshake()
            // DNS over TLS messages carry a 2-byte length prefix
            val output = DataOutputStream(it.getOutputStream())
            output.writeShort(packet.size)
            output.write(packet)
            output.flush()
            val input = DataInputStream(it.getInputStream())
            val len = input.readUnsignedShort()
            if (len > 0) {
                // Caps the read at 4096 bytes; any larger announced length leaves the remainder
                // unread when the socket closes.
                val buffer = ByteArray(len.coerceAtMost(4096))
                input.readFully(buffer)
            }
        }
    }

    private fun queryViaUdp(server: String, domain: String) {
        // Plain DNS defaults to port 53.
        val (host, port) = parseHostAndPort(server, 53)
        val packet = buildDnsQueryPacket(domain)
        DatagramSocket().use {
            // receive throws SocketTimeoutException after 3000 ms without an answer; the caller's
            // runCatching turns that into a logged warning.
            it.soTimeout = 3000
            val address = InetAddress.getByName(host)
            it.send(DatagramPacket(packet, packet.size, address, port))
            // Datagrams larger than 1500 bytes are truncated into this buffer.
            val response = ByteArray(1500)
            val responsePacket = DatagramPacket(response, response.size)
            it.receive(responsePacket)
        }
    }

    private suspend fun resolveProbeDomain(
        domain: String,
        vpnActive: Boolean,
        protocol: DnsProtocol,
        dohUrl: String,
        upstreamDns: String
    ) {
        // Without the VPN or root proxy, the system resolver is the path being tested.
        if (!vpnActive) {
            InetAddress.getAllByName(domain)
            return
        }

        when (protocol) {
            DnsProtocol.PLAIN -> {
                if (upstreamDns.isNotBlank() && upstreamDns != "0.0.0.0" && !upstreamDns.equals("system", ignoreCase = true)) {
                    queryViaUdp(upstreamDns, domain)
                } else {
                    InetAddress.getAllByName(domain)
                }
            }

            DnsProtocol.DOT -> {
                if (upstreamDns.isNotBlank()) queryViaDot(upstreamDns, domain)
                else InetAddress.getAllByName(domain)
            }

            DnsProtocol.DOH,
            DnsProtocol.DOH3,
            DnsProtocol.ODOH -> {
                if (dohUrl.isNotBlank()) queryViaDoh(dohUrl, domain)
                else InetAddress.getAllByName(domain)
            }

            // DoQ prefers the DoH URL when one is set, then the upstream over TLS, then the system
            // resolver.
            DnsProtocol.DOQ -> {
                when {
                    dohUrl.isNotBlank() -> queryViaDoh(dohUrl, domain)
                    upstreamDns.isNotBlank() -> queryViaDot(upstreamDns, domain)
                    else -> InetAddress.getAllByName(domain)
                }
            }
        }
    }

    /**
     * Reports the stages "init", "probing" and "analyzing" through onProgress. A failure in init,
     * preference reading or analysis makes the Result a failure. WebSocket failures are only
     * logged, and analysis proceeds with whatever was captured.
     */
    override suspend fun runLeakTest(onProgress: (String) -> Unit): Result<DnsLeakAnalyzeResponse> =
        runCatching {
            onProgress("init")
            val initRes = client.get("$baseUrl/api/dns-leak/init")
            val initText = initRes.bodyAsText()
            val initData = json.decodeFromString(DnsLeakInitResponse.serializer(), initText)

            val id = initData.sessionId
            Timber.d("DNS Leak session initialized: $id, ws: ${initData.wsUrl}")

            // Either service running counts as VPN mode, which selects the app's configured
            // transport in resolveProbeDomain.
            val vpnActive = AdBlockVpnService.isRunning() || RootProxyService.isRunning()
            val protocol = appPrefs.dnsProtocol.first()
            val dohUrl = appPrefs.dohUrl.first().trim()
            val upstreamDns = appPrefs.upstreamDns.first().trim()

            onProgress("probing")
            // Keyed by resolver IP, so repeated sightings of one resolver overwrite each other and
            // keep the latest subnet.
            val capturedResolvers = ConcurrentHashMap<String, DnsLeakResolverItem>()
            runCatching {
                client.webSocket(urlString = initData.wsUrl) {
                    coroutineScope {
                        // Each domain gets its own child coroutine on IO, so one slow or failing
                        // lookup does not delay the others. coroutineScope waits for all probes,
                        // so the socket stays open until they finish, even after the listening
                        // window closes.
                        launch(Dispatchers.IO) {
                            initData.probeDomains.forEach { domain ->
                                launch {
                                    runCatching { resolveProbeDomain(domain, vpnActive, protocol, dohUrl, upstreamDns) }
                                        .onFailure {
                                            Timber.w("Probe resolution failed for $domain: ${it.message}")
                                        }
                                }
                            }
                        }
                        // Frames are collected for at most 4000 ms, or until the server closes the
                        // socket. Events arriving later are lost.
                        withTimeoutOrNull(4000) {
                            for (frame in incoming) {
                                // Non-text frames and text that fails to decode are skipped rather
                                // than aborting the capture.
                                frame as? Frame.Text ?: continue
                                val text = frame.readText()
                                val event = runCatching {
                                    json.decodeFromString(DnsLeakWsEvent.serializer(), text)
                                }.getOrNull()
                                val ip = event?.remoteIp
                                if (event != null && ip != null) {
                                    capturedResolvers[ip] = DnsLeakResolverItem(
                                        ip,
                                        event.clientSubnet
                                    )
                                    Timber.d("Captured resolver via WS: $ip (ecs: ${event.clientSubnet})")
                                }
                            }
                        }
                    }
                }
            }.onFailure {
                Timber.w(it, "WebSocket connection failed or completed")
            }

            onProgress("analyzing")
            // The ASN is null when the init response carries no client, and the resolver list may
            // be empty if nothing was captured.
            val analyzeReq = DnsLeakAnalyzeRequest(
                initData.client?.asn,
                capturedResolvers.values.toList()
            )

            val analyzeRes = client.post("$baseUrl/api/dns-leak/analyze") {
                contentType(ContentType.Application.Json)
                setBody(json.encodeToString(DnsLeakAnalyzeRequest.serializer(), analyzeReq))
            }

            val analyzeText = analyzeRes.bodyAsText()
            json.decodeFromString(DnsLeakAnalyzeResponse.serializer(), analyzeText)
        }.onFailure {
            Timber.e(it, "DNS leak test execution failed")
        }

    /**
     * Lenient decoding ignores unknown keys, and coerceInputValues replaces nulls and unknown enum
     * values with defaults. It is initialized at construction, before runLeakTest can be called.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    companion object {
        const val BASE_URL = "https://edge-dns.example"
        /**
         * Used both as the Accept header and as the body type of DoH probes.
         */
        private val DNS_MESSAGE_CONTENT_TYPE = ContentType("application", "dns-message")
    }
}
