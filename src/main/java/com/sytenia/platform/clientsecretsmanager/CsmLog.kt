package com.sytenia.platform.clientsecretsmanager

/**
 * Log channel of the client secrets manager.
 */
object CsmLog {
  /**
   * Not const, so Java reads it through CsmLog.INSTANCE.getChannelName().
   */
  val channelName = "ClientSecretsManager"
}
