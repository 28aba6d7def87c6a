// Stand-in for the GeoIP download server (https://geoip.example/releases/...), which is not
// reachable here. It serves the database bytes it is given on loopback, raw under
// /geoip_ipv4.bin and gzipped under /geoip_ipv4.bin.gz; any other path answers 404. The app
// reaches it through its GeoIP custom-URL setting.
package app.torberen.stubs

import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.GZIPOutputStream

class GeoIpServer(private val database: ByteArray) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = when (exchange.requestURI.path) {
                "/geoip_ipv4.bin" -> database
                "/geoip_ipv4.bin.gz" -> ByteArrayOutputStream().also { out ->
                    GZIPOutputStream(out).use { it.write(database) }
                }.toByteArray()
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    fun url(path: String) = "http://${server.address.address.hostAddress}:${server.address.port}$path"

    override fun close() = server.stop(0)
}
