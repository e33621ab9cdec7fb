package com.fennonix.qr.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennonix.qr.scanner.activities.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app the way its host does: Robolectric launches the launcher activity and lets the
 * app run, following each screen it opens, and prints the screens it reaches. Not part of the
 * test suite; run it with `mvn -B -ntp test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (int hop = 0; hop < 5; hop++) {
            Intent next = null;
            // Work off the main thread (remote-config fetch, ad loads) needs a moment of real time.
            for (int wait = 0; wait < 20 && next == null; wait++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next == null) break;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        System.out.println("The app rests on " + screen.getClass().getSimpleName());
    }
}
