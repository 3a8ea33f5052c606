/*
 * Drives the shared-login module through ManagedProxyManager after starting it on a launched
 * activity. One-way notifications set or delete the login token and an external token copy.
 * Two-way GetLoginToken, GetExternalLoginTokenCopy and GetDeviceId requests read them back, each
 * answered under its own id. The last part reads the provider through the content resolver
 * directly.
 */
package com.sytenia.platform.sharedlogin

import android.net.Uri
import android.provider.Settings
import com.calrarix.magellan.testing.Device
import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.testing.ManagedLayer
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Plays Unity C#; this app's own LoginContentProvider, installed from the manifest, serves its
 * token through the content resolver.
 */
@RunWith(RobolectricTestRunner::class)
class SharedLoginTest {
  @Test
  fun tokensAndTheDeviceIdReachTheManagedLayer() {
    val activity = Device.launch().get()
    val managed = ManagedLayer()
    ManagedProxyManager.start(managed)
    ManagedApi.start(activity)
    val login = ManagedApi.LIB_NAME
    // ProviderId names the app whose provider serves the login token; com.calrarix.magellan is
    // this app.
    val ownApp = """{"ProviderId":"com.calrarix.magellan"}"""

    managed.notify(login, "SetLoginToken", """{"LoginToken":"tok-1"}""")
    assertEquals(json("""{"LoginToken":"tok-1"}"""), managed.call(login, "GetLoginToken", 1, ownApp))
    // A provider that is not installed gives an empty token, not an error.
    assertEquals(json("""{"LoginToken":""}"""), managed.call(login, "GetLoginToken", 2, """{"ProviderId":"com.example.absent"}"""))
    managed.notify(login, "DeleteLoginToken")
    // After DeleteLoginToken, the token reads back as an empty string.
    assertEquals(json("""{"LoginToken":""}"""), managed.call(login, "GetLoginToken", 3, ownApp))

    managed.notify(login, "SaveExternalLoginTokenCopy", """{"ExternalLoginToken":"ext-9"}""")
    assertEquals(json("""{"ExternalLoginToken":"ext-9"}"""), managed.call(login, "GetExternalLoginTokenCopy", 4, ""))
    managed.notify(login, "DeleteExternalLoginTokenCopy")
    assertEquals(json("""{"ExternalLoginToken":""}"""), managed.call(login, "GetExternalLoginTokenCopy", 5, ""))

    // GetDeviceId answers with Settings.Secure.ANDROID_ID, which is set here so the expected value
    // is known.
    Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "8f2c1d0e")
    assertEquals(json("""{"DeviceId":"8f2c1d0e"}"""), managed.call(login, "GetDeviceId", 6, ""))

    // The provider answers only on its tokens path.
    managed.notify(login, "SetLoginToken", """{"LoginToken":"tok-2"}""")
    // The cursor's token column holds the token set last, tok-2.
    activity.contentResolver.query(Uri.parse("content://com.calrarix.magellan.provider.logincontentprovider/tokens"),
        null, null, null, null)!!.use { cursor ->
      cursor.moveToFirst()
      assertEquals("tok-2", cursor.getString(cursor.getColumnIndex("token")))
    }
    // Any other path fails; the test requires only that some exception is thrown.
    assertThrows(Exception::class.java) {
      activity.contentResolver.query(Uri.parse("content://com.calrarix.magellan.provider.logincontentprovider/users"),
          null, null, null, null)
    }
  }
}
