// Stand-in for the cocos2d-android engine (not served by any registry): opens each raw sound, so a
// missing one fails, and keeps and logs what plays; no audio, as a device is not rebuilt.
package org.cocos2d.sound;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class SoundEngine {
    private static final SoundEngine sharedEngine = new SoundEngine();
    private int sound;
    private boolean paused;

    public static SoundEngine sharedEngine() {
        return sharedEngine;
    }

    /** The background sound that is playing, or 0. */
    public int playingSound() {
        return paused ? 0 : sound;
    }

    public void playSound(Context context, int resId, boolean loop) {
        open(context, resId, loop ? "loop" : "play");
        sound = resId;
        paused = false;
    }

    public void stopSound() {
        sound = 0;
    }

    public void pauseSound() {
        paused = true;
    }

    public void playEffect(Context context, int resId) {
        open(context, resId, "effect");
    }

    public void stopEffect(Context context, int resId) {
        Log.d("SoundEngine", "stop effect " + context.getResources().getResourceEntryName(resId));
    }

    public void releaseAllSounds() {
        sound = 0;
        paused = false;
    }

    private void open(Context context, int resId, String how) {
        try (InputStream in = context.getResources().openRawResource(resId)) {
            Log.d("SoundEngine", how + " " + context.getResources().getResourceEntryName(resId));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
