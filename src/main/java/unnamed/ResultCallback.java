/*
 * Handles an activity result. Only RESULT_OK leads to ServiceController.start with the
 * MainActivity given at construction. A cancelled or any other result code is ignored, so nothing
 * starts.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.torberen.blockads.service.ServiceController;
import app.torberen.blockadstv.MainActivity;

/** The VPN consent's answer: once the user allows it, the VPN starts. */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public ResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            ServiceController.start(activity);
        }
    }
}
