/*
 * Connects requests from the managed side to login-token storage and to other apps' token content
 * providers. initialize registers six named handlers on the ManagedProxy. The one-way handlers
 * save or delete either this app's token or a copy of another app's token in a
 * LoginCredentialStore. The two-way handlers send their result through the consumer callback they
 * are given. Reading another provider's token goes through queryForToken, and none of the handlers
 * can be reached until initialize has run.
 */
package com.sytenia.platform.sharedlogin

import android.app.Activity
import android.net.Uri
import com.sytenia.platform.nativeutil.ManagedProxy
import kotlinx.serialization.Serializable

internal class TokenRequestManager(
  private val activity: Activity,  private val managedProxy: ManagedProxy
) {
  /**
   * A single store is created per manager and shared by every save, delete and get handler below.
   */
  private var loginCredentialStore: LoginCredentialStore = LoginCredentialStore(activity);

  fun initialize() {
    // One-way handlers produce no reply, while two-way handlers receive a consumer that carries
    // their response back.
    managedProxy.registerOneWayNativeRequestHandler("SetLoginToken", this::handleSetLoginTokenRequest)
    managedProxy.registerOneWayNativeRequestHandler("DeleteLoginToken", this::handleDeleteLoginTokenRequest)
    managedProxy.registerTwoWayNativeRequestHandler("GetLoginToken", this::handleGetLoginTokenRequest)
    managedProxy.registerOneWayNativeRequestHandler("SaveExternalLoginTokenCopy", this::handleSaveExternalLoginTokenCopyRequest)
    managedProxy.registerOneWayNativeRequestHandler("DeleteExternalLoginTokenCopy", this::handleDeleteExternalLoginTokenCopyRequest)
    managedProxy.registerTwoWayNativeRequestHandler("GetExternalLoginTokenCopy", this::handleGetExternalLoginTokenCopyRequest)

  }

  /*
   * Saves the provided token for this app.
   */
  private fun handleSetLoginTokenRequest(request: SetLoginTokenRequest) {
    SharedLoginLog.verbose("Received set login token request");
    loginCredentialStore.SaveLoginCredentials(request.LoginToken);
  }

  /*
   * Removes any saved token for this app.
   */
  private fun handleDeleteLoginTokenRequest() {
    SharedLoginLog.verbose("Received delete login token request");
    loginCredentialStore.DeleteLoginCredentials();
  }

  /*
   * Retrieves the token held by the specified provider (if any),
   *   or an empty string
   */
  private fun handleGetLoginTokenRequest(request: GetLoginTokenRequest, consumer: (GetLoginTokenResponse)->Unit) {
    SharedLoginLog.verbose("Received get login token request");
    // The token is an empty string when the provider cannot be found or has no rows.
    var token = queryForToken(request.ProviderId)
    consumer(GetLoginTokenResponse(token))
  }

  /*
   * Query the specified provider for its token.
   */
  fun queryForToken(providerId: String): String {
    val authority = providerId + LoginContentProvider.AUTHORITIES
    val uri = Uri.parse("content://$authority/tokens")
    val projection = arrayOf(LoginContentProvider.ID_COLUMN, LoginContentProvider.TOKEN_COLUMN)
    val selectionArgs = arrayOf<String>()

    // A null cursor means no provider matched the authority, and the method returns an empty
    // string instead of throwing.
    val elements = activity.contentResolver.query(uri, projection, null, selectionArgs, null)
      ?: run {
        SharedLoginLog.warn("cursor was null, token provider could not be found with uri $authority")
        return ""
      }

    // use closes the cursor on every path, including the early return for an empty cursor.
    return elements.use { cursor ->
      var elem = ""
      if (cursor.count == 0) {
        SharedLoginLog.warn("token provider cursor had no elements")
        return@use elem
      }

      // The last row wins
      val index = cursor.getColumnIndex(LoginContentProvider.TOKEN_COLUMN)
      // With two rows holding tokens A and then B, the loop ends with elem set to B.
      while (cursor.moveToNext()) {
        elem = cursor.getString(index)
      }
      return@use elem
    }
  }

  /**
   * kotlinx.serialization uses these capitalized property names as the serialized field names, so
   * renaming a property changes the message format.
   */
  @Serializable
  internal class SetLoginTokenRequest(val LoginToken: String)

  @Serializable
  internal data class GetLoginTokenRequest(val ProviderId: String)

  @Serializable
  internal data class GetLoginTokenResponse(val LoginToken: String)

  /*
   * Tokens captured by this app for other apps.
   */
  @Serializable
  internal class SaveExternalLoginTokenCopyRequest(val ExternalLoginToken: String)

  @Serializable
  internal data class GetExternalLoginTokenCopyResponse(val ExternalLoginToken: String)

  /*
   * Saves a copy of a token captured by this app for another app.
   */
  private fun handleSaveExternalLoginTokenCopyRequest(request: SaveExternalLoginTokenCopyRequest) {
    SharedLoginLog.verbose("Received save external login token copy request");
    loginCredentialStore.SaveExternalLoginCredentialsCopy(request.ExternalLoginToken);
  }

  /*
   * Removes the token saved by handleSaveExternalLoginTokenCopyRequest.
   */
  private fun handleDeleteExternalLoginTokenCopyRequest() {
    SharedLoginLog.verbose("Received delete external login token copy request");
    loginCredentialStore.DeleteExternalLoginCredentialsCopy();
  }

  /*
   * Retrieves the token saved by handleSaveExternalLoginTokenCopyRequest.
   */
  private fun handleGetExternalLoginTokenCopyRequest(consumer: (GetExternalLoginTokenCopyResponse)->Unit) {
    SharedLoginLog.verbose("Received get external login token copy request");
    val externalToken = loginCredentialStore.GetExternalLoginCredentialsCopy("")
    // The stored copy is sent back unchanged inside the response.
    consumer(GetExternalLoginTokenCopyResponse(externalToken))
  }
}
