/*
 * Shows a background and, while the layer is being built, opens a tweet compose page. The
 * constructor loads the level-1 slot into app._score, formats the message, URL-encodes it as the
 * text parameter and starts a view intent from the activity. A touch anywhere plays a click when
 * sound is on and fades back to the menu.
 */
package com.mibevik.jdtfootballkickers.scenes;

import android.content.Intent;
import android.net.Uri;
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

/**
 * Shares the best score of level 1 as a new tweet, through Twitter's app or the browser, which
 * sign in and post; any touch returns to the main menu.
 */
public class Twitter extends CCLayer
{
	private CCSprite _background;
	private SoundManager _soundManager;

	public static CCScene scene()
	{
		CCScene scene = CCScene.node();
		CCLayer layer = new Twitter();
		scene.addChild(layer);
		return scene;
	}

	public Twitter()
	{
		// Shows the banner again, since the round hides it.
		BeetleshotMainActivity.app.setHideAdView(false);
		_soundManager = SoundManager.sharedSoundResourceManager();

		this.setIsTouchEnabled(true);
		CGSize size = CCDirector.sharedDirector().winSize();
		float ratioX = size.width / 768;
		float ratioY = size.height / 1024;

		_background = CCSprite.sprite("Image/Twitter/bg.png");
		_background.setScaleX(ratioX);
		_background.setScaleY(ratioY);
		_background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
		addChild(_background);

		// Read as sendMail reads it, before _score goes into the text.
		BeetleshotMainActivity.app.loadScore("score1");
		String text = String.format("I got up to %d in Beetle Shot!!! Can you beat that?", BeetleshotMainActivity.app._score);
		// Because this runs in the constructor, building the scene alone opens the page, before
		// any transition has ended. Uri.encode turns the spaces into escapes, so the whole message
		// stays one query value.
		BeetleshotMainActivity.app.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text))));
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		if (BeetleshotMainActivity.app._soundplay)
		{
			_soundManager.ePlayButtonClickSound();
		}

		// Any touch, wherever it lands, leaves for the menu; the click only sounds when sound is
		// on.
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
		return super.ccTouchesBegan(event);
	}
}
