/*
 * Silent SoundManager whose playback and release methods do nothing, with a lazily created shared
 * instance; the factory instead builds a new one whenever music is off.
 */
package com.IxraRex.game.basic.sound;

public class MockSoundManager implements SoundManager {
	private static MockSoundManager INSTANCE;
	public static MockSoundManager getInstance(){
		if (INSTANCE == null){
			synchronized (MockSoundManager.class) {
				if (INSTANCE == null){
					INSTANCE = new MockSoundManager();
				}
			}
		}
		return INSTANCE;
	}
	
	@Override
	public void playSoundEffect(Type type) {
	}
	@Override
	public void release() {
	}
	@Override
	public void playBackground() {
	}
	
	@Override
	public void stopBackground() {
	}
}
