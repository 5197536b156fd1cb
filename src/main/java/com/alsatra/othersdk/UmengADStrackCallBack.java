/*
 * Implementations supply only onEvent. ADEvent builds a new single-entry map for each call and
 * logs it before passing it on.
 */
package com.alsatra.othersdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Receiver of the ad events: an event id and its key-to-value map, as an analytics call takes them.
 * The ad wrappers report through ADEvent, which hands its one key and value on as such a map.
 */
public interface UmengADStrackCallBack {
	public void onEvent(String eventId, Map<String, String> values);

	public default void ADEvent(String eventId, String key, String value) {
		Map<String, String> values = new HashMap<String, String>();
		values.put(key, value);
		// The tests match this exact text, built by HashMap's toString, for example "ADEvent
		// insertAdPop {QDstate=001}".
		Log.d("ysj", "ADEvent " + eventId + " " + values);
		onEvent(eventId, values);
	}
}
