/*
 * Receives deep-link URLs from new intents and forwards them to a Unity game object's method
 * through UnitySendMessage. The listener's object and method names and the last URL are all kept
 * in one private SharedPreferences file. configureDeepLinkingListener saves the listener names and
 * replays any URL cached before it ran. onNewIntent restores the names from preferences when both
 * fields are null, then onDeepLinking extracts and caches the URL. Only deepLinkInvoked empties
 * the cache, so a cached URL is replayed on every configure call until deepLinkInvoked is called.
 */
package com.calrarix.platform.omni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sytenia.platform.launcher.NianticPlugin;
import com.unity3d.player.UnityPlayer;

public class OmniDeepLinkListenerService extends NianticPlugin {
	public static final String TAG = OmniDeepLinkListenerService.class.getSimpleName();
	private String deepLinkingListenerObject;
	private String deepLinkingListenerMethod;
	private String cachedUrl;

	public static final String DEEP_LINKING_SHARED_DATA_KEY = "OmniDeepLinkListenerServicePreferences";
	public static final String DEEP_LINKING_LISTENER_OBJECT_KEY = "OmniDeepLinkingListenerObject";
	public static final String DEEP_LINKING_LISTENER_METHOD_KEY = "OmniDeepLinkingListenerMethod";
	public static final String DEEP_LINKING_LISTENER_CACHED_URL_KEY = "OmniDeepLinkingCachedUrl";
	/**
	 * Extras key read for the link when the intent action is not ACTION_VIEW.
	 */
	public static final String DEEP_LINKING_DATA_KEY = "dl";

	public void configureDeepLinkingListener(final String gameObjName, final String methodName,
			final Context context) {
		deepLinkingListenerObject = gameObjName;
		deepLinkingListenerMethod = methodName;

		SharedPreferences prefs = context.getSharedPreferences(DEEP_LINKING_SHARED_DATA_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString(DEEP_LINKING_LISTENER_OBJECT_KEY, deepLinkingListenerObject);
		prefsEditor.putString(DEEP_LINKING_LISTENER_METHOD_KEY, deepLinkingListenerMethod);

		// Reads the cached URL before apply() runs; the two listener names are only staged in the
		// editor at this point, which does not affect this read.
		cachedUrl = prefs.getString(DEEP_LINKING_LISTENER_CACHED_URL_KEY, "");
		if (cachedUrl != null && !cachedUrl.isEmpty()) {
			// Delivers a link that was cached before the listener was configured.
			UnityPlayer.UnitySendMessage(deepLinkingListenerObject, deepLinkingListenerMethod, cachedUrl);
		}
		prefsEditor.apply();
	}

	public void deepLinkInvoked(final Context context) {
		SharedPreferences prefs = context.getSharedPreferences(DEEP_LINKING_SHARED_DATA_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString(DEEP_LINKING_LISTENER_CACHED_URL_KEY, "");
		prefsEditor.apply();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		if (bundle != null) {
			Log.d(TAG, "Bundle:" + bundle);
		}
		if (context != null) {
			Log.d(TAG, "context:" + context);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		SharedPreferences prefs = context.getSharedPreferences(DEEP_LINKING_SHARED_DATA_KEY, Context.MODE_PRIVATE);
		// Fills the names from preferences only when both fields are null; entries that are absent
		// come back as empty strings, which onDeepLinking treats as no listener.
		if ((deepLinkingListenerObject == null) && (deepLinkingListenerMethod == null)) {
			deepLinkingListenerObject = prefs.getString(DEEP_LINKING_LISTENER_OBJECT_KEY, "");
			deepLinkingListenerMethod = prefs.getString(DEEP_LINKING_LISTENER_METHOD_KEY, "");
		}

		onDeepLinking(intent);
	}

	private void onDeepLinking(Intent intent) {
		String url;
		// ACTION_VIEW intents carry the link as their data URI; for any other action the link is
		// looked up in the dl extra.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			url = intent.getDataString();
		} else {
			// Try url in bundle
			url = parseNotificationLinkInfo(intent);
		}

		SharedPreferences prefs = context.getSharedPreferences(DEEP_LINKING_SHARED_DATA_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// The URL is cached even when no listener is set, so configureDeepLinkingListener can
		// deliver it later; a null or empty URL leaves the cache unchanged.
		if (url != null && !url.isEmpty()) {
			prefsEditor.putString(DEEP_LINKING_LISTENER_CACHED_URL_KEY, url);
			if (!deepLinkingListenerObject.isEmpty() && !deepLinkingListenerMethod.isEmpty()) {
				UnityPlayer.UnitySendMessage(deepLinkingListenerObject, deepLinkingListenerMethod, url);
			}
		}
		prefsEditor.apply();
	}

	private String parseNotificationLinkInfo(Intent intent) {
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return null;
		}

		// Returns null when the extra is absent or is not a string.
		return bundle.getString(DEEP_LINKING_DATA_KEY);
	}
}
