/*
 * Runs the full-screen clock screen. onCreate inflates and checks the layout, opens a Firebase
 * Realtime Database reference at "Premium", prepares three dialogs, requests app update info and
 * starts a billing connection whose listeners receive this activity. onResume reloads every
 * display setting from the "Clock Settings Data" preferences and starts a fresh clock timer, and
 * onPause cancels that timer and the separator timer. The premium state is kept in isPremium and
 * in the "Premium" preferences, and setPremium keeps both in step with the remove-ads button.
 * handlePurchase records a purchase's order id under the database reference and acknowledges
 * unacknowledged purchases through billingClient.
 */
package com.prilenor.hugedigitalalarmclock;

import util.ViewLookup;
import base.BaseActivity;
import databinding.ActivityMainBinding;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import appupdate.AppUpdateComponent;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateModule;
import appupdate.AppUpdateService;
import appupdate.InstallException;
import appupdate.UpdateInfoRequest;
import appupdate.UpdateServiceClient;
import edgetoedge.DarkModeDetector;
import edgetoedge.DefaultScrims;
import edgetoedge.EdgeToEdgeApi28;
import edgetoedge.EdgeToEdgeApi29;
import edgetoedge.EdgeToEdgeApi30;
import edgetoedge.EdgeToEdgeBase;
import edgetoedge.SystemBarStyle;
import purchase.LogEvents;
import purchase.PurchaseClient;
import purchase.Results;
import splashscreen.SplashScreenImpl;
import splashscreen.SplashScreenImpl31;
import status.BillingStatus;
import tasks.IndexedCallable;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ActivityMainBinding binding;
    /**
     * Set in onCreate to the "Premium" database path; handlePurchase writes each order under it,
     * so that method depends on onCreate having run.
     */
    public W2.c_2 premiumReference;
    // Timers for the clock and the blinking separator
    public CountDownTimer clockTimer, separatorTimer;
    /**
     * Created in onCreate; scheduleDeferredAction posts deferredAction on it after a 5 second
     * delay.
     */
    public Handler handler;
    public DeferredAction deferredAction;

    // Animation for UI elements
    public Animation animation;
    public int tapCount;
    public int clockFormat;
    /**
     * Loaded in onResume; dateFormat defaults to the SimpleDateFormat pattern "MMMM dd, yyyy", and
     * the colours are hex strings such as "#000000" and "#408EFD".
     */
    public String dateFormat, backgroundColor, textColor;
    /**
     * Loaded in onResume with defaults of 80, 19 and 8.
     */
    public int hourTextSize, secondTextSize, dateTextSize;
    public Dialog infoDialog;
    /**
     * Built in onCreate with purchasesUpdatedListener; handlePurchase sends acknowledge requests
     * through it.
     */
    public PurchaseClient billingClient;
    /**
     * Set up in onCreate and used by handlePurchase to show payment results.
     */
    public MessageDialog messageDialog;

    // Flags for various settings
    public boolean uiHidden = false;
    public boolean uiLocked = false;
    public boolean showAmPm, show12As0, showLeadingZero, keepScreenOn, showSeparatorInLandscape, blinkingSeparator, showSeconds, showDay, showDate;
    /**
     * Both are overwritten in onResume with 100 as the default, so these initial values matter
     * only before the first resume.
     */
    public int backgroundOpacity = 100, textOpacity = 100;
    /**
     * Position in fonts; the default 1 matches the second entry added in onCreate.
     */
    public int selectedFontIndex = 1;
    public boolean firstRun = true;

    // Available fonts
    public final ArrayList<FontEntry> fonts = new ArrayList<>();

    public SimpleDialog simpleDialog;

    // SharedPreferences for settings and premium state
    public SharedPreferences settingsPrefs;
    /**
     * Holds the isPremium flag; premiumEditor is created once in onCreate and reused by setPremium
     * for each write.
     */
    public SharedPreferences premiumPrefs;
    public SharedPreferences.Editor premiumEditor;
    /**
     * Mirrors the stored flag: read in onCreate and changed in this class only through setPremium.
     */
    public boolean isPremium = false;
    public boolean isBrightnessPanelOpen;
    public int panelOpenBrightness;
    public boolean isTorchOn;
    /**
     * Passed to the PurchaseClient built in onCreate as its purchase-update listener.
     */
    public final AppBillingListener purchasesUpdatedListener = new AppBillingListener(this);
    /**
     * Passed with every acknowledge request made by handlePurchase.
     */
    public final c2.y_2 acknowledgeListener = new c2.y_2(24);

    /**
     * Turns the torch of the first camera id reported by the system on or off. With no camera ids,
     * cameraId stays null and a toast is shown instead of calling setTorchMode. A
     * CameraAccessException from either the id list or the torch call is rethrown as a
     * RuntimeException.
     */
    public static void setTorchEnabled(MainActivity activity, boolean enabled) {
        CameraManager cameraManager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        String cameraId;
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            cameraId = cameraIds.length > 0 ? cameraIds[0] : null;
        } catch (CameraAccessException exception) {
            throw new RuntimeException(exception);
        }
        try {
            if (cameraId != null) {
                cameraManager.setTorchMode(cameraId, enabled);
            } else {
                Toast.makeText(activity, "Torch not available", Toast.LENGTH_SHORT).show();
            }
        } catch (CameraAccessException exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Handles one Purchase. A purchaseState of 4 counts as pending, and any other value counts as
     * purchased, including a missing field, which defaults to 1. A purchase shows a thank-you
     * dialog, sets premium, writes the value from c2.z_2(24) under premiumReference at the order
     * id, and acknowledges the purchase if it is not yet acknowledged. A pending purchase shows a
     * wait dialog and clears premium.
     */
    public static void handlePurchase(MainActivity activity, Purchase purchase) {
        int index = 0;
        // Example: purchaseState 4 gives state 2, the pending branch; purchaseState 1 or no field
        // gives state 1.
        int state = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        JSONObject json = purchase.c;
        if (state == 1) {
            Log.d("TAG", "handlePurchase: item purchased");
            activity.messageDialog.showAlert("Payment Successful",
                    "Thank you for your purchase! Ads have been removed from the app. \n\nEnjoy an Ad-free environment.");
            // Premium is set here, before the database write and the acknowledgement are started.
            activity.setPremium(true);
            Locale locale = Locale.getDefault();
            DateFormat format = new SimpleDateFormat("dd MMM yyyy  hh:mm:ss", locale);
            long purchaseTime = json.optLong("purchaseTime");
            format.format(new Date(purchaseTime));
            TextUtils.isEmpty(json.optString("orderId"));
            json.optString("token", json.optString("purchaseToken"));
            json.optString("packageName");
            c2.z_2 premiumData = new c2.z_2(24);
            W2.c_2 premiumRef = activity.premiumReference;
            String orderId = json.optString("orderId");
            // An empty or absent orderId becomes null here, and requireNonNull then throws
            // NullPointerException, so such a purchase stops before the write and the
            // acknowledgement even though premium is already set.
            if (TextUtils.isEmpty(orderId)) {
                orderId = null;
            }
            Objects.requireNonNull(orderId);
            // Firebase keys may not contain dots
            String childKey = orderId.replace(".", "_");
            if (childKey == null) {
                throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
            }
            b3.d_2 basePath = premiumRef.b;
            // The key goes through a different e3.l_2 call depending on whether the base path is
            // empty.
            if (basePath.isEmpty()) {
                e3.l_2.b(childKey);
            } else {
                e3.l_2.a(childKey);
            }
            // Target path is the base path ("Premium") followed by the order key.
            b3.d_2 childPath = basePath.i(new b3.d_2(childKey));
            b3.f_2 repo = premiumRef.a;
            W2.c_2 childRef = new W2.c_2(repo, childPath);
            i3.m_2 priority = N2.b_2.v(childPath, null);
            i3.c_2 lastKey = childPath.x();
            // A target whose last key starts with a dot is rejected by throwing W2.b_2 with the
            // path in the message.
            if (lastKey != null && lastKey.p.startsWith(".")) {
                String message = "Invalid write location: " + childPath.toString();
                throw new W2.b_2(message);
            }
            b3.u_2 validationPath = new b3.u_2();
            validationPath.a = new ArrayList<>();
            validationPath.b = 0;
            // Copies every key of the target path into validationPath.a, in path order.
            Y2.k_2 keyIterator = new Y2.k_2(childPath);
            while (keyIterator.hasNext()) {
                i3.c_2 key = (i3.c_2) keyIterator.next();
                validationPath.a.add(key.p);
            }
            // b starts at the key count, or at 1 for an empty path.
            validationPath.b = Math.max(1, validationPath.a.size());
            // Adds b3.u_2.f of each key in turn; with two keys b ends at 2 + f(first) + f(second).
            for (; index < validationPath.a.size(); index++) {
                int size = validationPath.b;
                validationPath.b = b3.u_2.f((CharSequence) validationPath.a.get(index)) + size;
            }
            // These two calls run only after a and b hold their final values.
            validationPath.c();
            validationPath.g(premiumData);
            Object convertedValue = f3.b_2.a(premiumData);
            e3.l_2.c(convertedValue);
            i3.m_2 node = G2.b_2.a(convertedValue, priority);
            char[] charTable = e3.k_2.a;
            f2.g_2 taskSource = new f2.g_2();
            e3.j_2 completionHandler = new e3.j_2(taskSource);
            f2.m_2 task = taskSource.a;
            e3.f_2 writeCallback = new e3.f_2(task, completionHandler);
            // The write runnable is handed to execute on the repo context's executor rather than
            // run inline, and handlePurchase does not wait for the task's result.
            B1.b_2 writeRunnable = new B1.b_2(childRef, node, writeCallback, 12, false);
            b3.c_2 repoContext = repo.h_2;
            repoContext.e.a.execute(writeRunnable);
            c2.x_2 taskListener = new c2.x_2(24);
            M1.l_2 executor = f2.h.a;
            f2.k_2 listenerEntry = new f2.k_2(executor, taskListener);
            task.b.j(listenerEntry);
            task.k();
            // Acknowledgement is attempted only when the JSON has acknowledged set to false; a
            // missing field defaults to true and skips it.
            if (!json.optBoolean("acknowledged", true)) {
                // Token is read from "token", falling back to "purchaseToken"; org.json's
                // optString yields "" for a missing key, so an absent token reaches the
                // empty-token branch below.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                B1.k_2 acknowledgeParams = new B1.k_2(8);
                acknowledgeParams.q = token;
                PurchaseClient client = activity.billingClient;
                boolean ready = client.isReady();
                c2.y_2 listener = activity.acknowledgeListener;
                // Failures are checked in this order: client not ready, empty token, acknowledge
                // not supported, submit returning null. Each logs an event with its own code (2,
                // 26, 27 or 25) and passes the matching BillingStatus to c2.y_2.d.
                if (!ready) {
                    BillingStatus result = Results.SERVICE_DISCONNECTED;
                    client.log(LogEvents.create(2, 3, result));
                    c2.y_2.d(result);
                } else if (TextUtils.isEmpty(acknowledgeParams.q)) {
                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                            "Please provide a valid purchase token.");
                    BillingStatus result = Results.INVALID_TOKEN;
                    client.log(LogEvents.create(26, 3, result));
                    c2.y_2.d(result);
                } else if (!client.acknowledgeSupported) {
                    BillingStatus result = Results.ACKNOWLEDGE_NOT_SUPPORTED;
                    client.log(LogEvents.create(27, 3, result));
                    c2.y_2.d(result);
                } else if (client.submit(new IndexedCallable(client, acknowledgeParams, listener, 7), 30000L,
                        new M2.a_2(client, 11, listener), client.handler) == null) {
                    BillingStatus result = client.connectionResult();
                    client.log(LogEvents.create(25, 3, result));
                    c2.y_2.d(result);
                }
            }
        } else if ((json.optInt("purchaseState", 1) != 4 ? 1 : 2) == 2) {
            activity.messageDialog.showAlert("Payment Pending...",
                    "Your payment is currently pending. Please wait for a few moments while we process your transaction. If the status does not update, please check your transaction history or contact our support team for assistance");
            Log.d("TAG", "handlePurchase: Item not purchased");
            // Clears premium in the field, the stored flag and the button visibility.
            activity.setPremium(false);
        } else {
            json.optInt("purchaseState", 1);
        }
    }

    /**
     * Builds the screen in a fixed order: splash, system bars, layout and binding, database
     * reference, dialogs, update check, fonts and preferences, billing connection, then handler
     * and listeners. The binding must exist before the premium check sets removeAdsButton
     * visibility, and handler and deferredAction must exist before scheduleDeferredAction is
     * called.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int sdk = Build.VERSION.SDK_INT;
        // Splash screen
        (sdk >= Build.VERSION_CODES.S ? new SplashScreenImpl31(this) : new SplashScreenImpl(this)).install();

        // Edge-to-edge system bar styling
        int lightScrim = DefaultScrims.light;
        Function1 darkModeDetector = DarkModeDetector.INSTANCE;
        // Status bar gets 0 for both scrims, and the navigation bar gets the default light and
        // dark scrims; both styles share darkModeDetector.
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeDetector);
        int darkScrim = DefaultScrims.dark;
        int navigationLightScrim = DefaultScrims.light;
        SystemBarStyle navigationBarStyle = new SystemBarStyle(navigationLightScrim, darkScrim, darkModeDetector);
        View decorView = getWindow().getDecorView();
        Resources resources = decorView.getResources();
        // darkModeDetector is called with the decor view's resources, and its Boolean result is
        // passed to setUp for each bar.
        boolean statusBarDark = (Boolean) darkModeDetector.invoke(resources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarDark = (Boolean) darkModeDetector.invoke(navigationResources);
        EdgeToEdgeBase edgeToEdge;
        // The newest matching implementation is chosen: API 30 and up, then 29, then 28, otherwise
        // the base class.
        if (sdk >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdk >= Build.VERSION_CODES.P) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else {
            edgeToEdge = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark);
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window);

        // Inflated without a parent. Each required view below is looked up by id, and a missing
        // one throws NullPointerException naming its resource.
        View content = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int _id = R.id.brightness_button;
        ImageView brightnessButton = (ImageView) ViewLookup.findChildViewById(content, _id);
        if (brightnessButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        Button settingsButton = (Button) ViewLookup.findChildViewById(content, _id = R.id.settings_button);
        if (settingsButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView stopwatchButton = (TextView) ViewLookup.findChildViewById(content, _id = R.id.stopwatch_button);
        if (stopwatchButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        ImageView timerButton = (ImageView) ViewLookup.findChildViewById(content, _id = R.id.timer_button);
        if (timerButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        ImageView flashButton = (ImageView) ViewLookup.findChildViewById(content, _id = R.id.flash_button);
        if (flashButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        // Looked up but neither required nor part of the binding
        CardView clockCard = (CardView) ViewLookup.findChildViewById(content, R.id.clock_card);

        CardView brightnessPanel = (CardView) ViewLookup.findChildViewById(content, _id = R.id.brightness_panel);
        if (brightnessPanel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        CardView topPanel = (CardView) ViewLookup.findChildViewById(content, _id = R.id.top_panel);
        if (topPanel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        LinearLayout bottomBar = (LinearLayout) ViewLookup.findChildViewById(content, _id = R.id.bottom_bar);
        if (bottomBar == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        CardView bottomPanel = (CardView) ViewLookup.findChildViewById(content, _id = R.id.bottom_panel);
        if (bottomPanel == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        // The inflated root is the RelativeLayout itself, and it is passed to the binding twice.
        RelativeLayout rootView = (RelativeLayout) content;

        SeekBar brightnessSeekBar = (SeekBar) ViewLookup.findChildViewById(content, _id = R.id.brightness_seek_bar);
        if (brightnessSeekBar == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView amPmText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.am_pm_text);
        if (amPmText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView colonText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.colon_text);
        if (colonText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView dateText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.date_text);
        if (dateText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView dayText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.day_text);
        if (dayText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView hourText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.hour_text);
        if (hourText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView minuteText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.minute_text);
        if (minuteText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView removeAdsButton = (TextView) ViewLookup.findChildViewById(content, _id = R.id.remove_ads_button);
        if (removeAdsButton == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        TextView secondText = (TextView) ViewLookup.findChildViewById(content, _id = R.id.second_text);
        if (secondText == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        View adView = ViewLookup.findChildViewById(content, _id = R.id.ad_view);
        if (adView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(_id)));

        this.binding = new ActivityMainBinding(rootView, brightnessButton, settingsButton, stopwatchButton, timerButton,
                           flashButton, brightnessPanel, topPanel, bottomPanel,
                           rootView, brightnessSeekBar, amPmText, colonText,
                           dateText, dayText, hourText, minuteText,
                           removeAdsButton, secondText, adView);

        // Content is set only after every required view is found, so a layout missing a required
        // view fails before anything is shown.
        setContentView(rootView);

        FirebaseAnalytics.getInstance(this);
        N2.h App = N2.h.c();
        App.b();
        String databaseUrl = App.c.c;
        if (databaseUrl == null) {
            App.b();
            if (App.c.g == null) {
                throw new W2.b_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            App.b();
            databaseUrl = "https://" + App.c.g + "-default-rtdb.firebaseio.com";
        }
        W2.e database;
        // Instance lookup runs under a class-wide lock. An empty URL throws, and so does a URL
        // whose parsed path is not empty, such as one ending in "/x".
        synchronized (W2.e.class) {
        if (TextUtils.isEmpty(databaseUrl)) {
            throw new W2.b_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
        }

        App.b();
        W2.f_2 databaseComponent = (W2.f_2) App.d.a(W2.f_2.class);
        N1.B_2.i(databaseComponent, "Firebase Database component is not present.");

        e3.g_2 parsedUrl = e3.k_2.d(databaseUrl);
        if (!parsedUrl.b.isEmpty()) {
            throw new W2.b_2("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
        }

        database = databaseComponent.a(parsedUrl.a);
        }
        // database.c is created under the instance's lock on first use and reused afterwards.
        synchronized (database) {
            if (database.c == null) {
                database.a.getClass();
                database.c = b3.h.a(database.b, database.a);
            }
        }

        String path = "Premium";
        e3.l_2.b(path);
        b3.d_2 childPath = new b3.d_2(path);
        this.premiumReference = new W2.c_2(database.c, childPath);

        // Back can close this dialog, but touching outside cannot; ColorDrawable(0) is
        // transparent, so only the layout's own drawing shows.
        this.messageDialog = new MessageDialog(this, 0);
        messageDialog.setContentView(messageDialog.contentView = LayoutInflater.from(this).inflate(R.layout.message_dialog_layout, null));
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(true);
        messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // Loading dialog ignores both back and outside touches, so only code can dismiss it.
        this.simpleDialog = new SimpleDialog(this);
        simpleDialog.setCancelable(false);
        simpleDialog.setCanceledOnTouchOutside(false);
        simpleDialog.setContentView(R.layout.dialog_loading);
        simpleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        this.infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.dialog_info);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(true);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        AppUpdateComponent updateComponent;
        // Update component is a process-wide singleton created once under its class lock, using
        // the application context or, if that is null, this activity.
        synchronized (AppUpdateComponent.class) {
            if (AppUpdateComponent.instance == null) {
                Context applicationContext = getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = this;
                }
                AppUpdateModule updateModule = new AppUpdateModule(applicationContext, '\0');
                AppUpdateComponent.instance = new AppUpdateComponent(updateModule);
            }
            updateComponent = AppUpdateComponent.instance;
        }
        final AppUpdateManager manager = (AppUpdateManager) updateComponent.module.createManager();
        String packageName = manager.context.getPackageName();
        final B1.k_2 logger = AppUpdateService.logger;
        AppUpdateService updateService = manager.service;
        final UpdateServiceClient serviceClient = updateService.client;
        f2.m_2 updateInfoTask;
        // Without a service client, the update task fails at once with InstallException(-9) and
        // the error is logged if PlayCore logging at error level is enabled. Otherwise the request
        // is posted to the client's handler, and the task is taken from taskSource.
        if (serviceClient == null) {
            Object[] errorArgs = new Object[] { -9 };
            logger.getClass();
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", B1.k_2.i(logger.q, "onError(%d)", errorArgs));
            }
            updateInfoTask = new f2.m_2();
            InstallException installException = new InstallException(-9);
            updateInfoTask.g(installException);
        } else {
            logger.g("requestUpdateInfo(%s)", packageName);
            f2.g_2 taskSource = new f2.g_2();
            UpdateInfoRequest listener = new UpdateInfoRequest(updateService, taskSource, packageName, taskSource);
            UpdateInfoRequest request = new UpdateInfoRequest(serviceClient, taskSource, taskSource, listener);
            serviceClient.handler().post(request);
            updateInfoTask = taskSource.a;
        }

        // A separate AppBillingListener is attached to the update task and runs on executor
        // f2.h.a.
        AppBillingListener appBillingListener = new AppBillingListener(this);
        updateInfoTask.getClass();
        updateInfoTask.b(f2.h.a, appBillingListener);

        // Add the available fonts to the list
        fonts.add(new FontEntry("Bubblegum sans", R.font.bubblegum_sans));
        // Entries keep insertion order, so this one is index 1, the same as the default of
        // selectedFontIndex.
        fonts.add(new FontEntry("Digital display", R.font.digital_display));
        fonts.add(new FontEntry("Fabiolo", R.font.fabiolo));
        fonts.add(new FontEntry("Germania", R.font.germania));
        fonts.add(new FontEntry("Heartbit", R.font.heartbit));
        fonts.add(new FontEntry("Octin prison rg", R.font.octin_prison_rg));
        fonts.add(new FontEntry("Poiret one regular", R.font.poiret_one_regular));
        fonts.add(new FontEntry("Roboto regular", R.font.roboto_regular));

        // Initialize SharedPreferences to save settings
        this.settingsPrefs = getSharedPreferences("Clock Settings Data", Context.MODE_PRIVATE);
        settingsPrefs.edit();
        premiumPrefs = getSharedPreferences("Premium", Context.MODE_PRIVATE);
        premiumEditor = premiumPrefs.edit();
        new MessageDialog(this);

        // The stored flag, false by default, decides the remove-ads button at start; later changes
        // go through setPremium.
        isPremium = premiumPrefs.getBoolean("isPremium", false);
        if (isPremium) {
            binding.removeAdsButton.setVisibility(View.GONE);
        } else {
            binding.removeAdsButton.setVisibility(View.VISIBLE);
        }
        // FullscreenVisibilityListener is notified whenever the decor view's system UI visibility
        // changes.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(this, 0));

        AppBillingListener purchasesListener = purchasesUpdatedListener;
        A2.e pendingPurchasesParams = new A2.e(9);
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        // The client gets the purchase-update listener; setupListener below receives the outcome
        // of the connection attempt.
        this.billingClient = new PurchaseClient(pendingPurchasesParams, this, purchasesListener);
        AppBillingListener setupListener = new AppBillingListener(this);
        // A ready client reports OK at once. The log texts show state 1 as connecting and 3 as
        // closed; each of those reports its own result without binding again.
        if (billingClient.isReady()) {
            com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
            billingClient.log(LogEvents.success(6));
            setupListener.onBillingSetupFinished(Results.OK);
        } else if (billingClient.connectionState == 1) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
            BillingStatus billingResult = Results.CLIENT_CONNECTING;
            billingClient.log(LogEvents.create(37, 6, billingResult));
            setupListener.onBillingSetupFinished(billingResult);
        } else if (billingClient.connectionState == 3) {
            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            BillingStatus billingResult = Results.SERVICE_DISCONNECTED;
            billingClient.log(LogEvents.create(38, 6, billingResult));
            setupListener.onBillingSetupFinished(billingResult);
        } else {
            connect: {
                // State becomes 1 before binding, so a repeat call in the meantime takes the
                // connecting branch above.
                billingClient.connectionState = 1;
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Starting in-app billing setup.");
                billingClient.connection = new W0.j_2(billingClient, setupListener);
                Intent billingIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                billingIntent.setPackage("com.android.vending");
                // Only the first resolved service is used, and it must belong to
                // com.android.vending and have a class name.
                List<ResolveInfo> resolvedServices = billingClient.context.getPackageManager().queryIntentServices(billingIntent, 0);
                // responseCode records which failure occurred: 41 stays when no service resolves,
                // 1 when the first has no serviceInfo, 40 for a wrong package or missing class,
                // and 39 when bindService returns false.
                int responseCode = 41;
                if (resolvedServices != null && !resolvedServices.isEmpty()) {
                    ServiceInfo serviceInfo = resolvedServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName1 = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        if ("com.android.vending".equals(packageName1) && className != null) {
                            ComponentName componentName = new ComponentName(packageName1, className);
                            Intent serviceIntent = new Intent(billingIntent);
                            serviceIntent.setComponent(componentName);
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                            // A successful bind leaves the labelled block with state still 1; the
                            // outcome is then left to connection, which holds setupListener.
                            if (billingClient.context.bindService(serviceIntent, billingClient.connection, 1)) {
                                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Service was bonded successfully.");
                                break connect;
                            }
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Connection to Billing service is blocked.");
                            responseCode = 39;
                        } else {
                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            responseCode = 40;
                        }
                    } else {
                        responseCode = 1;
                    }
                }
                // Every failure path resets the state to 0 and reports BILLING_UNAVAILABLE with
                // the recorded code.
                billingClient.connectionState = 0;
                com.google.android.gms.internal.play_billing.o_2.d("BillingClient", "Billing service unavailable on device.");
                BillingStatus billingResult = Results.BILLING_UNAVAILABLE;
                billingClient.log(LogEvents.create(responseCode, 6, billingResult));
                setupListener.onBillingSetupFinished(billingResult);
            }
        }
        animation = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // Handler that runs the deferred action after a delay
        handler = new Handler();
        deferredAction = new DeferredAction(this, 1);

        // The first deferred run is due 5 seconds after creation.
        scheduleDeferredAction();

        // Each control gets its own listener instance with a distinct integer: root 2, remove ads
        // 3, flash 4, brightness 5, settings 6, stopwatch 0 and timer 1.
        binding.rootLayout.setOnClickListener(new MainMenuClickListener(this, 2));
        binding.removeAdsButton.setOnClickListener(new MainMenuClickListener(this ,3));
        binding.flashButton.setOnClickListener(new MainMenuClickListener(this, 4));
        binding.brightnessButton.setOnClickListener(new MainMenuClickListener(this, 5));
        binding.brightnessSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(this, 3));
        binding.settingsButton.setOnClickListener(new MainMenuClickListener(this, 6));
        binding.stopwatchButton.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.timerButton.setOnClickListener(new MainMenuClickListener(this, 1));
    }

    // Method called when activity resumes
    @Override
    public final void onResume() {
        // Settings are read again on every resume, so values saved elsewhere take effect on
        // return; unsaved keys fall back to defaults, such as a 12-hour clock with AM/PM shown.
        super.onResume();
        // Load settings
        clockFormat = settingsPrefs.getInt("clock_format", 12);
        showAmPm = settingsPrefs.getBoolean("show_am_pm", true);
        show12As0 = settingsPrefs.getBoolean("show_12_as_0", false);
        showLeadingZero = settingsPrefs.getBoolean("show_leading_zero", false);
        keepScreenOn = settingsPrefs.getBoolean("keep_screen_on", true);
        showSeparatorInLandscape = settingsPrefs.getBoolean("show_separator_in_landscape", true);
        blinkingSeparator = settingsPrefs.getBoolean("blinking_separator", false);
        showSeconds = settingsPrefs.getBoolean("show_seconds", true);
        showDay = settingsPrefs.getBoolean("show_day", true);
        showDate = settingsPrefs.getBoolean("show_date", true);
        dateFormat = settingsPrefs.getString("date_format", "MMMM dd, yyyy");
        backgroundColor = settingsPrefs.getString("background_color", "#000000");
        textColor = settingsPrefs.getString("text_color", "#408EFD");
        backgroundOpacity = settingsPrefs.getInt("background_opacity", 100);
        textOpacity = settingsPrefs.getInt("text_opacity", 100);
        selectedFontIndex = settingsPrefs.getInt("selected_font_index", 1);
        hourTextSize = settingsPrefs.getInt("hour_text_size", 80);
        secondTextSize = settingsPrefs.getInt("second_text_size", 19);
        dateTextSize = settingsPrefs.getInt("date_text_size", 8);

        // Cancel previous timers if they exist
        if (clockTimer != null) clockTimer.cancel();
        // Cancelling first ensures that no old clock or separator timer keeps running next to the
        // new ones; the null checks cover the first resume.
        if (separatorTimer != null) separatorTimer.cancel();

        // Start new clock countdown timer with updated settings
        clockTimer = new ClockCountDownTimer(this, clockFormat, showAmPm, show12As0, showLeadingZero, showSeconds, showDay, showDate, dateFormat, keepScreenOn, backgroundColor, textColor, backgroundOpacity, textOpacity, selectedFontIndex).start();
        // Runs after the old separator timer is cancelled, so blinking mode starts a single new
        // one.
        updateSeparatorVisibility();
    }

    // Stops the clock and separator timers while hidden; onResume starts them again
    @Override
    public final void onPause() {
        super.onPause();
        // Timers are only cancelled here; onResume creates new ones instead of restarting these.
        if (clockTimer != null) clockTimer.cancel();
        if (separatorTimer != null) separatorTimer.cancel();
    }

    // Shows, hides or blinks the separator depending on orientation and settings
    public final void updateSeparatorVisibility() {
        // Only landscape can show the separator. Portrait uses GONE, so the colon takes no space,
        // while landscape with the option off uses INVISIBLE and keeps its space. In blinking
        // mode, visibility is left to ServiceCountDownTimer, stored in separatorTimer so it can be
        // cancelled later.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (showSeparatorInLandscape) {
                if (blinkingSeparator) {
                    separatorTimer = new ServiceCountDownTimer(this).start();
                } else {
                    binding.colonText.setVisibility(View.VISIBLE);
                }
            } else {
                binding.colonText.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.colonText.setVisibility(View.GONE);
        }
    }

    // Restarts the 5 second delay before the deferred action runs
    public final void scheduleDeferredAction(){
        // Removing first means repeated calls push the run back instead of queuing several; calls
        // at 0 s and 3 s give one run at 8 s.
        handler.removeCallbacks(deferredAction);
        handler.postDelayed(deferredAction, 5000);
    }

    // Stores the premium state and shows or hides the remove-ads button
    public final void setPremium(boolean purchased) {
        // Field, stored flag and button change together; apply() writes the preference
        // asynchronously.
        if (purchased) {
            isPremium = true;
            premiumEditor.putBoolean("isPremium", true).apply();
            binding.removeAdsButton.setVisibility(View.GONE);
        } else {
            isPremium = false;
            premiumEditor.putBoolean("isPremium", false).apply();
            binding.removeAdsButton.setVisibility(View.VISIBLE);
        }
    }

    // Ensure that the screen stays in full screen mode when the window is focused
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Flags are set again each time the window gains focus; losing focus changes nothing.
        if (hasFocus) {
            // Immersive sticky, fullscreen, hidden navigation and stable layout flags
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
