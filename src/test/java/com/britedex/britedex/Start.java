/*
 * Runs as one Robolectric test so a scripted session can be replayed without a device. It asserts
 * nothing: it fails only when reading the file, an entry or a call throws, and everything else
 * goes to standard out.
 */
package com.britedex.britedex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import i3.k_2;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Android, played by Robolectric, launches MainActivity (with the VIEW link
 * -Dlink=..., when given), and this plays the Dart side. It sends the calls of the JSON file
 * -Dcalls=... through the channel that the activity registered, delivers {"newIntent": link}
 * entries as new intents, and prints each reply, each method that Android invokes on Dart and
 * each activity that the app starts. At the end it destroys the activity.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        String link = System.getProperty("link");
        // Without -Dlink a plain MAIN intent is used, so no launch link is pending.
        Intent launch = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link)) : new Intent(Intent.ACTION_MAIN);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        // The file, by default examples/calls.json under the working directory, must hold a JSON
        // array of objects.
        JSONArray calls = new JSONArray(Files.readString(Paths.get(System.getProperty("calls", "examples/calls.json"))));
        for (int i = 0; i < calls.length(); i++) {
            JSONObject entry = calls.getJSONObject(i);
            // newIntent wins over method in one entry; an entry with neither makes getString throw
            // JSONException.
            if (entry.has("newIntent")) {
                System.out.println("new intent: " + entry.getString("newIntent"));
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getString("newIntent"))));
            } else {
                String method = entry.getString("method");
                System.out.println(method + " -> " + Dart.call(activity, method, arguments(entry.optJSONObject("args"))));
            }
            for (k_2 call : Dart.messenger(activity).toDart) {
                System.out.println("  invoked on Dart: " + call);
            }
            // Clearing after each entry makes each entry print only the Dart calls it caused.
            Dart.messenger(activity).toDart.clear();
            // getNextStartedActivity removes what it returns, so this drains every start since the
            // last entry.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started: " + started + " " + started.getExtras());
            }
        }
        controller.pause().stop().destroy();
        System.out.println("activity destroyed");
    }

    private static Map<String, Object> arguments(JSONObject json) {
        Map<String, Object> arguments = new HashMap<>();
        // With no args object the iterator is null and the map stays empty.
        for (Iterator<String> keys = json != null ? json.keys() : null; keys != null && keys.hasNext(); ) {
            String key = keys.next();
            // JSON null becomes Java null rather than JSONObject.NULL; nested objects and arrays
            // stay JSONObject and JSONArray.
            arguments.put(key, json.isNull(key) ? null : json.opt(key));
        }
        return arguments;
    }
}
