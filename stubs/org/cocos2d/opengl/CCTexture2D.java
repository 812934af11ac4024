// Stand-in for the cocos2d-android engine (not served by any registry): an image's size; no pixels
// are uploaded, as nothing is drawn.
package org.cocos2d.opengl;

import android.graphics.Bitmap;

import org.cocos2d.types.CGSize;

public class CCTexture2D {
    private static Bitmap.Config defaultAlphaPixelFormat = Bitmap.Config.RGB_565;
    private final int width, height;

    public CCTexture2D(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void setDefaultAlphaPixelFormat(Bitmap.Config format) {
        // Never read here; cocos2d converts loaded images to this format.
        defaultAlphaPixelFormat = format;
    }

    public CGSize getContentSize() {
        return CGSize.make(width, height);
    }
}
