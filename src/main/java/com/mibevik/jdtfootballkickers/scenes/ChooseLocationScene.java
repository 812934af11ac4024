/*
 * Builds the location picker: a background, a panel, four tabs each drawn over a highlight sprite,
 * four location menus, and a back button that slides in. The tab actions show one highlight and
 * one location menu and hide the other three of each, so one panel is visible at a time, and the
 * constructor starts in the tab 1 state. Each location action sets the shared app's _location and
 * _locationLevel and then replaces the scene with GameScene, and GameOverScene later reads those
 * fields to pick a score slot. Buttons reach their handlers through the method-name strings given
 * to CCMenuItemImage.item, so each public action name must match its string.
 */
package com.mibevik.jdtfootballkickers.scenes;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;
import com.mibevik.jdtfootballkickers.managers.SoundManager;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class ChooseLocationScene extends CCLayer
{
	/**
	 * Each location action checks its flag before starting a game; the constructor sets all three
	 * to true and nothing here changes them, so every location with an action is playable.
	 */
	private boolean _enableLocation1, _enableLocation2, _enableLocation3;
	private CCSprite _whiteButton1, _whiteButton2, _whiteButton3, _whiteButton4, _background;
	/**
	 * Locations 1 and 4 share the panel centre, while 2 and 3 sit at a third and two thirds of the
	 * width; visibility alone decides which one shows.
	 */
	private CCMenu _backButton, _location1, _location2, _location3, _location4;
	private SoundManager _soundManager;
	
	/**
	 * Wraps a new layer in a CCScene, the form that replaceScene takes in the other scenes.
	 */
	public static CCScene scene() 
	{
        CCScene scene = CCScene.node();
        CCLayer layer = new ChooseLocationScene();
        scene.addChild(layer);
        return scene;
    }
	
	public ChooseLocationScene()
	{
		// Passes false to setHideAdView on the shared app, as each scene constructor here does.
		BeetleshotMainActivity.app.setHideAdView(false);
		// Take device screen size
		CGSize size = CCDirector.sharedDirector().winSize();
		// Scale factors against a 768 by 1024 layout, applied to each axis on its own; a 720 by
		// 1280 screen gives ratioX 0.9375 and ratioY 1.25, so images can stretch.
		float ratioX = size.width / 768;
        float ratioY = size.height / 1024;
        
        _soundManager = SoundManager.sharedSoundResourceManager();
        
        // Location active
        _enableLocation1 = true;
        _enableLocation2 = true;
        _enableLocation3 = true;
		
		_background = CCSprite.sprite("Image/MainMenu/bg.png");
		_background.setScaleX(ratioX);
		_background.setScaleY(ratioY);
		_background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		addChild(_background);
        
        CCSprite mbackground = CCSprite.sprite("Image/Select Level/C_Select_Bg.png");
        mbackground.setScaleX(ratioX);
        mbackground.setScaleY(ratioY);
        // size.height*0.5/2 is a quarter of the height, 256 on a 1024-high screen, the same y the
        // location menus use.
        mbackground.setPosition(CGPoint.ccp(size.width/2,(float) (size.height*0.5/2)));
        addChild(mbackground);
        
        // Four tabs along the top of the panel, each over its highlight, and one location panel
        // for each tab; panel 4 has no location to start.
        CCSprite[] whiteButtons = new CCSprite[4];
        for (int i = 0; i < 4; i++)
        {
            // (2i+1)/8 of the width puts the tabs at the centres of four equal columns, 96, 288,
            // 480 and 672 on a 768-wide screen, all at 47% of the height.
            CGPoint tabPosition = CGPoint.ccp(size.width*(2*i + 1)/8, size.height*0.47f);
            whiteButtons[i] = CCSprite.sprite("Image/Select Level/white.png");
            whiteButtons[i].setScaleX(ratioX);
            whiteButtons[i].setScaleY(ratioY);
            whiteButtons[i].setPosition(tabPosition);
            // The highlight is added before its tab menu so the tab draws on top of it.
            addChild(whiteButtons[i]);
            // Builds "tab1" to "tab4" images bound to button1Action to button4Action from i+1.
            CCMenu tab = menu("tab" + (i + 1), "button" + (i + 1) + "Action", ratioX, ratioY);
            tab.setPosition(tabPosition);
            addChild(tab);
        }
        _whiteButton1 = whiteButtons[0];
        _whiteButton2 = whiteButtons[1];
        _whiteButton3 = whiteButtons[2];
        _whiteButton4 = whiteButtons[3];
        
        _location1 = menu("location1", "location1Action", ratioX, ratioY);
        _location2 = menu("location2", "location2Action", ratioX, ratioY);
        _location3 = menu("location3", "location3Action", ratioX, ratioY);
        // A null selector, so tapping the fourth panel starts no game.
        _location4 = menu("location4", null, ratioX, ratioY);
        _location1.setPosition(CGPoint.ccp(size.width/2,(float) (size.height*0.75/3)));
        addChild(_location1);
        _location4.setPosition(CGPoint.ccp(size.width/2,(float) (size.height*0.75/3)));
        addChild(_location4);
		
		_location2.setPosition(CGPoint.ccp(size.width/3,(float) (size.height*0.75/3)));
        addChild(_location2);
        
        // CCMoveBy is relative, so location 2 ends 100 points left of a third of the width after
        // 2.5 s; the 100 is not scaled by ratioX.
        CCMoveBy leftSlide = CCMoveBy.action(2.5f, CGPoint.ccp(-100, 0));
        CCEaseBounceOut easeLeftSlide = CCEaseBounceOut.action(leftSlide);
        
        _location3.setPosition(CGPoint.ccp(size.width*2.0f/3,(float) (size.height*0.75/3)));
        CCEaseBounceOut easeRightSlide = CCEaseBounceOut.action(CCMoveBy.action(2.5f, CGPoint.ccp(100,0)));
        addChild(_location3);
        // Both slides start now even though locations 2 and 3 are hidden below; they run while
        // hidden, so a tab opened after 2.5 s shows its panel at its final spot.
        _location2.runAction(easeLeftSlide);
        _location3.runAction(easeRightSlide);
        
        // Opens on tab 1, as button1Action leaves the tabs.
        _whiteButton2.setVisible(false);
        _whiteButton3.setVisible(false);
        _whiteButton4.setVisible(false);
        _location2.setVisible(false);
        _location3.setVisible(false);
        _location4.setVisible(false);
		
		CCMenuItemImage backButtonItem = CCMenuItemImage.item("Image/Select Level/back-n.png", "Image/Select Level/back-d.png", this, "backButtonAction");
		backButtonItem.setScaleX(ratioX);
		backButtonItem.setScaleY(ratioY);
		_backButton = CCMenu.menu(backButtonItem);
		_backButton.setPosition(CGPoint.ccp(size.width*2.0f/14,size.height*9.5f/10));
		addChild(_backButton);
        // The item is shifted 100 points left inside its menu and then moved back 100 over 3 s, so
        // it ends where the menu placed it.
        backButtonItem.setPosition(CGPoint.ccp(backButtonItem.getPosition().x - 100, backButtonItem.getPosition().y));
        CCMoveBy backButtonSlideTransition = CCMoveBy.action(3.0f, CGPoint.ccp(100, 0));
        CCEaseBounceOut backButtonEaseSlide = CCEaseBounceOut.action(backButtonSlideTransition);
        backButtonItem.runAction(backButtonEaseSlide);
        
        // Menu sound starts here without the _soundplay check that the click sounds use.
        _soundManager.bPlayMenuSound();
	}
	
	/**
	 * A one-item menu of "Image/Select Level/" + image + "-n.png" (pressed: "-d.png"), scaled as
	 * the back button; a null selector gives an item that starts nothing.
	 */
	private CCMenu menu(String image, String selector, float ratioX, float ratioY)
	{
		// With no selector the target is also null, so the item has nothing to call.
		CCMenuItemImage item = CCMenuItemImage.item("Image/Select Level/" + image + "-n.png", "Image/Select Level/" + image + "-d.png", selector == null ? null : this, selector);
		item.setScaleX(ratioX);
		item.setScaleY(ratioY);
		return CCMenu.menu(item);
	}
	
	public void backButtonAction(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay) 
		{
			_soundManager.ePlayButtonClickSound();
		}
		
		// Fades over 0.7 s into a newly built MenuScene.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
	}
	
	public void button1Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay) 
		{
			_soundManager.ePlayButtonClickSound();
		}
		
		_whiteButton1.setVisible(true);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		
		_location1.setVisible(true);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button2Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay) 
		{
			_soundManager.ePlayButtonClickSound();
		}
		
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(true);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(false);
		
		_location1.setVisible(false);
		_location2.setVisible(true);
		_location3.setVisible(false);
		_location4.setVisible(false);
	}
	
	public void button3Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay) 
		{
			_soundManager.ePlayButtonClickSound();
		}
		
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(true);
		_whiteButton4.setVisible(false);
		
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(true);
		_location4.setVisible(false);
	}
	
	public void button4Action(Object sender)
	{
		if (BeetleshotMainActivity.app._soundplay) 
		{
			_soundManager.ePlayButtonClickSound();
		}
		
		_whiteButton1.setVisible(false);
		_whiteButton2.setVisible(false);
		_whiteButton3.setVisible(false);
		_whiteButton4.setVisible(true);
		
		_location1.setVisible(false);
		_location2.setVisible(false);
		_location3.setVisible(false);
		_location4.setVisible(true);
	}
	
	public void location1Action(Object sender)
	{
	    if (BeetleshotMainActivity.app._soundplay) 
        {
            // The flag is tested in both branches, so a disabled location returns before any sound
            // or scene change.
            if (_enableLocation1 == false) {
                return;
            }
            _soundManager.ePlayButtonClickSound();
        } else {
            if (_enableLocation1 == false) {
                return;
            }
        }
	    
	    // Start GameScene
	    BeetleshotMainActivity.app._location = 1;
        // Every location sets _location to 1, the only value for which GameOverScene loads and
        // saves a best score; _locationLevel picks the score1 to score3 slot and the level.
        BeetleshotMainActivity.app._locationLevel = 1;
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));	
	}
	
	public void location2Action(Object sender)
	{
	    if (BeetleshotMainActivity.app._soundplay) 
        {
            if (_enableLocation2 == false) {
                return;
            }
            _soundManager.ePlayButtonClickSound();
        } else {
            if (_enableLocation2 == false) {
                return;
            }
        }
	    
	    // Start GameScene
         BeetleshotMainActivity.app._location = 1;
         // This location starts level 3 and uses the score3 slot at game over.
         BeetleshotMainActivity.app._locationLevel = 3;
         CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
	
	public void location3Action(Object sender)
	{
	    if (BeetleshotMainActivity.app._soundplay) 
        {
            if (_enableLocation3 == false) {
                return;
            }
            _soundManager.ePlayButtonClickSound();
        } else {
            if (_enableLocation3 == false) {
                return;
            }
        }
	    
	    // Start GameScene
         BeetleshotMainActivity.app._location = 1;
         // The third location starts level 2 and the score2 slot, so the tab order and the level
         // number differ.
         BeetleshotMainActivity.app._locationLevel = 2;
         CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
	}
}
