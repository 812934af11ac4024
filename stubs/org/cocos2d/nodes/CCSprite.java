// Stand-in for the cocos2d-android engine (not served by any registry): a node showing a texture,
// sized by it. Nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;

public class CCSprite extends CCNode {
    private CCTexture2D texture;

    public static CCSprite sprite(String filepath) {
        return new CCSprite(filepath);
    }

    protected CCSprite(String filepath) {
        setTexture(CCTextureCache.sharedTextureCache().addImage(filepath));
    }

    public void setDisplayFrame(CCSpriteFrame frame) {
        texture = frame.texture;
        setContentSize(frame.rect.size);
    }

    private void setTexture(CCTexture2D texture) {
        this.texture = texture;
        setContentSize(texture.getContentSize());
    }
}
