/*
 * Runs the game's full-screen portrait activity and holds the state that the game code shares.
 * onCreate publishes the activity through static fields and places a banner at the bottom, over
 * the cocos2d GL view. It then prepares an interstitial, sets the game defaults and starts the
 * director on the logo scene. The public fields hold score, sound and mission state that other
 * classes read and write through the static app reference. Lifecycle callbacks forward pause,
 * resume and shutdown to the director and the sound manager. The ad callbacks reload the
 * interstitial after it closes, and the score is kept as text in a private file.
 */
package com.mibevik.jdtfootballkickers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.mibevik.jdtfootballkickers.managers.SoundManager;
import com.mibevik.jdtfootballkickers.scenes.Ads;
import com.mibevik.jdtfootballkickers.scenes.LogoScene;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

public class BeetleshotMainActivity extends Activity implements AdListener{
	
	//export it to the singleton class
	public static BeetleshotMainActivity app;
	//assessible from other classes
	public static Context mContext;
	// ad stuff
	private AdView adView = null;
	private static final String ADMOB_PUBLISH_ID = "YOUR_ADMOB_PUBLISHER_ID";
	//score
	public int _score;
	public int _targetScore;
	public int _submitVal;
	// function tag
	public boolean _soundplay;
	public boolean _playerSound;
	public boolean _controlShow;
	public int _playerPos;
	public boolean _carmeraPlay;
	// mission property
	public int _level;
	public int _turnLevel;
	public int _location;
	public int _locationLevel;
	public int _easyMediumHard;
	public int _leftRightNumber;
	public int _enemyNumber;
	public int _eatNumber;
	public int _ballPos;
	public int _ballTimes;
	public int _firstTime;
	public int _secondTime;
	public int _thirdTime;
	public CGPoint _touchLocation;
	
	private CCGLSurfaceView mGLSurfaceView;

	public int _firstBonus;
	public int _secondBonus;
	public int _thirdBonus;
	
	
	/*Get pos of player*/
	public CGPoint _m_playerPos;
	
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // The static references are set first so that code reached from the scene started at the
        // end of onCreate can already find the activity.
        app = this;
        mContext = this;

        // Android needs window features requested before setContentView, which is why this comes
        // before the layout is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // make screen portrait mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ccMacros.CCLOG("BeetleShot Game","OnCreate");
        
        /*
         * create relative layout holding the gl surface view and the banner
         */
        RelativeLayout relativeLayout = new RelativeLayout(this);
        
        LayoutParams relativeLayout_param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  
        relativeLayout.setLayoutParams(relativeLayout_param);
        
        mGLSurfaceView = new CCGLSurfaceView(this);
        adView = new AdView(this,AdSize.BANNER,ADMOB_PUBLISH_ID);
		adView.loadAd(new AdRequest());
		adView.setAdListener(this);
		
		RelativeLayout.LayoutParams relativeLayout_AdMob = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,  RelativeLayout.LayoutParams.WRAP_CONTENT);
		// banner at the bottom, centered horizontally
		relativeLayout_AdMob.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		relativeLayout_AdMob.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		adView.setLayoutParams(relativeLayout_AdMob);
		 
		// In a RelativeLayout, children added later draw on top, so the banner added next appears
		// over the game view.
		relativeLayout.addView(mGLSurfaceView);
		relativeLayout.addView(adView);
		
		// Create an ad.
		interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
		// initialize the ads
		Ads.loadInterstitialAd(interstitial);
		
		// Both ads report to this activity, so the listener callbacks below get events from the
		// banner as well as from the interstitial.
		interstitial.setAdListener(this);
		
        setContentView(relativeLayout);

        // The director must be attached to the GL view before runWithScene at the end of onCreate
        // can render anything.
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);

        // FPS display off
        CCDirector.sharedDirector().setDisplayFPS(false);
        // frames per second
        CCDirector.sharedDirector().setAnimationInterval(1.0f / 30.0f);

        
        // Textures created after this line use 32-bit ARGB_8888 pixels, which keeps full alpha.
        CCTexture2D.setDefaultAlphaPixelFormat(Bitmap.Config.ARGB_8888);
        
        
        // Only these fields get explicit defaults; the other public state fields keep Java's 0,
        // false or null until the game code sets them.
        _soundplay = true;
        _playerSound = true;
        _controlShow = false;
        _playerPos = 1;
        _level = 1;
        _firstBonus = 0;
        _secondBonus = 0;
        _thirdBonus = 0;
        _locationLevel = 1;
        
        CCScene logoScene= LogoScene.scene();
        CCDirector.sharedDirector().runWithScene(logoScene);
        
    }
	
	
	/**
	 * Set in onCreate and replaced with a freshly loading instance in onDismissScreen, so a later
	 * showInterstitialAd has a new ad to show.
	 */
	private InterstitialAd interstitial;

	 /* Call this method when you want ad to be displayed */
    	public void showInterstitialAd() {
    		
    		// Posting to the UI thread lets this be called from any thread; if the ad is not
    		// loaded yet, the call does nothing.
    		runOnUiThread(new Runnable() {
    			public void run() {
    				if (interstitial != null && interstitial.isReady()) {
    					interstitial.show();
    				}
    			}
    		});
    	}

    @Override
	protected void onStart() {
		super.onStart();
	}

    @Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pause the sound engine
		SoundManager.sharedSoundResourceManager()._soundEngine.pauseSound();
		CCDirector.sharedDirector().onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	    // The director is ended before the sound manager is released, so the scenes stop before
	    // their sound resources go away.
	    CCDirector.sharedDirector().end();
	    SoundManager.releaseSoundResourceManager();
	}

    /**
     * Reads up to six characters from the private file, trims them and parses the result into
     * _score. Any failure, such as a missing file or text that is not a number, is swallowed, and
     * _score keeps its previous value.
     */
    public void loadScore(String filename) {
        try {
        	ccMacros.CCLOG("file reading", "reading scores from " + filename);
            FileInputStream fIn = openFileInput(filename);
            InputStreamReader isr = new InputStreamReader(fIn);
            char[] buf = new char[6]; // score limit: 999999
            isr.read(buf);
            isr.close();
            fIn.close();
            // Slots that read did not fill stay as '\0', and trim removes them because it strips
            // every character at or below a space. For example, a file holding "1250" yields 1250.
            _score = Integer.parseInt(new String(buf).trim());
            ccMacros.CCLOG("file reading result", "" + _score);
        } catch (Exception e) {}
    }

    /**
     * Writes _score as decimal text and replaces the file's contents; errors are swallowed. Values
     * up to 999999 round-trip through loadScore, which reads only six characters, so 1234567 would
     * come back as 123456.
     */
    public void saveScore(String filename) {
        try {
        	ccMacros.CCLOG("file writing", "writing scores to " + filename);
            FileOutputStream fOut = openFileOutput(filename, Context.MODE_PRIVATE);
            OutputStreamWriter osw = new OutputStreamWriter(fOut);
            osw.write("" + _score);
            osw.flush();
            osw.close();
            fOut.close();
        } catch (Exception e) {}
    }

    
    /*Get pos of player*/
    public CGPoint getBufPlayerPos() {
    	return _m_playerPos;
    }
    
    /*Set pos of player*/
    public void setBufPlayerPos(CGPoint rpos) {
    	_m_playerPos = rpos;
    }
    
    /**
     * A dismissed interstitial is not reused; a new one is created, loaded and given this listener
     * each time any ad screen closes.
     */
    public void onDismissScreen(Ad ad) {
		interstitial = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
		// initialize the ads
		Ads.loadInterstitialAd(interstitial);
		
		interstitial.setAdListener(this);
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
	}

	public void onLeaveApplication(Ad ad) {
		
	}

	public void onPresentScreen(Ad ad) {
		
	}

	public void onReceiveAd(Ad ad) {
	}
	
	// change the visibility of adview
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				adView.setVisibility(View.INVISIBLE);
			} else {
				adView.setVisibility(View.VISIBLE);
			}
		}
	};

	// set whether the admob should appear or not
	public void setHideAdView(boolean bHide) {
		if (bHide) {
			handler.sendEmptyMessage(0);
		} else {
			handler.sendEmptyMessage(1);
		}
	}
	
}
