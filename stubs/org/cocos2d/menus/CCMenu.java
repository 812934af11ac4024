// Stand-in for the cocos2d-android engine (not served by any registry): a layer of menu items; a
// touch that ends on a visible item activates it.
package org.cocos2d.menus;

import android.view.MotionEvent;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCMenu extends CCLayer {
    public static CCMenu menu(CCMenuItemImage... items) {
        CCMenu menu = new CCMenu();
        for (CCMenuItemImage item : items) {
            menu.addChild(item);
        }
        // The menu stays at the origin, whereas a cocos2d menu centres itself on the window.
        menu.setIsTouchEnabled(true);
        return menu;
    }

    @Override
    public boolean ccTouchesEnded(MotionEvent event) {
        CGPoint touch = CGPoint.ccp(event.getX() - getPosition().x, event.getY() - getPosition().y);
        for (CCNode item : children) {
            if (item.getVisible() && CGRect.containsPoint(item.getBoundingBox(), touch)) {
                ((CCMenuItemImage) item).activate();
                return true;
            }
        }
        return false;
    }
}
