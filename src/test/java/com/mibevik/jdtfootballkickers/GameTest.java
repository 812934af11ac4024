/*
 * Drives the launcher activity under Robolectric, with one fresh activity per test from launch.
 * Each scene is checked by reading private fields through reflection and advancing the main
 * looper's clock. idle advances time, and layer returns the running scene's first child. touch
 * flips y, so points are given in the engine's bottom-up coordinates. Sound, ads and the mail or
 * tweet intents are checked through the playing sound id, the interstitial object and the
 * activity's started intents.
 */
package com.mibevik.jdtfootballkickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.ads.InterstitialAd;
import com.mibevik.jdtfootballkickers.exception.BugReportActivity;
import com.mibevik.jdtfootballkickers.exception.MyIOException;
import com.mibevik.jdtfootballkickers.managers.SoundManager;
import com.mibevik.jdtfootballkickers.scenes.ChooseLocationScene;
import com.mibevik.jdtfootballkickers.scenes.CreditsScene;
import com.mibevik.jdtfootballkickers.scenes.GameOverScene;
import com.mibevik.jdtfootballkickers.scenes.GameScene;
import com.mibevik.jdtfootballkickers.scenes.LogoScene;
import com.mibevik.jdtfootballkickers.scenes.MenuScene;
import com.mibevik.jdtfootballkickers.scenes.Twitter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** What the game does, each part from the launcher activity as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private ActivityController<BeetleshotMainActivity> game;
    private BeetleshotMainActivity app;

    @Before
    public void launch() {
        game = Robolectric.buildActivity(BeetleshotMainActivity.class).setup();
        app = game.get();
    }

    private static void idle(double seconds) {
        // Runs tasks due within the given time on the main looper; idle(0) runs only what is
        // already due.
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /**
     * Reads a private field by name. The result type is inferred at the call, so a wrong guess
     * fails there with a ClassCastException.
     */
    private static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /**
     * Each scene adds its layer as its first child, so this gives the active screen's layer. It
     * fails when no scene runs.
     */
    private static Object layer() {
        List<CCNode> children = field(CCDirector.sharedDirector().getRunningScene(), "children");
        return children.get(0);
    }

    /** A touch on the GL view at a point of the engine's bottom-up coordinates. */
    private void touch(int action, CGPoint at) {
        // Android y grows downward; on an 800-high window, engine y 100 becomes 700.
        float height = CCDirector.sharedDirector().winSize().height;
        View glView = field(app, "mGLSurfaceView");
        glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, height - at.y, 0));
    }

    private void tap(CGPoint at) {
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
    }

    /**
     * Presses at engine y 100 and lets the clock run while held, so update fills the gauge. It
     * then releases at the same point, and the kicker has moved to x.
     */
    private void kick(float x, double holdSeconds) {
        touch(MotionEvent.ACTION_DOWN, CGPoint.ccp(x, 100));
        idle(holdSeconds);
        touch(MotionEvent.ACTION_UP, CGPoint.ccp(x, 100));
    }

    private static String label(Object layer, String name) {
        return ((CCLabel) field(layer, name)).getString();
    }

    private int playing() {
        // The id of the looping background sound; 0 when none plays, as the pause test checks.
        return SoundEngine.sharedEngine().playingSound();
    }

    private void toMenu() {
        // Three seconds covers the logo, which gives way between 1.9 and 2.4 seconds, as the first
        // test shows.
        idle(3);
        assertTrue(layer() instanceof MenuScene);
    }

    /**
     * Stores a best in a slot through the activity, then clears _score so the live value does not
     * still hold the stored one.
     */
    private void saveBest(String file, int score) {
        app._score = score;
        app.saveScore(file);
        app._score = 0;
    }

    @Test
    public void launchShowsLogoThenMenuWithMusic() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getRequestedOrientation());
        assertTrue(layer() instanceof LogoScene);
        idle(1.9);
        assertTrue(layer() instanceof LogoScene);
        idle(0.5);
        assertTrue(layer() instanceof MenuScene);
        assertEquals(R.raw.menu, playing());
    }

    @Test
    public void bannerHidesOnRequestAndDismissedInterstitialIsReplaced() {
        toMenu();
        View banner = field(app, "adView");
        assertEquals(View.VISIBLE, banner.getVisibility());
        app.setHideAdView(true);
        // idle(0) lets the pending visibility change run before it is checked.
        idle(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());

        InterstitialAd shown = field(app, "interstitial");
        assertTrue(shown.isReady());
        // A shown interstitial is closed at once. Its dismissal must leave a new, ready object in
        // the field and the old one no longer ready.
        app.showInterstitialAd();
        idle(0);
        InterstitialAd fresh = field(app, "interstitial");
        assertFalse(shown.isReady());
        assertNotSame(shown, fresh);
        assertTrue(fresh.isReady());
    }

    @Test
    public void pauseHoldsSoundAndScheduleAndDestroyEndsDirector() {
        idle(1);
        game.pause();
        assertEquals(0, playing());
        idle(5);
        assertTrue(layer() instanceof LogoScene);
        game.resume();
        idle(1.5);
        assertTrue(layer() instanceof MenuScene);

        SoundManager sounds = SoundManager.sharedSoundResourceManager();
        // Destroying the activity must end the director and release the sound manager, so the next
        // call builds a new instance.
        game.pause().stop().destroy();
        assertNull(CCDirector.sharedDirector().getRunningScene());
        assertNotSame(sounds, SoundManager.sharedSoundResourceManager());
    }

    @Test
    public void roundFromPlayScoresHitsAndEndsInGameOver() {
        toMenu();
        CCNode menu = field(layer(), "_start");
        List<CCNode> items = field(menu, "children");
        CGPoint play = items.get(0).getPosition();
        // The tap point is the menu's position plus the first item's offset inside it.
        tap(CGPoint.ccp(menu.getPosition().x + play.x, menu.getPosition().y + play.y));
        idle(1);
        Object round = layer();
        assertTrue(round instanceof GameScene);
        assertEquals(View.INVISIBLE, ((View) field(app, "adView")).getVisibility());
        assertEquals(R.raw.background_music, playing());

        CCNode target = field(round, "_target");
        // Shots 0, 2 and 4 hold 0.78 s, so from a kicker at 0.1 of the height the ball ends at 0.1
        // + 0.9 * 0.78 = 0.802, at the target's 0.8. Odd shots hold 0.1 s and fall short, so the
        // score is 3.
        for (int shot = 0; shot < 5; shot++) {
            if (shot % 2 == 0) {
                kick(target.getPosition().x, 0.78); // the gauge's share that reaches the target
            } else {
                kick(target.getPosition().x, 0.1); // falls short
            }
        }
        assertEquals("Score 3", label(round, "_scoreLabel"));
        // The fifth kick starts a 0.7 s fade, so time must pass before GameOverScene runs.
        idle(1);
        assertTrue(layer() instanceof GameOverScene);
        assertEquals("3", label(layer(), "_yourScore"));
    }

    @Test
    public void gameOverKeepsTheLevelsBestAndLeadsOn() {
        // A best of 4 is stored for level 2 of location 1. A result of 6 must replace it and a
        // later 2 must not, and GameOverScene must load a new interstitial.
        app._location = 1;
        app._locationLevel = 2;
        app.getApplicationInfo().targetSdkVersion = 34; // the newest target the manifest may take
        saveBest("score2", 4);
        InterstitialAd interstitial = field(app, "interstitial");
        app._score = 6;
        // Set by hand, as GameScene leaves it after a round that passed the old best.
        GameScene._hScoreValue = 6;
        CCDirector.sharedDirector().replaceScene(GameOverScene.scene());
        assertEquals("6", label(layer(), "_yourScore"));
        assertEquals("6", label(layer(), "_bestScore"));
        idle(0);
        assertNotSame(interstitial, field(app, "interstitial"));
        app.loadScore("score2");
        assertEquals(6, app._score);

        app._score = 2;
        CCDirector.sharedDirector().replaceScene(GameOverScene.scene());
        app.loadScore("score2");
        assertEquals(6, app._score);

        ((GameOverScene) layer()).menuAction(null);
        idle(1);
        assertTrue(layer() instanceof MenuScene);
        // A new GameOverScene each time, since menuAction has already left the previous one.
        CCDirector.sharedDirector().replaceScene(GameOverScene.scene());
        ((GameOverScene) layer()).restartAction(null);
        idle(1);
        assertTrue(layer() instanceof GameScene);
    }

    @Test
    public void challengeMailHoldsStoredBest() {
        // settingAction must start a mail chooser whose text carries the stored level-1 best.
        toMenu();
        saveBest("score1", 9);
        ((MenuScene) layer()).settingAction(null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("up to 9 in"));
    }

    @Test
    public void shareTweetsStoredBestAndTouchReturns() {
        toMenu();
        saveBest("score1", 12);
        ((MenuScene) layer()).share(null);
        idle(1);
        assertTrue(layer() instanceof Twitter);
        Intent tweet = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tweet.getAction());
        assertTrue(tweet.getData().getQueryParameter("text").contains("up to 12 in"));
        tap(CGPoint.ccp(100, 100));
        idle(1);
        assertTrue(layer() instanceof MenuScene);
    }

    @Test
    public void creditsReturnOnTouch() {
        toMenu();
        ((MenuScene) layer()).creditsAction(null);
        idle(1);
        assertTrue(layer() instanceof CreditsScene);
        tap(CGPoint.ccp(100, 100));
        idle(1);
        assertTrue(layer() instanceof MenuScene);
    }

    @Test
    public void eachTabShowsItsPanelAndLocationsStartRounds() throws Exception {
        CCDirector.sharedDirector().replaceScene(ChooseLocationScene.scene());
        ChooseLocationScene choose = (ChooseLocationScene) layer();
        for (int tab = 1; tab <= 4; tab++) {
            if (tab > 1) {
                ChooseLocationScene.class.getMethod("button" + tab + "Action", Object.class).invoke(choose, (Object) null);
            }
            for (int panel = 1; panel <= 4; panel++) {
                assertEquals(tab == panel, ((CCNode) field(choose, "_location" + panel)).getVisible());
                assertEquals(tab == panel, ((CCNode) field(choose, "_whiteButton" + panel)).getVisible());
            }
        }
        choose.location3Action(null);
        idle(1);
        assertTrue(layer() instanceof GameScene);
        // location3Action starts a round at level 2.
        assertEquals(2, app._locationLevel);
        CCDirector.sharedDirector().replaceScene(ChooseLocationScene.scene());
        ((ChooseLocationScene) layer()).location2Action(null);
        assertEquals(3, app._locationLevel); // its own level and score slot, apart from 1 and 3

        CCDirector.sharedDirector().replaceScene(ChooseLocationScene.scene());
        ((ChooseLocationScene) layer()).backButtonAction(null);
        idle(1);
        assertTrue(layer() instanceof MenuScene);
    }

    @Test
    public void bugReportShowsTraceAndMailsIt() {
        new MyIOException("disk full").showException();
        Intent report = shadowOf(app).getNextStartedActivity();
        BugReportActivity screen = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
        TextView body = screen.findViewById(R.id.bodyText);
        assertTrue(body.getText().toString().startsWith("disk full\n"));
        assertTrue(body.getText().toString().contains("MyIOException"));
        ((TextView) screen.findViewById(R.id.toText)).setText("dev@example.com");
        screen.findViewById(R.id.sendButton).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("dev@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(body.getText().toString(), mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());

        BugReportActivity other = Robolectric.buildActivity(BugReportActivity.class, report).setup().get();
        other.findViewById(R.id.backButton).performClick();
        assertTrue(other.isFinishing());
    }
}
