package app.torberen.blockads.data.entities

import java.net.URLEncoder
import unnamed.ProxyUriParser

/** Parses a share link (trojan, vless, vmess, hysteria2/hy2, tuic, masque, ss) into a profile. */
internal fun parseUri(uri: String): Result<ProxyProfile> = runCatching { ProxyUriParser.parseOrThrow(uri) }

/** Percent-encodes [value] for a link's query or fragment (spaces as %20). */
internal fun urlEncode(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")

/** `key=value` pairs joined with '&', both sides encoded; empty for no pairs. */
internal fun buildQuery(params: Map<String, String>): String =
    params.entries.joinToString("&") { "${urlEncode(it.key)}=${urlEncode(it.value)}" }

/** `user:password@`, `user@`, or empty when both are empty. */
internal fun buildCredentials(username: String, password: String): String = when {
    username.isEmpty() && password.isEmpty() -> ""
    password.isEmpty() -> "${urlEncode(username)}@"
    else -> "${urlEncode(username)}:${urlEncode(password)}@"
}

/** `scheme://[credentials@]server:port#name` for the SOCKS, HTTP and SSH profiles. */
internal fun buildShareLink(scheme: String, profile: ProxyProfile): String =
    "$scheme://${buildCredentials(profile.username, profile.password)}${profile.server}:${profile.port}#${urlEncode(profile.displayName)}"
