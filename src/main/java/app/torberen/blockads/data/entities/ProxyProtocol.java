package app.torberen.blockads.data.entities;

import java.util.Locale;

import unnamed.b24;
import unnamed.b41;
import unnamed.cf2;
import unnamed.i82;
import unnamed.ku;
import unnamed.nb2;
import unnamed.r72;
import unnamed.so0;
import unnamed.ts2;
import unnamed.z31;

@b24
public enum ProxyProtocol {
    /**
     * Each value is the lowercase key fromValue matches; keep both in step when adding protocols.
     */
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

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(so0 marker) {
            this();
        }

        private Companion() {}

        private final r72 get$cachedSerializer() {
            return (r72) ProxyProtocol.cachedSerializerDelegate$delegate.getValue();
        }

        public final r72 serializer() {
            return get$cachedSerializer();
        }

        /**
         * Case-insensitive lookup that never returns null: "hy2", "socks" and "socks4a" are
         * aliases, and any unknown string falls back to SHADOWSOCKS. A null argument throws.
         */
        public final ProxyProtocol fromValue(String str) {
            str.getClass();
            // Locale.ROOT keeps lowercasing independent of the device locale.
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
                default -> SHADOWSOCKS;
            };
        }
    }

    private static final z31 entries = ku.L(values());

    public static z31 getEntries() {
        return entries;
    }

    /**
     * serializer() reads this delegate, which is built by createSerializer.
     */
    private static final nb2 cachedSerializerDelegate$delegate = i82.B(cf2.PUBLICATION, new ts2(19));

    private static final r72 cachedSerializerDelegate$lambda$1() {
        // The string repeats the enum's fully qualified name; keep it in step if the enum moves.
        return new b41("app.torberen.blockads.data.entities.ProxyProtocol", values());
    }

    // Entry point for the lazy serializer delegate's initializer.
    public static r72 createSerializer() {
        return cachedSerializerDelegate$lambda$1();
    }
}
