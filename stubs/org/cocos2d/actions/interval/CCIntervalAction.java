// Stand-in for the cocos2d-android engine (not served by any registry): an action that lasts a
// given time and updates its target by the part of it that has passed.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCAction {
    private final float duration;
    private float elapsed;

    protected CCIntervalAction(float duration) {
        this.duration = duration;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        elapsed = 0;
    }

    @Override
    public void step(float dt) {
        // Adds dt from the very first step, while cocos2d counts its first tick as time 0. At 0.1
        // s ticks, a 0.3 s action ends after three steps here but four in the engine.
        elapsed += dt;
        update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
    }

    @Override
    public boolean isDone() {
        return elapsed >= duration;
    }

    /** t runs from 0 to 1. */
    public abstract void update(float t);
}
