// Stand-in for the cocos2d-android engine (not served by any registry): runs an action again
// each time it ends.
package org.cocos2d.actions.base;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCIntervalAction other;

    private CCRepeatForever(CCIntervalAction other) {
        this.other = other;
    }

    public static CCRepeatForever action(CCIntervalAction action) {
        return new CCRepeatForever(action);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        other.start(target);
    }

    @Override
    public void step(float dt) {
        // On finishing, the inner action restarts from zero and drops the time past its end.
        // Cocos2d steps that leftover into the new run.
        other.step(dt);
        if (other.isDone()) {
            other.start(target);
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }
}
