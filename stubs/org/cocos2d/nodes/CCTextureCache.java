// Stand-in for the cocos2d-android engine (not served by any registry): loads each image once from
// the assets, reading only the PNG's size, so a missing image fails as on a device.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache {
    private static final CCTextureCache sharedTextureCache = new CCTextureCache();
    private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

    public static CCTextureCache sharedTextureCache() {
        return sharedTextureCache;
    }

    public CCTexture2D addImage(String path) {
        CCTexture2D texture = textures.get(path);
        if (texture == null) {
            try (DataInputStream in = new DataInputStream(CCDirector.sharedDirector().context.getAssets().open(path))) {
                in.skipBytes(16); // signature, then the IHDR chunk's length and type
                // A non-PNG file yields whatever its bytes hold as the size, whereas
                // cocos2d-android decodes the image with BitmapFactory.
                texture = new CCTexture2D(in.readInt(), in.readInt());
            } catch (IOException e) {
                throw new RuntimeException("cannot load image " + path, e);
            }
            textures.put(path, texture);
        }
        return texture;
    }
}
