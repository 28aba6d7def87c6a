package unnamed;

import android.content.Intent;
import android.net.VpnService;

import app.torberen.blockads.service.ServiceController;
import app.torberen.blockadstv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The root layout's VPN control. Kind 0 connects: it asks for the VPN consent through the
 * activity's result launcher when the system needs it, else starts the VPN at once. Kind 1
 * disconnects.
 */
public final class ActivityCallback implements Function0 {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        if (kind == 0) {
            Intent consent = VpnService.prepare(activity);
            if (consent != null) {
                activity.resultLauncher.launch(consent);
            } else {
                ServiceController.start(activity);
            }
        } else {
            ServiceController.stop(activity);
        }
        return Unit.INSTANCE;
    }
}
