/*
 * Groups three callbacks that act on a target whose expected type depends on the method called.
 * updateSelection treats it as a TimerActivity and syncs the selection toolbar; applySelection
 * treats it as the clock or stopwatch font screen according to mode; launchBillingFlow treats it
 * as a MainMenuClickListener and starts a purchase. The purchase path turns each product into
 * validated purchase parameters and checks the billing client's connection and feature flags. It
 * then packs the request into a Bundle and waits up to 5000 ms for a buy intent, which it hands to
 * ProxyBillingActivity. Each failure is mapped to a result that is logged and, in every failure
 * branch except not-connected, passed to deliverResult.
 */
package com.prilenor.hugedigitalalarmclock;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.B0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import flow.FlowParams;
import holder.ValuePair;
import params.UpdateParams;
import purchase.BuyIntentTask;
import purchase.LogEvents;
import purchase.ProductInfo;
import purchase.ProductParams;
import purchase.PurchaseClient;
import purchase.Results;
import sequence.ArraySequence;
import sequence.ImmutableSequence;
import sequence.SequenceIterator;
import status.BillingStatus;
import tasks.IndexedCallable;

public final class ResponseHandler {
    /**
     * Read only by applySelection; updateSelection and launchBillingFlow ignore it.
     */
    public final int mode;
    /**
     * Cast on each use, so the caller must supply the type the invoked method expects or a
     * ClassCastException follows.
     */
    public final Object target;

    public ResponseHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Stores the list and position on the activity, then sets the toolbar. With nothing selected,
     * delete and add are both disabled and gray; with one item both are enabled; with several,
     * only delete is enabled. For three items, delete is enabled, add is disabled and the text
     * reads 3 Selected.
     */
    public void updateSelection(int position, ArrayList selectedItems) {
        TimerActivity activity = (TimerActivity) target;
        activity.selectedTimers = selectedItems;
        activity.selectedIndex = position;

        if (selectedItems.isEmpty()) {
            activity.binding.deleteSelectedButton.setEnabled(false);
            activity.binding.deleteSelectedButton.setImageTintList(
                    ColorStateList.valueOf(activity.getColor(R.color.buttonDisableGray)));
            activity.binding.addTimerButton.setEnabled(false);
            activity.binding.addTimerButton.setImageTintList(
                    ColorStateList.valueOf(activity.getColor(R.color.buttonDisableGray)));
        } else {
            activity.binding.deleteSelectedButton.setEnabled(true);
            activity.binding.deleteSelectedButton.setImageTintList(
                    ColorStateList.valueOf(activity.getColor(R.color.selectOption_max)));

            // selectedTimers is the list assigned above, so this is the size of selectedItems.
            if (activity.selectedTimers.size() > 1) {
                activity.binding.addTimerButton.setEnabled(false);
                activity.binding.addTimerButton.setImageTintList(
                        ColorStateList.valueOf(activity.getColor(R.color.buttonDisableGray)));
            } else {
                activity.binding.addTimerButton.setEnabled(true);
                activity.binding.addTimerButton.setImageTintList(
                        ColorStateList.valueOf(activity.getColor(R.color.selectOption_max)));
            }
        }

        activity.binding.selectedCountText.setText(selectedItems.size() + " Selected");

    }

    /**
     * Mode 0 targets the clock customize screen, any other mode the stopwatch settings screen;
     * fontResId is passed to applyFont as its second argument.
     */
    public void applySelection(int fontResId, int selectedFontIndex, String fontName) {
        switch (mode) {
            case 0:
                CustomizeClockActivity customizeClockActivity = (CustomizeClockActivity) target;
                customizeClockActivity.fontDialog.dismiss();
                // With mode 0 this stored index is the one CustomizeClickListener's next and
                // previous font actions step from.
                customizeClockActivity.selectedFontIndex = selectedFontIndex;
                customizeClockActivity.applyFont(fontName, fontResId);
                break;
            default:
                StopwatchSettingsActivity stopwatchSettingsActivity = (StopwatchSettingsActivity) target;
                stopwatchSettingsActivity.fontDialog.dismiss();
                stopwatchSettingsActivity.selectedFontIndex = selectedFontIndex;
                stopwatchSettingsActivity.applyFont(fontName, fontResId);
                break;
        }
    }

    /**
     * Unless the product query returned responseCode 0 it only logs. Otherwise it runs the whole
     * purchase pipeline once per product and dismisses the main menu's simple dialog after each
     * attempt, whatever the outcome.
     */
    public void launchBillingFlow(BillingStatus billingResult, ArrayList productDetailsList) {
        if (billingResult.responseCode == 0) {
            for (ProductInfo productDetails : (ArrayList<ProductInfo>) productDetailsList) {
                // Build and validate the purchase parameters for this product
                ValuePair paramsBuilder = new ValuePair();
                paramsBuilder.first = productDetails;
                // An offer's token becomes the pair's second value; a missing offer or a null
                // token leaves second unset.
                if (productDetails.offerDetails() != null) {
                    productDetails.offerDetails().getClass();
                    String offerToken = productDetails.offerDetails().offerToken;
                    if (offerToken != null) {
                        paramsBuilder.second = offerToken;
                    }
                }
                ProductInfo builderProduct = (ProductInfo) paramsBuilder.first;
                if (builderProduct == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // Products with subscriptionOffers need the offer token captured above, while
                // other products may leave it null.
                if (builderProduct.subscriptionOffers != null && (String) paramsBuilder.second == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                // Wraps the validated pair as the single ProductParams; the sequence and list
                // steps that follow produce the list the checks below run over.
                Object[] paramsArray = {new ProductParams(paramsBuilder)};
                SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
                // The array holds exactly one entry, so this null check runs once, for index 0.
                for (int i = 0; i < 1; i++) {
                    if (paramsArray[i] == null) {
                        throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
                    }
                }
                ArraySequence paramsSequence = new ArraySequence(1, paramsArray);
                ArrayList productDetailsParamsList = new ArrayList<>(paramsSequence);
                // An empty list is rejected here, and hasProducts is reused below when setting
                // hasPackageName.
                boolean hasProducts = !productDetailsParamsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                ProductParams firstParams = (ProductParams) productDetailsParamsList.get(0);
                // Every entry after the first must share the first entry's productType, unless its
                // own type is play_pass_subs.
                for (int i = 0; i < productDetailsParamsList.size(); i++) {
                    ProductParams params = (ProductParams) productDetailsParamsList.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        ProductInfo product = params.product;
                        if (!product.productType.equals(firstParams.product.productType) && !product.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                String packageName = firstParams.product.json.optString("packageName");
                // Package names must match the first product's, except when either product is
                // typed play_pass_subs.
                for (ProductParams params : (ArrayList<ProductParams>) productDetailsParamsList) {
                    if (!firstParams.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs")
                            && !packageName.equals(params.product.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                FlowParams flowParams = new FlowParams();
                // True when the first product's JSON has a non-empty packageName. Of the
                // extra-parameter flags checked later, this is the only one this code can set.
                flowParams.hasPackageName = hasProducts && !((ProductParams) productDetailsParamsList.get(0)).product.json.optString("packageName").isEmpty();
                flowParams.accountId = null;
                flowParams.profileId = null;
                // TextUtils.isEmpty(null) is true, so hasOldPurchase is 0 and
                // hasOriginalTransaction is false, and the conflict check below cannot throw with
                // these inputs.
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                boolean hasOriginalTransaction = !TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && hasOriginalTransaction) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // Describes a fresh purchase: no old token, replacement mode 0 and no original
                // transaction.
                UpdateParams updateParams = new UpdateParams(0);
                updateParams.oldPurchaseToken = null;
                updateParams.replacementMode = 0;
                updateParams.originalTransactionId = null;
                flowParams.updateParams = updateParams;
                // skuDetails starts empty, so later the SKU-details branch is skipped and the
                // bundle is built from productParamsList.
                flowParams.skuDetails = new ArrayList<>();
                flowParams.offerPersonalized = false;
                flowParams.productParamsList = com.google.android.gms.internal.play_billing.e.y(productDetailsParamsList);
                MainActivity mainActivity = ((MainMenuClickListener) target).activity;
                PurchaseClient billingClient = mainActivity.billingClient;
                BillingStatus billingResult2;
                // Every outcome leaves this labeled block by falling off its end or by break
                // launch, which jumps to the dialog dismissal with billingResult2 set.
                launch: {
                    // Without a purchases listener the result is NOT_CONNECTED, which is logged
                    // but not delivered.
                    if (billingClient.purchasesReceiver != null && (AppBillingListener) billingClient.purchasesReceiver.listener != null) {
                        // A client that has a listener but is not ready yields
                        // SERVICE_DISCONNECTED, logged and delivered.
                        if (!billingClient.isReady()) {
                            billingResult2 = Results.SERVICE_DISCONNECTED;
                            billingClient.log(LogEvents.create(2, 2, billingResult2));
                            billingClient.deliverResult(billingResult2);
                        } else {
                            // Copies flowParams.skuDetails, which is empty here, so the iterator
                            // below yields no element and null is passed on.
                            ArrayList skuDetailsList = new ArrayList<>();
                            skuDetailsList.addAll((ArrayList) flowParams.skuDetails);
                            com.google.android.gms.internal.play_billing.e paramsList = (com.google.android.gms.internal.play_billing.e) flowParams.productParamsList;
                            Iterator skuIterator = skuDetailsList.iterator();
                            B0_2.o(skuIterator.hasNext() ? skuIterator.next() : null);
                            com.google.android.gms.internal.play_billing.c_2 paramsIterator = (com.google.android.gms.internal.play_billing.c_2) paramsList.iterator();
                            // Only the first product params supplies the productId and productType
                            // sent with the request, even when several are present.
                            ProductParams selectedParams = (ProductParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                            ProductInfo selectedProduct = selectedParams.product;
                            String productId = selectedProduct.productId;
                            String productType = selectedProduct.productType;
                            // Subscription purchases are refused when the client lacks
                            // subscription support.
                            if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                        "Current client doesn't support subscriptions.");
                                billingResult2 = Results.SUBSCRIPTIONS_NOT_SUPPORTED;
                                billingClient.log(LogEvents.create(9, 2, billingResult2));
                                billingClient.deliverResult(billingResult2);
                            } else {
                                UpdateParams currentUpdate;
                                // Any extra parameter needs extraParamsSupported. Here accountId,
                                // profileId and originalTransactionId are null, replacementMode is
                                // 0 and offerPersonalized is false. Only hasPackageName can trip
                                // the check, so a product with a packageName on a client without
                                // extra params gets EXTRA_PARAMS_NOT_SUPPORTED.
                                if (((String) flowParams.accountId != null || (String) flowParams.profileId != null
                                        || (String) (currentUpdate = (UpdateParams) flowParams.updateParams).originalTransactionId != null
                                        || currentUpdate.replacementMode != 0 || flowParams.hasPackageName || flowParams.offerPersonalized)
                                        && !billingClient.extraParamsSupported) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    billingResult2 = Results.EXTRA_PARAMS_NOT_SUPPORTED;
                                    billingClient.log(LogEvents.create(18, 2, billingResult2));
                                    billingClient.deliverResult(billingResult2);
                                } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "Current client doesn't support multi-item purchases.");
                                    billingResult2 = Results.MULTI_ITEM_NOT_SUPPORTED;
                                    billingClient.log(LogEvents.create(19, 2, billingResult2));
                                    billingClient.deliverResult(billingResult2);
                                } else if (!paramsList.isEmpty() && !billingClient.productDetailsSupported) {
                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                            "Current client doesn't support purchases with ProductDetails.");
                                    billingResult2 = Results.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    billingClient.log(LogEvents.create(20, 2, billingResult2));
                                    billingClient.deliverResult(billingResult2);
                                } else {
                                    Activity activity;
                                    Future future;
                                    int failureReason;
                                    // Clients with extra params get a full Bundle sent through a
                                    // BuyIntentTask. The others fall back to an IndexedCallable
                                    // carrying only the product id and type.
                                    if (billingClient.extraParamsSupported) {
                                        boolean pendingEnabled = billingClient.pendingPurchasesEnabled;
                                        billingClient.pendingParams.getClass();
                                        billingClient.pendingParams.getClass();
                                        boolean alternativeEnabled = billingClient.alternativeBillingEnabled;
                                        String libraryVersion = billingClient.libraryVersion;
                                        Bundle bundle = new Bundle();
                                        // The library version is always sent; each later key is
                                        // added only when its value is non-empty or its flag is
                                        // on.
                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                        int replacementMode = ((UpdateParams) flowParams.updateParams).replacementMode;
                                        // prorationMode is sent only for a non-zero replacement
                                        // mode, and the fresh purchase built above keeps it at 0.
                                        if (replacementMode != 0) {
                                            bundle.putInt("prorationMode", replacementMode);
                                        }
                                        // accountId, profileId, oldPurchaseToken and
                                        // originalTransactionId are all null in this flow, so
                                        // their keys are left out.
                                        if (!TextUtils.isEmpty((String) flowParams.accountId)) {
                                            bundle.putString("accountId", (String) flowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty((String) flowParams.profileId)) {
                                            bundle.putString("obfuscatedProfileId", (String) flowParams.profileId);
                                        }
                                        if (flowParams.offerPersonalized) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken)) {
                                            bundle.putString("oldSkuPurchaseToken", (String) ((UpdateParams) flowParams.updateParams).oldPurchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty((String) ((UpdateParams) flowParams.updateParams).originalTransactionId)) {
                                            bundle.putString("originalExternalTransactionId",
                                                    (String) ((UpdateParams) flowParams.updateParams).originalTransactionId);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // Both flags were read from the client at the start of
                                        // this branch.
                                        if (pendingEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeEnabled) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        // Not taken in this flow because skuDetailsList is empty.
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                                            if (skuDetailsIterator.hasNext()) {
                                                B0_2.o(skuDetailsIterator.next());
                                                throw null;
                                            }
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> extraSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> extraSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    B0_2.o(skuDetailsList.get(1));
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", extraSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", extraSkuTypes);
                                                activity = mainActivity;
                                            } else {
                                                activity = mainActivity;
                                            }
                                        } else {
                                            // For each entry, a non-empty details token and a
                                            // non-empty serialized doc id are collected. The offer
                                            // token is always collected, even when null. Entries
                                            // after the first go to additionalSkus and
                                            // additionalSkuTypes, hence capacity size minus one.
                                            // With products A and B, offerTokens has two entries
                                            // and additionalSkus holds only B's productId.
                                            ArrayList<String> additionalSkus = new ArrayList<>(paramsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(paramsList.size() - 1);
                                            ArrayList<String> detailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            activity = mainActivity;
                                            for (int i2 = 0; i2 < paramsList.size(); i2++) {
                                                ProductParams itemParams = (ProductParams) paramsList.get(i2);
                                                ProductInfo itemProduct = itemParams.product;
                                                if (!itemProduct.detailsToken.isEmpty()) {
                                                    detailsTokens.add(itemProduct.detailsToken);
                                                }
                                                offerTokens.add(itemParams.offerToken);
                                                if (!TextUtils.isEmpty(itemProduct.serializedDocId)) {
                                                    serializedDocIds.add(itemProduct.serializedDocId);
                                                }
                                                if (i2 > 0) {
                                                    additionalSkus.add(((ProductParams) paramsList.get(i2)).product.productId);
                                                    additionalSkuTypes.add(((ProductParams) paramsList.get(i2)).product.productType);
                                                }
                                            }
                                            // Always added in this branch, so the offer-token
                                            // support check below applies to every product-params
                                            // purchase.
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!detailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // A client without offer-token support stops here with
                                        // OFFER_TOKENS_NOT_SUPPORTED.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                            billingResult2 = Results.OFFER_TOKENS_NOT_SUPPORTED;
                                            billingClient.log(LogEvents.create(21, 2, billingResult2));
                                            billingClient.deliverResult(billingResult2);
                                            break launch;
                                        }
                                        int hasSkuPackage;
                                        // hasSkuPackage feeds the API version choice below.
                                        if (!TextUtils.isEmpty(selectedParams.product.json.optString("packageName"))) {
                                            bundle.putString("skuPackageName", selectedParams.product.json.optString("packageName"));
                                            hasSkuPackage = 1;
                                        } else {
                                            hasSkuPackage = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }
                                        // A PROXY_PACKAGE extra on the launching activity's intent
                                        // is forwarded with that package's versionName, or with
                                        // the text package not found when the package manager does
                                        // not know it.
                                        Intent intent = activity.getIntent();
                                        if (intent == null) {
                                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                    "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", stringExtra);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException unused) {
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Takes the first match: 17 when product details are
                                        // supported and params exist, else 15 when package names
                                        // are supported and skuPackageName was set, else 9 with
                                        // pending purchases enabled, else 6. A client lacking
                                        // product-details support but with package-name support,
                                        // buying a product that has a packageName, gets 15.
                                        int apiVersion = billingClient.productDetailsSupported && !paramsList.isEmpty() ? 17
                                                : billingClient.packageNameSupported && hasSkuPackage != 0 ? 15
                                                : billingClient.pendingPurchasesEnabled ? 9 : 6;
                                        // Submitted with a 5000 ms limit on the client's handler.
                                        // failureReason holds the log code used when a non-zero
                                        // response arrives without a bundle.
                                        future = billingClient.submit(new BuyIntentTask(billingClient, apiVersion, productId, productType, flowParams, bundle),
                                                5000L, null, billingClient.handler);
                                        failureReason = 78;
                                    } else {
                                        // The fallback sends no bundle, so none of the keys built
                                        // above reach this request.
                                        activity = mainActivity;
                                        future = billingClient.submit(new IndexedCallable(billingClient, productId, productType, 6),
                                                5000L, null, billingClient.handler);
                                        failureReason = 80;
                                    }
                                    // The nested tries split failures: timeout and cancellation
                                    // leave through break timeout to the TIMEOUT result after the
                                    // block, while any other exception becomes
                                    // SERVICE_DISCONNECTED.
                                    Exception timeoutException;
                                    timeout: {
                                        try {
                                            try {
                                                // A null future from submit is treated as a lost
                                                // connection.
                                                if (future == null) {
                                                    billingResult2 = Results.SERVICE_DISCONNECTED;
                                                    billingClient.log(LogEvents.create(25, 2, billingResult2));
                                                    billingClient.deliverResult(billingResult2);
                                                    break launch;
                                                }
                                                // Blocks the calling thread for up to 5000 ms
                                                // waiting for the buy-intent Bundle.
                                                Bundle responseBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = com.google.android.gms.internal.play_billing.o_2.a(responseBundle,
                                                        "BillingClient");
                                                String debugMessage = com.google.android.gms.internal.play_billing.o_2.c(responseBundle,
                                                        "BillingClient");
                                                // A non-zero code becomes a result carrying the
                                                // debug message, and when a bundle did come back the
                                                // log code is switched to 23.
                                                if (responseCode != 0) {
                                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                            "Unable to buy item, Error response code: " + responseCode);
                                                    billingResult2 = Results.of(debugMessage, responseCode);
                                                    if (responseBundle != null) {
                                                        failureReason = 23;
                                                    }
                                                    billingClient.log(LogEvents.create(failureReason, 2, billingResult2));
                                                    billingClient.deliverResult(billingResult2);
                                                    break launch;
                                                }
                                                // Open the purchase screen with the returned buy intent
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) responseBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                            } catch (TimeoutException e) {
                                                timeoutException = e;
                                                break timeout;
                                            } catch (CancellationException e) {
                                                timeoutException = e;
                                                break timeout;
                                            }
                                        } catch (Exception e) {
                                            // Any other exception from get or from starting the
                                            // activity is treated as a dropped connection.
                                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                                    "Exception while launching billing flow. Try to reconnect", e);
                                            billingResult2 = Results.SERVICE_DISCONNECTED;
                                            billingClient.log(LogEvents.create(5, 2, billingResult2));
                                            billingClient.deliverResult(billingResult2);
                                            break launch;
                                        }
                                        // Reached after the purchase screen starts; unlike the
                                        // failures, OK is not passed to deliverResult.
                                        billingResult2 = Results.OK;
                                        break launch;
                                    }
                                    // Reached only through break timeout, after get timed out or
                                    // was cancelled.
                                    com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                            "Time out while launching billing flow. Try to reconnect", timeoutException);
                                    billingResult2 = Results.TIMEOUT;
                                    billingClient.log(LogEvents.create(4, 2, billingResult2));
                                    billingClient.deliverResult(billingResult2);
                                }
                            }
                        }
                    } else {
                        billingResult2 = Results.NOT_CONNECTED;
                        billingClient.log(LogEvents.create(12, 2, billingResult2));
                    }
                }
                // Whatever the outcome, the main menu's simple dialog is dismissed once this
                // product's attempt ends.
                billingResult2.getClass();
                ((MainMenuClickListener) target).activity.simpleDialog.dismiss();
            }
        } else {
            // A failed product query only logs its debug message: no purchase starts and the
            // dialog is not dismissed here.
            Log.d("TAG", "onProductDetailsResponse: Product Response not Ok" + billingResult.debugMessage);
        }
    }
}
