// Stand-in for the cocos2d-android engine (not served by any registry): runs the inner action to
// the same end; the bounce curve is left out (linear), as nothing is drawn.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseBounceOut extends CCIntervalAction {
    private final CCIntervalAction other;

    private CCEaseBounceOut(CCIntervalAction other) {
        super(other.getDuration());
        this.other = other;
    }

    public static CCEaseBounceOut action(CCIntervalAction action) {
        return new CCEaseBounceOut(action);
    }

    @Override
    public void start(CCNode target) {
        super.start(target);
        other.start(target);
    }

    @Override
    public void update(float t) {
        // t goes straight through, so at t = 0.5 the inner move is halfway. The engine's bounce
        // curve would already be further along there.
        other.update(t);
    }
}
