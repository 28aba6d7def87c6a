/*
 * Converts ProxyProfile objects to and from a structured encoding, using a fixed 32-element
 * descriptor built once in the static initializer. deserialize accepts elements in whatever order
 * the decoder reports them and records each index seen as a bit in an int mask. It then passes the
 * mask and the values to the ProxyProfile constructor. serialize writes elements in index order
 * and skips any whose value equals its default, unless the encoder asks for defaults. The
 * descriptor, both methods and the childSerializers array all use the same element positions, so
 * they must stay aligned when a field is added, removed or moved.
 */
package unnamed;

import java.util.UUID;

public final class ProxyProfileSerializer implements StructSerializer {
    /**
     * The single shared instance. It is created before the descriptor because the descriptor's
     * constructor receives it.
     */
    public static final ProxyProfileSerializer INSTANCE;
    /**
     * Built once and returned by getDescriptor. Its element positions are the indices used by
     * deserialize, serialize and childSerializers.
     */
    private static final TypeDescriptor descriptor;

    static {
        ProxyProfileSerializer proxyProfileSerializer = new ProxyProfileSerializer();
        INSTANCE = proxyProfileSerializer;
        // The count 32 matches the 32 addElement calls below, indices 0 to 31. A 33rd element
        // would not fit, because deserialize tracks presence in a 32-bit int mask.
        GeneratedTypeDescriptor generatedDescriptor = new GeneratedTypeDescriptor("app.example.blockadstv.data.entities.ProxyProfile", proxyProfileSerializer, 32);
        // The order of these calls fixes each element's index: id is 0, protocol 2, port 4,
        // alterId 8, allowInsecure 10 and subscriptionId 31. Every element is added with the flag
        // true.
        generatedDescriptor.addElement("id", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("protocol", true);
        generatedDescriptor.addElement("server", true);
        generatedDescriptor.addElement("port", true);
        generatedDescriptor.addElement("method", true);
        generatedDescriptor.addElement("password", true);
        generatedDescriptor.addElement("uuid", true);
        generatedDescriptor.addElement("alterId", true);
        generatedDescriptor.addElement("sni", true);
        generatedDescriptor.addElement("allowInsecure", true);
        generatedDescriptor.addElement("security", true);
        generatedDescriptor.addElement("network", true);
        generatedDescriptor.addElement("wsPath", true);
        generatedDescriptor.addElement("wsHost", true);
        generatedDescriptor.addElement("publicKey", true);
        generatedDescriptor.addElement("shortId", true);
        generatedDescriptor.addElement("spiderX", true);
        generatedDescriptor.addElement("fingerprint", true);
        generatedDescriptor.addElement("flow", true);
        generatedDescriptor.addElement("obfs", true);
        generatedDescriptor.addElement("obfsPassword", true);
        generatedDescriptor.addElement("congestionControl", true);
        generatedDescriptor.addElement("udpRelayMode", true);
        generatedDescriptor.addElement("alpn", true);
        generatedDescriptor.addElement("masquePath", true);
        generatedDescriptor.addElement("masqueUser", true);
        generatedDescriptor.addElement("masquePass", true);
        generatedDescriptor.addElement("tag", true);
        generatedDescriptor.addElement("rawUri", true);
        generatedDescriptor.addElement("subscriptionUrl", true);
        generatedDescriptor.addElement("subscriptionId", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = getDescriptor();
        StructDecoder input = decoder.beginStructure(serialDescriptor);
        // Only slot 2 of this array is read, for the protocol element. Its serializer is produced
        // when getValue is first called.
        LazyValue[] lazySerializers = ProxyProfile.childSerializers;
        String id = null;
        String name = null;
        ProxyProtocol proxyProtocol = null;
        String server = null;
        String method = null;
        String password = null;
        String uuid = null;
        String sni = null;
        String security = null;
        String network = null;
        String wsPath = null;
        String wsHost = null;
        String publicKey = null;
        String shortId = null;
        String spiderX = null;
        String fingerprint = null;
        String flow = null;
        String obfs = null;
        String obfsPassword = null;
        String congestionControl = null;
        String udpRelayMode = null;
        String alpn = null;
        String masquePath = null;
        String masqueUser = null;
        String masquePass = null;
        String tag = null;
        String rawUri = null;
        String subscriptionUrl = null;
        String subscriptionId = null;
        int port = 0;
        int alterId = 0;
        boolean allowInsecure = false;
        // Only index -1 clears this flag and ends the loop.
        boolean reading = true;
        // Each decoded element sets its bit in seenMask
        int seenMask = 0;
        while (reading) {
            int index = input.decodeElementIndex(serialDescriptor);
            // Only cases 15 to 31 use bit; they break out to the shared OR after the switch. Cases
            // 0 to 14 OR their constant directly and continue, which skips that line. Both paths
            // set the same bit.
            int bit;
            switch (index) {
                // -1 marks the end of the elements. continue then re-tests the loop condition,
                // which is now false.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // If an index appears twice, the later value overwrites the earlier one, and
                    // OR-ing the same bit again leaves the mask unchanged.
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    name = input.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    // Unlike the string cases, protocol goes through the lazily produced
                    // serializer and also receives the value decoded so far, which is null the
                    // first time.
                    proxyProtocol = (ProxyProtocol) input.decodeSerializableElement(serialDescriptor, 2, (ValueSerializer) lazySerializers[2].getValue(), proxyProtocol);
                    seenMask |= 4;
                    continue;
                case 3:
                    server = input.decodeStringElement(serialDescriptor, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    // A decoded 0 looks the same as an absent port in the local variable, but bit
                    // 16 in the mask still records that the element was present.
                    port = input.decodeIntElement(serialDescriptor, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    method = input.decodeStringElement(serialDescriptor, 5);
                    seenMask |= 32;
                    continue;
                case 6:
                    password = input.decodeStringElement(serialDescriptor, 6);
                    seenMask |= 64;
                    continue;
                case 7:
                    uuid = input.decodeStringElement(serialDescriptor, 7);
                    seenMask |= 128;
                    continue;
                case 8:
                    alterId = input.decodeIntElement(serialDescriptor, 8);
                    seenMask |= 256;
                    continue;
                case 9:
                    sni = input.decodeStringElement(serialDescriptor, 9);
                    seenMask |= 512;
                    continue;
                case 10:
                    // false is also the value used when the element is absent; only bit 1024 tells
                    // the two cases apart.
                    allowInsecure = input.decodeBooleanElement(serialDescriptor, 10);
                    seenMask |= 1024;
                    continue;
                case 11:
                    security = input.decodeStringElement(serialDescriptor, 11);
                    seenMask |= 2048;
                    continue;
                case 12:
                    network = input.decodeStringElement(serialDescriptor, 12);
                    seenMask |= 4096;
                    continue;
                case 13:
                    wsPath = input.decodeStringElement(serialDescriptor, 13);
                    seenMask |= 8192;
                    continue;
                case 14:
                    wsHost = input.decodeStringElement(serialDescriptor, 14);
                    seenMask |= 16384;
                    continue;
                case 15:
                    publicKey = input.decodeStringElement(serialDescriptor, 15);
                    bit = 32768;
                    break;
                case 16:
                    shortId = input.decodeStringElement(serialDescriptor, 16);
                    bit = 65536;
                    break;
                case 17:
                    spiderX = input.decodeStringElement(serialDescriptor, 17);
                    bit = 131072;
                    break;
                case 18:
                    fingerprint = input.decodeStringElement(serialDescriptor, 18);
                    bit = 262144;
                    break;
                case 19:
                    flow = input.decodeStringElement(serialDescriptor, 19);
                    bit = 524288;
                    break;
                case 20:
                    obfs = input.decodeStringElement(serialDescriptor, 20);
                    bit = 1048576;
                    break;
                case 21:
                    obfsPassword = input.decodeStringElement(serialDescriptor, 21);
                    bit = 2097152;
                    break;
                case 22:
                    congestionControl = input.decodeStringElement(serialDescriptor, 22);
                    bit = 4194304;
                    break;
                case 23:
                    udpRelayMode = input.decodeStringElement(serialDescriptor, 23);
                    bit = 8388608;
                    break;
                case 24:
                    alpn = input.decodeStringElement(serialDescriptor, 24);
                    bit = 16777216;
                    break;
                case 25:
                    masquePath = input.decodeStringElement(serialDescriptor, 25);
                    bit = 33554432;
                    break;
                case 26:
                    masqueUser = input.decodeStringElement(serialDescriptor, 26);
                    bit = 67108864;
                    break;
                case 27:
                    masquePass = input.decodeStringElement(serialDescriptor, 27);
                    bit = 134217728;
                    break;
                case 28:
                    tag = input.decodeStringElement(serialDescriptor, 28);
                    bit = 268435456;
                    break;
                case 29:
                    rawUri = input.decodeStringElement(serialDescriptor, 29);
                    bit = 536870912;
                    break;
                case 30:
                    subscriptionUrl = input.decodeStringElement(serialDescriptor, 30);
                    bit = 1073741824;
                    break;
                case 31:
                    subscriptionId = input.decodeStringElement(serialDescriptor, 31);
                    // Integer.MIN_VALUE equals 1 << 31, the sign bit, so once subscriptionId has
                    // been seen seenMask is negative. Treat the mask as a bit set, not a count.
                    bit = Integer.MIN_VALUE;
                    break;
                default:
                    // Any index outside -1 to 31 stops decoding with this exception before
                    // endStructure runs, and no profile is built.
                    throw new UnknownElementException(index);
            }
            seenMask |= bit;
        }
        input.endStructure(serialDescriptor);
        // The mask comes first, followed by the values in descriptor index order, 0 through 31.
        return new ProxyProfile(seenMask, id, name, proxyProtocol, server, port, method, password, uuid, alterId, sni, allowInsecure, security, network, wsPath, wsHost, publicKey, shortId, spiderX, fingerprint, flow, obfs, obfsPassword, congestionControl, udpRelayMode, alpn, masquePath, masqueUser, masquePass, tag, rawUri, subscriptionUrl, subscriptionId);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyValue[] lazySerializers = ProxyProfile.childSerializers;
        StringValueSerializer text = StringValueSerializer.INSTANCE;
        IntValueSerializer number = IntValueSerializer.INSTANCE;
        return new ValueSerializer[]{text, text, (ValueSerializer) lazySerializers[2].getValue(), text, number, text, text, text, number, text, BooleanValueSerializer.INSTANCE, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text, text};
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StructEncoder encoder, Object value) {
        ProxyProfile profile = (ProxyProfile) value;
        TypeDescriptor serialDescriptor = getDescriptor();
        StructEncoder output = encoder.beginStructure(serialDescriptor);
        LazyValue[] lazySerializers = ProxyProfile.childSerializers;
        // id is compared with a freshly generated random UUID string, which practically never
        // matches, so in effect id is written on every call.
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.id, UUID.randomUUID().toString())) {
            output.encodeStringElement(serialDescriptor, 0, profile.id);
        }
        // Most string fields use "" as their default. A name of "Home" is written, while an empty
        // name is skipped when defaults are off.
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.name, "")) {
            output.encodeStringElement(serialDescriptor, 1, profile.name);
        }
        // protocol is an enum compared by identity against SHADOWSOCKS. Any other constant is
        // encoded through the same lazy serializer that deserialize uses.
        if (output.shouldEncodeDefaults(serialDescriptor) || profile.protocol != ProxyProtocol.SHADOWSOCKS) {
            output.encodeSerializableElement(serialDescriptor, 2, (ValueSerializer) lazySerializers[2].getValue(), profile.protocol);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.server, "")) {
            output.encodeStringElement(serialDescriptor, 3, profile.server);
        }
        // The default port is 443: 443 is skipped and 8443 is written. The int and boolean encode
        // calls take their arguments in a different order from the string call, with the index
        // first and the descriptor last for ints.
        if (output.shouldEncodeDefaults(serialDescriptor) || profile.port != 443) {
            output.encodeIntElement(4, profile.port, serialDescriptor);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.method, "")) {
            output.encodeStringElement(serialDescriptor, 5, profile.method);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.password, "")) {
            output.encodeStringElement(serialDescriptor, 6, profile.password);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.uuid, "")) {
            output.encodeStringElement(serialDescriptor, 7, profile.uuid);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || profile.alterId != 0) {
            output.encodeIntElement(8, profile.alterId, serialDescriptor);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.sni, "")) {
            output.encodeStringElement(serialDescriptor, 9, profile.sni);
        }
        // false is the default, so this element is written only when allowInsecure is true or
        // defaults are requested.
        if (output.shouldEncodeDefaults(serialDescriptor) || profile.allowInsecure) {
            output.encodeBooleanElement(serialDescriptor, 10, profile.allowInsecure);
        }
        // security defaults to "tls" and network to "tcp", so only other values are written when
        // defaults are off.
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.security, "tls")) {
            output.encodeStringElement(serialDescriptor, 11, profile.security);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.network, "tcp")) {
            output.encodeStringElement(serialDescriptor, 12, profile.network);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.wsPath, "")) {
            output.encodeStringElement(serialDescriptor, 13, profile.wsPath);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.wsHost, "")) {
            output.encodeStringElement(serialDescriptor, 14, profile.wsHost);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.publicKey, "")) {
            output.encodeStringElement(serialDescriptor, 15, profile.publicKey);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.shortId, "")) {
            output.encodeStringElement(serialDescriptor, 16, profile.shortId);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.spiderX, "")) {
            output.encodeStringElement(serialDescriptor, 17, profile.spiderX);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.fingerprint, "")) {
            output.encodeStringElement(serialDescriptor, 18, profile.fingerprint);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.flow, "")) {
            output.encodeStringElement(serialDescriptor, 19, profile.flow);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.obfs, "")) {
            output.encodeStringElement(serialDescriptor, 20, profile.obfs);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.obfsPassword, "")) {
            output.encodeStringElement(serialDescriptor, 21, profile.obfsPassword);
        }
        // congestionControl defaults to "bbr" and udpRelayMode to "native"; any other value is
        // written.
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.congestionControl, "bbr")) {
            output.encodeStringElement(serialDescriptor, 22, profile.congestionControl);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.udpRelayMode, "native")) {
            output.encodeStringElement(serialDescriptor, 23, profile.udpRelayMode);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.alpn, "")) {
            output.encodeStringElement(serialDescriptor, 24, profile.alpn);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.masquePath, "")) {
            output.encodeStringElement(serialDescriptor, 25, profile.masquePath);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.masqueUser, "")) {
            output.encodeStringElement(serialDescriptor, 26, profile.masqueUser);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.masquePass, "")) {
            output.encodeStringElement(serialDescriptor, 27, profile.masquePass);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.tag, "")) {
            output.encodeStringElement(serialDescriptor, 28, profile.tag);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.rawUri, "")) {
            output.encodeStringElement(serialDescriptor, 29, profile.rawUri);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.subscriptionUrl, "")) {
            output.encodeStringElement(serialDescriptor, 30, profile.subscriptionUrl);
        }
        if (output.shouldEncodeDefaults(serialDescriptor) || !Strings.areEqual(profile.subscriptionId, "")) {
            output.encodeStringElement(serialDescriptor, 31, profile.subscriptionId);
        }
        // Closes the structure opened at the start, after all 32 checks have run.
        output.endStructure(serialDescriptor);
    }
}
