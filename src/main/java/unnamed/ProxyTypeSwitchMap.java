package unnamed;

import java.net.Proxy;

// Maps Proxy.Type constants to the case numbers of a switch over them.
public abstract class ProxyTypeSwitchMap {
    public static final int[] PROXY_TYPE_CASES;

    static {
        // Types with no case, such as DIRECT, keep slot value 0, the default branch.
        int[] ordinals = new int[Proxy.Type.values().length];
        try {
            ordinals[Proxy.Type.SOCKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        PROXY_TYPE_CASES = ordinals;
    }
}
