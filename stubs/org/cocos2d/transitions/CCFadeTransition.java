// Stand-in for the cocos2d-android engine (not served by any registry): a scene that stands for
// the fade and, after its duration, replaces itself with the scene it leads to. Nothing is drawn.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCFadeTransition extends CCScene {
    private final CCScene inScene;

    private CCFadeTransition(float duration, CCScene scene) {
        inScene = scene;
        schedule("finish", duration);
    }

    public static CCFadeTransition transition(float duration, CCScene scene) {
        return new CCFadeTransition(duration, scene);
    }

    public void finish(float dt) {
        unschedule("finish");
        CCDirector.sharedDirector().replaceScene(inScene);
    }
}
