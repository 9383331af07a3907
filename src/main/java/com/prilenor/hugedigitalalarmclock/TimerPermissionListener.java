/*
 * Receives the outcome of a single Dexter permission request for TimerActivity and records it in
 * the first slot of a boolean array shared with the caller. A permanent denial also opens the
 * activity's confirm dialog with an option leading to the app settings.
 */
package com.prilenor.hugedigitalalarmclock;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class TimerPermissionListener implements PermissionListener {

    public final TimerActivity timerActivity;
    /**
     * A one-element array, so the caller sees the updates made from these callbacks.
     */
    public final boolean[] permissionGranted;

    public TimerPermissionListener(TimerActivity timerActivity, boolean[] permissionGranted) {
        this.timerActivity = timerActivity;
        this.permissionGranted = permissionGranted;
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse response) {
        permissionGranted[0] = true;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse response) {
        permissionGranted[0] = false;
        // Only a permanent denial shows the dialog, since the system will not prompt again.
        if (response.isPermanentlyDenied()) {
            timerActivity.permissionDialog.showConfirmDialog("Permission required", "Notification permission is required to set the timer. You can grant it in the app Settings. Also make sure to ALLOW PERMANENT NOTIFICATION to get notified when the Timer ends.", "Cancel", "Go to SETTINGS", new ColorPickListener(this, 8));
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        permissionGranted[0] = false;
        // Continuing without a custom rationale lets the system prompt again; the flag stays false
        // until a grant arrives.
        token.continuePermissionRequest();
    }
}
