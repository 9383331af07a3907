package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's ProxyBillingActivity: opens the store's purchase screen (the
 * BUY_INTENT it is started with) and closes. The stand-in store's screen answers at once with the
 * purchases-updated broadcast to the app.
 */
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            // Unlike Play Billing, no result is awaited.
            buyIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w("ProxyBillingActivity", "The purchase screen is gone.", e);
        }
        finish();
    }
}
