/*
 * Gives UI tests shared helpers that build activities through Robolectric and flush the paused
 * main looper after each action, so posted work and fragment transactions have run before the
 * assertions. waitUntil also polls for live HttpGetRequest threads, which carry the app's network
 * calls off the main looper.
 */
package com.lanvaro.xiaofeidaikuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanvaro.xiaofeidaikuan.http.HttpGetRequest;

import org.robolectric.Robolectric;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: starts the launcher, taps tabs, waits for server answers.
 */
final class Screens {

    /**
     * Polled by waitUntil on the test thread after each looper flush.
     */
    interface Condition {
        boolean holds();
    }

    static MainActivity startMain() {
        // setup() drives the activity through create, start, resume and visible; idle then runs
        // whatever those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void tapTab(Activity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until every request has answered and the condition holds, for at most
     * ten seconds.
     */
    static void waitUntil(Condition condition) throws InterruptedException {
        // The deadline is checked before each pass and a failed pass sleeps 20 ms, so roughly 500
        // passes fit in ten seconds.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            boolean answered = true;
            // Any live thread that is an HttpGetRequest marks a pending request; the condition is
            // accepted only on a pass where none is left.
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                answered &= !(thread instanceof HttpGetRequest);
            }
            // The looper is flushed on every pass, even while requests run, so main-thread work
            // keeps moving between polls.
            idle();
            if (answered && condition.holds()) {
                return;
            }
        }
        fail("condition not reached in time");
    }
}
