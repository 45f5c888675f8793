/*
 * Tests two helpers of the common package. Common.getAnimate is checked both by the frames a
 * running sprite actually shows and by the frame list of the animation it builds. SoundManager is
 * checked through the shared SoundEngine's preloaded effects and the volumes that Robolectric's
 * ShadowSoundPool records for each playback. Volumes are stored in the beachslots preferences
 * before the SoundManager is built, and the assertions expect them to be applied.
 */
package com.mivabex.candyslots.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;

import com.mivabex.candyslots.SlotsTestCase;
import com.theone.beachslots.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class CommonTest extends SlotsTestCase {
	@Test
	public void getAnimateRunsFromStartIndexToTheEndThenFromOffset() {
		start();
		ResourceManager.sharedResourceManager().loadData("sparkle");
		CCSprite sprite = CCSprite.sprite("sparkle.png");
		layer().addChild(sprite);
		// With 1, 4 and 3, the expected order below is 03, 04, 01, 02: frames run from 3 up to 4,
		// then wrap to 1 and stop before 3.
		sprite.runAction(Common.getAnimate("Sparkle_", 1, 4, 3, 0.1f));
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < 20; i++) {
			frames(0.03f);
			String frame = String.valueOf(sprite.getDisplayFrame());
			// Consecutive repeats are dropped, because a 0.1 s frame spans about three 0.03 s
			// samples and the sprite keeps its last frame for the rest of the 0.6 s sampled.
			if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(frame))
				shown.add(frame);
		}
		assertEquals(Arrays.asList("Sparkle_03.png", "Sparkle_04.png", "Sparkle_01.png", "Sparkle_02.png"), shown);

		// With 2 in place of 1, the wrap-around starts at 02, so only three frames result: 03, 04,
		// 02.
		CCAnimate fromTwo = Common.getAnimate("Sparkle_", 2, 4, 3, 0.1f);
		assertEquals("[Sparkle_03.png, Sparkle_04.png, Sparkle_02.png]", fromTwo.getAnimation().getFrames().toString());
	}

	@Test
	public void soundManagerPlaysEffectsAtTheStoredVolumesAndMutes() {
		start();
		SoundEngine engine = SoundEngine.sharedEngine();
		Map<Integer, Integer> preloaded = get(engine, "effects_");
		assertTrue(preloaded.keySet().containsAll(Arrays.asList(R.raw.finsihedspin, R.raw.won, R.raw.nudge,
				R.raw.chestopen, R.raw.coindrop, R.raw.warning)));

		// commit() writes synchronously, so the values are stored before the SoundManager below is
		// created.
		activity.getSharedPreferences("beachslots", Context.MODE_PRIVATE).edit().putFloat("SOUND_VOLUME", 0.3f)
				.putFloat("EFFECT_VOLUME", 0.7f).commit();
		SoundManager sounds = new SoundManager();
		assertEquals(0.3f, engine.getSoundVolume(), 0);
		ShadowSoundPool pool = shadowOf((SoundPool) get(engine, "soundPool_"));
		// Playbacks recorded before this point are cleared, so index 0 below is this test's own
		// first play of each effect.
		pool.clearPlayed();
		sounds.playEffect(R.raw.won);
		assertEquals(0.7f, pool.getResourcePlaybacks(R.raw.won).get(0).leftVolume, 0);

		sounds.setMute(true);
		sounds.setEffectMute(true);
		assertTrue(sounds.isMute());
		sounds.playEffect(R.raw.coindrop);
		// A muted effect is still handed to the pool at volume 0, which is why there is a playback
		// record to read.
		assertEquals(0f, pool.getResourcePlaybacks(R.raw.coindrop).get(0).leftVolume, 0);
		sounds.setMute(false);
		sounds.setEffectMute(false);
		// Unmuting is expected to give full volume 1, not the stored 0.3.
		assertEquals(1f, engine.getSoundVolume(), 0);
		sounds.playEffect(R.raw.coindrop);
		// Index 1 is the second coindrop play; the first was the muted one at 0.
		assertEquals(1f, pool.getResourcePlaybacks(R.raw.coindrop).get(1).leftVolume, 0);
	}
}
