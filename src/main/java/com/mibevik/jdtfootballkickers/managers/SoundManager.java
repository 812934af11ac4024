/*
 * Keeps one lazily built SoundManager in a static field. The first sharedSoundResourceManager call
 * binds the engine's shared SoundEngine. Release frees every sound and clears the field, so the
 * next call builds and binds a new instance. Every play call passes BeetleshotMainActivity.app as
 * the context, so that field must be set before any sound is played.
 */
package com.mibevik.jdtfootballkickers.managers;

import com.mibevik.jdtfootballkickers.BeetleshotMainActivity;
import com.mibevik.jdtfootballkickers.R;

import org.cocos2d.sound.SoundEngine;

/**
 * Plays the game's music and effects through the engine's sound engine; one instance, made on the
 * first call and dropped when released.
 */
public class SoundManager {
	private static SoundManager _sharedManager;
	/**
	 * Public and set only in sharedSoundResourceManager; it stays null on an instance made any
	 * other way.
	 */
	public SoundEngine _soundEngine;

	public static SoundManager sharedSoundResourceManager() {
		if (_sharedManager == null) {
			_sharedManager = new SoundManager();
			_sharedManager._soundEngine = SoundEngine.sharedEngine();
		}
		return _sharedManager;
	}

	public static void releaseSoundResourceManager() {
		if (_sharedManager != null) {
			// Sounds are freed before the field is cleared. A second release, or a release with no
			// instance, does nothing.
			_sharedManager._soundEngine.releaseAllSounds();
			_sharedManager = null;
		}
	}

	// background sounds loop until stopped; the b prefix marks them, e the effects
	public void bPlayMenuSound() {
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.menu, true);
	}

	public void bStopMenuSound() {
		// stopSound takes no id, so it ends whatever background track loops, including the game
		// music.
		_soundEngine.stopSound();
	}

	public void bPlayGameSound() {
		_soundEngine.playSound(BeetleshotMainActivity.app, R.raw.background_music, true);
	}

	public void ePlayButtonClickSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.button_click);
	}

	public void ePlayPullSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.pull);
	}

	public void ePlayThrownSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.thrown);
	}

	public void ePlayEatItemSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.eatitem);
	}

	public void ePlayEndSound() {
		_soundEngine.playEffect(BeetleshotMainActivity.app, R.raw.end);
	}
}
