/*
 * Answers the tunnel engine's uid lookups by passing each uid, with the context given at
 * construction, to GoTunnelResolvers.resolveAppNameForUid and returning its string unchanged.
 */
package unnamed;

import android.content.Context;

import app.torberen.blockads.service.GoTunnelResolvers;

import tunnel.AppUidResolver;

/** The engine's uid-to-package callback that GoTunnelResolvers installs. */
public final class PackageForUidCallback implements AppUidResolver {
    private final Context context;

    public PackageForUidCallback(Context context) {
        this.context = context;
    }

    @Override
    public String packageForUid(long uid) {
        return GoTunnelResolvers.resolveAppNameForUid(context, uid);
    }
}
