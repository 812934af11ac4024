/*
 * Shows the end-of-round screen with the round score, a best score, and Menu and Restart buttons,
 * and keeps the best score for the level played. It reads shared app fields set elsewhere: _score
 * from the round, _location and _locationLevel from the location picker, and the static
 * GameScene._hScoreValue. The order matters: the round score label is built from _score first,
 * then _score is saved in tmpScore and zeroed, loadScore may fill it from a stored slot, and
 * saveScore runs only when the round score is higher. Restart builds a new GameScene with
 * _location and _locationLevel unchanged, so it replays the same level.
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
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameOverScene extends CCLayer
{
    private CCSprite _background;
    private CCLabel _bestScore, _yourScore;
    private SoundManager _soundManager;
    private CCMenu _restart, _menu;
    
    public static CCScene scene()
    {
        CCScene scene = CCScene.node();
        CCLayer layer = new GameOverScene();
        scene.addChild(layer);
        return scene;
    }
    
    public GameOverScene()
    {
        BeetleshotMainActivity.app.setHideAdView(false);
        _soundManager = SoundManager.sharedSoundResourceManager();
        
        // Check to load full screen advertisement
        BeetleshotMainActivity.app.showInterstitialAd();
        
        // Take device screen size / device screen ratio
        CGSize size = CCDirector.sharedDirector().winSize();
        float ratioX = size.width / 768;
        float ratioY = size.height / 1024;        
        
        if (BeetleshotMainActivity.app._soundplay) 
        {
            // Stopping and then playing restarts the menu sound, only when _soundplay is set.
            _soundManager.bStopMenuSound();
            _soundManager.bPlayMenuSound();
        }
        
        _background = CCSprite.sprite("Image/Gameover and Clear/Over_Bg.png");
        _background.setScaleX(ratioX);
        _background.setScaleY(ratioY);
        _background.setPosition(CGPoint.ccp(size.width/2,size.height/2));
        addChild(_background);
        
        // Menu
        CCMenuItemImage menuItem = CCMenuItemImage.item("Image/Gameover and Clear/MaiinNenu_n.png", "Image/Gameover and Clear/MaiinNenu_d.png", this, "menuAction");
        menuItem.setScaleX(ratioX);
        menuItem.setScaleY(ratioY);
        _menu = CCMenu.menu(menuItem);
        _menu.setPosition(CGPoint.ccp(size.width*1.0f/2,size.height*3.0f/10));
        addChild(_menu);
        // The Menu item starts 50 points left and slides right 50 over 1.5 s, while Restart below
        // starts 50 right and slides left, so the two meet in place.
        menuItem.setPosition(CGPoint.ccp(menuItem.getPosition().x - 50, menuItem.getPosition().y));
        CCMoveBy moveAction = CCMoveBy.action(1.5f, CGPoint.ccp(50, 0));
        CCEaseBounceOut bounceDown = CCEaseBounceOut.action(moveAction);
        menuItem.runAction(bounceDown);
        
        // Restart
        CCMenuItemImage restartItem = CCMenuItemImage.item("Image/Gameover and Clear/Restart_n.png", "Image/Gameover and Clear/Restart_d.png", this, "restartAction");
        restartItem.setScaleX(ratioX);
        restartItem.setScaleY(ratioY);
        _restart = CCMenu.menu(restartItem);
        _restart.setPosition(CGPoint.ccp(size.width/2,size.height*4.2f/10));
        addChild(_restart);
        restartItem.setPosition(CGPoint.ccp(restartItem.getPosition().x + 50, restartItem.getPosition().y));
        // The variable is reused for Restart's own action, which moves by -50 to cancel its +50
        // shift.
        bounceDown = CCEaseBounceOut.action(CCMoveBy.action(1.5f, CGPoint.ccp(-50, 0)));
        restartItem.runAction(bounceDown);
        
        // Your Scores
        // Built before _score is cleared below, so it shows this round's score.
        _yourScore = CCLabel.makeLabel(String.format("%d", BeetleshotMainActivity.app._score),CGSize.make(120*(ratioY*2.3f),60*(ratioY*2.3f)), CCLabel.TextAlignment.CENTER, "Font/Imagica.ttf",24*(ratioY*2.3f));
        // At 768 by 1024 this is about (507, 573), above the best score label at half the height.
        _yourScore.setPosition(CGPoint.ccp(size.width*1.32f/2,(float) (size.height*1.12/2)));
        addChild(_yourScore);
        _yourScore.setColor(ccColor3B.ccBLUE);
        
        // Your best scores
        _bestScore = CCLabel.makeLabel(String.format("%d", GameScene._hScoreValue),CGSize.make(120*(ratioY*2.3f),60*(ratioY*2.3f)), CCLabel.TextAlignment.CENTER, "Font/Imagica.ttf",24*(ratioY*2.3f));
        _bestScore.setPosition(CGPoint.ccp(size.width*1.32f/2,size.height*1.00f/2));
        addChild(_bestScore);
        _bestScore.setColor(ccColor3B.ccBLUE);
        
        // Copies the location level into _level for values 1 to 3; any other value leaves _level
        // as it was.
        switch (BeetleshotMainActivity.app._locationLevel)
        {
            case 1:
                BeetleshotMainActivity.app._level = 1;
                break;
            case 2:
                BeetleshotMainActivity.app._level = 2;
                break;
            case 3:
                BeetleshotMainActivity.app._level = 3;
                break;
        }
        
        // Load the stored best score of the level
        int tmpScore = BeetleshotMainActivity.app._score;
        // Zeroed so that when no slot is loaded, because _location is not 1 or the level is
        // outside 1 to 3, the round score is compared against 0.
        BeetleshotMainActivity.app._score = 0;
        
        if (BeetleshotMainActivity.app._location == 1) 
        {
            switch (BeetleshotMainActivity.app._locationLevel) 
            {
                case 1:
                    BeetleshotMainActivity.app.loadScore("score1");
                    break;
                case 2:
                    BeetleshotMainActivity.app.loadScore("score2");
                    break;
                case 3:
                    BeetleshotMainActivity.app.loadScore("score3");
                    break;
            }
        }
        
        // If _score reads 150 after loading and the round made 200, _score becomes 200 and
        // saveScore("score1") runs for level 1; a round of 120, or a tie, saves nothing.
        if (tmpScore > BeetleshotMainActivity.app._score) 
        {
            BeetleshotMainActivity.app._score = tmpScore;
            
            // Save the best score to the level's file
            if (BeetleshotMainActivity.app._location == 1) 
            {
                switch (BeetleshotMainActivity.app._locationLevel) 
                {
                    case 1:
                        BeetleshotMainActivity.app.saveScore("score1");
                        break;
                    case 2:
                        BeetleshotMainActivity.app.saveScore("score2");
                        break;
                    case 3:
                        BeetleshotMainActivity.app.saveScore("score3");
                        break;
                }
            }
        }
    }
    
    public void menuAction(Object sender)
    {
        if (BeetleshotMainActivity.app._soundplay) 
        {
            _soundManager.ePlayButtonClickSound();
        }
        
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, MenuScene.scene()));
    }
    
    public void restartAction(Object sender)
    {
        if (BeetleshotMainActivity.app._soundplay) 
        {
            _soundManager.ePlayButtonClickSound();
        }
        
        // A new GameScene is built with the same _location and _locationLevel.
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameScene.scene()));
    }
}
