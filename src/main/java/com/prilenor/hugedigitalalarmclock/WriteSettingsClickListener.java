package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Handles the two buttons of the write-settings dialog: action 0 opens the system page, any other
 * value only closes the dialog.
 */
public final class WriteSettingsClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final MainMenuClickListener prompt;

    public WriteSettingsClickListener(MainMenuClickListener writeSettingsPrompt, int i) {
        this.action = i;
        this.prompt = writeSettingsPrompt;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The package: URI opens the system write-settings page for this app.
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                MainMenuClickListener writeSettingsPrompt = this.prompt;
                intent.setData(Uri.parse("package:" + writeSettingsPrompt.activity.getApplicationContext().getPackageName()));
                writeSettingsPrompt.activity.startActivity(intent);
                // The dialog is closed after the system page is started.
                writeSettingsPrompt.activity.infoDialog.dismiss();
                break;
            default:
                this.prompt.activity.infoDialog.dismiss();
                break;
        }
    }
}
