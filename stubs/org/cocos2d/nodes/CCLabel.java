// Stand-in for the cocos2d-android engine (not served by any registry): a text label in a font
// from the assets, which must exist. Nothing is drawn.
package org.cocos2d.nodes;

import java.io.IOException;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
    public enum TextAlignment { CENTER }

    private String string;
    private ccColor3B color;

    public static CCLabel makeLabel(String string, CGSize dimensions, TextAlignment alignment, String fontname, float fontsize) {
        try {
            CCDirector.sharedDirector().context.getAssets().open(fontname).close();
        } catch (IOException e) {
            throw new RuntimeException("cannot load font " + fontname, e);
        }
        // Alignment and font size are not kept, unlike cocos2d-android, which renders the text
        // with them.
        CCLabel label = new CCLabel();
        label.string = string;
        label.setContentSize(dimensions);
        return label;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public void setColor(ccColor3B color) {
        this.color = color;
    }
}
