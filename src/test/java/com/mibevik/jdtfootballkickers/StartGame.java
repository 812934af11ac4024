/*
 * Runs the whole game headless so its log can be read. Robolectric creates and resumes the
 * launcher activity, and the main looper's clock is advanced five seconds so the logo and menu
 * scenes run. The activity is then paused, stopped and destroyed, which ends the director and
 * releases the sound manager.
 */
package com.mibevik.jdtfootballkickers;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the game as its host would (mvn -q test -Dtest=StartGame): the launcher activity runs
 * for five seconds of its clock, with the log on stdout, then is paused and destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() {
        // Set before the activity is built, so the startup log lines reach stdout too.
        ShadowLog.stream = System.out;
        ActivityController<BeetleshotMainActivity> game = Robolectric.buildActivity(BeetleshotMainActivity.class).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        game.pause().stop().destroy();
    }
}
