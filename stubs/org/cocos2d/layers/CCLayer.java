// Stand-in for the cocos2d-android engine (not served by any registry): a node that, when touch
// enabled, gets the touches of its scene.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    private boolean isTouchEnabled;

    public void setIsTouchEnabled(boolean enabled) {
        isTouchEnabled = enabled;
    }

    @Override
    protected void handleTouch(MotionEvent event) {
        if (!isTouchEnabled) {
            return;
        }
        // Cancel events reach no handler here; cocos2d-android layers also get ccTouchesCancelled.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ccTouchesBegan(event);
                break;
            case MotionEvent.ACTION_MOVE:
                ccTouchesMoved(event);
                break;
            case MotionEvent.ACTION_UP:
                ccTouchesEnded(event);
                break;
        }
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }
}
