// Stand-in for the cocos2d-android engine (not served by any registry): shows an animation's
// frames on its sprite, each for the animation's delay.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;

public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;

    private CCAnimate(CCAnimation animation) {
        super(animation.delay() * animation.frames().size());
        this.animation = animation;
    }

    public static CCAnimate action(CCAnimation animation) {
        return new CCAnimate(animation);
    }

    /**
     * Only the frames change here; the stub never puts back the sprite's original frame when the
     * action stops, which cocos2d's CCAnimate does by default.
     */
    @Override
    public void update(float t) {
        int count = animation.frames().size();
        ((CCSprite) target).setDisplayFrame(animation.frames().get(Math.min(count - 1, (int) (t * count))));
    }
}
