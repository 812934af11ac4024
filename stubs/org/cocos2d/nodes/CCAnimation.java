// Stand-in for the cocos2d-android engine (not served by any registry): named frames shown one
// after another, delay seconds each.
package org.cocos2d.nodes;

import java.util.ArrayList;

public class CCAnimation {
    private final ArrayList<CCSpriteFrame> frames;
    private final float delay;

    private CCAnimation(float delay, ArrayList<CCSpriteFrame> frames) {
        this.delay = delay;
        this.frames = new ArrayList<CCSpriteFrame>(frames);
    }

    public static CCAnimation animation(String name, float delay, ArrayList<CCSpriteFrame> frames) {
        // The name is dropped, unlike cocos2d, whose animation keeps it.
        return new CCAnimation(delay, frames);
    }

    public ArrayList<CCSpriteFrame> frames() {
        return frames;
    }

    public float delay() {
        return delay;
    }
}
