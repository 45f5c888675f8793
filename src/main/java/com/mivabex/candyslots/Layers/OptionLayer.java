/*
 * Options screen with two toggles, one for background music and one for sound effects, plus a Back
 * button to the main menu. The constructor loads both flags from SharedPref, defaulting to on,
 * before building the buttons, because the flags choose each button's sprite: select1 for on,
 * select2 for off. Each toggle flips its flag, saves it, sets the matching SoundManager volume to
 * 0.5 or 0, and swaps the sprite. The flags and buttons are static, so they are shared across
 * instances, and the actions act on the most recently built buttons.
 */
package com.mivabex.candyslots.Layers;

import com.mivabex.candyslots.Controls.Button;
import com.mivabex.candyslots.Controls.GrowButton;
import com.mivabex.candyslots.common.Macros;
import com.mivabex.candyslots.common.ResourceManager;
import com.mivabex.candyslots.common.SharedPref;
import com.mivabex.candyslots.common.SoundManager;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCSprite;

public class OptionLayer extends CCLayer {
	/**
	 * Stored in SharedPref under the keys "BGM" and "Effect".
	 */
	public static boolean   	m_bBGM;
	public static boolean		m_bEffect;
	public static float			fx;
	public static float			fy;
	
	public static Button				m_btnEffect;
	public static Button				m_btnBGM;

	
	public OptionLayer() {
		
		m_bBGM = SharedPref.getBooleanValue("BGM", true);
		m_bEffect= SharedPref.getBooleanValue("Effect", true);
		
		createBack();
		createButtons();	
	}
	
	public void createBack() {
		CCSprite spBackground = ResourceManager.sharedResourceManager()
				.getSpriteWithName("options_background");
		Macros.LOCATE_NODE_CENTER(this, spBackground);
	}

	public void createButtons() {
		String filename_bgm = "select1";
		if (m_bBGM) {
			
			filename_bgm = "select1";
		} else {
		
			filename_bgm = "select2";
		}
		String filename_effect = "select1";
		if (m_bEffect) {
			filename_effect = "select1";
		} else {
			filename_effect = "select2";
		}
		
		
		m_btnBGM = Button
		.buttonWithSprite(filename_bgm, filename_bgm, this, "actionBGM");
		addChild(m_btnBGM);	
		
		m_btnEffect=Button
		.buttonWithSprite(filename_effect, filename_effect, this, "actionEffect");
		addChild(m_btnEffect);

		addChild(GrowButton.button("back.png", "back.png", this, "actionBack"));
	}

	public void actionBack(Object sender) {
		// Swaps this layer for a new MainMenuLayer instead of stacking it.
		Macros.REPLACE_LAYER(this, new MainMenuLayer());
	}
	
	public void actionBGM(Object sender) {
		m_bBGM = !m_bBGM;
		
		SharedPref.putValue("BGM", m_bBGM);

		if (m_bBGM) {
			m_btnBGM.changeSpriteDefault("select1");
			SoundManager.sharedSoundManager().setSoundVolume(0.5f);
		} else {
			SoundManager.sharedSoundManager().setSoundVolume(0);
			m_btnBGM.changeSpriteDefault("select2");
		}
	}

	public void actionEffect(Object sender) {
		m_bEffect = !m_bEffect;
		SharedPref.putValue("Effect", m_bEffect);
		if (m_bEffect) {
			SoundManager.sharedSoundManager().setEffectVolume(0.5f);
			m_btnEffect.changeSpriteDefault("select1");
		} else {
			
			SoundManager.sharedSoundManager().setEffectVolume(0);
			m_btnEffect.changeSpriteDefault("select2");
		}
	}
}
