// Stand-in for the DNS-leak test server (https://edge-dns.example), which is not reachable here.
// On loopback it plays both parts of the test: GET /api/dns-leak/init opens a session with probe
// names and a WebSocket URL; POST /dns-query answers DNS-over-HTTPS queries for those names (as the
// resolver and authority in one) and reports each query it saw on the session's WebSocket; POST
// /api/dns-leak/analyze judges the resolvers the client captured against the queries it saw. The
// app reaches it through the Koin property "dns_leak_url"; its DoH setting names /dns-query.
package app.torberen.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.DataInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class DnsLeakServer : AutoCloseable {
    private val loopback = InetAddress.getLoopbackAddress()
    private val http = HttpServer.create(InetSocketAddress(loopback, 0), 0)
    private val ws = ServerSocket(0, 10, loopback)
    private val sockets = ConcurrentHashMap<String, Socket>()

    /** Names and client addresses of the DNS queries seen, as "qname from ip". */
    val queriesSeen = CopyOnWriteArrayList<String>()

    init {
        http.createContext("/api/dns-leak/init") { ex ->
            val session = UUID.randomUUID().toString().substring(0, 8)
            respond(ex, "application/json", buildJsonObject {
                put("status", "ok")
                put("sessionId", session)
                put("wsUrl", "ws://${loopback.hostAddress}:${ws.localPort}/ws/$session")
                putJsonArray("probeDomains") { (1..3).forEach { add("$session-$it.leak.test") } }
                putJsonObject("client") { put("asn", 64500) }
            }.toString().toByteArray())
        }
        http.createContext("/dns-query") { ex -> answerDoh(ex) }
        http.createContext("/api/dns-leak/analyze") { ex ->
            val request = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonObject
            val resolvers = request["resolvers"]!!.jsonArray.map { it.jsonObject }
            val seenFrom = queriesSeen.map { it.substringAfter(" from ") }.toSet()
            val confirmed = resolvers.map { it["ip"]!!.jsonPrimitive.content }.filter { it in seenFrom }.distinct()
            val ecs = resolvers.any { it["clientSubnet"]?.jsonPrimitive?.contentOrNull != null }
            val leak = ecs || confirmed.size > 1
            respond(ex, "application/json", buildJsonObject {
                put("status", "ok")
                put("verdict", if (leak) "leak" else if (confirmed.isEmpty()) "unknown" else "secure")
                put("isLeak", leak)
                put("hasEcsLeak", ecs)
                put("message", "${confirmed.size} resolver(s) seen")
                put("client", buildJsonObject { put("asn", request["clientAsn"] ?: JsonNull) })
                putJsonArray("resolvers") { confirmed.forEach { ip -> addJsonObject { put("ip", ip) } } }
                put("detectedResolverCount", confirmed.size)
            }.toString().toByteArray())
        }
        http.start()
        thread(isDaemon = true) { while (!ws.isClosed) runCatching { acceptWebSocket(ws.accept()) } }
    }

    val baseUrl get() = "http://${loopback.hostAddress}:${http.address.port}"

    private fun respond(ex: HttpExchange, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
        ex.close()
    }

    /** Reads the question of a DNS message, records it, tells the session and answers 127.0.0.1. */
    private fun answerDoh(ex: HttpExchange) {
        val query = ex.requestBody.readBytes()
        var at = 12
        val labels = mutableListOf<String>()
        while (query[at].toInt() != 0) {
            val len = query[at].toInt()
            labels += String(query, at + 1, len)
            at += len + 1
        }
        val questionEnd = at + 5
        val qname = labels.joinToString(".")
        val from = ex.remoteAddress.address.hostAddress
        queriesSeen += "$qname from $from"
        sockets[qname.substringBefore('-')]?.let { socket ->
            sendText(socket, buildJsonObject {
                put("time", System.currentTimeMillis())
                put("proto", "doh")
                put("remoteIp", from)
                put("remotePort", ex.remoteAddress.port)
                put("qname", qname)
                put("qtype", "A")
            }.toString())
        }
        // Every query gets this same reply whatever its QTYPE. The reply is the header and
        // question up to questionEnd (the name's zero byte plus four bytes of type and class),
        // then one A record with TTL 60 and address 127.0.0.1. Its name is a pointer to offset 12.
        // A real resolver answers each name and type on its own.
        val answer = query.copyOf(questionEnd) + byteArrayOf(
            0xC0.toByte(), 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 127, 0, 0, 1
        )
        answer[2] = 0x81.toByte(); answer[3] = 0x80.toByte() // response, recursion available
        answer[6] = 0; answer[7] = 1 // one answer
        answer[8] = 0; answer[9] = 0; answer[10] = 0; answer[11] = 0
        respond(ex, "application/dns-message", answer)
    }

    private fun acceptWebSocket(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val request = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val session = request.first().split(' ')[1].substringAfterLast('/')
        val key = request.first { it.startsWith("Sec-WebSocket-Key:", ignoreCase = true) }.substringAfter(':').trim()
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        )
        sockets[session] = socket
        socket.getOutputStream().write(
            ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray()
        )
        thread(isDaemon = true) {
            // Client frames are masked; a close frame is answered with a close frame.
            runCatching {
                while (true) {
                    val opcode = input.readUnsignedByte() and 0x0F
                    var len = (input.readUnsignedByte() and 0x7F).toLong()
                    if (len == 126L) len = input.readUnsignedShort().toLong() else if (len == 127L) len = input.readLong()
                    // The payload of every frame, text or binary, is skipped unread, and a ping
                    // gets no pong. A full RFC 6455 endpoint must answer a ping with a pong.
                    input.skipNBytes(4 + len)
                    if (opcode == 8) {
                        synchronized(socket) { socket.getOutputStream().write(byteArrayOf(0x88.toByte(), 0)) }
                        break
                    }
                }
            }
            sockets.remove(session, socket)
            socket.close()
        }
    }

    private fun readLine(input: DataInputStream): String {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1 || c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun sendText(socket: Socket, text: String) {
        val payload = text.toByteArray()
        val header = if (payload.size < 126) byteArrayOf(0x81.toByte(), payload.size.toByte())
        else byteArrayOf(0x81.toByte(), 126, (payload.size shr 8).toByte(), payload.size.toByte())
        synchronized(socket) { socket.getOutputStream().run { write(header + payload); flush() } }
    }

    override fun close() {
        http.stop(0)
        ws.close()
        sockets.values.forEach { it.close() }
    }
}
