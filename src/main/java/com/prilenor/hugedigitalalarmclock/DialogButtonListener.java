/*
 * Handles clicks on the info dialog of the AppBillingListener's activity: action 0 opens the app's
 * store page and then closes the dialog, and any other value only closes it.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int action;
    public final AppBillingListener dialog;

    public DialogButtonListener(AppBillingListener dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Open the store page, then close the dialog
                dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.hugedigitalalarmclock")));

                // If startActivity throws because nothing can open the link, this dismiss is
                // skipped.
                dialog.activity.infoDialog.dismiss();
                return;
            default:
                dialog.activity.infoDialog.dismiss();
                return;
        }
    }
}
