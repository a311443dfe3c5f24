package com.IxraRex.game.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.WebIconDatabase;

import com.IxraRex.game.Defense.global.Constants;

import java.lang.reflect.Method;

/**
 * Android Utilities.
 */
public class AndroidUtil {
	/**
	 * Returned by getVolumeFatId when the reflective lookup or call fails.
	 */
	public static final int SDCARD_ABSENT_N0 = -1;
	public static final String IMEI_UNKNOWN = "unknown";
	public static final Uri BOOKMARKS_URI = Uri.parse("content://browser/bookmarks");
	
	/**
	 * Spawn requests for all bookmarked icons. 
	 * @param cr the content resolver
	 * @param iconListener the result will be sent to this listener
	 */
	public static final void requestBookmarkIcons(ContentResolver cr, String selection, WebIconDatabase.IconListener iconListener) {
		Cursor c = null;
		try {
			c = cr.query(BOOKMARKS_URI, new String[] {
					"url"
			}, selection, null, null);
			// An empty result skips the icon requests; the cursor is still closed afterwards.
			if (c.moveToFirst()) {
				WebIconDatabase iconDatabase = WebIconDatabase.getInstance();
				do {
					iconDatabase.requestIconForPageUrl(c.getString(0), iconListener);
				} while (c.moveToNext());
			}
			c.deactivate();
		} catch (IllegalStateException e) {
			Log.e(Constants.DEBUG_TAG,"requestAllIcons", e);
		} finally {
			if (c != null)
				c.close();
		}
	}
	/**
	    * @param context : the phone's context
	    * @return the device's imei
	    */
	   public static String getIMEI(Context context) {
	      String retVal = null;
	      try {
	         TelephonyManager telephonyMgr = (TelephonyManager) context
	            .getSystemService(Context.TELEPHONY_SERVICE);
	         retVal = telephonyMgr.getDeviceId();

	         // A null device id becomes IMEI_UNKNOWN, so callers never get null; any exception,
	         // including a missing permission, gives the same value.
	         if (retVal == null) {
	            retVal = IMEI_UNKNOWN;
	         }
	      }
	      catch (Exception ex) {
	         Log.e(Constants.DEBUG_TAG, "", ex);
	         retVal = IMEI_UNKNOWN;
	      }

	      return retVal;
	   }

	   /**
	    * @return a unique id identifying the sdcard
	    */
	   public static int getSdcardSerialNumber() {
	      return getVolumeFatId("/sdcard");
	   }

	   private static int getVolumeFatId(String mount_point) {
	      int retVal = SDCARD_ABSENT_N0;
	      try {
	         // android.os.FileUtils is reached by reflection; any Throwable, including a missing
	         // class or method, leaves the result at SDCARD_ABSENT_N0.
	         Class<?> clazz = Class.forName("android.os.FileUtils");
	         Method getFatMethod = clazz.getMethod("getFatVolumeId", String.class);
	         retVal = (Integer) getFatMethod.invoke(null, mount_point);
	      }
	      catch (Throwable e) {
	        e.printStackTrace();
	      }
	      return retVal;
	   }
}
