// Stand-in for the cocos2d-android engine (not served by any registry): an image shown in part, by
// a percentage. Nothing is drawn.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;

public class CCProgressTimer extends CCSprite {
    private int type;
    private float percentage;

    protected CCProgressTimer(String filepath) {
        super(filepath);
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Only stores the value; the engine's timer also redraws the shown part of the sprite from it.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
