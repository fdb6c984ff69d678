/*
 * Hosts a Flutter engine and answers calls that Dart sends over one named channel. The calls cover
 * system bar styling, a stable device token, a stored server URL, the notification permission,
 * window flags, sharing and saving base64 files, and Google Play subscription purchases and
 * lookups. Deep links from VIEW intents are held for the first getDeviceInfo call on a cold start,
 * or pushed to Dart as onDeepLink later. Purchase calls share one lazily connected billing client
 * and the single pendingBillingResult. Each billing step clears that field as it replies, so a
 * purchase call is answered once, on the UI thread.
 */
package com.britedex.britedex;

import a1.d0_2;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.w0_2;

import c.h0_2;
import c.s_2;
import c.u_2;
import c.v_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.y;

import e0.p1_2;
import e0.q1_2;
import e0.r1_2;
import e0.s1_2;

import i3.k_2;
import i3.m_2;
import i3.n_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import l1.b_2;
import l1.d_2;
import l1.j_2;
import l1.z_2;

import nativebridge.MainActivityCompanion;
import nativebridge.PurchasesQueryListener;

import org.json.JSONObject;

import q3.c_2;

import r3.l_2;

import x2.o_2;

/**
 * Implementing the listener interface lets ensureBillingConnected pass this activity as the
 * client's purchase listener, so purchase results arrive in onPurchasesUpdated.
 */
public final class MainActivity extends o_2 implements l1.o_2 {
    /**
     * The same name is used both for incoming calls and for the outgoing onDeepLink message.
     */
    private static final String CHANNEL = "com.britedex.app/native";
    /**
     * Private preferences file that holds the server URL and the generated device token, so both
     * survive restarts.
     */
    private static final String PREFS_NAME = "britedex_native_prefs";
    private static final String KEY_SERVER_URL = "server_url";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    /**
     * Used when Dart sends no productId, or one that is empty after l0 processing.
     */
    private static final String DEFAULT_PRODUCT_ID = "britedex_all_access_monthly";
    /**
     * Used when Dart sends no basePlanId; a non-null blank value is kept as is.
     */
    private static final String DEFAULT_BASE_PLAN_ID = "monthly-19usd";
    /**
     * Request code attached to the POST_NOTIFICATIONS permission request.
     */
    private static final int REQ_POST_NOTIFICATIONS = 1001;

    /**
     * Stays null until configureFlutterEngine runs; a warm deep link that arrives before then is
     * not forwarded.
     */
    private n_2 methodChannel;
    /**
     * Created by ensureBillingConnected, reused while its w() check passes, and cleared in
     * onDestroy so the next connection builds a new client.
     */
    private b_2 billingClient;
    /**
     * Result of the startGooglePlayBilling call in flight. Each reply path copies it, sets it to
     * null, then replies, so the result is answered at most once. A new purchase call replaces
     * whatever is stored here.
     */
    private m_2 pendingBillingResult;
    /**
     * Starts as the requested id and is replaced by the id from the product details that were
     * found; failure and success replies report it.
     */
    private String activeBillingProductId = DEFAULT_PRODUCT_ID;
    /**
     * Base plan matched against subscription offers in launchBillingSheet; blank means take the
     * first offer.
     */
    private String preferredBasePlanId = DEFAULT_BASE_PLAN_ID;

    public static final MainActivityCompanion Companion = new MainActivityCompanion();

    /**
     * Builds the channel on the engine passed in and routes every incoming call to
     * handleMethodCall.
     */
    @Override
    public void configureFlutterEngine(y2.c_2 flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        methodChannel = new n_2((h3.o_2) flutterEngine.c.j, CHANNEL);
        methodChannel.b((call, result) -> handleMethodCall(call, result));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge system bars, set up before super.onCreate
        h0_2 detectDarkMode = h0_2.f;
        c.i0_2 statusBarStyle = new c.i0_2(0, 0, detectDarkMode);
        c.i0_2 navigationBarStyle = new c.i0_2(c.r_2.a, c.r_2.b, detectDarkMode);
        View decorView = getWindow().getDecorView();
        // Both flags come from the same detector and the same resources, so the status bar and the
        // navigation bar always get the same dark setting.
        boolean statusBarIsDark = (Boolean) detectDarkMode.f(decorView.getResources());
        boolean navigationBarIsDark = (Boolean) detectDarkMode.f(decorView.getResources());
        int sdkInt = Build.VERSION.SDK_INT;
        o4.b_2 edgeToEdge;
        // Checked from newest to oldest, so the first match wins. For example, SDK 30 takes the R
        // branch and SDK 28 takes the P branch; anything below O uses the last fallback.
        if (sdkInt >= Build.VERSION_CODES.R) {
            edgeToEdge = new c.w_2();
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            edgeToEdge = new v_2();
        } else if (sdkInt >= Build.VERSION_CODES.P) {
            edgeToEdge = new u_2();
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            edgeToEdge = new c.t_2();
        } else {
            edgeToEdge = new s_2();
        }
        edgeToEdge.A(statusBarStyle, navigationBarStyle, getWindow(), decorView, statusBarIsDark, navigationBarIsDark);
        edgeToEdge.a(getWindow());

        super.onCreate(savedInstanceState);

        if (sdkInt >= Build.VERSION_CODES.Q) {
            io.flutter.embedding.engine.renderer.c_2.s(getWindow());
        }
        // True marks a cold start, so the link is stored for getDeviceInfo instead of being sent
        // over the channel.
        handleIntentLink(getIntent(), true);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntentLink(intent, false);
    }

    @Override
    public void onDestroy() {
        if (billingClient != null) {
            billingClient.b();
        }
        billingClient = null;
        super.onDestroy();
    }

    /**
     * Acts only on intents whose action passes the ACTION_VIEW check and whose data string is
     * non-null and not flagged by i0. A cold-start link is stored; any other link is sent as
     * onDeepLink if the channel exists.
     */
    private void handleIntentLink(Intent intent, boolean isColdStart) {
        final String action = intent != null ? intent.getAction() : null;
        if (!a4.h_2.a(action, Intent.ACTION_VIEW)) {
            return;
        }

        final String link = intent.getDataString();
        if (link == null || g4.g_2.i0(link)) {
            return;
        }

        if (isColdStart) {
            // Kept until Flutter asks for it through getDeviceInfo
            initialDeepLink = link;
        } else {
            // Forward to Flutter once the channel exists
            if (methodChannel != null) {
                methodChannel.a("onDeepLink", link, null);
            }
        }
    }

    /**
     * Set only on a cold start, then read and cleared by getDeviceInfo, so Dart sees a given
     * launch link once.
     */
    private String initialDeepLink;

    /**
     * Dispatches on the call's method name; a null or unknown name gets notImplemented. The two
     * billing cases reply later from callbacks, while every other case replies before returning.
     * UI-changing cases post their work to the UI thread and reply true at once, so true does not
     * confirm the change has applied.
     */
    private void handleMethodCall(k_2 call, m_2 result) {
        String method = call.a;
        if (method == null) {
            result.notImplemented();
            return;
        }

        switch (method) {
            case "setSystemBarAppearance": {
                Boolean isDarkArg = (Boolean) call.a("isDark");
                // A missing isDark counts as false, so applySystemBarAppearance then gets light
                // bars with dark icons.
                boolean isDark = isDarkArg != null ? isDarkArg : false;
                runOnUiThread(() -> applySystemBarAppearance(isDark));
                result.success(true);
                break;
            }

            case "getDeviceInfo": {
                // The token is reused once stored. Otherwise it is built from ANDROID_ID, or from
                // a random UUID passed through j0, and saved with apply so later calls return the
                // same value.
                SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
                String deviceToken = prefs.getString(KEY_DEVICE_TOKEN, null);
                if (deviceToken == null || g4.g_2.i0(deviceToken)) {
                    String androidId = null;
                    try {
                        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    } catch (Exception ignored) {
                    }
                    // Fall back to a random id when ANDROID_ID is missing or the fixed placeholder value
                    if (androidId == null || g4.g_2.i0(androidId) || a4.h_2.a(androidId, "9774d56d682e549c")) {
                        androidId = g4.g_2.j0(UUID.randomUUID().toString(), "-", "");
                    }
                    // An ANDROID_ID of abc123, for example, gives the token android_abc123.
                    deviceToken = "android_" + androidId;
                    prefs.edit().putString(KEY_DEVICE_TOKEN, deviceToken).apply();
                }
                String brand = Build.MANUFACTURER != null ? Build.MANUFACTURER : "Android";
                String model = Build.MODEL != null ? Build.MODEL : "Phone";
                brand = g4.g_2.l0(brand).toString();
                model = g4.g_2.l0(model).toString();
                // The brand is prefixed only when the model does not already start with it,
                // ignoring case. Brand Google with model Pixel 7 gives Google Pixel 7, while brand
                // samsung with model Samsung X stays Samsung X. The Android release is then
                // appended, as in Google Pixel 7 (Android 14).
                String deviceModel = !model.regionMatches(true, 0, brand, 0, brand.length())
                        ? brand + " " + model
                        : model;
                String release = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "";
                deviceModel = g4.g_2.l0(deviceModel + " (Android " + release + ")").toString();
                int sdkInt = Build.VERSION.SDK_INT;
                // Null until setServerUrl stores a value, and null again after a blank URL removes
                // it.
                String serverUrl = prefs.getString(KEY_SERVER_URL, null);
                String initialLinkStr = initialDeepLink;
                initialDeepLink = null; // Handed over only once

                // The serverUrl and initialLink values in this map may be null.
                result.success(r3.o_2.j0(
                    new c_2("token", deviceToken),
                    new c_2("deviceModel", deviceModel),
                    new c_2("sdkInt", sdkInt),
                    new c_2("serverUrl", serverUrl),
                    new c_2("initialLink", initialLinkStr)
                ));
                break;
            }

            case "setServerUrl": {
                // A missing URL, or one flagged by i0 after l0 processing, removes the stored key
                // instead of saving an empty value.
                String url = (String) call.a("url");
                if (url != null) {
                    url = g4.g_2.l0(url).toString();
                }
                SharedPreferences.Editor editor = getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit();
                if (url == null || g4.g_2.i0(url)) {
                    editor.remove(KEY_SERVER_URL).apply();
                } else {
                    editor.putString(KEY_SERVER_URL, url).apply();
                }
                result.success(true);
                break;
            }

            case "requestNotificationPermission":
                // Below TIRAMISU there is no runtime notification permission, so nothing is
                // requested; nothing is requested either when it is already granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (o4.b_2.e(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        o4.b_2.w(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQ_POST_NOTIFICATIONS);
                    }
                }
                // Replies true as soon as the request is issued, before the user answers, so the
                // value does not mean the permission is granted.
                result.success(true);
                break;

            case "setKeepScreenOn": {
                // A missing enable argument counts as false and clears the keep-screen-on flag.
                Boolean enableArg = (Boolean) call.a("enable");
                boolean keepOn = enableArg != null ? enableArg : false;
                runOnUiThread(() -> {
                    if (keepOn) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                });
                result.success(true);
                break;
            }

            case "setSecureScreen": {
                Boolean enableArg = (Boolean) call.a("enable");
                // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; a
                // missing argument clears it.
                boolean secure = enableArg != null ? enableArg : false;
                runOnUiThread(() -> {
                    if (secure) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                });
                result.success(true);
                break;
            }

            case "startGooglePlayBilling":
                {
                    // A null productId becomes empty, and an empty one after l0 processing falls
                    // back to DEFAULT_PRODUCT_ID.
                    String productId = (String) call.a("productId");
                    if (productId == null) {
                        productId = "";
                    } else {
                        productId = g4.g_2.l0(productId).toString();
                    }
                    if (productId.length() <= 0) {
                        productId = DEFAULT_PRODUCT_ID;
                    }

                    String basePlanId = (String) call.a("basePlanId");
                    // Only a null basePlanId takes the default. A blank one stays blank, which
                    // makes launchBillingSheet skip base-plan matching and take the first offer.
                    preferredBasePlanId = (basePlanId != null) ? g4.g_2.l0(basePlanId).toString() : null;
                    if (preferredBasePlanId == null) preferredBasePlanId = DEFAULT_BASE_PLAN_ID;

                    // Stored before connecting, because every later step of this flow replies
                    // through the field rather than through the local result.
                    pendingBillingResult = result;
                    activeBillingProductId = productId;
                    final String finalPid = productId;
                    // A one-entry list of product id and subs type. queryAndLaunchProduct walks it
                    // by index and moves to the next entry whenever a details query fails.
                    List<c_2> products = o4.b_2.p(new c_2(finalPid, "subs"));
                    // When connected, the product query and launch start. If the connection fails,
                    // the pending result gets an unavailable reply carrying the reason string
                    // handed to the error callback.
                    ensureBillingConnected(
                            ready -> queryAndLaunchFirst(products, (b_2) ready),
                            reason -> handleUnavailableBilling((String) reason, finalPid)
                    );
                }
                break;

            case "queryGooglePlaySubscriptions":
                {
                    // The result is passed along directly instead of through pendingBillingResult,
                    // so a lookup does not disturb a purchase in progress. A connection failure is
                    // answered through replyNoPurchasesFound.
                    ensureBillingConnected(
                            readyClient -> queryPurchases((b_2) readyClient, result),
                            reason -> {
                                runOnUiThread(() -> replyNoPurchasesFound(result));
                                return q3.h_2.a;
                            }
                    );
                }
                break;

            case "shareContent":
                try {
                    String shareTitle = (String) call.a("title");
                    if (shareTitle == null) shareTitle = "BriteDex";
                    String shareText = (String) call.a("text");
                    if (shareText == null) shareText = "";
                    String fileName = (String) call.a("fileName");
                    String mimeType = (String) call.a("mimeType");
                    if (mimeType == null) mimeType = "image/png";
                    String base64Data = (String) call.a("base64Data");

                    // A file share needs both base64Data and fileName; if either is missing or
                    // flagged by i0, only the title and text are shared as plain text.
                    if (base64Data == null || g4.g_2.i0(base64Data) || fileName == null || g4.g_2.i0(fileName)) {
                        // Plain text share
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        Intent chooser = Intent.createChooser(shareIntent, shareTitle);
                        startActivity(chooser);
                    } else {
                        // Replaces every character outside letters, digits, dot, underscore and
                        // hyphen, so my report/1.png becomes my_report_1.png and the file stays
                        // inside the shared folder.
                        Pattern unsafeChars = Pattern.compile("[^a-zA-Z0-9._-]");
                        String safeName = unsafeChars.matcher(fileName).replaceAll("_");
                        File sharedDir = new File(getCacheDir(), "shared");
                        if (!sharedDir.exists()) {
                            sharedDir.mkdirs();
                        }
                        // Files with the same cleaned name overwrite each other in the cache
                        // folder.
                        File outputFile = new File(sharedDir, safeName);
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // is answered with SHARE_ERROR.
                        byte[] decoded = Base64.decode(base64Data, Base64.DEFAULT);
                        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                            fos.write(decoded);
                        }
                        // getUriForFile throws if no provider with this package-based authority
                        // covers the file, and that also ends in SHARE_ERROR.
                        Uri contentUri = FileProvider.getUriForFile(
                                this,
                                getApplicationContext().getPackageName() + ".fileprovider",
                                outputFile
                        );
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType(mimeType);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        if (!g4.g_2.i0(shareText)) {
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                        }
                        if (!g4.g_2.i0(shareTitle)) {
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareTitle);
                        }
                        // Lets the app chosen in the chooser read the content URI without a
                        // storage permission of its own.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Intent chooser = Intent.createChooser(shareIntent, shareTitle);
                        startActivity(chooser);
                    }
                    // True means the chooser was started, not that anything was actually shared.
                    result.success(true);
                } catch (Exception e) {
                    result.error("SHARE_ERROR", e.getMessage(), null);
                }
                break;

            case "saveBase64File":
                try {
                    String fileName = (String) call.a("fileName");
                    // A missing name falls back to a default, and a missing payload becomes an
                    // empty string that decodes to zero bytes, so an empty file is written.
                    if (fileName == null) fileName = "britedex-download.bin";

                    // Sanitize the filename to prevent path-traversal attacks
                    Pattern unsafeChars = Pattern.compile("[^a-zA-Z0-9._-]");
                    // Slashes become underscores, so ../x.pdf turns into .._x.pdf and cannot leave
                    // the target folder.
                    String safeFileName = unsafeChars.matcher(fileName).replaceAll("_");

                    String mimeType = (String) call.a("mimeType");
                    if (mimeType == null) mimeType = "application/octet-stream";
                    String base64Data = (String) call.a("base64Data");
                    if (base64Data == null) base64Data = "";

                    byte[] decoded = Base64.decode(base64Data, Base64.DEFAULT);

                    // On Q and above the file goes to the shared Downloads collection through
                    // MediaStore. Below Q, or when the insert fails, it goes to the app's own
                    // downloads folder and the absolute path is returned.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Downloads.DISPLAY_NAME, safeFileName);
                        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
                        values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                        // IS_PENDING 1 hides the entry from other apps while the bytes are
                        // written; it is reset to 0 afterwards.
                        values.put(MediaStore.Downloads.IS_PENDING, 1);

                        ContentResolver resolver = getContentResolver();
                        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            try (OutputStream stream = resolver.openOutputStream(uri)) {
                                if (stream != null) {
                                    stream.write(decoded);
                                }
                            }
                            // Cleared so that the update changes only IS_PENDING and does not
                            // resend the name, type and path.
                            values.clear();
                            values.put(MediaStore.Downloads.IS_PENDING, 0);
                            resolver.update(uri, values, null, null);
                            // Replies with a relative Downloads path instead of a file path,
                            // because a MediaStore entry has no path the app can use directly.
                            result.success("Downloads/" + safeFileName);
                        } else {
                            // getExternalFilesDir returns null when external storage is
                            // unavailable, so internal files storage is used instead.
                            File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                            if (externalDir == null) {
                                externalDir = getFilesDir();
                            }
                            if (!externalDir.exists()) {
                                externalDir.mkdirs();
                            }
                            File outputFile = new File(externalDir, safeFileName);
                            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                                fos.write(decoded);
                            }
                            result.success(outputFile.getAbsolutePath());
                        }
                    } else {
                        File externalDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        if (externalDir == null) {
                            externalDir = getFilesDir();
                        }
                        if (!externalDir.exists()) {
                            externalDir.mkdirs();
                        }
                        File outputFile = new File(externalDir, safeFileName);
                        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                            fos.write(decoded);
                        }
                        result.success(outputFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    result.error("SAVE_ERROR", e.getMessage(), null);
                }
                break;

            default:
                result.notImplemented();
        }
    }

    /**
     * Picks the window controller by SDK level, newest first, and passes the same light-bars flag
     * to both E and D.
     */
    private void applySystemBarAppearance(boolean isDark) {
        Window window = getWindow();
        getWindow().getDecorView();
        int sdkInt = Build.VERSION.SDK_INT;
        a.a_2 controller;
        if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new s1_2(window);
        } else if (sdkInt >= Build.VERSION_CODES.R) {
            controller = new r1_2(window);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            controller = new q1_2(window);
        } else {
            controller = new p1_2(window);
        }

        // Light bars mean dark icons: light mode gets dark icons, dark mode light icons.
        boolean lightBars = !isDark;

        controller.E(lightBars);
        controller.D(lightBars);
    }

    /**
     * Runs onReady at once with the current client when it exists and its w() check passes.
     * Otherwise it builds a new client with this activity as purchase listener and stores it
     * before connecting. It then starts the connection through e(), with a w0_2 that carries both
     * callbacks.
     */
    private void ensureBillingConnected(
            z3.l_2 onReady,
            z3.l_2 onError
    ) {
        b_2 ready = billingClient;
        if (ready != null && ((l1.c_2) ready).w()) {
            onReady.f(ready);
            return;
        }

        k0.f_2 builder = new k0.f_2(this);
        builder.c = this;
        // The builder fields are set just before they are checked, so construction continues down
        // the branch chosen by builder.a().
        builder.a = new c2.h_2(11);
        if (builder.c != null) {
            if (builder.a != null) {
                l1.o_2 listener = builder.c;
                c2.h_2 pendingPurchasesParams = builder.a;

                l1.c_2 client;
                if (listener != null) {
                    if (builder.a()) {
                        client = new z_2(pendingPurchasesParams, this, listener, builder);
                    } else {
                        client = new l1.c_2(pendingPurchasesParams, this, listener, builder);
                    }
                } else {
                    if (builder.a()) {
                        client = new z_2(pendingPurchasesParams, this, builder);
                    } else {
                        client = new l1.c_2(pendingPurchasesParams, this, builder);
                    }
                }
                this.billingClient = client;

                client.e(new w0_2(onReady, client, onError, 11));
            } else {
                w_2.m("Pending purchases for one-time products must be supported.");
            }
        } else {
            w_2.m("Please provide a valid listener for purchases updates.");
        }
    }

    /**
     * Ignored when no purchase call is pending. Otherwise the pending result is taken and cleared
     * first, so a later update cannot answer it again. Code 1 replies cancelled, and code 0
     * replies with the first purchase or cancelled when there is none. Any other code is reported
     * through replyLaunchFailure.
     */
    public void onPurchasesUpdated(l1.h_2 billingResult, List<Purchase> purchases) {
        m_2 result = pendingBillingResult;
        if (result == null) return;
        pendingBillingResult = null;

        int billingResponse = billingResult.a;
        // Response code 1: the user cancelled the purchase flow
        if (billingResponse == 1) {
            runOnUiThread(() -> replyCancelled(result));
            return;
        }

        if (billingResponse == 0) {
            // Only the first purchase in the list is used for the reply and the acknowledgement.
            Purchase purchase = purchases != null ? (Purchase) kotlin.collections.a_2.U(purchases) : null;
            if (purchase != null) {
                // A JSON object without an acknowledged field counts as acknowledged, so no
                // acknowledgement is sent for it.
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    String token = purchase.b(); if (token == null) { w_2.m("Purchase token must be set"); return; }
                    l1.a_2 params = new l1.a_2(); params.b = token;
                    b_2 ready = billingClient;
                    if (ready != null) {
                        // The acknowledgement outcome is not reported back
                        ready.a(params, acknowledgeResult -> { });
                    }
                }
                runOnUiThread(() -> replyPurchased(result, purchase, this));
            } else {
                runOnUiThread(() -> replyCancelledUpdate(result));
            }
            return;
        }

        runOnUiThread(() -> replyLaunchFailure(result, billingResult, this));
    }

    /**
     * Starts the product walk at index zero and returns the value the ready callback must give
     * back.
     */
    private q3.h_2 queryAndLaunchFirst(List<c_2> productList, b_2 billingClient) {
        queryAndLaunchProduct(billingClient, productList, 0);
        return q3.h_2.a;
    }

    /**
     * Queries the product at index and hands the outcome to onProductDetailsResult. That callback
     * calls back here with index plus one on failure, so the walk moves forward through callbacks
     * rather than a loop. Once past the end, the pending result gets a product_not_configured
     * reply.
     */
    private void queryAndLaunchProduct(
            b_2 billingClient,
            List<c_2> productList,
            int index
    ) {
        // With the one-entry list from startGooglePlayBilling, a failed first query arrives here
        // with index 1, which is not below the size of 1, so product_not_configured is sent.
        if (index >= productList.size()) {
            m_2 result = pendingBillingResult;
            pendingBillingResult = null;
            runOnUiThread(() -> replyProductNotConfigured(result, this));
            return;
        }

        c_2 productEntry = productList.get(index);
        String productId = (String) productEntry.e;
        String productType = (String) productEntry.f;

        i0_2 productBuilder = new i0_2(29, false);
        productBuilder.f = productId;
        productBuilder.g = productType;
        if ("first_party".equals(productType)) {
            w_2.m("Serialized doc id must be provided for first party products.");
            return;
        }
        if (productBuilder.f == null) {
            w_2.m("Product id must be provided.");
            return;
        }
        if (productType == null) {
            w_2.m("Product type must be provided.");
            return;
        }

        List products = o4.b_2.p(new l1.m_2(productBuilder));
        l1.l_2 queryParams = new l1.l_2();

        if (products.isEmpty()) {
            w_2.m("Product list cannot be empty.");
            return;
        }

        // play_pass_subs entries are left out of the type count; with a single product the count
        // is at most one.
        HashSet<String> productTypes = new HashSet<>();
        for (l1.m_2 product : (List<l1.m_2>) products) {
            String productProductType = product.b;
            if (!"play_pass_subs".equals(productProductType)) {
                productTypes.add(product.b);
            }
        }

        if (productTypes.size() > 1) {
            w_2.m("All products should be of the same product type.");
            return;
        }
        queryParams.a = t_2.j(products);
        if (queryParams.a == null) {
            w_2.m("Product list must be set to a non empty list.");
            return;
        }

        l1.l_2 query = new l1.l_2();
        query.a = queryParams.a;
        // The callback captures the list and index so that a failed query can resume at the next
        // entry.
        billingClient.d(query, (billingResult, detailsResult) -> onProductDetailsResult(
                billingClient,
                productType,
                productList,
                index,
                billingResult,
                detailsResult
        ));
    }

    private void onProductDetailsResult(
            b_2 billingClient,
            String productType,
            List<c_2> productList,
            int index,
            l1.h_2 billingResult,
            l1.n_2 detailsResult
    ) {
        List<l1.k_2> detailsList = detailsResult.a;
        // A nonzero code or an empty details list sends the walk on to the next product instead of
        // replying.
        if (billingResult.a != 0 || detailsList.isEmpty()) {
            queryAndLaunchProduct(billingClient, productList, index + 1);
            return;
        }

        l1.k_2 selectedDetails = detailsList.get(0);
        // The id from the returned details replaces the requested one, so later replies report
        // what was actually found.
        activeBillingProductId = selectedDetails.c;
        launchBillingSheet(billingClient, selectedDetails, productType);
    }

    private q3.h_2 queryPurchases(b_2 billingClient, m_2 result) {
        // When the g() call returns null, the listener is called directly with the client's o()
        // result and the y.i list.
        PurchasesQueryListener listener = new PurchasesQueryListener(this, billingClient, result, 0);
        l1.c_2 client = (l1.c_2) billingClient;
        if (l1.c_2.g(new c3.b_2(client, listener), 30000L, new b0.a_2(7, client, listener), client.l(), client.f()) == null) {
            // The query could not be scheduled: report the failure with an empty purchase list
            l1.h_2 failure = client.o();
            client.z(25, 9, failure);
            listener.a(failure, y.i);
        }
        return q3.h_2.a;
    }

    /**
     * Wraps the list of purchase maps under the single key purchases.
     */
    private static void replyPurchases(m_2 result, List<Map<String, Object>> payload) {
        result.success(Collections.singletonMap("purchases", payload));
    }

    private static void replyEmptyPurchases(m_2 result) {
        result.success(Collections.singletonMap("purchases", l_2.e));
    }

    private static void replyNoPurchasesFound(m_2 result) {
        result.success(Collections.singletonMap("purchases", l_2.e));
    }

    /**
     * Sends the same cancelled status as replyCancelled; onPurchasesUpdated uses it when code 0
     * arrives with no purchase.
     */
    private static void replyCancelledUpdate(m_2 result) {
        result.success(Collections.singletonMap("status", "cancelled"));
    }

    /**
     * The reason is built by d0_2.i from the billing code and the billing_code_ prefix, and the
     * current activeBillingProductId is added.
     */
    private static void replyLaunchFailure(
            m_2 result,
            l1.h_2 billingResult,
            MainActivity activity
    ) {
        result.success(r3.o_2.j0(
                new c_2("status", "unavailable"),
                new c_2("reason", d0_2.i(billingResult.a, "billing_code_")),
                new c_2("productId", activity.activeBillingProductId)
        ));
    }

    private static void replyProductNotConfigured(
            m_2 result,
            MainActivity activity
    ) {
        // The pending result may already have been taken by another path, so a null result is
        // skipped.
        if (result == null) return;
        result.success(r3.o_2.j0(
                new c_2("status", "unavailable"),
                new c_2("reason", "product_not_configured"),
                new c_2("productId", activity.activeBillingProductId)
        ));
    }

    private static void replyCancelled(m_2 result) {
        result.success(Collections.singletonMap("status", "cancelled"));
    }

    /**
     * An empty order id is sent as an empty string. The product id comes from the purchase's first
     * product, or activeBillingProductId when there is none. The raw JSON and signature are passed
     * through unchanged.
     */
    private static void replyPurchased(
            m_2 result,
            Purchase purchase,
            MainActivity activity
    ) {
        String token = purchase.b();
        String orderId = purchase.c.optString("orderId");
        if (TextUtils.isEmpty(orderId)) orderId = null;
        String productId = (String) kotlin.collections.a_2.U(purchase.a());
        if (productId == null) productId = activity.activeBillingProductId;
        result.success(r3.o_2.j0(
                new c_2("status", "purchased"),
                new c_2("purchaseToken", token),
                new c_2("orderId", orderId != null ? orderId : ""),
                new c_2("productId", productId),
                new c_2("packageName", activity.getApplicationContext().getPackageName()),
                new c_2("originalJson", purchase.a),
                new c_2("signature", purchase.b)
        ));
    }

    /**
     * Takes and clears the pending result before posting, so replyUnavailable may receive null if
     * another path answered first.
     */
    private q3.h_2 handleUnavailableBilling(String reason, String productId) {
        m_2 result = pendingBillingResult;
        pendingBillingResult = null;
        runOnUiThread(() -> replyUnavailable(result, reason, productId));
        return q3.h_2.a;
    }

    private static void replyUnavailable(
            m_2 result,
            String reason,
            String productId
    ) {
        if (result == null) return;
        result.success(r3.o_2.j0(
                new c_2("status", "unavailable"),
                new c_2("reason", reason),
                new c_2("productId", productId)
        ));
    }

    /**
     * Runs on the UI thread. It fills product parameters from the details and picks an offer
     * token, then launches the purchase sheet. On launch code 0 the pending result is left for
     * onPurchasesUpdated. A nonzero code or an exception takes the result and replies unavailable.
     */
    private void launchBillingSheet(
            b_2 billingClient,
            l1.k_2 selectedDetails,
            String productType
    ) {
        runOnUiThread(() -> {
            try {
                i0_2 productParamsBuilder = new i0_2(28, false);
                productParamsBuilder.f = selectedDetails;
                // Sets the details' own token first; for subs, a token from the chosen offer
                // replaces it below.
                if (selectedDetails.a() != null) {
                    String offerToken = selectedDetails.a().a;
                    if (offerToken != null) {
                        productParamsBuilder.g = offerToken;
                    }
                }
                if (a4.h_2.a(productType, "subs")) {
                    List<j_2> offers = selectedDetails.h;
                    if (offers == null) offers = l_2.e;
                    // Prefer the offer of the requested base plan, else the first offer
                    j_2 selectedOffer = null;
                    // Takes the first offer whose base plan equals preferredBasePlanId. With plans
                    // annual and monthly-19usd and the default preference, the second offer is
                    // used. If nothing matches, the first offer is used, and with no offer
                    // selected the earlier token stays.
                    for (j_2 offer : offers) {
                        if (!g4.g_2.i0(preferredBasePlanId)) {
                            String basePlanId = offer.a;
                            if (a4.h_2.a(basePlanId, preferredBasePlanId)) {
                                selectedOffer = offer;
                                break;
                            }
                        }
                    }
                    if (selectedOffer == null) {
                        selectedOffer = (j_2) kotlin.collections.a_2.U(offers);
                    }
                    String offerToken = null;
                    if (selectedOffer != null) offerToken = selectedOffer.b;
                    if (offerToken != null && !g4.g_2.i0(offerToken)) {
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        productParamsBuilder.g = offerToken;
                    }
                }

                i0_2 flowBuilder = new i0_2(27, false);
                l1.e_2 upgradeInfo = new l1.e_2();
                upgradeInfo.a = true;
                flowBuilder.g = upgradeInfo;

                if (productParamsBuilder.f == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }

                List products = o4.b_2.p(
                        new d_2(productParamsBuilder)
                );
                flowBuilder.f = new ArrayList<>(products);

                l1.h_2 launchResult = billingClient.c(this, flowBuilder.A());
                int launchCode = launchResult.a;
                // A nonzero launch code means the sheet never opened, so no purchase update will
                // answer the pending result; it is answered here, code 7 giving reason
                // launch_failed_7.
                if (launchCode != 0) {
                    m_2 result = pendingBillingResult;
                    pendingBillingResult = null;
                    if (result != null) {
                        result.success(r3.o_2.j0(
                                new c_2("status", "unavailable"),
                                new c_2("reason", "launch_failed_" + launchCode),
                                new c_2("productId", activeBillingProductId)
                        ));
                    }
                }
            } catch (Exception e) {
                m_2 result = pendingBillingResult;
                pendingBillingResult = null;
                if (result != null) {
                    // Exceptions thrown inside the builders also land here, and their message
                    // becomes the reason; launch_exception is used when the message is null.
                    String reason = e.getMessage();
                    if (reason == null) reason = "launch_exception";
                    result.success(r3.o_2.j0(
                            new c_2("status", "unavailable"),
                            new c_2("reason", reason),
                            new c_2("productId", activeBillingProductId)
                    ));
                }
            }
        });
    }

    /**
     * A nonzero query code replies through replyEmptyPurchases. Otherwise each purchase not in
     * state 4 is acknowledged if needed and added as a map, and the list is posted on the UI
     * thread.
     */
    public static void handlePurchasesQueried(
            MainActivity activity,
            b_2 billingClient,
            m_2 result,
            l1.h_2 queryPurchasesResult,
            List<Purchase> purchasesList
    ) {
        if (queryPurchasesResult.a != 0) {
            activity.runOnUiThread(() -> replyEmptyPurchases(result));
            return;
        }

        ArrayList<Map<String, Object>> payload = new ArrayList<>();
        for (Purchase purchase : purchasesList) {
            JSONObject originalJson = purchase.c;
            // A missing purchaseState defaults to 1, so such a purchase is included rather than
            // skipped as pending.
            int purchaseState = originalJson.optInt("purchaseState", 1);
            // Raw purchase state 4 marks a pending purchase; those are skipped
            if (purchaseState != 4) {
                if (!originalJson.optBoolean("acknowledged", true)) {
                    String token = purchase.b();
                    if (token == null) {
                        w_2.m("Purchase token must be set");
                        return;
                    }
                    l1.a_2 acknowledgeParams = new l1.a_2();
                    acknowledgeParams.b = token;
                    // The acknowledgement outcome is not reported back
                    billingClient.a(acknowledgeParams, acknowledgeResult -> { });
                }
                String purchaseToken = purchase.b();
                String orderId = originalJson.optString("orderId");
                if (TextUtils.isEmpty(orderId)) orderId = null;
                // Unlike replyPurchased, a purchase with no product falls back to
                // DEFAULT_PRODUCT_ID, because this lookup has no active product to use.
                String productId = (String) kotlin.collections.a_2.U(purchase.a());
                if (productId == null) productId = DEFAULT_PRODUCT_ID;
                payload.add(r3.o_2.j0(
                        new c_2("purchaseToken", purchaseToken),
                        new c_2("orderId", orderId != null ? orderId : ""),
                        new c_2("productId", productId),
                        new c_2("packageName", activity.getApplicationContext().getPackageName()),
                        new c_2("originalJson", purchase.a),
                        new c_2("signature", purchase.b)
                ));
            }
        }

        activity.runOnUiThread(() -> replyPurchases(result, payload));
    }
}
