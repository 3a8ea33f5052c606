/*
 * Turns notification intents into a JSON string or URL, caches it in private SharedPreferences,
 * and hands it to a Unity game object's method through UnitySendMessage. onNewIntent only stores
 * the payload; delivery happens in onResume and configurePushNotificationListener, which both read
 * the same cached key. recordDataInvoked empties that key. Since nothing else clears it, a payload
 * is sent again on every resume until recordDataInvoked is called. The listener's object and
 * method names are saved alongside, so onResume can restore them when both fields are null.
 */
package com.calrarix.platform.omni;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sytenia.platform.launcher.NianticPlugin;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class OmniPushNotificationListenerService extends NianticPlugin {
    public static final String TAG = OmniPushNotificationListenerService.class.getSimpleName();
    private String pushNotificationListenerObject;
    private String pushNotificationListenerMethod;

    public static final String PUSH_NOTIFICATION_LISTENER_OBJECT_KEY = "OmniPushNotificationListenerObject";
    public static final String PUSH_NOTIFICATION_LISTENER_METHOD_KEY = "OmniPushNotificationListenerMethod";
    public static final String PUSH_NOTIFICATION_SHARED_DATA_KEY = "OmniPushNotificationListenerServicePreferences";
    public static final String PUSH_NOTIFICATION_LISTENER_CACHED_JSON_KEY = "OmniPushNotificationListenerCachedJSON";

	public static final String PUSH_NOTIFICATION_JSON_TYPE_KEY = "type";
	public static final String PUSH_NOTIFICATION_JSON_METADATA_KEY = "metadata";
	/**
	 * Added to the JSON with the string value "true", not a boolean.
	 */
	public static final String PUSH_NOTIFICATION_JSON_OPENED_KEY = "pushOpened";

    public void configurePushNotificationListener(final String gameObjName, final String methodName, final Context context) {
        pushNotificationListenerObject = gameObjName;
        pushNotificationListenerMethod = methodName;

        final SharedPreferences prefs = context.getSharedPreferences(PUSH_NOTIFICATION_SHARED_DATA_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(PUSH_NOTIFICATION_LISTENER_OBJECT_KEY, pushNotificationListenerObject);
        prefsEditor.putString(PUSH_NOTIFICATION_LISTENER_METHOD_KEY, pushNotificationListenerMethod);

		// Read before apply() runs; the staged listener names do not affect this lookup.
		final String jsonData = prefs.getString(PUSH_NOTIFICATION_LISTENER_CACHED_JSON_KEY, "");
		if (jsonData != null && !jsonData.isEmpty()) {
			UnityPlayer.UnitySendMessage(pushNotificationListenerObject, pushNotificationListenerMethod, jsonData);
		}
        prefsEditor.apply();
    }

	public void recordDataInvoked(final Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(PUSH_NOTIFICATION_SHARED_DATA_KEY, Context.MODE_PRIVATE);
		final SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString(PUSH_NOTIFICATION_LISTENER_CACHED_JSON_KEY, "");
		prefsEditor.apply();
	}

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            Log.v( TAG, "Bundle:" + bundle);
        }
        if (context != null) {
            Log.v( TAG, "context:" + context);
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
        SharedPreferences prefs = context.getSharedPreferences(PUSH_NOTIFICATION_SHARED_DATA_KEY, Context.MODE_PRIVATE);
        String jsonData = prefs.getString(PUSH_NOTIFICATION_LISTENER_CACHED_JSON_KEY, "");

        // Restores the saved names only when both fields are null; missing entries come back as
        // empty strings.
        if ((pushNotificationListenerObject == null ) && (pushNotificationListenerMethod == null)) {
            pushNotificationListenerObject = prefs.getString(PUSH_NOTIFICATION_LISTENER_OBJECT_KEY, "");
            pushNotificationListenerMethod = prefs.getString(PUSH_NOTIFICATION_LISTENER_METHOD_KEY, "");
        }

        // Payloads stored by onNewIntent reach Unity here on the next resume, and again on each
        // later resume until recordDataInvoked clears the cache.
        if (jsonData != null && !jsonData.isEmpty()) {
            UnityPlayer.UnitySendMessage(pushNotificationListenerObject, pushNotificationListenerMethod, jsonData);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        final String url;
		final Bundle bundle = intent.getExtras();
        // ACTION_VIEW intents store their raw data URI under the cached JSON key; the extras of
        // any other intent are converted into JSON instead.
        if ( Intent.ACTION_VIEW.equals( intent.getAction() ) ) {
            url = intent.getDataString();
        } else {
            // Try url in bundle
			url = parseNotificationLinkInfo(bundle);
        }

        final SharedPreferences prefs = context.getSharedPreferences(PUSH_NOTIFICATION_SHARED_DATA_KEY, Context.MODE_PRIVATE);
        final SharedPreferences.Editor prefsEditor = prefs.edit();

        // A null or empty payload leaves the previously cached value in place.
        if (url != null && !url.isEmpty()) {
            prefsEditor.putString(PUSH_NOTIFICATION_LISTENER_CACHED_JSON_KEY, url);
        }
        prefsEditor.apply();
    }

	private String parseNotificationLinkInfo(Bundle bundle) {
		if (bundle == null) {
			return null;
		}

		try {
			final JSONObject data = new JSONObject();
			// Missing extras default to "", so a notification lacking either type or metadata
			// produces null and nothing is cached.
			final String typeValue = bundle.getString(PUSH_NOTIFICATION_JSON_TYPE_KEY, "");
			final String metadataValue = bundle.getString(PUSH_NOTIFICATION_JSON_METADATA_KEY, "");
			if (typeValue.isEmpty() || metadataValue.isEmpty()) {
				return null;
			}
			data.put(PUSH_NOTIFICATION_JSON_TYPE_KEY, typeValue);
			data.put(PUSH_NOTIFICATION_JSON_METADATA_KEY, metadataValue);
			data.put(PUSH_NOTIFICATION_JSON_OPENED_KEY, "true");

			// Example: type "a" and metadata "b" give a JSON object holding type "a", metadata "b"
			// and pushOpened "true".
			return data.toString();
		} catch (Exception ex) {
            // JSON errors and any other exception are logged and give null, so onNewIntent then
            // caches nothing.
            Log.e(TAG, "Exception at parseNotificationLinkInfo: " + ex);
            return null;
        }
    }
}
