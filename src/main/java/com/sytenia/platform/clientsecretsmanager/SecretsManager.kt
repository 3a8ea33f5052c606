package com.sytenia.platform.clientsecretsmanager

import android.content.Context

/**
 * Secrets by key, kept in the app's private storage, so they survive a restart.
 */
class SecretsManager(context: Context) {
  /**
   * The file name is fixed, so every instance shares the same stored secrets.
   */
  private val storage = context.getSharedPreferences("clientsecretsmanager", Context.MODE_PRIVATE)

  fun tryGetSecret(key: String): String? = storage.getString(key, null)

  /**
   * Throws NoSuchElementException when no secret is stored under the key.
   */
  fun getSecret(key: String): String =
    tryGetSecret(key) ?: throw NoSuchElementException("No secret stored under key '$key'")

  fun setSecret(key: String, value: String) {
    // commit blocks until the write finishes, so a restart right after still finds the secret.
    storage.edit().putString(key, value).commit()
  }

  /**
   * Returns whether a secret was stored under the key.
   */
  fun deleteSecret(key: String): Boolean {
    // Checked before the removal, because afterwards the key is always gone.
    val existed = storage.contains(key)
    storage.edit().remove(key).commit()
    return existed
  }
}
