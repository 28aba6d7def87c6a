package app.torberen.blockads.data.entities

import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

/**
 * Represents a saved proxy configuration profile.
 */
@Serializable
data class ProxyProfile(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val protocol: ProxyProtocol = ProxyProtocol.SHADOWSOCKS,
    val server: String = "",
    val port: Int = 443,
    // Protocol-specific
    val method: String = "", // SS cipher (e.g. aes-128-gcm)
    val password: String = "", // SS, Trojan, Hysteria2, TUIC and proxy password
    val uuid: String = "", // VLESS, VMess, TUIC uuid
    val alterId: Int = 0, // VMess
    val sni: String = "", // TLS SNI (Reality / TLS)
    val allowInsecure: Boolean = false, // Allow self-signed certs
    val security: String = "tls", // TLS, Reality, none
    val network: String = "tcp", // TCP, WS
    val wsPath: String = "", // WebSocket path
    val wsHost: String = "", // WebSocket Host header
    val publicKey: String = "", // REALITY public key
    val shortId: String = "", // REALITY short ID
    val spiderX: String = "", // REALITY spiderX
    val fingerprint: String = "", // uTLS fingerprint
    val flow: String = "", // VLESS flow (XTLS)
    val obfs: String = "", // Hysteria2 obfuscation
    val obfsPassword: String = "", // Hysteria2 obfs password
    val congestionControl: String = "bbr", // TUIC congestion control
    val udpRelayMode: String = "native", // TUIC UDP relay mode
    val alpn: String = "", // TLS ALPN protocols
    val masquePath: String = "", // MASQUE proxy path
    val masqueUser: String = "", // MASQUE username
    val masquePass: String = "", // MASQUE password
    val username: String = "", // SOCKS5, SOCKS4, HTTP, HTTPS, SSH
    val privateKey: String = "",
    val passphrase: String = "",
    // Display / metadata
    val tag: String = "", // Subscription tag or user tag
    val rawUri: String = "", // Original import URI (for re-export / debug)
    // Subscription origin (if imported from a subscription link)
    val subscriptionUrl: String = "", // URL of the subscription this profile came from
    val subscriptionId: String = "", // ID of the subscription group
) {
    /**
     * The share-link parsers' constructor: a fresh id and no subscription. Each null argument takes
     * the field's default; [defaults] has a set bit for each of them (bit n for the n-th field).
     */
    constructor(
        name: String, protocol: ProxyProtocol, server: String, port: Int, method: String?, password: String?,
        uuid: String?, alterId: Int, sni: String, allowInsecure: Boolean, security: String?, network: String?,
        wsPath: String?, wsHost: String?, publicKey: String?, shortId: String?, spiderX: String?,
        fingerprint: String?, flow: String?, obfs: String?, obfsPassword: String?, congestionControl: String?,
        udpRelayMode: String?, alpn: String?, masquePath: String?, masqueUser: String?, masquePass: String?,
        tag: String, rawUri: String, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(
        name = name, protocol = protocol, server = server, port = port, method = method ?: "",
        password = password ?: "", uuid = uuid ?: "", alterId = alterId, sni = sni, allowInsecure = allowInsecure,
        security = security ?: "tls", network = network ?: "tcp", wsPath = wsPath ?: "", wsHost = wsHost ?: "",
        publicKey = publicKey ?: "", shortId = shortId ?: "", spiderX = spiderX ?: "",
        fingerprint = fingerprint ?: "", flow = flow ?: "", obfs = obfs ?: "", obfsPassword = obfsPassword ?: "",
        congestionControl = congestionControl ?: "bbr", udpRelayMode = udpRelayMode ?: "native",
        alpn = alpn ?: "", masquePath = masquePath ?: "", masqueUser = masqueUser ?: "",
        masquePass = masquePass ?: "", tag = tag, rawUri = rawUri,
    )

    /** Human-readable protocol badge text */
    val protocolBadgeText: String
        get() = when {
            // Order matters: the first match wins, so a REALITY profile always shows "REALITY" and
            // a Trojan profile over WebSocket shows "Trojan", not "Trojan+WS".
            security.equals("reality", ignoreCase = true) -> "REALITY"
            protocol == ProxyProtocol.TROJAN -> "Trojan"
            network.equals("ws", ignoreCase = true) -> "${protocol.displayName}+WS"
            protocol == ProxyProtocol.HYSTERIA2 -> "Hysteria 2"
            protocol == ProxyProtocol.MASQUE -> "MASQUE (H3)"
            else -> protocol.displayName
        }

    /** True for REALITY, Trojan, WebSocket, obfuscated Hysteria2 and MASQUE profiles */
    val isObfuscated: Boolean
        get() = security.equals("reality", ignoreCase = true) ||
                protocol == ProxyProtocol.TROJAN ||
                network.equals("ws", ignoreCase = true) ||
                (protocol == ProxyProtocol.HYSTERIA2 && obfs.isNotEmpty()) ||
                protocol == ProxyProtocol.MASQUE

    /**
     * Effective name shown in the UI. Falls back to [tag], then to `server:port`.
     */
    val displayName: String
        get() = name.ifEmpty { tag }.ifEmpty {
            "$server:$port"
        }

    /**
     * Returns true if this profile represents the SAME physical server/node as [other].
     */
    fun isSameNode(other: ProxyProfile): Boolean {
        // A matching ID or identical non-empty import URI is enough on its own, even across
        // different protocols.
        if (this.id == other.id) return true
        if (this.rawUri.isNotEmpty() && other.rawUri.isNotEmpty() && this.rawUri == other.rawUri) return true

        // Every check below this line assumes both profiles use the same protocol.
        if (this.protocol != other.protocol) return false

        // Hostnames are compared case-insensitively, as DNS names are.
        if (this.server.equals(other.server, ignoreCase = true) && this.port == other.port) {
            when (this.protocol) {
                ProxyProtocol.VLESS, ProxyProtocol.VMESS -> {
                    if (this.uuid.isNotEmpty() && this.uuid == other.uuid) return true
                }

                ProxyProtocol.TROJAN, ProxyProtocol.HYSTERIA2 -> {
                    if (this.password.isNotEmpty() && this.password == other.password) return true
                }

                ProxyProtocol.SHADOWSOCKS -> {
                    if ((this.method.isEmpty() || this.method == other.method) && this.password == other.password) return true
                }

                ProxyProtocol.TUIC -> {
                    if ((this.uuid.isNotEmpty() && this.uuid == other.uuid) ||
                        (this.password.isNotEmpty() && this.password == other.password))
                        return true
                }

                ProxyProtocol.SOCKS5, ProxyProtocol.SOCKS4, ProxyProtocol.HTTP, ProxyProtocol.HTTPS, ProxyProtocol.SSH -> {
                    if (this.username == other.username && this.password == other.password) return true
                }

                ProxyProtocol.MASQUE -> {
                    if ((this.masqueUser.isNotEmpty() && this.masqueUser == other.masqueUser) ||
                        (this.masquePass.isNotEmpty() && this.masquePass == other.masquePass))
                        return true
                }
            }

            if (this.name.isNotEmpty() && this.name.equals(other.name, ignoreCase = true)) return true
            if (this.tag.isNotEmpty() && this.tag.equals(other.tag, ignoreCase = true)) return true
            return false
        }

        return false
    }

    /**
     * Resolves the server hostname to an IP address before VPN starts.
     *
     * @return New ProxyProfile with server IP instead of hostname, or this if resolution fails.
     */
    suspend fun resolveServer(): ProxyProfile {
        val ip = withContext(Dispatchers.IO) {
            app.torberen.blockads.util.resolveHost(server, preferIpv6 = false)
        }
        if (ip != null) {
            // Only the address is swapped for the IP. The SNI and, for WebSocket, the Host header
            // keep the original hostname so TLS and the HTTP upgrade still name the real host.
            // Values that are already set are left alone.
            return this.copy(
                server = ip,
                sni = if (sni.isEmpty()) server else sni,
                wsHost = if (network == "ws" && wsHost.isEmpty()) server else wsHost,
            )
        }
        // If resolution fails, the profile is returned unchanged with the hostname still in place.
        return this
    }

    fun sanitizeOrRepair(): ProxyProfile {
        var model = this

        // Repair Shadowsocks profiles whose cipher method contains non-printable characters
        // by re-parsing the original import URI.
        if (model.protocol == ProxyProtocol.SHADOWSOCKS && model.rawUri.isNotEmpty()) {
            val currentMethod = model.method
            // Anything below 32 (control characters) or at or above 127 (DEL and non-ASCII) makes
            // the cipher name unusable.
            val isMalformed = currentMethod.any { it.code < 32 || it.code >= 127 }
            if (isMalformed) {
                // If the re-parse fails, the profile is kept as it was. On success, every field
                // except the ID and subscription link comes from the re-parsed URI.
                parseUri(model.rawUri).getOrNull()?.let { reparsed ->
                    // Keep the ID and subscription settings of the existing profile.
                    model = reparsed.copy(
                        id = model.id,
                        subscriptionUrl = model.subscriptionUrl,
                        subscriptionId = model.subscriptionId,
                    )
                }
            }
        }

        // HTTPS protocol always uses TLS
        if (model.protocol == ProxyProtocol.HTTPS && model.security != "tls") {
            // This runs before the general TLS check, so HTTPS profiles never depend on the SNI or
            // URI heuristics.
            model = model.copy(security = "tls")
        }

        // If the profile uses a TLS-capable protocol but security is empty/none,
        // and we have an SNI or a raw URI that says tls, ensure it's set to tls.
        if (model.protocol !in listOf(
                ProxyProtocol.SOCKS5,
                ProxyProtocol.SOCKS4,
                ProxyProtocol.HTTP,
                ProxyProtocol.SSH
            )
        ) {
            // Both URI checks are plain substring matches on the stored import string.
            if ((model.security.isEmpty() || model.security == "none") &&
                (model.sni.isNotEmpty() || model.rawUri.contains("security=tls", ignoreCase = true) || model.rawUri.contains("\"tls\":\"tls\"", ignoreCase = true))
            ) {
                model = model.copy(security = "tls")
            }
        }

        return model
    }

    /**
     * Serialize this profile to an engine-compatible JSON string.
     */
    fun toEngineJson(): String {
        val normalized = sanitizeOrRepair()
        // encodeDefaults writes every field, including ones still at their default, so the engine
        // sees an explicit value for each key.
        return jsonInstance.encodeToString(serializer(), normalized)
    }

    fun toShareLink(): String {
        // Prefer the original imported URI when there is one.
        if (rawUri.isNotEmpty()) return rawUri

        // Otherwise build a link from the profile fields
        return when (protocol) {
            ProxyProtocol.SHADOWSOCKS -> {
                // Standard SIP002: ss://base64(method:password)@server:port#name
                val userInfo = "$method:$password"
                // This uses URL-safe Base64 with no line breaks and no trailing '='. For example,
                // "aes-128-gcm:pw" is 14 bytes, which encode to 20 characters with one '=' of
                // padding and are trimmed to 19.
                val encodedUserInfo = Base64.encodeToString(
                    userInfo.toByteArray(),
                    Base64.URL_SAFE or Base64.NO_WRAP
                ).trimEnd('=')
                val name = urlEncode(displayName)
                "ss://$encodedUserInfo@$server:$port#$name"
            }

            ProxyProtocol.VMESS -> {
                // Standard VMess: vmess://base64(JSON v2rayN format)
                val vmess = buildJsonObject {
                    put("v", "2")
                    put("ps", displayName)
                    put("add", server)
                    put("port", port)
                    put("id", uuid)
                    put("aid", alterId)
                    put(
                        "scy",
                        if (security == "tls" || security == "reality" || security.isEmpty()) "auto" else security
                    )
                    put("net", network.ifEmpty { "tcp" })
                    put("type", "none")
                    put("host", wsHost)
                    put("path", wsPath)
                    // Only exact TLS sets the "tls" field. REALITY has no slot in this format.
                    put("tls", if (security.equals("tls", ignoreCase = true)) "tls" else "")
                    // When no SNI is set, the server address is used in its place.
                    put("sni", sni.ifEmpty { server })
                }
                val jsonStr = vmess.toString()
                "vmess://" + Base64.encodeToString(
                    jsonStr.toByteArray(),
                    Base64.NO_WRAP
                )
            }

            ProxyProtocol.VLESS -> {
                val params = mutableMapOf<String, String>()
                if (security.isNotEmpty()) params["security"] = security
                if (sni.isNotEmpty()) params["sni"] = sni
                if (allowInsecure) params["allowinsecure"] = "1"
                // TCP is the implied default, so "type" is written only for other transports.
                if (network.isNotEmpty() && network != "tcp") params["type"] = network
                if (network.equals("ws", ignoreCase = true)) {
                    if (wsPath.isNotEmpty()) params["path"] = wsPath
                    if (wsHost.isNotEmpty()) params["host"] = wsHost
                }

                // The REALITY parameters are written only for REALITY security. The uTLS
                // fingerprint is exported in either case.
                if (security.equals("reality", ignoreCase = true)) {
                    if (publicKey.isNotEmpty()) params["pbk"] = publicKey
                    if (shortId.isNotEmpty()) params["sid"] = shortId
                    if (spiderX.isNotEmpty()) params["spx"] = spiderX
                    if (fingerprint.isNotEmpty()) params["fp"] = fingerprint
                } else if (fingerprint.isNotEmpty()) {
                    params["fp"] = fingerprint
                }
                if (flow.isNotEmpty()) params["flow"] = flow

                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "vless://$uuid@$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.TROJAN -> {
                val params = mutableMapOf<String, String>()
                if (sni.isNotEmpty()) params["sni"] = sni
                if (allowInsecure) params["allowinsecure"] = "1"
                if (network.isNotEmpty() && network != "tcp") params["type"] = network
                if (network.equals("ws", ignoreCase = true)) {
                    if (wsPath.isNotEmpty()) params["path"] = wsPath
                    if (wsHost.isNotEmpty()) params["host"] = wsHost
                }

                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "trojan://$password@$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.HYSTERIA2 -> {
                val params = mutableMapOf<String, String>()
                if (sni.isNotEmpty()) params["sni"] = sni
                // Each scheme spells the insecure flag differently: "insecure" here,
                // "allow_insecure" for TUIC and MASQUE, "allowinsecure" for VLESS and Trojan, and
                // "allowInsecure" for HTTPS.
                if (allowInsecure) params["insecure"] = "1"
                if (obfs.isNotEmpty()) {
                    params["obfs"] = obfs
                    // The obfs password is written only together with an obfs type.
                    if (obfsPassword.isNotEmpty()) params["obfs-password"] = obfsPassword
                }
                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "hysteria2://$password@$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.TUIC -> {
                val params = mutableMapOf<String, String>()
                if (sni.isNotEmpty()) params["sni"] = sni
                if (alpn.isNotEmpty()) params["alpn"] = alpn
                if (congestionControl.isNotEmpty()) params["congestion_control"] = congestionControl
                if (udpRelayMode.isNotEmpty()) params["udp_relay_mode"] = udpRelayMode
                if (allowInsecure) params["allow_insecure"] = "1"
                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "tuic://$uuid:$password@$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.MASQUE -> {
                val params = mutableMapOf<String, String>()
                if (sni.isNotEmpty()) params["sni"] = sni
                if (alpn.isNotEmpty()) params["alpn"] = alpn
                if (masquePath.isNotEmpty()) params["path"] = masquePath
                if (allowInsecure) params["allow_insecure"] = "1"
                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "masque://$masqueUser:$masquePass@$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.SOCKS5 -> buildShareLink("socks5", this)
            ProxyProtocol.SOCKS4 -> buildShareLink("socks4", this)
            ProxyProtocol.HTTP -> buildShareLink("http", this)
            ProxyProtocol.HTTPS -> {
                // userInfo is placed directly before the host with no separator, so any '@' has to
                // come from buildCredentials.
                val userInfo = buildCredentials(username, password)
                val params = mutableMapOf<String, String>()
                // An SNI equal to the server address adds nothing, so it is left out of the link.
                if (sni.isNotEmpty() && sni != server) params["sni"] = sni
                if (allowInsecure) params["allowInsecure"] = "1"
                val query = buildQuery(params)
                val name = urlEncode(displayName)
                "https://$userInfo$server:$port${if (query.isNotEmpty()) "?$query" else ""}#$name"
            }

            ProxyProtocol.SSH -> buildShareLink("ssh", this)
        }
    }

    /** The legacy Shadowsocks form of this profile, or null for other protocols. */
    fun toShadowsocksProfile(): ShadowsocksProfile? =
        if (protocol == ProxyProtocol.SHADOWSOCKS) {
            ShadowsocksProfile(id, name, method, password, server, port, tag, rawUri)
        } else {
            null
        }

    companion object {
        private val jsonInstance = Json {
            // This lets fromJson accept JSON that carries keys this class does not declare.
            ignoreUnknownKeys = true
            encodeDefaults = true
        }

        fun fromJson(json: String): ProxyProfile {
            return jsonInstance.decodeFromString(serializer(), json)
        }
    }
}
