// Stand-in for the cocos2d-android engine (not served by any registry): a rectangle.
package org.cocos2d.types;

/**
 * Holds a rectangle as an origin point and a size; containsPoint counts points on the edges as
 * inside.
 */
public class CGRect {
    public CGPoint origin;
    public CGSize size;

    public static CGRect make(float x, float y, float width, float height) {
        CGRect rect = new CGRect();
        rect.origin = CGPoint.ccp(x, y);
        rect.size = CGSize.make(width, height);
        return rect;
    }

    public static boolean containsPoint(CGRect rect, CGPoint point) {
        return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
                && point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
    }
}
