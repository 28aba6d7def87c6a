/*
 * Turns proxy share links into ProxyProfile objects. parseProxyUri trims the input, picks a parser
 * by a case-insensitive scheme prefix and wraps any thrown error in a Result.Failure, which
 * parseOrThrow throws again. The URI-based parsers follow one pattern: java.net.URI splits user
 * info, host, port, query and fragment, parseQuery turns the query into a map with lowercased
 * keys, missing values become empty strings or scheme defaults, and the decoded fragment, else
 * host:port, names the profile. vmess instead decodes a base64 JSON object, and ss also accepts
 * base64 in the user info or as the whole body. The Json field is the only shared state.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.torberen.blockads.data.entities.ProxyProfile;
import app.torberen.blockads.data.entities.ProxyProtocol;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObject;

public abstract class ProxyUriParser {
    /**
     * Default kotlinx.serialization configuration; parseVmess uses it to read the decoded payload
     * into a JsonElement tree.
     */
    public static final Json lazyJson = Json.Default;

    /**
     * Trims the input, then tries the standard, URL-safe and MIME decoders of java.util.Base64 in
     * that order, and finally android.util.Base64 with flags 0; the first that does not throw
     * supplies the bytes. A body using '-' and '_' fails the first decoder and is accepted by the
     * second. If every decoder throws, the last exception propagates to the caller.
     */
    public static String decodeBase64(String s) {
        byte[] bytes;
        String string = StringsKt.trim(s).toString();
        try {
            bytes = Base64.getDecoder().decode(string);
        } catch (Throwable ignored) {
            try {
                bytes = Base64.getUrlDecoder().decode(string);
            } catch (Throwable ignored2) {
                try {
                    bytes = Base64.getMimeDecoder().decode(string);
                } catch (Throwable ignored3) {
                    bytes = android.util.Base64.decode(string, 0);
                }
            }
        }
        // Bytes are read as UTF-8, not with the platform default.
        return new String(Objects.requireNonNull(bytes), Charsets.UTF_8);
    }

    /**
     * Returns an empty string for null or empty input, and the input itself when URLDecoder
     * throws, for instance on "%zz" or a trailing lone '%', so a bad fragment never aborts a
     * parse. A '+' is decoded to a space.
     */
    public static String urlDecodeSafe(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        try {
            String decoded = URLDecoder.decode(s, StandardCharsets.UTF_8.name());
            decoded.getClass();
            return decoded;
        } catch (Exception ignored) {
            return s;
        }
    }

    /**
     * Never throws. The result is a ProxyProfile, null from a parser, or a Result.Failure that wraps any
     * thrown error or an unsupported scheme.
     */
    public static Object parseProxyUri(String uri) {
        // Calling getClass on a null uri throws NullPointerException before the try, so that case
        // escapes as an exception rather than a Failure.
        uri.getClass();
        try {
            String trimmed = StringsKt.trim(uri).toString();
            return StringsKt.startsWith(trimmed, "trojan://", true) ? parseTrojan(trimmed) : StringsKt.startsWith(trimmed, "vless://", true) ? parseVless(trimmed) : StringsKt.startsWith(trimmed, "vmess://", true) ? parseVmess(trimmed) : (StringsKt.startsWith(trimmed, "hysteria2://", true) || StringsKt.startsWith(trimmed, "hy2://", true)) ? parseHysteria2(trimmed) : StringsKt.startsWith(trimmed, "tuic://", true) ? parseTuic(trimmed) : StringsKt.startsWith(trimmed, "masque://", true) ? parseMasque(trimmed) : StringsKt.startsWith(trimmed, "ss://", true) ? parseShadowsocks(trimmed) : new Result.Failure(new IllegalArgumentException("Unsupported proxy URI. Expected trojan://, vless://, vmess://, hysteria2://, tuic://, masque://, or ss://"));
        } catch (Throwable th) {
            // Catching Throwable also folds URISyntaxException, base64 and JSON errors and the
            // parsers' IllegalArgumentException into the Failure.
            return new Result.Failure(th);
        }
    }

    /**
     * parseProxyUri for Kotlin callers: the profile, or the caught failure thrown again.
     */
    public static ProxyProfile parseOrThrow(String uri) {
        Object result = parseProxyUri(uri);
        // throwOnFailure throws the exception held by a Failure; for any other value the cast
        // below applies.
        ResultKt.throwOnFailure(result);
        return (ProxyProfile) result;
    }

    /**
     * The whole decoded user info is the password, and the port defaults to 443. The sni, obfs and
     * obfs-password parameters default to empty strings; unlike the trojan, vless, tuic and masque
     * parsers, an empty sni is not replaced by the host.
     */
    public static ProxyProfile parseHysteria2(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null) {
            rawUserInfo = "";
        }
        // URLDecoder turns '+' into a space and throws IllegalArgumentException on a malformed
        // escape, which parseProxyUri reports as a Failure.
        String password = URLDecoder.decode(rawUserInfo, StandardCharsets.UTF_8.name());
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 443;
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        String obfs = queryParams.get("obfs");
        if (obfs == null) {
            obfs = "";
        }
        String obfsPassword = queryParams.get("obfs-password");
        if (obfsPassword == null) {
            obfsPassword = "";
        }
        // Only "1" or "true" in any letter case enables insecure; a missing parameter or any other
        // value, such as "yes", leaves it false.
        boolean insecure = Intrinsics.areEqual(queryParams.get("insecure"), "1") || StringsKt.equals(queryParams.get("insecure"), "true", true);
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String name = fragment;
        if (name.length() == 0) {
            // With no fragment the name is host and port joined by a colon, e.g. "h:443", while
            // the fragment argument stays empty.
            name = host + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.HYSTERIA2, host, port, null, password, null, 0, sni, insecure,
                null, null, null, null, null, null, null, null, null,
                obfs, obfsPassword,
                null, null, null, null, null, null,
                fragment, uriString, -808453727);
    }

    /**
     * Splits the decoded user info at its first ':' into username and password, with an empty
     * password when there is no ':'. An empty sni becomes the host, an empty alpn becomes h3 and
     * an empty path becomes the fixed well-known template; insecure reads allow_insecure with an
     * underscore, unlike the allowinsecure key of trojan and vless.
     */
    public static ProxyProfile parseMasque(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null) {
            rawUserInfo = "";
        }
        String userInfo = URLDecoder.decode(rawUserInfo, StandardCharsets.UTF_8.name());
        userInfo.getClass();
        // Only the first ':' splits, so "u:p:q" gives username "u" and password "p:q".
        int separatorIndex = StringsKt.indexOf(userInfo, ':', 0, false);
        String username = separatorIndex != -1 ? userInfo.substring(0, separatorIndex) : userInfo;
        String password = separatorIndex != -1 ? userInfo.substring(separatorIndex + 1) : "";
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 443;
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        // An empty sni= value is treated like a missing one; both become the URI host.
        if (sni.length() == 0) {
            sni = host;
        }
        String alpn = queryParams.get("alpn");
        if (alpn == null) {
            alpn = "";
        }
        if (alpn.length() == 0) {
            alpn = "h3";
        }
        String path = queryParams.get("path");
        if (path == null) {
            path = "";
        }
        if (path.length() == 0) {
            path = "/.well-known/masque/ip/*/*/";
        }
        boolean insecure = Intrinsics.areEqual(queryParams.get("allow_insecure"), "1") || StringsKt.equals(queryParams.get("allow_insecure"), "true", true);
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String name = fragment;
        if (name.length() == 0) {
            name = host + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.MASQUE, host, port, null, null, null, 0, sni, insecure,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null,
                alpn, path, username, password, fragment, uriString, -1056966175);
    }

    /**
     * Splits on '&' before decoding, so %26 and %3D inside a value stay part of it, then
     * URL-decodes key and value separately. Keys are lowercased and values keep their case, so
     * SNI=a and sni=a read alike. A repeated key keeps the last value, at the position where the
     * key first appeared. A malformed escape throws IllegalArgumentException.
     */
    public static Map parseQuery(String query) throws UnsupportedEncodingException {
        if (query == null || query.length() == 0) {
            // Empty input returns the shared empty map instead of a new map.
            return MapsKt.emptyMap();
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String pair : (List<String>) StringsKt.split(query, new String[]{"&"}, false, 0)) {
            // Only the first '=' separates key from value; pairs without one are skipped.
            int separatorIndex = StringsKt.indexOf(pair, '=', 0, false);
            if (separatorIndex != -1) {
                Charset charset = StandardCharsets.UTF_8;
                String key = URLDecoder.decode(pair.substring(0, separatorIndex), charset.name());
                key.getClass();
                // Locale.ROOT keeps lowercasing independent of the device locale, such as the
                // Turkish dotted and dotless i rules.
                String lowerCase = key.toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                linkedHashMap.put(lowerCase, URLDecoder.decode(pair.substring(separatorIndex + 1), charset.name()));
            }
        }
        return linkedHashMap;
    }

    public static ProxyProfile parseShadowsocks(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int rawPort = uri.getPort();
        int port = rawPort != -1 ? uri.getPort() : 8388;
        String method = "";
        String password = "";
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null || rawUserInfo.length() == 0) {
            String rawHost = uri.getHost();
            // This form applies when the URI has no user info and no host with a port: a body of
            // only letters and digits reads as a host without one.
            if (rawHost == null || rawHost.length() == 0 || rawPort == -1) {
                // Whole part after the scheme is base64 of "method:password@host:port".
                String afterScheme = StringsKt.substringAfter(uriString, "://", uriString);
                String encoded = StringsKt.substringBefore(StringsKt.substringBefore(afterScheme, "#", afterScheme), "?", StringsKt.substringBefore(afterScheme, "#", afterScheme));
                String decoded = decodeBase64(encoded);
                // Splitting at the last '@' lets a password contain '@': "m:p@w@h:8388" gives
                // credentials "m:p@w" and address "h:8388". Without any '@' the method and
                // password stay empty and the host and port read from the URI are kept.
                int atIndex = decoded.lastIndexOf('@', StringsKt.getLastIndex(decoded));
                if (atIndex != -1) {
                    String credentials = decoded.substring(0, atIndex);
                    String hostAndPort = decoded.substring(atIndex + 1);
                    // The first ':' ends the method, so the password may contain ':'; without one,
                    // method and password both stay empty.
                    int colonIndex = StringsKt.indexOf(credentials, ':', 0, false);
                    if (colonIndex != -1) {
                        method = credentials.substring(0, colonIndex);
                        password = credentials.substring(colonIndex + 1);
                    }
                    // The last ':' starts the port, so colons earlier in the host part are kept; a
                    // non-numeric port, e.g. "h:x", falls back to 8388.
                    int portIndex = hostAndPort.lastIndexOf(':', StringsKt.getLastIndex(hostAndPort));
                    if (portIndex != -1) {
                        String parsedHost = hostAndPort.substring(0, portIndex);
                        Integer parsedPort = StringsKt.toIntOrNull(hostAndPort.substring(portIndex + 1));
                        host = parsedHost;
                        port = parsedPort != null ? parsedPort.intValue() : 8388;
                    }
                }
            }
        } else {
            // User info is "method:password", either URL-encoded or base64-encoded.
            String escaped = StringsKt.replace(rawUserInfo, "+", "%2B", false);
            Object decodeResult = escaped;
            try {
                decodeResult = URLDecoder.decode(escaped, StandardCharsets.UTF_8.name());
            } catch (Throwable th) {
                decodeResult = new Result.Failure(th);
            }
            // A Failure means the escape sequence was malformed; the raw user info is then used as
            // it stands.
            String userInfo = (String) (decodeResult instanceof Result.Failure ? rawUserInfo : decodeResult);
            userInfo.getClass();
            // No ':' after URL decoding means the decoded user info is base64. If that also lacks
            // ':', all of it becomes the password and the method stays empty.
            if (!StringsKt.contains(userInfo, ':', false)) {
                userInfo = decodeBase64(userInfo);
            }
            // For "m:pw" the method is "m" and the password "pw"; a password may itself contain
            // ':'.
            int colonIndex = StringsKt.indexOf(userInfo, ':', 0, false);
            if (colonIndex != -1) {
                method = userInfo.substring(0, colonIndex);
                password = userInfo.substring(colonIndex + 1);
            } else {
                password = userInfo;
            }
        }
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String security = queryParams.get("security");
        if (security == null) {
            security = "";
        }
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        boolean insecure = Intrinsics.areEqual(queryParams.get("insecure"), "1") || StringsKt.equals(queryParams.get("insecure"), "true", true);
        String network = queryParams.get("type");
        if (network == null) {
            network = "";
        }
        // An empty type= value also falls through to network=, and an empty result from both
        // becomes tcp.
        if (network.length() == 0) {
            String networkParam = queryParams.get("network");
            network = networkParam != null ? networkParam : "";
        }
        if (network.length() == 0) {
            network = "tcp";
        }
        String name;
        if (fragment.length() != 0) {
            name = fragment;
        } else {
            name = host + ":" + port;
        }
        ProxyProtocol proxyProtocol = ProxyProtocol.SHADOWSOCKS;
        // Any given security string is kept as written; only an empty or missing one becomes none.
        if (security.length() <= 0) {
            security = "none";
        }
        return new ProxyProfile(name, proxyProtocol, host, port, method, password, null, 0, sni, insecure, security, network,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                fragment, uriString, -805314175);
    }

    /**
     * The decoded user info is the password and must not be empty. The port defaults to 443 and an
     * empty sni to the host; type, path and host come from the query, and the host parameter is
     * stored apart from the URI host. No security value is read, so that argument is null.
     */
    public static ProxyProfile parseTrojan(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null) {
            rawUserInfo = "";
        }
        String password = URLDecoder.decode(rawUserInfo, StandardCharsets.UTF_8.name());
        password.getClass();
        // Intrinsics.throwIllegalArgument throws IllegalArgumentException with this message, so
        // the return after it is not reached.
        if (password.length() <= 0) {
            Intrinsics.throwIllegalArgument("Missing password in trojan URI");
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 443;
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        if (sni.length() == 0) {
            sni = host;
        }
        // The key is allowinsecure with no underscore; because parseQuery lowercases keys,
        // allowInsecure=1 matches as well.
        boolean insecure = Intrinsics.areEqual(queryParams.get("allowinsecure"), "1") || StringsKt.equals(queryParams.get("allowinsecure"), "true", true);
        // type=WS becomes ws; only a missing type gives tcp, while an empty type= value stays
        // empty.
        String network = queryParams.get("type");
        if (network == null) {
            network = "tcp";
        } else {
            network.getClass();
            network = network.toLowerCase(Locale.ROOT);
            network.getClass();
        }
        String path = queryParams.get("path");
        if (path == null) {
            path = "";
        }
        String hostHeader = queryParams.get("host");
        if (hostHeader == null) {
            hostHeader = "";
        }
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String name = fragment;
        if (name.length() == 0) {
            name = host + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.TROJAN, host, port, null, password, null, 0, sni, insecure, null, network, path, hostHeader,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null,
                fragment, uriString, -805336671);
    }

    /**
     * Splits the decoded user info at its first ':' into uuid and password and rejects an empty
     * uuid. An empty sni becomes the host, congestion_control defaults to bbr and udp_relay_mode
     * to native, while alpn stays empty when absent; insecure reads allow_insecure.
     */
    public static ProxyProfile parseTuic(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null) {
            rawUserInfo = "";
        }
        String userInfo = URLDecoder.decode(rawUserInfo, StandardCharsets.UTF_8.name());
        userInfo.getClass();
        // "id:pw" gives uuid "id" and password "pw"; "id" alone gives an empty password, while
        // ":pw" fails the uuid check below.
        int separatorIndex = StringsKt.indexOf(userInfo, ':', 0, false);
        String uuid = separatorIndex != -1 ? userInfo.substring(0, separatorIndex) : userInfo;
        String password = separatorIndex != -1 ? userInfo.substring(separatorIndex + 1) : "";
        if (uuid.length() <= 0) {
            Intrinsics.throwIllegalArgument("Missing UUID in tuic URI");
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 443;
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        if (sni.length() == 0) {
            sni = host;
        }
        String alpn = queryParams.get("alpn");
        if (alpn == null) {
            alpn = "";
        }
        String congestionControl = queryParams.get("congestion_control");
        if (congestionControl == null) {
            congestionControl = "";
        }
        if (congestionControl.length() == 0) {
            congestionControl = "bbr";
        }
        String udpRelayMode = queryParams.get("udp_relay_mode");
        if (udpRelayMode == null) {
            udpRelayMode = "";
        }
        if (udpRelayMode.length() == 0) {
            udpRelayMode = "native";
        }
        boolean insecure = Intrinsics.areEqual(queryParams.get("allow_insecure"), "1") || StringsKt.equals(queryParams.get("allow_insecure"), "true", true);
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String name = fragment;
        if (name.length() == 0) {
            name = host + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.TUIC, host, port, null, password, uuid, 0, sni, insecure,
                null, null, null, null, null,
                null, null, null, null, null,
                null,
                congestionControl, udpRelayMode, alpn,
                null, null, null,
                fragment, uriString, -834668255);
    }

    /**
     * The decoded user info is the uuid and must not be empty. Security comes from the query or
     * the port, an empty sni becomes the host, and path, host, pbk, sid, spx, fp and flow are read
     * from the query with empty defaults, while type defaults to tcp.
     */
    public static ProxyProfile parseVless(String uriString) throws UnsupportedEncodingException, URISyntaxException {
        URI uri = new URI(uriString);
        String rawUserInfo = uri.getRawUserInfo();
        if (rawUserInfo == null) {
            rawUserInfo = "";
        }
        String uuid = URLDecoder.decode(rawUserInfo, StandardCharsets.UTF_8.name());
        uuid.getClass();
        if (uuid.length() <= 0) {
            Intrinsics.throwIllegalArgument("Missing UUID in vless URI");
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            host = "";
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 443;
        Map<String, String> queryParams = parseQuery(uri.getRawQuery());
        String security = queryParams.get("security");
        // A given security is lowercased, so TLS becomes tls. When it is absent, port 443 gives
        // tls and any other port, such as 8080, gives none.
        if (security != null) {
            security.getClass();
            security = security.toLowerCase(Locale.ROOT);
            security.getClass();
        } else if (port != 443) {
            security = "none";
        } else {
            security = "tls";
        }
        String sni = queryParams.get("sni");
        if (sni == null) {
            sni = "";
        }
        if (sni.length() == 0) {
            sni = host;
        }
        boolean insecure = Intrinsics.areEqual(queryParams.get("allowinsecure"), "1") || StringsKt.equals(queryParams.get("allowinsecure"), "true", true);
        // As in parseTrojan, only a missing type yields tcp; a present value is lowercased.
        String network = queryParams.get("type");
        if (network == null) {
            network = "tcp";
        } else {
            network.getClass();
            network = network.toLowerCase(Locale.ROOT);
            network.getClass();
        }
        String path = queryParams.get("path");
        if (path == null) {
            path = "";
        }
        String hostHeader = queryParams.get("host");
        if (hostHeader == null) {
            hostHeader = "";
        }
        String publicKey = queryParams.get("pbk");
        if (publicKey == null) {
            publicKey = "";
        }
        String shortId = queryParams.get("sid");
        if (shortId == null) {
            shortId = "";
        }
        String spiderX = queryParams.get("spx");
        if (spiderX == null) {
            spiderX = "";
        }
        String fingerprint = queryParams.get("fp");
        if (fingerprint == null) {
            fingerprint = "";
        }
        String flow = queryParams.get("flow");
        if (flow == null) {
            flow = "";
        }
        String fragment = urlDecodeSafe(uri.getRawFragment());
        String name = fragment;
        if (name.length() == 0) {
            name = host + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.VLESS, host, port, null, null, uuid, 0, sni, insecure, security, network, path, hostHeader, publicKey, shortId, spiderX, fingerprint, flow,
                null, null, null, null, null, null, null, null,
                fragment, uriString, -806354591);
    }

    /**
     * The text after the scheme is base64 of a JSON object. Each field is read with
     * getJsonPrimitive and getContent, so a string or number field yields its text and an object
     * or array field throws. add, id, tls, path and host default to empty, port to 443, aid to 0
     * and net to tcp; insecure is always false.
     */
    public static ProxyProfile parseVmess(String uriString) {
        String encoded = uriString.substring(8);
        encoded.getClass();
        String json = decodeBase64(StringsKt.trim(encoded).toString());
        Json jsonParser = lazyJson;
        jsonParser.getClass();
        JsonElement element = jsonParser.decodeFromString(JsonElementSerializer.INSTANCE, json);
        element.getClass();
        JsonObject root = element instanceof JsonObject ? (JsonObject) element : null;
        // A root that is not a JSON object throws through getJsonObject.
        if (root == null) {
            JsonElementKt.getJsonObject(element);
            throw null;
        }
        JsonElement addressElement = root.get("add");
        String address = addressElement != null ? JsonElementKt.getJsonPrimitive(addressElement).getContent() : null;
        if (address == null) {
            address = "";
        }
        int port = 443;
        JsonElement portElement = root.get("port");
        String portText = portElement != null ? JsonElementKt.getJsonPrimitive(portElement).getContent() : null;
        // A port that is not a plain integer, e.g. "443.0" or "abc", falls back to 443, as does a
        // missing one.
        if (portText != null) {
            Integer parsedPort = StringsKt.toIntOrNull(portText);
            port = parsedPort != null ? parsedPort.intValue() : 443;
        }
        JsonElement idElement = root.get("id");
        String id = idElement != null ? JsonElementKt.getJsonPrimitive(idElement).getContent() : null;
        if (id == null) {
            id = "";
        }
        int alterId = 0;
        JsonElement alterIdElement = root.get("aid");
        String alterIdText = alterIdElement != null ? JsonElementKt.getJsonPrimitive(alterIdElement).getContent() : null;
        // A non-integer aid falls back to 0, just like a missing one.
        if (alterIdText != null) {
            Integer parsedAlterId = StringsKt.toIntOrNull(alterIdText);
            alterId = parsedAlterId != null ? parsedAlterId.intValue() : 0;
        }
        JsonElement networkElement = root.get("net");
        String network = networkElement != null ? JsonElementKt.getJsonPrimitive(networkElement).getContent() : null;
        if (network == null) {
            network = "tcp";
        }
        JsonElement tlsElement = root.get("tls");
        String tls = tlsElement != null ? JsonElementKt.getJsonPrimitive(tlsElement).getContent() : null;
        if (tls == null) {
            tls = "";
        }
        // Only tls in any case sets TLS; any other value, including empty, makes security none
        // below.
        boolean isTls = tls.equalsIgnoreCase("tls");
        JsonElement sniElement = root.get("sni");
        String sni = sniElement != null ? JsonElementKt.getJsonPrimitive(sniElement).getContent() : null;
        if (sni == null) {
            sni = "";
        }
        // An empty or missing sni falls back to the host field, which is also stored on its own as
        // the host value.
        if (sni.length() == 0) {
            JsonElement sniHostElement = root.get("host");
            String sniHost = sniHostElement != null ? JsonElementKt.getJsonPrimitive(sniHostElement).getContent() : null;
            sni = sniHost == null ? "" : sniHost;
        }
        JsonElement pathElement = root.get("path");
        String path = pathElement != null ? JsonElementKt.getJsonPrimitive(pathElement).getContent() : null;
        if (path == null) {
            path = "";
        }
        JsonElement hostElement = root.get("host");
        String hostHeader = hostElement != null ? JsonElementKt.getJsonPrimitive(hostElement).getContent() : null;
        if (hostHeader == null) {
            hostHeader = "";
        }
        JsonElement remarkElement = root.get("ps");
        String remarkText = remarkElement != null ? JsonElementKt.getJsonPrimitive(remarkElement).getContent() : null;
        String remark = remarkText != null ? remarkText : "";
        String name = remark;
        // The ps remark names the profile, else address:port such as "a:443"; the remark, possibly
        // empty, fills the slot other parsers give the fragment.
        if (name.length() == 0) {
            name = address + ":" + port;
        }
        return new ProxyProfile(name, ProxyProtocol.VMESS, address, port, null, null, id, alterId, sni, false, isTls ? "tls" : "none", network, path, hostHeader,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null,
                remark, uriString, -805338015);
    }
}
