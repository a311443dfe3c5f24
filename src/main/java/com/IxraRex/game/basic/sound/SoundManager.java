/*
 * Sound playback contract: effects chosen by Type, background music start and pause, and release;
 * each Type carries its pool sound id.
 */
package com.IxraRex.game.basic.sound;

public interface SoundManager {
	public enum Type
	{
		BtnClick,
		Bang,
		Drop;
		
		private int _soundId = 0;
		
		public void setSoundId(int soundId)
		{
			_soundId = soundId;
		}
		
		public int getSoundId()
		{
			return _soundId;
		}
	}
	void playSoundEffect(Type type);
	void release();
	void playBackground();
	void stopBackground();
}
