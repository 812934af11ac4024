// Stand-in for the cocos2d-android engine (not served by any registry): an RGB colour.
package org.cocos2d.types;

public class ccColor3B {
    public static final ccColor3B ccBLUE = new ccColor3B(0, 0, 255);

    public final int r, g, b;

    public ccColor3B(int r, int g, int b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
