/*
 * Drives Google sign-in through the managed proxy. Before ConfigureSignIn, a SignIn call is
 * answered with Failure; after it, each SignIn request starts the sign-in screen for a result. The
 * test answers that screen with three result intents: an account, a cancelled status and a network
 * error. Each is answered with its request's own id, as Success with email and id token,
 * Cancelled, or Failure.
 */
package com.sytenia.platform.authgooglesignin

import android.app.Activity
import android.content.Intent
import com.calrarix.magellan.testing.Device
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.testing.ManagedLayer
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Plays Unity C#, and Play services' sign-in screen, which answers with the result intent it
 * sends (zaa is play-services-auth's factory for the account it returns).
 */
@RunWith(RobolectricTestRunner::class)
class SignInManagerTest {
  @Test
  fun signInIsAnsweredFromTheScreensResult() {
    // As on a device, only a declared activity starts: the sign-in screen must be in the manifest.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    // Device.launch supplies the running activity that SignInManager uses to start the sign-in
    // screen.
    val activity = Device.launch().get()
    val managed = ManagedLayer()
    ManagedProxyManager.start(managed)
    SignInManager.start(activity)

    // Without configuration, a SignIn call is answered with Failure straight away.
    assertEquals(json("""{"Result":"Failure"}"""), managed.call("authgooglesignin", "SignIn", 1, ""))
    managed.notify("authgooglesignin", "ConfigureSignIn", """{"ClientId":"1234-web.apps.googleusercontent.com"}""")

    val answers = listOf(
      Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa("1077", "id-token-1077",
          "player@example.com", "Player", null, null, null, 0L, "1077", emptySet<com.google.android.gms.common.api.Scope>())),
      Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)),
      Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.NETWORK_ERROR)))
    val expected = listOf(
      """{"Result":"Success","Email":"player@example.com","IdToken":"id-token-1077"}""",
      """{"Result":"Cancelled"}""",
      """{"Result":"Failure"}""")
    // Each round starts one screen and answers it before the next request, so
    // nextStartedActivityForResult returns the screen of the current request.
    for ((i, answer) in answers.withIndex()) {
      managed.request("authgooglesignin", "SignIn", 10 + i, "")
      val screen = shadowOf(activity).nextStartedActivityForResult
      assertEquals(9001, screen.requestCode)
      // All three rounds send RESULT_OK, so the outcome comes only from the extras; a cancelled
      // status in an OK result still reads Cancelled.
      shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, answer)
      val response = managed.next()
      assertEquals(10 + i, response.id)
      assertEquals(json(expected[i]), response.body())
    }
  }
}
