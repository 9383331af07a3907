/*
 * Dispatches a click on a settings screen item by the action code fixed at construction. Code 0
 * composes a support email, 1 and 2 open two other screens, 3 closes the settings screen, 4 shows
 * the about dialog and any other code shows the rating dialog. Each instance carries the owning
 * SettingsActivity and one code, so one class can serve several rows.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

public final class SettingsClickListener implements View.OnClickListener {

    public final void onClick(final View v) {
        switch (this.action) {
            case 0: {
                // Builds a send intent with a recipient, a subject and a prefilled body. The body
                // embeds the app name plus the device maker, model and SDK level from Build, so
                // the report carries device details without the user typing them.
                final Intent mail = new Intent(Intent.ACTION_SEND);
                mail.setType("message/rfc822");
                mail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app-support.example"});
                mail.putExtra(Intent.EXTRA_SUBJECT, "Assistance Required for " + this.activity.getString(R.string.app_name));
                mail.putExtra(Intent.EXTRA_TEXT, "Hii there,\n\nI am writing to seek assistance with your application, " + this.activity.getString(R.string.app_name) + ". I am experiencing some issues and would appreciate your help in resolving them.\n\nIssue Description:\n[Please describe the issue you are facing in detail. Attach any screenshots if required.]\n\n\n\n\n\n\n\nAdditional Information:\n\nApp Version : " + "v" + "14.9.24" + "\nDevice Maker : " + Build.MANUFACTURER + "\nDevice Model : " + Build.MODEL + "\nAndroid Version : " + Build.VERSION.SDK_INT + "\n\nThank you for your time and assistance. I look forward to your prompt response.\n\nThank you!");
                // Pinning the package limits the intent to one mail app. When that app is absent,
                // startActivity throws ActivityNotFoundException, which the catch turns into a
                // toast instead of a crash.
                mail.setPackage("com.google.android.gm");

                try {
                    this.activity.startActivity(mail);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this.activity, "Gmail app is not installed.", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 1: {
                this.activity.startActivity(new Intent(this.activity, CustomizeClockActivity.class));

                break;
            }
            case 2: {
                this.activity.startActivity(new Intent(this.activity, DateFormatActivity.class));

                break;
            }
            case 3: {
                this.activity.finish();

                break;
            }
            case 4: {
                this.activity.showAboutDialog();

                break;
            }
            // Reached by 5 and by any code outside 0 to 4, so an unexpected code opens the rating
            // dialog rather than being ignored.
            default: {
                this.activity.showRatingDialog();
            }
        }
    }

    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(final SettingsActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
