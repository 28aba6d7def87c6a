package unnamed;

import android.net.ConnectivityManager;

import app.torberen.blockads.service.GoTunnelResolvers;

import tunnel.AppResolver;
import tunnel.UIDResolver;

/**
 * The engine callbacks GoTunnelResolvers installs. Kind 4 resolves a connection's app through the
 * captured AppIdentityResolver; kind 5 finds a connection's owner uid through the captured
 * ConnectivityManager (which may be null).
 */
public final class IndexedCallback implements AppResolver, UIDResolver {
    private final Object captured;

    public IndexedCallback(int kind, Object captured) {
        this.captured = captured;
    }

    @Override
    public String resolveApp(long uid, byte[] source, byte[] remote, long localPort) {
        return GoTunnelResolvers.resolveAppPackage((AppIdentityResolver) captured, uid, source, remote, localPort);
    }

    @Override
    public long findConnectionOwnerUid(long protocol, String sourceIp, long sourcePort, String destIp, long destPort) {
        return GoTunnelResolvers.resolveConnectionOwnerUid((ConnectivityManager) captured, protocol, sourceIp, sourcePort, destIp, destPort);
    }
}
