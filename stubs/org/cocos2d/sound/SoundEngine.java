// Stand-in for the cocos2d-android engine: the sound engine. Effects go to an
// android.media.SoundPool, music to an android.media.MediaPlayer; the volumes are kept, and the
// music counts as muted while its volume is 0.
package org.cocos2d.sound;

import java.util.HashMap;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

public class SoundEngine {
	private static final String TAG = "SoundEngine";
	private static SoundEngine sharedEngine_;

	private SoundPool soundPool_;
	private final HashMap<Integer, Integer> effects_ = new HashMap<Integer, Integer>();
	private MediaPlayer player_;
	private boolean musicPaused_;
	private float soundVolume_ = 1;
	private float effectsVolume_ = 1;

	public static SoundEngine sharedEngine() {
		if (sharedEngine_ == null)
			sharedEngine_ = new SoundEngine();
		return sharedEngine_;
	}

	// Loads an effect once.
	public void preloadEffect(Context context, int resId) {
		if (effects_.containsKey(resId))
			return;
		if (soundPool_ == null)
			soundPool_ = new SoundPool.Builder().setMaxStreams(4).build();
		effects_.put(resId, soundPool_.load(context, resId, 1));
	}

	public void playEffect(Context context, int resId) {
		preloadEffect(context, resId);
		soundPool_.play(effects_.get(resId), effectsVolume_, effectsVolume_, 1, 0, 1);
	}

	// Starts the music from the start, replacing any music playing.
	public void playSound(Context context, int resId, boolean loop) {
		stopSound();
		try {
			player_ = MediaPlayer.create(context, resId);
			if (player_ == null)
				return;
			player_.setLooping(loop);
			player_.setVolume(soundVolume_, soundVolume_);
			player_.start();
		} catch (RuntimeException e) {
			Log.w(TAG, "cannot play sound " + resId, e);
		}
	}

	public void pauseSound() {
		if (player_ != null && player_.isPlaying()) {
			player_.pause();
			musicPaused_ = true;
		}
	}

	public void resumeSound() {
		if (player_ != null && musicPaused_) {
			player_.start();
			musicPaused_ = false;
		}
	}

	public void stopSound() {
		musicPaused_ = false;
		if (player_ == null)
			return;
		try {
			player_.stop();
		} catch (RuntimeException e) {
			Log.w(TAG, "cannot stop sound", e);
		}
		player_.release();
		player_ = null;
	}

	public void realesAllSounds() {
		stopSound();
		if (soundPool_ != null)
			soundPool_.release();
		soundPool_ = null;
		effects_.clear();
	}

	public void setSoundVolume(float volume) {
		soundVolume_ = volume;
		if (player_ != null)
			player_.setVolume(volume, volume);
	}

	public float getSoundVolume() {
		return soundVolume_;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume_ = volume;
	}

	public float getEffectsVolume() {
		return effectsVolume_;
	}

	public boolean isMute() {
		return soundVolume_ == 0;
	}
}
