/*
 * Loads bitmaps by resource id through a process-wide cache that is never cleared, and picks
 * animation frames by index.
 */
package com.IxraRex.game.basic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public class BitmapRes {
	private static HashMap<Integer, Bitmap> _cache = new HashMap<Integer, Bitmap>();

	public static Bitmap load(Resources res, int id) {
		Bitmap bmp = _cache.get(id);
		if (bmp == null) {
			bmp = BitmapFactory.decodeResource(res, id);
			_cache.put(id, bmp);
		}
		return bmp;
	}

	/**
	 * Cache the given bitmaps when you require them to show consecutively.
	 */
	public static Bitmap getBitmap(Resources res, Bitmap[] bitmaps,
			int[] bmpResIds, int index, boolean startAgainAtEnd) {
		if (startAgainAtEnd) {
			// With four frames, index 9 gives frame 1 when wrapping and frame 3 when clamped.
			index %= bitmaps.length;
		} else {
			if (index >= bitmaps.length) {
				index = bitmaps.length - 1;
			}	
		}
		Bitmap bmp = bitmaps[index];
		if (bmp == null) {
			bmp = BitmapRes.load(res, bmpResIds[index]);
			// Stored in the caller's array so later calls skip the map lookup.
			bitmaps[index] = bmp;
		}
		
		return bmp;
	}
}
