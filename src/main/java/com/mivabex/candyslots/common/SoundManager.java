/*
 * Wraps the cocos2d sound engine behind a lazily created shared instance that plays looping music
 * and short effects. Creating it applies the saved music and effect volumes. initialize preloads
 * the game's effects through the director's activity, so the director must already have one.
 */
package com.mivabex.candyslots.common;

import com.theone.beachslots.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	private static SoundManager _sharedSoundManager = null;
	
	public static SoundManager sharedSoundManager(){
		// Built on first request; later calls return the same object.
		if(_sharedSoundManager == null){
			_sharedSoundManager = new SoundManager();
		}
		return _sharedSoundManager;
	}
	
	public void initialize(){
		// Preloading six effects here avoids loading delays at their first playEffect.
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.finsihedspin);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.won);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.nudge);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.chestopen);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.coindrop);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.warning);
	}
	
	/**
	 * Does nothing if no instance was ever created, and leaves the instance in place afterwards.
	 */
	public static void release(){
		if(_sharedSoundManager != null){
			SoundEngine.sharedEngine().stopSound();
			SoundEngine.sharedEngine().realesAllSounds(); 
		}
	}
	
	//Constructor
	public SoundManager() {
		// Falls back to 0.5 for any volume that has not been saved.
		setSoundVolume(SharedPref.getFloatValue("SOUND_VOLUME", 0.5f));
		setEffectVolume(SharedPref.getFloatValue("EFFECT_VOLUME", 0.5f));
	}
	
	//Music
	public void playMusic(int soundID) {
		// The true argument makes the music loop.
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), soundID, true);
	}
	
	public void stopMusic() {
		SoundEngine.sharedEngine().stopSound();
	}
	
	public void pauseMusic() {
		SoundEngine.sharedEngine().pauseSound();
	}
	
	public void resumeMusic() {
		SoundEngine.sharedEngine().resumeSound();
	}
	
	public void setSoundVolume(float volume) {
		SoundEngine.sharedEngine().setSoundVolume(volume);
	}
	
    public void setMute(boolean mute){
    	// Unmuting sets full volume 1.0 rather than restoring the saved level.
    	if(mute) {
    		SoundEngine.sharedEngine().setSoundVolume(0.0f);
    	} else {
    		SoundEngine.sharedEngine().setSoundVolume(1.0f);
    	}
    }
    
    public void setEffectMute(boolean mute){
    	if(mute) {
    		SoundEngine.sharedEngine().setEffectsVolume(0.0f);
    	} else {
    		SoundEngine.sharedEngine().setEffectsVolume(1.0f);
    	}
    }	
    
    public boolean isMute() {
    	return SoundEngine.sharedEngine().isMute();
    }
    

	//effects
	public void playEffect(int soundID) {
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), soundID);
	}	

	public void setEffectVolume(float volume) {
		SoundEngine.sharedEngine().setEffectsVolume(volume);
	}	
}
