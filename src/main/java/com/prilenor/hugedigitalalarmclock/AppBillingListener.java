/*
 * Handles the main screen's asynchronous results: an app-update check and the billing client's
 * connection, purchase-update and purchase-query callbacks, all acting on the shared MainActivity.
 * k fills and shows the activity's infoDialog as an update prompt when the result reports an
 * available update with a launch intent. On a connected client, onBillingSetupFinished starts a
 * purchases query that is answered through onQueryPurchasesResponse of a fresh listener bound to
 * the same activity. If the query cannot be started, that method is called directly with the
 * failure status. Both purchase callbacks pass each returned Purchase to
 * MainActivity.handlePurchase, and onPurchasesUpdated turns every other response code into a log
 * line and sometimes a toast or alert.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.PendingIntent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import appupdate.AppUpdateInfo;
import purchase.LogEvents;
import purchase.PurchaseClient;
import purchase.Results;
import status.BillingStatus;
import tasks.IndexedCallable;

public final class AppBillingListener implements f2.e {
    /**
     * The screen whose dialogs, billing client and premium flag every callback here reads or
     * changes; it is also handed to the listener created for the purchases query.
     */
    public final MainActivity activity;

    public AppBillingListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Casts the incoming result to AppUpdateInfo, so any other object throws ClassCastException;
     * nothing is shown unless updateAvailability is 2 and an update intent is present.
     */
    @Override
    public void k(Object result) {
        AppUpdateInfo update = (AppUpdateInfo) result;

        if (update.updateAvailability == 2) {
            byte bits = (byte) ((byte) 1 | 2);
            if (bits != 3) {
                StringBuilder missing = new StringBuilder();
                if ((bits & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((bits & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            // With no updateIntent the result is ignored and the dialog stays hidden.
            PendingIntent pi = update.updateIntent;
            if ((pi == null ? null : pi) != null) {

                // infoDialog is also used by MainMenuClickListener for the settings permission
                // prompt, so all four texts and both click listeners are set again here instead of
                // relying on an earlier use.
                TextView title = activity.infoDialog.findViewById(R.id.title);
                TextView desc = activity.infoDialog.findViewById(R.id.message);
                TextView yesButton = activity.infoDialog.findViewById(R.id.positive);
                TextView noButton = activity.infoDialog.findViewById(R.id.negative);

                title.setText("Update available");
                desc.setText("Newer version of this app is now available. Update now for new features and better experience.");
                yesButton.setText("UPDATE NOW");
                noButton.setText("Later");

                // Index 0 goes with the UPDATE NOW button and 1 with Later.
                yesButton.setOnClickListener(new DialogButtonListener(this, 0));
                noButton.setOnClickListener(new DialogButtonListener(this, 1));

                activity.infoDialog.show();
            }
        }
    }

    /**
     * Only responseCode 0 leads on to a purchases query; any other code is logged with its debug
     * message and nothing else changes.
     */
    public void onBillingSetupFinished(BillingStatus result) {
        int responseCode = result.responseCode;
        if (responseCode == 0) {
            Log.d("Billing TAG", "onBillingSetupFinished: connected");

            PurchaseClient billingClient = this.activity.billingClient;
            // The new listener is given both to the IndexedCallable and to the M2.a_2 passed to
            // submit, and each failure branch below calls its onQueryPurchasesResponse directly,
            // so the query outcome always reaches that method.
            AppBillingListener listener = new AppBillingListener(this.activity);
            // Each failure branch logs a LogEvents record with its own first code and the shared
            // second code 9, then reports the status with the h.t list, so the result handling
            // runs even when no query is sent.
            if (!billingClient.isReady()) {
                BillingStatus billingResponse = Results.SERVICE_DISCONNECTED;
                billingClient.log(LogEvents.create(2, 9, billingResponse));
                com.google.android.gms.internal.play_billing.c_2 emptyIterator = com.google.android.gms.internal.play_billing.e.q;
                listener.onQueryPurchasesResponse(billingResponse, com.google.android.gms.internal.play_billing.h.t);
            } else if (TextUtils.isEmpty("inapp")) {
                com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid product type.");
                BillingStatus billingResponse = Results.INVALID_PRODUCT_TYPE;
                billingClient.log(LogEvents.create(50, 9, billingResponse));
                com.google.android.gms.internal.play_billing.c_2 emptyIterator = com.google.android.gms.internal.play_billing.e.q;
                listener.onQueryPurchasesResponse(billingResponse, com.google.android.gms.internal.play_billing.h.t);
            } else if (billingClient.submit(new IndexedCallable(billingClient, listener), 30000L, new M2.a_2(billingClient, 9, listener), billingClient.handler) == null) {
                BillingStatus billingResponse = billingClient.connectionResult();
                billingClient.log(LogEvents.create(25, 9, billingResponse));
                com.google.android.gms.internal.play_billing.c_2 emptyIterator = com.google.android.gms.internal.play_billing.e.q;
                listener.onQueryPurchasesResponse(billingResponse, com.google.android.gms.internal.play_billing.h.t);
            }
            return;
        }
        Log.d("Billing TAG", "onBillingSetupFinished: not connected : " + result.debugMessage);
    }

    /**
     * Code 0 passes each purchase to MainActivity.handlePurchase, and 3 shows the payment-declined
     * alert. Codes -1, 4, 7 and 12 show fixed toasts, and 6 toasts the billing client's own
     * debugMessage. Codes -2, 1, 2, 5 and 8 are only logged, and any code not listed falls to the
     * generic toast.
     */
    public void onPurchasesUpdated(BillingStatus result, List purchases) {
        int responseCode = result.responseCode;
        switch (responseCode) {
            case -2:
                Log.d("Billing TAG", "onPurchasesUpdated: FEATURE_NOT_SUPPORTED");
                break;
            case -1:
                Log.d("Billing TAG", "onPurchasesUpdated: Service Disconnected, Please try again");
                Toast.makeText(this.activity, "Service Disconnected, Please try again", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Iterator iterator;
                // A success carrying a null list is ignored without logging.
                if (purchases != null) {
                    Log.d("Billing TAG", "onPurchasesUpdated: Item Purchased");
                    iterator = purchases.iterator();
                    while (iterator.hasNext()) {
                        Purchase purchase = (Purchase) iterator.next();
                        MainActivity.handlePurchase(this.activity, purchase);
                    }
                }
                break;
            case 1:
                Log.d("Billing TAG", "onPurchasesUpdated: Purchase Cancelled");
                break;
            case 2:
                Log.d("Billing TAG", "onPurchasesUpdated: SERVICE_UNAVAILABLE");
                break;
            case 3:
                Log.d("Billing TAG", "onPurchasesUpdated: billing unavailable");

                this.activity.messageDialog.showAlert("Payment Declined", "Your Payment was declined.\n\nMay caused by:\n" +
                        "• The Play Store app on your device is out of date.\n" +
                        "• You are an enterprise user, and your enterprise admin has disabled you from making purchases.\n" +
                        "• Google Play is unable to charge the your payment method. For example, Your credit card might have expired.\n\n" +
                        "Please try again.");
                break;
            case 4:
                Log.d("Billing TAG", "onPurchasesUpdated: Item unavailable");
                Toast.makeText(this.activity, "Item Unavailable", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Log.d("Billing TAG", "onPurchasesUpdated: DEVELOPER_ERROR");
                break;
            case 6:
                Log.d("Billing TAG", "onPurchasesUpdated: Billing error" + result.debugMessage);
                Toast.makeText(this.activity, result.debugMessage, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Log.d("Billing TAG", "onPurchasesUpdated: Item Already Owned");
                Toast.makeText(this.activity, "Your Already own this Service.", Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Log.d("Billing TAG", "onPurchasesUpdated: ITEM_NOT_OWNED");
                break;
            case 12:
                Log.d("Billing TAG", "onPurchasesUpdated: Network error");
                Toast.makeText(this.activity, "Network Error, Please try again.", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this.activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * On code 0 the list must be non-null, since its size is logged first. An empty list turns
     * premium off; a non-empty one goes through handlePurchase, and this method itself never calls
     * setPremium(true).
     */
    public void onQueryPurchasesResponse(BillingStatus result, List purchases) {
        int responseCode = result.responseCode;
        if (responseCode == 0) {
            Log.d("Billing TAG", "onQueryPurchasesResponse: " + purchases.size());
            if (purchases.isEmpty()) {
                int flag = MainActivity.DEFAULT_VALUE;
                this.activity.setPremium(false);

            } else {
                Iterator iterator = purchases.iterator();

                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase) iterator.next();
                    MainActivity.handlePurchase(this.activity, purchase);
                }
            }
            return;
        }
        // Any other code is only logged, so the premium flag keeps its previous value.
        Log.d("TAG", "onQueryPurchasesResponse: purchase response error " + result.debugMessage);
    }
}
