package com.sytenia.platform.clientsecretsmanager

/**
 * Changing LIB_NAME means the managed layer must address its messages to the new id.
 */
object CsmConstants {
  /**
   * The proxy id of the client secrets manager; the managed layer addresses its messages with it.
   */
  const val LIB_NAME = "clientsecretsmanager"
}
