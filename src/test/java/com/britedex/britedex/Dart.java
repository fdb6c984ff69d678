/*
 * Gives the tests the Dart side of the channel: it takes the messenger from the activity's engine
 * and sends method calls to whatever handler is registered, pumping the main looper for the
 * answer.
 */
package com.britedex.britedex;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import h3.o_2;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

/** Plays Flutter's Dart side for the start and the tests: calls on the app's channel. */
final class Dart {
    static o_2 messenger(MainActivity activity) {
        return (o_2) activity.getFlutterEngine().c.j;
    }

    /** Sends the call, then runs the UI thread's queue until the reply arrives (5 s at most). */
    static o_2.Reply call(MainActivity activity, String method, Map<String, ?> arguments) {
        o_2.Reply reply = messenger(activity).send("com.britedex.app/native", method, arguments);
        // A call still unanswered after the last round is returned with count 0 and a null kind,
        // not as a failure.
        for (int i = 0; i < 500 && reply.count == 0; i++) {
            shadowOf(getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
        shadowOf(getMainLooper()).idle();
        return reply;
    }
}
