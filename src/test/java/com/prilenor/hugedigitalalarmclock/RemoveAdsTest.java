/*
 * Runs the remove-ads purchase through the billing library, with StoreService bound where the
 * store's billing service would be. installStore registers a billing service with the package
 * manager and has the shadow application return StoreService for the bind intent. buy taps remove
 * ads, then builds the ProxyBillingActivity the app started so the store's answer reaches the app.
 * The tests check the isPremium field and the "Premium" preference, the button's visibility, the
 * message dialog title, acknowledgement and a stored order record. They also check that a store
 * owning no purchase turns a stored premium off.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import purchase.StoreService;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remove-ads purchase over the billing stand-in, and the purchase record. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
    /**
     * The action string the billing library binds with, aimed at the "com.android.vending"
     * package.
     */
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // This test's own store app: its billing service is the stand-in store, selling remove-ads
    private StoreService installStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName billing = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The service and its intent filter must both be registered for the bind intent to
        // resolve.
        packages.addServiceIfNotPresent(billing);
        packages.addIntentFilterForService(billing, new IntentFilter(BIND));
        StoreService store = new StoreService();
        // The store sells only this product id, so the app's purchase must ask for exactly this
        // id.
        store.products.add("com.example.remove_ads");
        // For this exact bind intent the shadow application returns StoreService as the bound
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage("com.android.vending").setComponent(billing), billing, store);
        return store;
    }

    // Taps remove ads and lets the purchase screen the app opens answer
    private void buy(MainActivity activity) {
        activity.binding.removeAdsButton.performClick();
        Intent purchaseScreen = shadowOf(activity).getNextStartedActivity();
        // The app answers a tap by starting ProxyBillingActivity. Robolectric does not launch
        // started activities, so it is built from the captured intent and the looper is idled to
        // deliver the result.
        assertEquals(ProxyBillingActivity.class.getName(), purchaseScreen.getComponent().getClassName());
        Robolectric.buildActivity(ProxyBillingActivity.class, purchaseScreen).setup();
        shadowOf(getMainLooper()).idle();
    }

    private static String dialogTitle(MainActivity activity) {
        // Outcomes are read from the title on messageDialog's content view.
        return ((TextView) activity.messageDialog.contentView.findViewById(R.id.message_dialog_title)).getText().toString();
    }

    @Test
    public void withoutStoreTappingRemoveAdsLeavesAppUnpaid() {
        MainActivity activity = start();
        activity.binding.removeAdsButton.performClick();
        shadowOf(getMainLooper()).idle();

        // With no store installed, a tap starts no purchase screen and leaves the app unpaid, with
        // the button still visible.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isPremium);
        assertEquals(View.VISIBLE, activity.binding.removeAdsButton.getVisibility());
    }

    @Test
    public void purchaseRemovesAdsAcknowledgesAndRecordsOrder() throws Exception {
        StoreService store = installStore();
        // The store's next purchase answer carries 0, an order id and a purchase token; in this
        // test that answer ends as a successful payment.
        store.answerNextBuy(0, "GPA.1234-5678", "token-1");
        MainActivity activity = start();
        buy(activity);

        assertTrue(activity.isPremium);
        // The flag is also stored under "isPremium" in the "Premium" preferences, the same key
        // PremiumUserApp writes.
        assertTrue(activity.getSharedPreferences("Premium", Context.MODE_PRIVATE).getBoolean("isPremium", false));
        assertEquals(View.GONE, activity.binding.removeAdsButton.getVisibility());
        assertEquals("Payment Successful", dialogTitle(activity));
        // The store's first recorded purchase must be flagged as acknowledged.
        assertTrue(store.purchases.get(0).getBoolean("acknowledged"));
        // The order record's path uses "Premium/" plus the order id with '.' turned into '_', so
        // "GPA.1234-5678" becomes "Premium/GPA_1234-5678".
        assertNotNull(activity.premiumReference.a.getValue(new b3.d_2("Premium/GPA_1234-5678")));
    }

    @Test
    public void pendingPurchaseLeavesPremiumOff() throws Exception {
        // An answer carrying 4 ends as "Payment Pending...", with premium still off and the button
        // still visible.
        installStore().answerNextBuy(4, "GPA.9999", "token-2");
        MainActivity activity = start();
        buy(activity);

        assertFalse(activity.isPremium);
        assertEquals(View.VISIBLE, activity.binding.removeAdsButton.getVisibility());
        assertEquals("Payment Pending...", dialogTitle(activity));
    }

    @Test
    public void storeWithNoOwnedPurchaseTurnsStoredPremiumOff() throws Exception {
        // A stored premium flag alone does not decide the result: when the store owns no purchase,
        // the app starts unpaid and shows remove ads.
        RuntimeEnvironment.getApplication().getSharedPreferences("Premium", Context.MODE_PRIVATE)
                .edit().putBoolean("isPremium", true).commit();
        installStore();
        MainActivity activity = start();

        assertFalse(activity.isPremium);
        assertEquals(View.VISIBLE, activity.binding.removeAdsButton.getVisibility());
    }
}
