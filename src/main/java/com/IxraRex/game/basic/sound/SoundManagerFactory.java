/*
 * Chooses the sound backend from the stored music preference: the shared SoundPool/MediaPlayer
 * singleton when enabled, otherwise a fresh silent mock.
 */
package com.IxraRex.game.basic.sound;

import android.content.Context;

import com.IxraRex.game.basic.DataPreferences;

public class SoundManagerFactory {
	public static SoundManager getInstance(Context context) {
		SoundManager soundManager;
		if (DataPreferences.getMusicControl(context)) {
			soundManager = SoundManagerImpl.getInstance(context);
		} else {
			soundManager = new MockSoundManager();
		}
		return soundManager;
	}
}
