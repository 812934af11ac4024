// Stand-in for the cocos2d-android engine (not served by any registry): the director keeps the
// running scene and ticks it on the main looper every animation interval. No rendering.
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
    private static final CCDirector sharedDirector = new CCDirector();

    Context context;
    private CGSize winSize;
    private CCScene runningScene;
    private Handler handler;
    private long intervalMillis = 1000 / 60;
    private long lastTick;
    private final Runnable loop = new Runnable() {
        public void run() {
            handler.postDelayed(this, intervalMillis);
            long now = SystemClock.uptimeMillis();
            float dt = (now - lastTick) / 1000f;
            lastTick = now;
            if (runningScene != null) {
                ((CCNode) runningScene).tick(dt);
            }
        }
    };

    public static CCDirector sharedDirector() {
        return sharedDirector;
    }

    public void attachInView(View view) {
        context = view.getContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        winSize = CGSize.make(metrics.widthPixels, metrics.heightPixels);
        handler = new Handler(Looper.getMainLooper());
        onResume();
    }

    public CGSize winSize() {
        return winSize;
    }

    public CCScene getRunningScene() {
        return runningScene;
    }

    public void setDisplayFPS(boolean display) {
        // nothing is drawn, so there is no counter to show
    }

    public void setAnimationInterval(double seconds) {
        intervalMillis = Math.max(1, (long) (seconds * 1000));
    }

    public void runWithScene(CCScene scene) {
        replaceScene(scene);
    }

    /** A transition scene runs until its own end, then replaces itself with the scene it leads to. */
    public void replaceScene(CCScene scene) {
        // The switch happens at once, inside this call, whereas cocos2d swaps scenes at the start
        // of the next frame.
        if (runningScene != null) {
            runningScene.onExit();
        }
        runningScene = scene;
        scene.onEnter();
        scene.onEnterTransitionDidFinish();
    }

    public void onPause() {
        handler.removeCallbacks(loop);
    }

    public void onResume() {
        handler.removeCallbacks(loop);
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(loop, intervalMillis);
    }

    public void end() {
        onPause();
        if (runningScene != null) {
            runningScene.onExit();
            runningScene = null;
        }
    }

    /** Turns the view's top-down y into the engine's bottom-up y for the running scene. */
    public boolean onTouchEvent(MotionEvent event) {
        if (runningScene != null) {
            // Layers here get bottom-up coordinates; in cocos2d-android they get the view's raw
            // event and convert it with convertToGL.
            MotionEvent flipped = MotionEvent.obtain(event);
            flipped.setLocation(event.getX(), winSize.height - event.getY());
            ((CCNode) runningScene).touch(flipped);
            flipped.recycle();
        }
        return true;
    }
}
