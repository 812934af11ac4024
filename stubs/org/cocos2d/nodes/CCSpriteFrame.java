// Stand-in for the cocos2d-android engine (not served by any registry): a part of a texture.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
    final CCTexture2D texture;
    final CGRect rect;

    private CCSpriteFrame(CCTexture2D texture, CGRect rect) {
        this.texture = texture;
        this.rect = rect;
    }

    public static CCSpriteFrame frame(CCTexture2D texture, CGRect rect, CGPoint offset) {
        // The offset is dropped, unlike cocos2d, which keeps it.
        return new CCSpriteFrame(texture, rect);
    }
}
