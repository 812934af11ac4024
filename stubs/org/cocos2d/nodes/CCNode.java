// Stand-in for the cocos2d-android engine (not served by any registry): the scene graph node, with
// its running actions and scheduled methods, which the director's ticks advance. Nothing is drawn.
package org.cocos2d.nodes;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
    protected final ArrayList<CCNode> children = new ArrayList<CCNode>();
    private final ArrayList<CCAction> actions = new ArrayList<CCAction>();
    // selector -> {interval, seconds since the last call}
    private final Map<String, float[]> schedules = new LinkedHashMap<String, float[]>();
    private CGPoint position = CGPoint.ccp(0, 0);
    private CGPoint anchorPoint = CGPoint.ccp(0.5f, 0.5f);
    private CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1, scaleY = 1;
    private boolean visible = true;
    private boolean running;

    public void addChild(CCNode child) {
        children.add(child);
        if (running) {
            child.onEnter();
        }
    }

    public CGPoint getPosition() {
        return CGPoint.ccp(position.x, position.y);
    }

    public void setPosition(CGPoint position) {
        this.position = CGPoint.ccp(position.x, position.y);
    }

    public void setAnchorPoint(CGPoint anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public CGSize getContentSize() {
        return contentSize;
    }

    public void setContentSize(CGSize contentSize) {
        this.contentSize = contentSize;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The box the node covers in its parent's coordinates. */
    public CGRect getBoundingBox() {
        float width = contentSize.width * Math.abs(scaleX), height = contentSize.height * Math.abs(scaleY);
        return CGRect.make(position.x - anchorPoint.x * width, position.y - anchorPoint.y * height, width, height);
    }

    public CCAction runAction(CCAction action) {
        action.start(this);
        actions.add(action);
        return action;
    }

    public void stopAllActions() {
        actions.clear();
    }

    /** Calls the public method selector(float dt) on every tick. */
    public void schedule(String selector) {
        schedule(selector, 0);
    }

    /** Calls the public method selector(float dt) every interval seconds until unscheduled. */
    public void schedule(String selector, float interval) {
        schedules.put(selector, new float[] { interval, 0 });
    }

    public void unschedule(String selector) {
        schedules.remove(selector);
    }

    public void onEnter() {
        running = true;
        for (CCNode child : new ArrayList<CCNode>(children)) {
            child.onEnter();
        }
    }

    public void onEnterTransitionDidFinish() {
        for (CCNode child : new ArrayList<CCNode>(children)) {
            child.onEnterTransitionDidFinish();
        }
    }

    public void onExit() {
        running = false;
        for (CCNode child : new ArrayList<CCNode>(children)) {
            child.onExit();
        }
    }

    /** Advances schedules, actions and children by dt seconds while the node is running. */
    void tick(float dt) {
        for (Map.Entry<String, float[]> entry : new ArrayList<Map.Entry<String, float[]>>(schedules.entrySet())) {
            float[] timer = entry.getValue();
            timer[1] += dt;
            if (running && timer[1] >= timer[0]) {
                float passed = timer[1];
                timer[1] = 0;
                try {
                    getClass().getMethod(entry.getKey(), float.class).invoke(this, passed);
                } catch (Exception e) {
                    throw new RuntimeException("scheduled " + entry.getKey(), e);
                }
            }
        }
        for (CCAction action : new ArrayList<CCAction>(actions)) {
            if (!running) {
                return;
            }
            action.step(dt);
            if (action.isDone()) {
                actions.remove(action);
            }
        }
        for (CCNode child : new ArrayList<CCNode>(children)) {
            if (running && child.running) {
                child.tick(dt);
            }
        }
    }

    /** Hands a touch, in the engine's bottom-up coordinates, to the visible running subtree. */
    void touch(MotionEvent event) {
        // An invisible node here withholds touches from itself and its whole subtree, whereas the
        // cocos2d touch dispatcher delivers to every touch-enabled layer whatever its visibility.
        if (!visible || !running) {
            return;
        }
        handleTouch(event);
        for (CCNode child : new ArrayList<CCNode>(children)) {
            child.touch(event);
        }
    }

    protected void handleTouch(MotionEvent event) {
    }
}
