/*
 * Builds a round in the constructor, scaling every sprite and label from a 768 by 1024 design.
 * After that, update runs each frame and the touch handlers drive play. update moves the target
 * and fills the gauge while _pulling is set. The touch handlers set _pulling, kick, score and
 * count the balls left. State is shared with BeetleshotMainActivity.app: _score, _ballTimes,
 * _soundplay, the buffered kicker position and the stored best. The static _hScoreValue carries
 * the best shown here over to GameOverScene.
 */
package com.mibevik.jdtfootballkickers.scenes;

import android.view.MotionEvent;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;
import com.mibevik.jdtfootballkickers.animation.CCAnimationHelper;
import com.mibevik.jdtfootballkickers.custom.ProgressBar;
import com.mibevik.jdtfootballkickers.managers.SoundManager;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * One round: holding a touch fills the power gauge, letting go kicks the ball straight up from the
 * kicker, and a ball that ends inside the walking target scores a point. After _ballTimes kicks
 * the round ends in GameOverScene.
 */
public class GameScene extends CCLayer
{
    // best score of the level being played, shown by GameOverScene
    public static int _hScoreValue;

    private SoundManager _soundManager;
    private CCSprite _background, _player, _ball, _target;
    private CCLabel _scoreLabel, _bestLabel;
    private ProgressBar _progressBar;
    private CCAnimationHelper _walkAnimation;
    private CGSize _size;
    /**
     * Design-to-device scale per axis; every position and size in this layer is multiplied by one
     * of these.
     */
    private float _ratioX, _ratioY;
    // target speed in points per second; the sign gives its direction
    private float _targetSpeed;
    /**
     * True from a touch down to its touch up. update fills the gauge only while it is set, and
     * ccTouchesEnded ignores an up with no matching down.
     */
    private boolean _pulling;

    /**
     * Wraps a fresh layer in a scene for the director; each call starts a new round with its own
     * state.
     */
    public static CCScene scene()
    {
        CCScene scene = CCScene.node();
        CCLayer layer = new GameScene();
        scene.addChild(layer);
        return scene;
    }

    public GameScene()
    {
        BeetleshotMainActivity app = BeetleshotMainActivity.app;
        // The banner is hidden for the round; the menu and share screens show it again.
        app.setHideAdView(true);
        _soundManager = SoundManager.sharedSoundResourceManager();
        if (app._soundplay)
        {
            // The menu track is stopped before the game track starts, so only one background track
            // loops.
            _soundManager.bStopMenuSound();
            _soundManager.bPlayGameSound();
        }

        // The 768x1024 design size is scaled per axis to fit the device.
        _size = CCDirector.sharedDirector().winSize();
        // For example, a 480 by 800 screen gives ratios of 0.625 and 0.78125.
        _ratioX = _size.width / 768;
        _ratioY = _size.height / 1024;

        // The stored best of this level, read as GameOverScene reads it; only location 1 has
        // storage slots.
        app._score = 0;
        if (app._location == 1 && app._locationLevel >= 1 && app._locationLevel <= 3)
        {
            app.loadScore("score" + app._locationLevel);
        }
        // _score was zeroed before the load, so other locations and levels start with a best of 0.
        // The best is moved here and _score cleared again, because from now on _score counts this
        // round's hits.
        _hScoreValue = app._score;
        app._score = 0;

        _background = addSprite("Image/MainSence/bg.png", _size.width/2, _size.height/2);

        _target = addSprite("Image/MainSence/Target/walk1.png", _size.width/2, _size.height*0.8f);
        _walkAnimation = new CCAnimationHelper();
        _target.runAction(CCRepeatForever.action(CCAnimate.action(_walkAnimation.animationWithFile("Image/MainSence/Target/walk", 2, 0.2f))));
        // Speed grows with the level. On a 768-wide screen, level 2 moves 200 points per second,
        // and level 0 leaves the target still.
        _targetSpeed = 100 * _ratioX * app._locationLevel;

        _ball = addSprite("Image/MainSence/ball.png", _size.width/2, _size.height*0.1f);
        // Stays hidden until the first kick places it at the kicker.
        _ball.setVisible(false);
        _player = addSprite("Image/MainSence/player.png", _size.width/2, _size.height*0.1f);
        // ccTouchesEnded kicks from this buffered position, so it must be set before the first
        // touch.
        app.setBufPlayerPos(_player.getPosition());

        // power gauge in the lower left corner
        _progressBar = ProgressBar.initProgressBar(1);
        _progressBar.setScaleX(_ratioX);
        _progressBar.setScaleY(_ratioY);
        _progressBar.setPosition(CGPoint.ccp(20*_ratioX, 20*_ratioY));
        addChild(_progressBar);

        _scoreLabel = addLabel(_size.width/4);
        _bestLabel = addLabel(_size.width*3/4);
        // Fills both labels before the first frame, showing Score 0 and the loaded best.
        showScore();

        setIsTouchEnabled(true);
        // Five kicks per round; ccTouchesEnded counts down and ends the round at 0.
        app._ballTimes = 5;
        // The engine calls update(float) by name on every frame from here on.
        schedule("update");
    }

    /**
     * Creates the sprite, scales it by both ratios, places it at the given point in device
     * coordinates, and adds it to this layer. It is returned so callers can move or animate it.
     */
    private CCSprite addSprite(String file, float x, float y)
    {
        CCSprite sprite = CCSprite.sprite(file);
        sprite.setScaleX(_ratioX);
        sprite.setScaleY(_ratioY);
        sprite.setPosition(CGPoint.ccp(x, y));
        addChild(sprite);
        return sprite;
    }

    /**
     * Makes a blue centred label near the top, with its box and font size scaled from the design.
     * Its text is set only by showScore.
     */
    private CCLabel addLabel(float x)
    {
        CCLabel label = CCLabel.makeLabel("", CGSize.make(300*_ratioX, 60*_ratioY), CCLabel.TextAlignment.CENTER, "Font/Imagica.ttf", 40*_ratioY);
        label.setPosition(CGPoint.ccp(x, _size.height*0.95f));
        label.setColor(ccColor3B.ccBLUE);
        addChild(label);
        return label;
    }

    /**
     * Reads this round's score from the activity and the best from the static field. Call it after
     * either one changes.
     */
    private void showScore()
    {
        _scoreLabel.setString(String.format("Score %d", BeetleshotMainActivity.app._score));
        _bestLabel.setString(String.format("Best %d", _hScoreValue));
    }

    public void update(float dt)
    {
        // The target walks to a side of the screen and turns back.
        CGPoint position = _target.getPosition();
        position.x += _targetSpeed * dt;
        // At level 1 on a 768-wide screen the target moves 100*dt to the right. Once x passes 768,
        // the sign flips and the next frame moves it left.
        if (position.x < 0 || position.x > _size.width)
        {
            _targetSpeed = -_targetSpeed;
            // Clamping keeps a long frame from leaving the target off screen; for example, x = 790
            // becomes 768.
            position.x = Math.max(0, Math.min(_size.width, position.x));
        }
        _target.setPosition(position);

        // While the touch is held the gauge fills in one second, then starts again from 0.
        if (_pulling)
        {
            float percent = _progressBar.getPercent() + 100 * dt;
            // The gauge wraps past 100. At 95 with dt 0.1 the sum 105 becomes 5, so holding too
            // long gives a weak kick.
            _progressBar.changePercent(percent > 100 ? percent - 100 : percent);
        }
    }

    /**
     * Starts a pull. The kicker moves to the touch's x and keeps its y, the raw touch and new
     * kicker position are recorded, and the gauge restarts at 0.
     */
    @Override
    public boolean ccTouchesBegan(MotionEvent event)
    {
        BeetleshotMainActivity app = BeetleshotMainActivity.app;
        // getY counts from the top of the view, so this stores raw view coordinates, not engine
        // ones; only x is used for the kicker.
        app._touchLocation = CGPoint.ccp(event.getX(), event.getY());
        _player.setPosition(CGPoint.ccp(event.getX(), _player.getPosition().y));
        app.setBufPlayerPos(_player.getPosition());
        _progressBar.changePercent(0);
        _pulling = true;
        if (app._soundplay)
        {
            _soundManager.ePlayPullSound();
        }
        return super.ccTouchesBegan(event);
    }

    /**
     * Ends a pull with a kick. An up without a down only goes on to the base class, so it neither
     * kicks nor uses up a ball.
     */
    @Override
    public boolean ccTouchesEnded(MotionEvent event)
    {
        BeetleshotMainActivity app = BeetleshotMainActivity.app;
        if (!_pulling)
        {
            return super.ccTouchesEnded(event);
        }
        _pulling = false;
        if (app._soundplay)
        {
            _soundManager.ePlayThrownSound();
        }

        // The ball rises straight up by the gauge's share of the way from the kicker to the top.
        CGPoint kick = app.getBufPlayerPos();
        // On an 800-high screen with the kicker at y 80 and the gauge at 78, the ball rises (800 -
        // 80) * 0.78 = 561.6 points.
        float height = (_size.height - kick.y) * _progressBar.getPercent() / 100;
        // Stopping a move that is still running lets a quick second kick start again from the
        // kicker.
        _ball.stopAllActions();
        _ball.setPosition(kick);
        _ball.setVisible(true);
        _ball.runAction(CCMoveBy.action(0.3f, CGPoint.ccp(0, height)));
        // The hit is judged at once on the move's end point, not when the ball arrives 0.3 s
        // later.
        if (CGRect.containsPoint(_target.getBoundingBox(), CGPoint.ccp(kick.x, kick.y + height)))
        {
            app._score++;
            // Passing the stored best raises the shown best at once; GameOverScene reads
            // _hScoreValue.
            if (app._score > _hScoreValue)
            {
                _hScoreValue = app._score;
            }
            showScore();
            if (app._soundplay)
            {
                _soundManager.ePlayEatItemSound();
            }
        }
        // Clears the gauge, so a kick shows no leftover power until the next touch fills it again.
        _progressBar.changePercent(0);

        app._ballTimes--;
        // The count drops after scoring, so the fifth kick still counts. Only reaching exactly 0
        // ends the round.
        if (app._ballTimes == 0)
        {
            if (app._soundplay)
            {
                _soundManager.ePlayEndSound();
            }
            CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.7f, GameOverScene.scene()));
        }
        return super.ccTouchesEnded(event);
    }
}
