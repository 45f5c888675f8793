/*
 * Turns base names into "name.plist" or "name.png" files behind a lazily created shared instance.
 * loadData registers a plist's frames in the global frame cache, and getSpriteFrameWithName then
 * searches that cache for "name.png", so frames must be loaded first.
 */
package com.mivabex.candyslots.common;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;

public class ResourceManager{
	public enum TEXTURE_ID{
		TEXTURE_COUNT
	}
	/**
	 * The size comes from TEXTURE_COUNT's ordinal, which is 0 while it is the enum's only
	 * constant.
	 */
	CCSprite[] textures = new CCSprite[TEXTURE_ID.TEXTURE_COUNT.ordinal()];
	public static ResourceManager _sharedResource = null;
	public static ResourceManager sharedResourceManager(){
		if(_sharedResource == null){
			_sharedResource = new ResourceManager();
		}
		return _sharedResource;
	}
	
	/**
	 * Only the static reference is cleared, so the next sharedResourceManager call creates a new
	 * instance.
	 */
	public void releaseResourceManager(){
		if(_sharedResource != null){
			_sharedResource = null;
		}
	}
	public String makeFileName(String sourceName, String exType){
		return String.format("%s.%s", sourceName, exType);
	}
	
	public void loadData(String name){
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames(makeFileName(name, "plist"));
	}
	public void unloadData(String name){
		CCSpriteFrameCache.sharedSpriteFrameCache().removeSpriteFrames(makeFileName(name, "plist"));
	}

	public CCSprite getTextureWithName(String name){
		return CCSprite.sprite(makeFileName(name, "png"));
	}
	public CCSpriteFrame getSpriteFrameWithName(String name){
		return CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(makeFileName(name, "png"));
	}
	public CCSprite getSpriteWithName(String name){
		return CCSprite.sprite(makeFileName(name, "png"));
	}
	public CCSprite getTextureWithId(int id){
		return textures[id];
	}
	public void loadLoadingData(){
		
	}

}
