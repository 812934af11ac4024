/*
 * Shows a credits image stretched to the screen and goes back to the main menu on the first touch.
 * The constructor turns on touches and starts the menu sound, and ccTouchesBegan plays a click
 * when _soundplay is set, then fades into a new MenuScene.
 */
package com.mibevik.jdtfootballkickers.scenes;

import android.view.MotionEvent;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;
import com.mibevik.jdtfootballkickers.managers.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CreditsScene extends CCLayer
{
	private CCSprite _background;	
	private SoundManager _soundManager;
	public static CCScene scene() 
	{
        CCScene scene = CCScene.node();
        CCLayer layer = new CreditsScene();
        scene.addChild(layer);
        return scene;
    }
	
	public CreditsScene()
	{
	    BeetleshotMainActivity.app.setHideAdView(false);
	    _soundManager = SoundManager.sharedSoundResourceManager();
	    
		// ccTouchesBegan below is only called when touches are enabled on the layer.
		this.setIsTouchEnabled(true);
		CGSize size = CCDirector.sharedDirector().winSize();
		float ratioX = size.width / 768;
        float ratioY = size.height / 1024;
        
		_background = CCSprite.sprite("Image/Credits/credits.png");
		_background.setScaleX(ratioX);
		_background.setScaleY(ratioY);
		_background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		addChild(_background);
		
		_soundManager.bPlayMenuSound();
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) 
	{
	    if (BeetleshotMainActivity.app._soundplay) 
        {
            _soundManager.ePlayButtonClickSound();
        }
        
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
        // The scene change is already requested, so any touch returns to the menu whatever the
        // superclass returns.
        return super.ccTouchesBegan(event);
	}
}
