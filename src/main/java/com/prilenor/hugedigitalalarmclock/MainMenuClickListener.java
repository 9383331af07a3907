/*
 * Dispatches taps on the main screen's controls by the action code fixed at construction. 0 and 1
 * open the stopwatch and timer screens, 2 shows or hides the control panels, 3 starts a
 * product-details query for an inapp product, 4 toggles the torch, and 5 opens or closes the
 * brightness panel. Any other code opens settings. Cases 2, 4 and 5 read and write MainActivity
 * state shared with other handlers: the panel views, isBrightnessPanelOpen, isTorchOn and
 * panelOpenBrightness. Cases 4 and 5 always call scheduleDeferredAction, while case 2 schedules it
 * when showing the panels and removes it from activity.handler when hiding them.
 */
package com.prilenor.hugedigitalalarmclock;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;

import purchase.LogEvents;
import purchase.PurchaseClient;
import purchase.Results;
import sequence.ArraySequence;
import sequence.ImmutableSequence;
import sequence.SequenceIterator;
import status.BillingStatus;
import tasks.IndexedCallable;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Fixed at construction, so an instance always runs the same branch of onClick.
     */
    public final int action;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(activity, StopwatchActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, TimerActivity.class));
                return;
            case 2: {
                // The brightness button's background must be a GradientDrawable, or the cast
                // throws ClassCastException.
                GradientDrawable gradientDrawable = (GradientDrawable) activity.binding.brightnessButton.getBackground();

                // With the brightness panel open, a tap only closes it and clears isBrightnessPanelOpen,
                // leaving the other controls as they are.
                if (activity.binding.brightnessPanel.getVisibility() == View.VISIBLE) {
                    gradientDrawable.setColor(Color.TRANSPARENT);
                    activity.binding.brightnessPanel.setVisibility(View.INVISIBLE);
                    activity.isBrightnessPanelOpen = false;
                    return;
                } else {

                    // The top panel's visibility decides the direction, and top panel, bottom
                    // panel and, for non-premium users, the ad are hidden or shown together.
                    if (activity.binding.topPanel.getVisibility() == View.VISIBLE) {
                        activity.binding.topPanel.setVisibility(View.INVISIBLE);
                        activity.binding.bottomPanel.setVisibility(View.INVISIBLE);
                        if (!activity.isPremium) {
                            activity.binding.adView.setVisibility(View.INVISIBLE);
                        }
                        // Hiding removes pending deferredAction callbacks from activity.handler;
                        // showing calls scheduleDeferredAction instead.
                        activity.handler.removeCallbacks(activity.deferredAction);

                    } else {
                        activity.binding.topPanel.setVisibility(View.VISIBLE);
                        activity.binding.bottomPanel.setVisibility(View.VISIBLE);
                        if (!activity.isPremium) {
                            activity.binding.adView.setVisibility(View.VISIBLE);
                        }
                        activity.scheduleDeferredAction();

                    }
                    return;
                }
            }
            case 3: {
                // The request covers a single product, built from this id and the type inapp.
                String PRODUCT_ID = "com.example.remove_ads";

                Object[] products = new Object[1];
                W0.f_2 productParams = new W0.f_2();
                productParams.p = PRODUCT_ID;
                productParams.q = "inapp";
                products[0] = new W0.g_2(productParams);
                W0.e builder = new W0.e();
                SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
                // A null entry is rejected with its index before the sequence is built.
                for (int i = 0; i < 1; i++) {
                    if (products[i] == null) {
                        throw new NullPointerException("at index " + i);
                    }
                }
                ArraySequence productList = new ArraySequence(1, products);
                if (productList.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }

                // Distinct b values are collected, leaving out play_pass_subs; more than one
                // distinct value is rejected.
                HashSet productTypes = new HashSet<>();
                SequenceIterator iterator = productList.listIterator(0);
                while (iterator.hasNext()) {
                    W0.g_2 product = (W0.g_2) iterator.next();
                    if (!"play_pass_subs".equals(product.b)) {
                        productTypes.add(product.b);
                    }
                }
                if (productTypes.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }
                builder.a = com.google.android.gms.internal.play_billing.e.y(productList);
                W0.e queryProductDetailsParams = new W0.e();
                queryProductDetailsParams.a = builder.a;

                ResponseHandler billingQueryParamsBuilderExecutor;

                PurchaseClient billingClient;

                billingClient = activity.billingClient;

                // ResponseHandler with code 2 receives the result through launchBillingFlow: from
                // the failure branches below with an empty list, and otherwise through the
                // callable and M2.a_2 given to submit.
                billingQueryParamsBuilderExecutor = new ResponseHandler(this, 2);

                // Each failure branch logs a LogEvents record with second code 7 and reports its
                // status directly, so the handler runs even when no request is sent.
                if (!billingClient.isReady()) {
                    BillingStatus billingResponse = Results.SERVICE_DISCONNECTED;
                    billingClient.log(LogEvents.create(2, 7, billingResponse));
                    billingQueryParamsBuilderExecutor.launchBillingFlow(billingResponse, new ArrayList<>());
                } else if (!billingClient.productDetailsSupported) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Querying product details is not supported.");
                    BillingStatus billingResponse = Results.PRODUCT_DETAILS_NOT_SUPPORTED;
                    billingClient.log(LogEvents.create(20, 7, billingResponse));
                    billingQueryParamsBuilderExecutor.launchBillingFlow(billingResponse, new ArrayList<>());
                } else if (billingClient.submit(new IndexedCallable(billingClient, queryProductDetailsParams, billingQueryParamsBuilderExecutor, 4), 30000L, new M2.a_2(billingClient, 10, billingQueryParamsBuilderExecutor), billingClient.handler) == null) {
                    BillingStatus billingResponse = billingClient.connectionResult();
                    billingClient.log(LogEvents.create(25, 7, billingResponse));
                    billingQueryParamsBuilderExecutor.launchBillingFlow(billingResponse, new ArrayList<>());
                }
                return;
            }

            case 4: {
                // Rescheduled on every flash tap, before the flash check, so it happens even on
                // devices without a flash.
                activity.scheduleDeferredAction();

                GradientDrawable flashBackground = (GradientDrawable) activity.binding.flashButton.getBackground();

                // Without FEATURE_CAMERA_FLASH only a toast is shown, and isTorchOn and the icon
                // stay unchanged.
                if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    // isTorchOn must stay in step with the setTorchEnabled call and icon beside it.
                    if (activity.isTorchOn) {

                        flashBackground.setColor(Color.TRANSPARENT);
                        activity.binding.flashButton.setImageResource(R.drawable.aa_flash_off);
                        activity.isTorchOn = false;
                        MainActivity.setTorchEnabled(activity, false);
                    } else {

                        flashBackground.setColor(activity.getColor(R.color.profilePink));
                        activity.binding.flashButton.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.profilePink)));
                        activity.binding.flashButton.setImageResource(R.drawable.aa_flash_on);
                        activity.isTorchOn = true;
                        MainActivity.setTorchEnabled(activity, true);
                    }
                } else {
                    Toast.makeText(activity, "Flashlight not found", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 5: {
                activity.scheduleDeferredAction();

                GradientDrawable gradientDrawable = (GradientDrawable) activity.binding.brightnessButton.getBackground();

                // Without permission to write system settings, the panel is never opened and the
                // permission dialog is shown instead.
                if (Settings.System.canWrite(activity)) {
                    try {
                        ContentResolver contentResolver = activity.getContentResolver();

                        // The current system brightness is read on every tap, opening or closing,
                        // and pushed into the seek bar, so the panel starts from the real value.
                        activity.panelOpenBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
                        activity.binding.brightnessSeekBar.setProgress(activity.panelOpenBrightness);

                        // The branch flips isBrightnessPanelOpen along with the panel.
                        if (activity.isBrightnessPanelOpen) {
                            gradientDrawable.setColor(Color.TRANSPARENT);
                            activity.binding.brightnessPanel.setVisibility(View.INVISIBLE);
                            activity.isBrightnessPanelOpen = false;
                        } else {
                            gradientDrawable.setColor(activity.getColor(R.color.profilePink));
                            activity.binding.brightnessButton.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(R.color.profilePink)));
                            activity.binding.brightnessPanel.setVisibility(View.VISIBLE);
                            activity.isBrightnessPanelOpen = true;
                        }
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {

                    // Reuses the shared infoDialog, setting all four texts and both listeners so
                    // nothing from the update prompt carries over.
                    TextView titleView = activity.infoDialog.findViewById(R.id.title);
                    TextView messageView = activity.infoDialog.findViewById(R.id.message);
                    TextView positiveButton = activity.infoDialog.findViewById(R.id.positive);
                    TextView negativeButton = activity.infoDialog.findViewById(R.id.negative);

                    titleView.setText("Permission Required");
                    messageView.setText("Allow system setting modification permission to use the brightness control feature through the app.");
                    positiveButton.setText("ALLOW");
                    // WriteSettingsClickListener gets this listener, with 0 for ALLOW and 1 for
                    // Cancel.
                    positiveButton.setOnClickListener(new WriteSettingsClickListener(this, 0));
                    negativeButton.setText("Cancel");
                    negativeButton.setOnClickListener(new WriteSettingsClickListener(this, 1));
                    activity.infoDialog.show();
                }
                return;
            }
            // Any action code other than 0 to 5 opens SettingsActivity.
            default:
                activity.startActivity(new Intent(activity, SettingsActivity.class));

        }
    }
}
