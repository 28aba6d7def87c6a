/*
 * Names twelve proxy protocols, each carrying a lowercase value string and a display label.
 * Companion.fromValue maps text back to a constant, accepts a few aliases and never fails on
 * unknown input. For kotlinx serialization, Companion.serializer reads a lazily built enum
 * serializer that createSerializer produces on first use.
 */
package app.torberen.blockads.data.entities;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumSerializer;

public enum ProxyProtocol {
    SHADOWSOCKS("shadowsocks", "SS"),
    TROJAN("trojan", "Trojan"),
    VLESS("vless", "VLESS"),
    VMESS("vmess", "VMess"),
    HYSTERIA2("hysteria2", "Hysteria 2"),
    TUIC("tuic", "TUIC"),
    MASQUE("masque", "MASQUE"),
    SOCKS5("socks5", "SOCKS5"),
    SOCKS4("socks4", "SOCKS4"),
    HTTP("http", "HTTP"),
    HTTPS("https", "HTTPS"),
    SSH("ssh", "SSH");

    private final String value;
    private final String displayName;

    ProxyProtocol(String value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public final String getValue() { return value; }
    public final String getDisplayName() { return displayName; }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        private final KSerializer<ProxyProtocol> getCachedSerializer() {
            return (KSerializer<ProxyProtocol>) ProxyProtocol.cachedSerializer.getValue();
        }

        public final KSerializer<ProxyProtocol> serializer() {
            return getCachedSerializer();
        }

        /**
         * Lowercases with Locale.ROOT, so matching ignores case and the device language. For
         * example "HY2" becomes "hy2" and maps to HYSTERIA2, "socks" maps to SOCKS5 and "socks4a"
         * maps to SOCKS4. Every constant's getValue string is listed, so fromValue(p.getValue())
         * returns p for all twelve.
         */
        public final ProxyProtocol fromValue(String str) {
            // Null input throws here, before any matching.
            str.getClass();
            return switch (str.toLowerCase(Locale.ROOT)) {
                case "shadowsocks" -> SHADOWSOCKS;
                case "trojan" -> TROJAN;
                case "vless" -> VLESS;
                case "vmess" -> VMESS;
                case "hysteria2" -> HYSTERIA2;
                case "hy2" -> HYSTERIA2;
                case "tuic" -> TUIC;
                case "masque" -> MASQUE;
                case "socks5" -> SOCKS5;
                case "socks" -> SOCKS5;
                case "socks4" -> SOCKS4;
                case "socks4a" -> SOCKS4;
                case "http" -> HTTP;
                case "https" -> HTTPS;
                case "ssh" -> SSH;
                // Any unrecognised string falls back to SHADOWSOCKS instead of throwing, so
                // callers cannot tell unknown input from a real Shadowsocks value.
                default -> SHADOWSOCKS;
            };
        }
    }

    private static final EnumEntries<ProxyProtocol> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProxyProtocol> getEntries() {
        return entries;
    }

    /**
     * serializer() reads this lazy value, which is built by createSerializer.
     */
    private static final Lazy<KSerializer<ProxyProtocol>> cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ProxyProtocol::createSerializer);

    /**
     * Built from the fully qualified class name and all constants from values(); it does not use
     * the value strings that fromValue reads.
     */
    private static final KSerializer<ProxyProtocol> enumSerializer() {
        return new EnumSerializer<>("app.torberen.blockads.data.entities.ProxyProtocol", values());
    }

    // Entry point for the lazy serializer delegate's initializer.
    public static KSerializer<ProxyProtocol> createSerializer() {
        return enumSerializer();
    }
}
