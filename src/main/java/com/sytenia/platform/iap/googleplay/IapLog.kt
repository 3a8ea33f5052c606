package com.sytenia.platform.iap.googleplay

import com.sytenia.platform.nativeutil.NiaLog

/**
 * Routes the Google Play IAP logging through the "IAP" channel.
 */
object IapLog {
  val channelName = "IAP"

  /**
   * The message string is built before the call, even when verbose logging is off.
   */
  fun verbose(message: String) = NiaLog.verboseToChannel(channelName) { message }

  fun error(message: String) = NiaLog.errorToChannel(channelName) { message }

  /**
   * The message is built only when verbose logging is on for the channel.
   */
  inline fun ifVerbose(messageProvider: () -> String) = NiaLog.verboseToChannel(channelName, messageProvider)
}
