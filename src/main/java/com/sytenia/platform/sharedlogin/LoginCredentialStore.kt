package com.sytenia.platform.sharedlogin

import android.content.Context

/**
 * This app's login token, which its LoginContentProvider serves to the other apps, and a copy of
 * a token this app captured for another app; both kept in the app's private storage.
 */
class LoginCredentialStore(context: Context) {
  /**
   * MODE_PRIVATE keeps the file to this app; both token keys share it.
   */
  private val storage = context.getSharedPreferences("sharedlogin", Context.MODE_PRIVATE)

  fun SaveLoginCredentials(token: String) = save(LOGIN_TOKEN_KEY, token)

  fun DeleteLoginCredentials() = delete(LOGIN_TOKEN_KEY)

  /**
   * Falls back to default when nothing is stored under the key.
   */
  fun GetLoginCredentials(default: String): String = storage.getString(LOGIN_TOKEN_KEY, default) ?: default

  fun SaveExternalLoginCredentialsCopy(token: String) = save(EXTERNAL_TOKEN_KEY, token)

  fun DeleteExternalLoginCredentialsCopy() = delete(EXTERNAL_TOKEN_KEY)

  fun GetExternalLoginCredentialsCopy(default: String): String =
    storage.getString(EXTERNAL_TOKEN_KEY, default) ?: default

  private fun save(key: String, token: String) {
    // commit writes synchronously and blocks the caller; its success result is dropped.
    storage.edit().putString(key, token).commit()
  }

  private fun delete(key: String) {
    storage.edit().remove(key).commit()
  }

  private companion object {
    const val LOGIN_TOKEN_KEY = "LoginToken"
    const val EXTERNAL_TOKEN_KEY = "ExternalLoginTokenCopy"
  }
}
