/*
 * Immutable record of one proxy server entry: its endpoint, protocol, credentials, transport and
 * TLS options, and the raw URI and subscription it came from. A mask-driven constructor fills
 * absent fields with defaults. A second mask-driven constructor does the same with the opposite
 * bit sense. copy$default rebuilds a profile through the plain all-fields constructor, and
 * stripEmptyTls uses that path to set security to tls. equals, hashCode and toString all cover
 * every field in the same fixed order.
 */
package unnamed;

import java.util.UUID;

public final class ProxyProfile {
    public final boolean allowInsecure;
    public final String alpn;
    public final int alterId;
    public final String congestionControl;
    public static final ProxyProfileCompanion Companion = new ProxyProfileCompanion();
    /**
     * Holds one slot per constructor field in declaration order, 32 in all. Only index 2, the
     * protocol slot, gets a lazily created serializer; every other slot is null.
     */
    public static final FieldSerializer[] childSerializers = {null, null, LazyFactory.create(InitMode.PUBLICATION, new InitLambda(23)),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null};
    public static final LazyRef serializerRef = CommonHelpers.lazyRef(new SupplierLambda(8));
    public final String network;
    public final String method;
    public final String flow;
    public final String security;
    public final String fingerprint;
    public final String spiderX;
    public final String shortId;
    public final String publicKey;
    public final String wsHost;
    public final String wsPath;
    public final String sni;
    public final String uuid;
    public final String server;
    public final String password;
    public final String id;
    public final String obfsPassword;
    public final String obfs;
    public final String udpRelayMode;
    public final String masqueUser;
    public final String masquePath;
    public final String masquePass;
    public final String name;
    public final int port;
    public final ProxyProtocol protocol;
    public final String tag;
    public final String rawUri;
    public final String subscriptionUrl;
    public final String subscriptionId;

    /**
     * Bit k of i tells whether the k-th value argument was supplied; a cleared bit replaces that
     * argument with a default. For example, i = 3 keeps the given id and name. Protocol then
     * becomes SHADOWSOCKS, port 443, security tls, network tcp, congestionControl bbr and
     * udpRelayMode native, and every other string is empty.
     */
    public ProxyProfile(int i, String str, String str2, ProxyProtocol proxyProtocol, String str3, int i2, String str4, String str5, String str6, int i3, String str7, boolean z, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28) {
        if ((i & 1) == 0) {
            // A missing id gets a fresh random UUID string, so each profile built without bit 0
            // receives its own id.
            str = UUID.randomUUID().toString();
        }
        this.id = str;
        this.name = (i & 2) == 0 ? "" : str2;
        this.protocol = (i & 4) == 0 ? ProxyProtocol.SHADOWSOCKS : proxyProtocol;
        this.server = (i & 8) == 0 ? "" : str3;
        // Bit 4 (16) guards port, so a profile built without it shows :443 rather than :0 in
        // getDisplayName.
        this.port = (i & 16) == 0 ? 443 : i2;
        this.method = (i & 32) == 0 ? "" : str4;
        this.password = (i & 64) == 0 ? "" : str5;
        this.uuid = (i & 128) == 0 ? "" : str6;
        // For primitives too, a cleared bit overrides the passed value: alterId 5 with bit 8
        // cleared becomes 0.
        this.alterId = (i & 256) == 0 ? 0 : i3;
        this.sni = (i & 512) == 0 ? "" : str7;
        this.allowInsecure = (i & 1024) == 0 ? false : z;
        this.security = (i & 2048) == 0 ? "tls" : str8;
        this.network = (i & 4096) == 0 ? "tcp" : str9;
        this.wsPath = (i & 8192) == 0 ? "" : str10;
        this.wsHost = (i & 16384) == 0 ? "" : str11;
        this.publicKey = (32768 & i) == 0 ? "" : str12;
        this.shortId = (65536 & i) == 0 ? "" : str13;
        this.spiderX = (131072 & i) == 0 ? "" : str14;
        this.fingerprint = (262144 & i) == 0 ? "" : str15;
        this.flow = (524288 & i) == 0 ? "" : str16;
        this.obfs = (1048576 & i) == 0 ? "" : str17;
        this.obfsPassword = (2097152 & i) == 0 ? "" : str18;
        this.congestionControl = (4194304 & i) == 0 ? "bbr" : str19;
        this.udpRelayMode = (8388608 & i) == 0 ? "native" : str20;
        this.alpn = (16777216 & i) == 0 ? "" : str21;
        this.masquePath = (33554432 & i) == 0 ? "" : str22;
        this.masqueUser = (67108864 & i) == 0 ? "" : str23;
        this.masquePass = (134217728 & i) == 0 ? "" : str24;
        this.tag = (268435456 & i) == 0 ? "" : str25;
        this.rawUri = (536870912 & i) == 0 ? "" : str26;
        this.subscriptionUrl = (1073741824 & i) == 0 ? "" : str27;
        // Bit 31 is the sign bit, which is why it is tested against Integer.MIN_VALUE.
        if ((i & Integer.MIN_VALUE) == 0) {
            this.subscriptionId = "";
        } else {
            this.subscriptionId = str28;
        }
    }

    // a set bit keeps the current value; a cleared 0x800 bit resets security to "tls"
    public static ProxyProfile copy$default(ProxyProfile proxyProfile, String str, String str2, int i) {
        // Only security, subscriptionUrl and subscriptionId can change here; every other field is
        // always copied. A cleared bit 30 or 31 takes str or str2 instead. For example, mask -2049
        // keeps both subscription fields and ignores the null arguments.
        String str3 = (i & 2048) != 0 ? proxyProfile.security : "tls";
        String str4 = (i & 1073741824) != 0 ? proxyProfile.subscriptionUrl : str;
        String str5 = (i & Integer.MIN_VALUE) != 0 ? proxyProfile.subscriptionId : str2;
        // Arguments follow the constructor's declaration order. Swapping two String arguments
        // would still compile but would move values between fields.
        return new ProxyProfile(proxyProfile.id, proxyProfile.name, proxyProfile.protocol, proxyProfile.server, proxyProfile.port, proxyProfile.method, proxyProfile.password, proxyProfile.uuid, proxyProfile.alterId, proxyProfile.sni, proxyProfile.allowInsecure, str3, proxyProfile.network, proxyProfile.wsPath, proxyProfile.wsHost, proxyProfile.publicKey, proxyProfile.shortId, proxyProfile.spiderX, proxyProfile.fingerprint, proxyProfile.flow, proxyProfile.obfs, proxyProfile.obfsPassword, proxyProfile.congestionControl, proxyProfile.udpRelayMode, proxyProfile.alpn, proxyProfile.masquePath, proxyProfile.masqueUser, proxyProfile.masquePass, proxyProfile.tag, proxyProfile.rawUri, str4, str5);
    }

    /**
     * Falls back from name, to tag, to the server and port joined by a colon. An entry with empty
     * name and tag on port 443 therefore shows as its server followed by :443.
     */
    public final String getDisplayName() {
        String str = this.name;
        if (str.length() != 0) {
            return str;
        }
        String str2 = this.tag;
        if (str2.length() != 0) {
            return str2;
        }
        return this.server + ":" + this.port;
    }

    /**
     * Can set TLS back on. When security is empty or none, and either SNI is set or rawUri
     * contains security=tls or a "tls":"tls" pair, it returns a copy whose security is tls. In
     * every other case, including any other non-empty security value, it returns this profile
     * unchanged.
     */
    public final ProxyProfile stripEmptyTls() {
        ProxyProfile proxyProfile = this;
        String str = this.security;
        if (str.length() == 0 || str.equals("none")) {
            // A non-empty SNI is enough on its own; rawUri is searched only when SNI is empty.
            if (this.sni.length() <= 0) {
                String str2 = this.rawUri;
                if (!StringHelpers.contains(str2, "security=tls", true) && !StringHelpers.contains(str2, "\"tls\":\"tls\"", true)) {
                    return proxyProfile;
                }
            }
            // Mask -2049 clears only the 0x800 bit, so security resets to tls and the subscription
            // fields are kept.
            proxyProfile = copy$default(this, null, null, -2049);
        }
        return proxyProfile;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every field in declaration order and stops at the first difference. Protocol is
        // compared by reference with !=; the other fields go through Checks.equal or primitive ==.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxyProfile)) {
            return false;
        }
        ProxyProfile other = (ProxyProfile) obj;
        // id is compared first, so two profiles with identical settings but different generated
        // ids are unequal.
        if (!Checks.equal(this.id, other.id)) {
            return false;
        }
        if (!Checks.equal(this.name, other.name)) {
            return false;
        }
        if (this.protocol != other.protocol) {
            return false;
        }
        if (!Checks.equal(this.server, other.server)) {
            return false;
        }
        if (this.port != other.port) {
            return false;
        }
        if (!Checks.equal(this.method, other.method)) {
            return false;
        }
        if (!Checks.equal(this.password, other.password)) {
            return false;
        }
        if (!Checks.equal(this.uuid, other.uuid)) {
            return false;
        }
        if (this.alterId != other.alterId) {
            return false;
        }
        if (!Checks.equal(this.sni, other.sni)) {
            return false;
        }
        if (this.allowInsecure != other.allowInsecure) {
            return false;
        }
        if (!Checks.equal(this.security, other.security)) {
            return false;
        }
        if (!Checks.equal(this.network, other.network)) {
            return false;
        }
        if (!Checks.equal(this.wsPath, other.wsPath)) {
            return false;
        }
        if (!Checks.equal(this.wsHost, other.wsHost)) {
            return false;
        }
        if (!Checks.equal(this.publicKey, other.publicKey)) {
            return false;
        }
        if (!Checks.equal(this.shortId, other.shortId)) {
            return false;
        }
        if (!Checks.equal(this.spiderX, other.spiderX)) {
            return false;
        }
        if (!Checks.equal(this.fingerprint, other.fingerprint)) {
            return false;
        }
        if (!Checks.equal(this.flow, other.flow)) {
            return false;
        }
        if (!Checks.equal(this.obfs, other.obfs)) {
            return false;
        }
        if (!Checks.equal(this.obfsPassword, other.obfsPassword)) {
            return false;
        }
        if (!Checks.equal(this.congestionControl, other.congestionControl)) {
            return false;
        }
        if (!Checks.equal(this.udpRelayMode, other.udpRelayMode)) {
            return false;
        }
        if (!Checks.equal(this.alpn, other.alpn)) {
            return false;
        }
        if (!Checks.equal(this.masquePath, other.masquePath)) {
            return false;
        }
        if (!Checks.equal(this.masqueUser, other.masqueUser)) {
            return false;
        }
        if (!Checks.equal(this.masquePass, other.masquePass)) {
            return false;
        }
        if (!Checks.equal(this.tag, other.tag)) {
            return false;
        }
        if (!Checks.equal(this.rawUri, other.rawUri)) {
            return false;
        }
        if (!Checks.equal(this.subscriptionUrl, other.subscriptionUrl)) {
            return false;
        }
        if (!Checks.equal(this.subscriptionId, other.subscriptionId)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the same fields that equals compares, in the same order, passing the running value
     * and the multiplier 31 at each step.
     */
    public int hashCode() {
        int hash = HashParts.addString(this.id.hashCode() * 31, 31, this.name);
        int hash2 = HashParts.addString((this.protocol.hashCode() + hash) * 31, 31, this.server);
        int hash3 = HashParts.addString(HashParts.addString(HashParts.addString(ObjectHelpers.addInt(this.port, hash2, 31), 31, this.method), 31, this.password), 31, this.uuid);
        int hash4 = ObjectHelpers.addBoolean(HashParts.addString(ObjectHelpers.addInt(this.alterId, hash3, 31), 31, this.sni), 31, this.allowInsecure);
        hash4 = HashParts.addString(hash4, 31, this.security);
        hash4 = HashParts.addString(hash4, 31, this.network);
        hash4 = HashParts.addString(hash4, 31, this.wsPath);
        hash4 = HashParts.addString(hash4, 31, this.wsHost);
        hash4 = HashParts.addString(hash4, 31, this.publicKey);
        hash4 = HashParts.addString(hash4, 31, this.shortId);
        hash4 = HashParts.addString(hash4, 31, this.spiderX);
        hash4 = HashParts.addString(hash4, 31, this.fingerprint);
        hash4 = HashParts.addString(hash4, 31, this.flow);
        hash4 = HashParts.addString(hash4, 31, this.obfs);
        hash4 = HashParts.addString(hash4, 31, this.obfsPassword);
        hash4 = HashParts.addString(hash4, 31, this.congestionControl);
        hash4 = HashParts.addString(hash4, 31, this.udpRelayMode);
        hash4 = HashParts.addString(hash4, 31, this.alpn);
        hash4 = HashParts.addString(hash4, 31, this.masquePath);
        hash4 = HashParts.addString(hash4, 31, this.masqueUser);
        hash4 = HashParts.addString(hash4, 31, this.masquePass);
        hash4 = HashParts.addString(hash4, 31, this.tag);
        hash4 = HashParts.addString(hash4, 31, this.rawUri);
        hash4 = HashParts.addString(hash4, 31, this.subscriptionUrl);
        // subscriptionId's hash is added last, without a further multiplication.
        return this.subscriptionId.hashCode() + hash4;
    }

    /**
     * Builds ProxyProfile(id=..., name=..., ...) listing every field in the same order as equals.
     * Each appendTwo call writes a value, a separator, a second value and the next separator.
     */
    public String toString() {
        String str = this.id;
        String str2 = this.name;
        ProxyProtocol proxyProtocol = this.protocol;
        String str3 = this.server;
        int i = this.port;
        String str4 = this.method;
        String str5 = this.password;
        String str6 = this.uuid;
        int i2 = this.alterId;
        String str7 = this.sni;
        boolean z = this.allowInsecure;
        String str8 = this.security;
        String str9 = this.network;
        String str10 = this.wsPath;
        String str11 = this.wsHost;
        String str12 = this.publicKey;
        String str13 = this.shortId;
        String str14 = this.spiderX;
        String str15 = this.fingerprint;
        String str16 = this.flow;
        String str17 = this.obfs;
        String str18 = this.obfsPassword;
        String str19 = this.congestionControl;
        String str20 = this.udpRelayMode;
        String str21 = this.alpn;
        String str22 = this.masquePath;
        String str23 = this.masqueUser;
        String str24 = this.masquePass;
        String str25 = this.tag;
        String str26 = this.rawUri;
        String str27 = this.subscriptionUrl;
        String str28 = this.subscriptionId;
        StringBuilder p = ObjectHelpers.newBuilder("ProxyProfile(id=", str, ", name=", str2, ", protocol=");
        p.append(proxyProtocol);
        p.append(", server=");
        p.append(str3);
        p.append(", port=");
        p.append(i);
        p.append(", method=");
        p.append(str4);
        p.append(", password=");
        ObjectHelpers.appendTwo(p, str5, ", uuid=", str6, ", alterId=");
        p.append(i2);
        p.append(", sni=");
        p.append(str7);
        p.append(", allowInsecure=");
        p.append(z);
        p.append(", security=");
        p.append(str8);
        p.append(", network=");
        ObjectHelpers.appendTwo(p, str9, ", wsPath=", str10, ", wsHost=");
        ObjectHelpers.appendTwo(p, str11, ", publicKey=", str12, ", shortId=");
        ObjectHelpers.appendTwo(p, str13, ", spiderX=", str14, ", fingerprint=");
        ObjectHelpers.appendTwo(p, str15, ", flow=", str16, ", obfs=");
        ObjectHelpers.appendTwo(p, str17, ", obfsPassword=", str18, ", congestionControl=");
        ObjectHelpers.appendTwo(p, str19, ", udpRelayMode=", str20, ", alpn=");
        ObjectHelpers.appendTwo(p, str21, ", masquePath=", str22, ", masqueUser=");
        ObjectHelpers.appendTwo(p, str23, ", masquePass=", str24, ", tag=");
        ObjectHelpers.appendTwo(p, str25, ", rawUri=", str26, ", subscriptionUrl=");
        p.append(str27);
        p.append(", subscriptionId=");
        p.append(str28);
        p.append(")");
        return p.toString();
    }

    /**
     * Assigns every argument exactly as given, with no defaults or checks. copy$default and the
     * defaults-applying constructor below both end here.
     */
    public ProxyProfile(String str, String str2, ProxyProtocol proxyProtocol, String str3, int i, String str4, String str5, String str6, int i2, String str7, boolean z, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, String str27, String str28) {
        this.id = str;
        this.name = str2;
        this.protocol = proxyProtocol;
        this.server = str3;
        this.port = i;
        this.method = str4;
        this.password = str5;
        this.uuid = str6;
        this.alterId = i2;
        this.sni = str7;
        this.allowInsecure = z;
        this.security = str8;
        this.network = str9;
        this.wsPath = str10;
        this.wsHost = str11;
        this.publicKey = str12;
        this.shortId = str13;
        this.spiderX = str14;
        this.fingerprint = str15;
        this.flow = str16;
        this.obfs = str17;
        this.obfsPassword = str18;
        this.congestionControl = str19;
        this.udpRelayMode = str20;
        this.alpn = str21;
        this.masquePath = str22;
        this.masqueUser = str23;
        this.masquePass = str24;
        this.tag = str25;
        this.rawUri = str26;
        this.subscriptionUrl = str27;
        this.subscriptionId = str28;
    }

    /**
     * Always creates a fresh random id and empty subscription fields. The mask works the other way
     * round from the first constructor: a set bit selects the default, so i3 = 2048 makes security
     * tls whatever str8 holds. Only bits 5 through 27, skipping bit 9, are tested, so name,
     * protocol, server, port, sni, tag and rawUri always come from the arguments.
     */
    public ProxyProfile(String str2, ProxyProtocol proxyProtocol, String str3, int i, String str4, String str5, String str6, int i2, String str7, boolean z, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, String str22, String str23, String str24, String str25, String str26, int i3) {
        this(UUID.randomUUID().toString(), str2, proxyProtocol, str3, i, (i3 & 32) != 0 ? "" : str4, (i3 & 64) != 0 ? "" : str5, (i3 & 128) != 0 ? "" : str6, (i3 & 256) != 0 ? 0 : i2, str7, (i3 & 1024) != 0 ? false : z, (i3 & 2048) != 0 ? "tls" : str8, (i3 & 4096) != 0 ? "tcp" : str9, (i3 & 8192) != 0 ? "" : str10, (i3 & 16384) != 0 ? "" : str11, (32768 & i3) != 0 ? "" : str12, (65536 & i3) != 0 ? "" : str13, (131072 & i3) != 0 ? "" : str14, (262144 & i3) != 0 ? "" : str15, (524288 & i3) != 0 ? "" : str16, (1048576 & i3) != 0 ? "" : str17, (2097152 & i3) != 0 ? "" : str18, (4194304 & i3) != 0 ? "bbr" : str19, (8388608 & i3) != 0 ? "native" : str20, (16777216 & i3) != 0 ? "" : str21, (33554432 & i3) != 0 ? "" : str22, (67108864 & i3) != 0 ? "" : str23, (134217728 & i3) != 0 ? "" : str24, str25, str26, "", "");
    }
}
