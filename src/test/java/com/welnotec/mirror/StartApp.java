/*
 * Runs the app's startup in a JVM as a smoke run that prints the resulting view tree instead of
 * asserting. The launcher activity class is taken from the launch intent that the package manager
 * resolves from the manifest, so the test follows the manifest without naming the screen.
 */
package com.welnotec.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would (README: the start command): Robolectric creates the Application
 * named in the manifest, then the launcher activity is resolved and set up through resume. The
 * main looper runs past the screen's delays and the visible view tree is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast holds because a launch component names an activity; Class.forName
        // fails the run if that class is missing.
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Three seconds of simulated time run delayed main-thread work; the clock is virtual, so
        // the test does not really wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        // Prints both class names so the output shows which Application and which activity the
        // manifest resolved to.
        System.out.println("Started " + app.getClass().getName() + " and " + screen.getName());
        shadowOf(root).dump(System.out, 0);
    }
}
