/*
 * Plays game audio: three short effects through a SoundPool and looping background music through a
 * MediaPlayer, both set up once in the private constructor reached through getInstance. The
 * constructor stores each loaded sound id in its Type constant, which playSoundEffect later reads,
 * so the enum is shared state tied to the live pool. release frees both players and clears the
 * singleton, so the next getInstance call loads everything again.
 */
package com.IxraRex.game.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.IxraRex.game.Defense.R;

import java.io.IOException;

public class SoundManagerImpl implements SoundManager {
	private SoundManagerImpl(Context context) {
		// The field initializer for _soundPool runs before this constructor body, so the pool
		// already exists here even though it is declared further down.
		int soundId = _soundPool.load(context, R.raw.click, 1);
		Type.BtnClick.setSoundId(soundId);

		soundId = _soundPool.load(context, R.raw.bang, 2);
		Type.Bang.setSoundId(soundId);

		soundId = _soundPool.load(context, R.raw.drop, 3);
		Type.Drop.setSoundId(soundId);

		streamVolume = 1.0f;

		Context ctx = context.getApplicationContext();
		try {
			AssetFileDescriptor assetFileDescriptor = ctx.getAssets().openFd(
					BACKGROUND_MUSIC_NAME);

			player = new MediaPlayer();
			try {
				player.setDataSource(assetFileDescriptor.getFileDescriptor(),
						assetFileDescriptor.getStartOffset(),
						assetFileDescriptor.getLength());
			} finally {
				assetFileDescriptor.close();
			}
			player.setLooping(true);
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Prepared synchronously so playBackground can start at once; an IOException anywhere
			// above is only printed.
			player.prepare();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private float streamVolume;
	private MediaPlayer player;
	private static final String BACKGROUND_MUSIC_NAME = "background.mp3";

	private static SoundManagerImpl INSTANCE;

	/**
	 * The context is used only on the first call, or the first after release; later calls return
	 * the existing instance unchanged.
	 */
	public static SoundManagerImpl getInstance(Context context) {
		if (INSTANCE == null) {
			synchronized (SoundManagerImpl.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundManagerImpl(context);
				}
			}
		}
		return INSTANCE;
	}

	protected SoundPool _soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC,
			0);
	@Override
	public void playSoundEffect(Type type){
		_soundPool.play(type.getSoundId(), streamVolume, streamVolume, 1, 0, 1);
	}
	@Override
	public void release() {
		_soundPool.release();
		if(player != null){
			player.stop();
			player.release();
		}
		INSTANCE = null;
	}
	@Override
	public void playBackground() {
		try {
			if(!player.isPlaying()){
				player.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void stopBackground() {
		if(player.isPlaying())
			player.pause();
	}
	
}
