// Stand-in for the cocos2d-android engine (not served by any registry): a menu item with a normal
// and a pressed image; activating it calls the target's selector(Object sender).
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;

public class CCMenuItemImage extends CCSprite {
    private final Object target;
    private final String selector;

    private CCMenuItemImage(String normalImage, String selectedImage, Object target, String selector) {
        super(normalImage);
        // Only loaded, so a missing file fails; cocos2d also shows it while the item is pressed.
        CCTextureCache.sharedTextureCache().addImage(selectedImage);
        this.target = target;
        this.selector = selector;
    }

    public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
        return new CCMenuItemImage(normalImage, selectedImage, target, selector);
    }

    public void activate() {
        if (target == null) {
            return;
        }
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, this);
        } catch (Exception e) {
            throw new RuntimeException("menu item " + selector, e);
        }
    }
}
