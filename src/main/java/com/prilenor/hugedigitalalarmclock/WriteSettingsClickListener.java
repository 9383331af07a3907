/*
 * Handles a click in the info dialog of the activity held by menuListener. Action 0 opens the
 * system screen where the user can allow this app to modify system settings; every other action
 * only closes the dialog.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public final class WriteSettingsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MainMenuClickListener menuListener;

    public WriteSettingsClickListener(MainMenuClickListener menuListener, int action) {
        this.action = action;
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI points the settings screen at this app's own entry, and the
                // dialog is dismissed after that screen starts.
                intent.setData(Uri.parse("package:" + this.menuListener.activity.getApplicationContext().getPackageName()));
                this.menuListener.activity.startActivity(intent);
                this.menuListener.activity.infoDialog.dismiss();
                break;
            default:
                this.menuListener.activity.infoDialog.dismiss();
                break;
        }
    }
}
