package com.sytenia.platform.authgooglesignin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.sytenia.platform.nativeutil.ManagedProxyManager

/**
 * Google sign-in for the managed layer: "ConfigureSignIn" sets the server client id whose ID
 * token is requested, "SignIn" shows Google's sign-in screen and is answered once its result
 * reaches the activity's onActivityResult.
 */
object SignInManager {
  private const val LIB_NAME = "authgooglesignin"

  /**
   * Request code of the sign-in screen, far above the codes the game activity counts up from 1001.
   */
  private const val SIGN_IN_REQUEST_CODE = 9001

  private const val RESULT_SUCCESS = "Success"
  private const val RESULT_CANCELLED = "Cancelled"
  private const val RESULT_FAILURE = "Failure"

  /**
   * Set by start. Until then every sign-in fails at once.
   */
  private var activity: Activity? = null
  private var signInOptions: GoogleSignInOptions? = null
  /**
   * Non-null while the sign-in screen is showing, which allows at most one sign-in at a time.
   */
  private var pendingReply: ((SignInResponse) -> Unit)? = null

  @JvmStatic
  fun start(activity: Activity) {
    this.activity = activity
    val proxy = ManagedProxyManager.initializeProxy(LIB_NAME)
    // Each configuration replaces the previous options, and only later sign-ins use them.
    proxy.registerOneWayNativeRequestHandler<ConfigureSignInRequest>("ConfigureSignIn") { request ->
      signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(request.ClientId)
        .requestEmail()
        .build()
    }
    proxy.registerTwoWayNativeRequestHandler<SignInResponse>("SignIn") { reply -> signIn(reply) }
  }

  /**
   * Without a configuration, or while another sign-in is showing, the request fails at once.
   */
  private fun signIn(reply: (SignInResponse) -> Unit) {
    val options = signInOptions
    val currentActivity = activity
    if (options == null || currentActivity == null || pendingReply != null) {
      reply(SignInResponse(RESULT_FAILURE))
      return
    }
    // Set before the screen starts so that the result, whenever it comes, finds the reply waiting.
    pendingReply = reply
    currentActivity.startActivityForResult(
      GoogleSignIn.getClient(currentActivity, options).signInIntent, SIGN_IN_REQUEST_CODE)
  }

  /**
   * The activity passes every result here; only the sign-in screen's is handled.
   */
  @JvmStatic
  fun handleOnActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode != SIGN_IN_REQUEST_CODE) {
      return
    }
    // A sign-in result that arrives with no sign-in pending is ignored.
    val reply = pendingReply ?: return
    // Cleared before replying, so a new sign-in can start even from inside the reply.
    pendingReply = null
    val response = try {
      val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
      // A missing email or ID token is sent as an empty string.
      SignInResponse(RESULT_SUCCESS, account.email ?: "", account.idToken ?: "")
    } catch (e: ApiException) {
      // Only the cancelled status maps to Cancelled; every other error is Failure.
      SignInResponse(if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) RESULT_CANCELLED else RESULT_FAILURE)
    }
    reply(response)
  }
}
