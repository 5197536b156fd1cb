/*
 * Looks up one manifest meta-data entry for the app's own package. otherClass's more-games button
 * uses it to read the package name it should launch.
 */
package com.alsatra.othersdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the application's meta-data from the manifest.
 */
public class TelephoneUtils {
	/**
	 * The meta-data value of that name as a String, or "" when it is missing.
	 */
	public static String getStrValue(Context context, String name) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// A value that is not a string comes back as its toString text, so an int 5 gives "5".
			if (info.metaData != null && info.metaData.get(name) != null) {
				return info.metaData.get(name).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}
}
