/*
 * Exercises MainActivity's non-billing channel methods through the Dart helper and checks their
 * effects on the window, device info, files, started activities and calls sent back to Dart. Each
 * test gets a freshly set-up activity from a MAIN intent; tests needing a launch link or a fresh
 * permission state launch another one. Reply kinds are compared as text, errors reading "error "
 * plus the error code.
 */
package com.britedex.britedex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import h3.o_2.Reply;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        launch(new Intent(Intent.ACTION_MAIN));
    }

    private void launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so the channel and window
        // styling are in place before a test calls in.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private Reply call(String method, Map<String, ?> arguments) {
        return Dart.call(activity, method, arguments);
    }

    private Map<?, ?> deviceInfo() {
        return (Map<?, ?>) call("getDeviceInfo", Map.of()).value;
    }

    private Intent nextShared() {
        // getNextStartedActivity removes the entry it returns, so each call checks the next
        // started activity; the share intent itself is wrapped inside the chooser.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void startLaysOutEdgeToEdgeAndRegistersTheChannel() {
        Window window = activity.getWindow();
        // Content reaches into the display cutout on every edge, not only the short ones.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(Color.TRANSPARENT, window.getNavigationBarColor());
        assertEquals(false, window.isNavigationBarContrastEnforced());
        // Light mode: light bars with dark icons.
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                window.getInsetsController().getSystemBarsAppearance()
                        & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        // A success here shows the handler was registered by the time setup returned.
        assertEquals("success", call("setServerUrl", Map.of()).kind);
    }

    @Test
    public void coldStartLinkIsHandedOverOnceAndLaterLinksGoToDart() {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("britedex://deck/1")));
        assertEquals("britedex://deck/1", deviceInfo().get("initialLink"));
        // The launch link is handed out once and then cleared, so it must be read from the first
        // getDeviceInfo.
        assertNull(deviceInfo().get("initialLink"));

        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("britedex://deck/2")));
        controller.newIntent(new Intent(Intent.ACTION_MAIN));
        // Later links are sent to Dart as onDeepLink calls; the MAIN intent without data adds
        // none.
        assertEquals("[onDeepLink britedex://deck/2]", Dart.messenger(activity).toDart.toString());
    }

    @Test
    public void deviceInfoKeepsItsTokenAndPrefixesTheBrand() {
        // Robolectric lets the test set the secure ANDROID_ID that the token is built from.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        ShadowBuild.setManufacturer(" Brand ");
        ShadowBuild.setModel("M1");
        Map<?, ?> info = deviceInfo();
        assertEquals("android_abc123", info.get("token"));
        // The trimmed manufacturer goes before the model, then the release: " Brand " and "M1"
        // give "Brand M1 (Android 15)".
        assertEquals("Brand M1 (Android 15)", info.get("deviceModel"));
        assertEquals(35, info.get("sdkInt"));
        assertNull(info.get("serverUrl"));

        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "other");
        ShadowBuild.setModel("brand M2");
        info = deviceInfo();
        // The token is kept from the first call, so a changed ANDROID_ID no longer affects it.
        assertEquals("android_abc123", info.get("token"));
        // A model that already starts with the manufacturer, in any letter case, gets no second
        // prefix.
        assertEquals("brand M2 (Android 15)", info.get("deviceModel"));
    }

    @Test
    public void placeholderAndroidIdGivesARandomToken() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // For the ANDROID_ID the test name calls a placeholder, the token is 32 random lowercase
        // hex digits after the prefix instead.
        assertTrue(((String) deviceInfo().get("token")).matches("android_[0-9a-f]{32}"));
    }

    @Test
    public void serverUrlIsStoredTrimmedAndRemovedWhenBlank() {
        assertEquals(true, call("setServerUrl", Map.of("url", "  https://example.test/api  ")).value);
        assertEquals("https://example.test/api", deviceInfo().get("serverUrl"));
        // A blank URL removes the stored one instead of storing an empty string.
        call("setServerUrl", Map.of("url", "   "));
        assertNull(deviceInfo().get("serverUrl"));
    }

    @Test
    public void systemBarAppearanceFollowsTheTheme() {
        int light = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        WindowInsetsController insets = activity.getWindow().getInsetsController();
        assertEquals(true, call("setSystemBarAppearance", Map.of("isDark", true)).value);
        // Dark bars get light icons, so both light-appearance flags are cleared.
        assertEquals(0, insets.getSystemBarsAppearance() & light);
        call("setSystemBarAppearance", Map.of("isDark", false));
        assertEquals(light, insets.getSystemBarsAppearance() & light);
    }

    @Test
    public void screenFlagsAreSetAndCleared() {
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SECURE;
        call("setKeepScreenOn", Map.of("enable", true));
        call("setSecureScreen", Map.of("enable", true));
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
        call("setKeepScreenOn", Map.of("enable", false));
        call("setSecureScreen", Map.of());
        // A missing enable argument counts as false: setSecureScreen with no arguments cleared
        // FLAG_SECURE.
        assertEquals(0, activity.getWindow().getAttributes().flags & flags);
    }

    @Test
    public void notificationPermissionIsAskedForOnlyWhenMissing() {
        String[] permission = {Manifest.permission.POST_NOTIFICATIONS};
        assertEquals(true, call("requestNotificationPermission", Map.of()).value);
        assertArrayEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // A new activity, so the earlier request isn't what getLastRequestedPermission reports.
        launch(new Intent(Intent.ACTION_MAIN));
        shadowOf(activity.getApplication()).grantPermissions(permission);
        assertEquals(true, call("requestNotificationPermission", Map.of()).value);
        // With the permission granted the call still answers true but requests nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void shareContentSharesTextOrAFileUnderASafeName() throws Exception {
        assertEquals(true, call("shareContent", Map.of("title", "Deck", "text", "Look")).value);
        Intent text = nextShared();
        assertEquals("text/plain", text.getType());
        assertEquals("Look", text.getStringExtra(Intent.EXTRA_TEXT));

        // Slash and space become underscores while dots stay, so "../a b.png" is written as
        // ".._a_b.png" inside the shared cache folder.
        call("shareContent", Map.of("fileName", "../a b.png", "base64Data", "aGk="));
        Intent file = nextShared();
        assertEquals("image/png", file.getType());
        assertEquals(Uri.parse("content://com.britedex.britedex.fileprovider/shared/.._a_b.png"),
                file.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        assertTrue((file.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File written = new File(activity.getCacheDir(), "shared/.._a_b.png");
        assertEquals("hi", new String(Files.readAllBytes(written.toPath())));

        Reply bad = call("shareContent", Map.of("fileName", "a.png", "base64Data", "a"));
        // Undecodable base64 answers error SHARE_ERROR instead of throwing.
        assertEquals("error SHARE_ERROR", bad.kind);
    }

    @Test
    public void saveBase64FileGoesToDownloadsUnderASafeName() {
        Map<String, String> file = Map.of("fileName", "my file.pdf", "base64Data", "aGk=");
        // The reply is the path under Downloads, with the space turned into an underscore.
        assertEquals("Downloads/my_file.pdf", call("saveBase64File", file).value);
        // With no fileName and undecodable data the answer is error SAVE_ERROR.
        assertEquals("error SAVE_ERROR", call("saveBase64File", Map.of("base64Data", "a")).kind);
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        // Method names the handler doesn't know answer notImplemented.
        assertEquals("notImplemented", call("vibrate", Map.of()).kind);
    }
}
