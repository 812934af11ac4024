/*
 * Splash screen that shows a logo image stretched to the screen and, 2 s after its entering
 * transition ends, fades into the main menu. onEnterTransitionDidFinish starts the timer and
 * loadMenu stops it on its first call, then replaces the scene.
 */
package com.mibevik.jdtfootballkickers.scenes;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class LogoScene extends CCLayer
{	
	private CCSprite _background;

	public static CCScene scene() 
    {
        CCScene scene = CCScene.node();
        CCLayer layer = new LogoScene();
        scene.addChild(layer);
        
        return scene;
    }
	
    public LogoScene()
    {
        BeetleshotMainActivity.app.setHideAdView(false);
        
        /* Take device screen size */
        CGSize size = CCDirector.sharedDirector().winSize();
        float ratioX = size.width / 768;
        float ratioY = size.height / 1024;
        
        _background = CCSprite.sprite("Image/Logo/logo.png");
        _background.setScaleX(ratioX);
        _background.setScaleY(ratioY);
        _background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
        addChild(_background);
    }
    
    @Override
    public void onEnterTransitionDidFinish()
    {
        ccMacros.CCLOG("LogoScene", "loadMenu call after 2.0s");
        // The timer starts only after the transition into this scene ends, not when it is built;
        // schedule repeats every 2 s until it is stopped.
        schedule("loadMenu", 2.0f);
    }
    
    public void loadMenu(float dt)
    {
        ccMacros.CCLOG("LogoScene", "loadMenu");
        // Stopping the timer on the first call keeps the menu from being built again 2 s later.
        unschedule("loadMenu");
        // A 0.2 s fade, shorter than the 0.7 s used by the other scenes.
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.2f, MenuScene.scene()));
    }
}
