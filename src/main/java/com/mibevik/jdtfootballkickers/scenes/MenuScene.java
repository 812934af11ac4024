/*
 * Builds the main menu layer, with a scaled background and two animated buttons, and holds the
 * callbacks those buttons call by name, which switch scenes or open a share chooser. scene() wraps
 * a fresh layer in a CCScene for the director. The constructor and every handler read the shared
 * BeetleshotMainActivity.app object, gating click and menu sounds on its _soundplay flag.
 * startGame writes the location fields there before it builds the game scene.
 */
package com.mibevik.jdtfootballkickers.scenes;

import android.content.Intent;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;
import com.mibevik.jdtfootballkickers.R;
import com.mibevik.jdtfootballkickers.managers.SoundManager;

import org.cocos2d.actions.ease.CCEaseBounceOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class MenuScene extends CCLayer {
	private SoundManager _soundManager;
	private CCSprite _background;
	private CCMenu _start;
	private CCMenu _setting;
	private CCMenu _leaderboard;
	/**
	 * Gates startGame; the constructor sets it to true and nothing here clears it.
	 */
	private boolean _enableLocation;

	public static CCScene scene() {
		CCScene scene = CCScene.node();
		CCLayer layer = new MenuScene();
		scene.addChild(layer);
		return scene;
	}

	public MenuScene() {
		BeetleshotMainActivity.app.setHideAdView(false);
		_enableLocation = true;
		_soundManager = SoundManager.sharedSoundResourceManager();
		if (BeetleshotMainActivity.app._soundplay) {
			// Stops any running menu effect before the sound manager starts menu sound again.
			_soundManager._soundEngine.stopEffect(BeetleshotMainActivity.app,R.raw.menu);
			_soundManager.bPlayMenuSound();
		}

		// Scale factors relative to the 768x1024 design resolution
		CGSize size = CCDirector.sharedDirector().winSize();
		// Width and height scale separately: a 480x800 screen gives ratioX 0.625 and ratioY
		// 0.78125, so art can be stretched unevenly.
		float ratioX = size.width / 768.0f;
		float ratioY = size.height / 1024.0f;

		this._background = CCSprite
				.sprite("Image/MainMenu/bg.png");
		this._background.setScaleX(ratioX);
		this._background.setScaleY(ratioY);
		this._background.setPosition(CGPoint.ccp(size.width / 2, size.height / 2));
		addChild(_background);

		CCMenuItemImage startitem = CCMenuItemImage.item("Image/MainMenu/play-n.png",
				"Image/MainMenu/play-d.png", this, "startGame");
		startitem.setScaleX(ratioX);
		startitem.setScaleY(ratioY);
		this._start = CCMenu.menu(startitem);
		// The menu sits at 40% of screen height, for example y = 320 on an 800-pixel screen.
		this._start.setPosition(CGPoint.ccp(size.width / 2, size.height * 0.8f / 2));
		addChild(this._start);

		// The item starts 100 right and 50 up inside its menu. The bounce-eased move of -100 over
		// 0.5s returns x to its start, and the +50 on y stays.
		startitem.setPosition(CGPoint.ccp(
				startitem.getPosition().x + 100.0f,
				startitem.getPosition().y + 50.0f));
		CCMoveBy dropTitle = CCMoveBy.action(0.5f, CGPoint.ccp(-100.0f, 0.0f));
		CCEaseBounceOut easeDrop = CCEaseBounceOut.action(dropTitle);
		startitem.runAction(easeDrop);

		CCMenuItemImage settingitem = CCMenuItemImage.item(
				"Image/MainMenu/main_Challenge_n.png",
				"Image/MainMenu/main_Challenge_d.png", this,
				"settingAction");
		settingitem.setScaleX(ratioX);
		settingitem.setScaleY(ratioY);
		this._setting = CCMenu.menu(settingitem);
		this._setting.setPosition(CGPoint.ccp(size.width / 2, size.height * 0.3f / 2));
		addChild(this._setting);

		settingitem.setPosition(CGPoint.ccp(
				settingitem.getPosition().x - 100.0f,
				settingitem.getPosition().y));
		// Mirrors the start button: the item starts 100 left and slides +100 over 2s. It is hidden
		// right away, so the slide is not seen unless it is shown again.
		easeDrop = CCEaseBounceOut.action(CCMoveBy.action(2.0f, CGPoint.ccp(100.0f, 0.0f)));
		settingitem.runAction(easeDrop);
		settingitem.setVisible(false);
	}

	public void startGame(Object sender) {
		if (BeetleshotMainActivity.app._soundplay) {
			// Both branches return when _enableLocation is false. The click sound plays only when
			// the tap is accepted.
			if(!_enableLocation)
				return;
			_soundManager.ePlayButtonClickSound();
		} else
			if(!_enableLocation)
				return;
		// These values are set before GameScene.scene() is called, so they are in place while that
		// scene is built.
		BeetleshotMainActivity.app._location = 1;
		BeetleshotMainActivity.app._locationLevel = 1;
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, GameScene.scene()));
	}

	public void share(Object sender) {
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, Twitter.scene()));
	}

	public void settingAction(Object sender) {
		ccMacros.CCLOG("MenuScene", "settingAction");
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		// The button wired to this handler opens a send chooser instead of changing scene.
		sendMail();
	}

	private void sendMail() {
		// loadScore runs before _score is read into the message text below.
		BeetleshotMainActivity.app.loadScore("score1");
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(
				Intent.EXTRA_EMAIL,
				new String[] { "recipient@example.com" });
		sendIntent.putExtra(Intent.EXTRA_CC, new String[] { "cc@example.com" });
		sendIntent.putExtra(Intent.EXTRA_BCC, new String[] { "bcc@example.com" });
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Beetle shot game challenge!");

		// %d needs an integral _score; any other type makes String.format throw
		// IllegalFormatConversionException.
		sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("Hey,\nYou should get Beetle Shot App.\nIt's a new iPhone / iOS and iPad /Android game from gamestudio.example - that's simple to navigate and addictive point on the Beetle. Look at the Quick Facts.I got up to %d in Beetle Shot!!!. Can you beat that?",BeetleshotMainActivity.app._score));
		
		// createChooser lets the user pick the sending app, and it starts from the shared
		// activity.
		BeetleshotMainActivity.app.startActivity(Intent.createChooser(sendIntent, "Beetle shot game challenge"));
	}

	public void creditsAction(Object sender) {
		ccMacros.CCLOG("MenuScene", "creditsAction");
		if (BeetleshotMainActivity.app._soundplay)
			_soundManager.ePlayButtonClickSound();
		CCDirector.sharedDirector().replaceScene(
				CCFadeTransition.transition(0.7f, CreditsScene.scene()));
	}

}
