/*
 * Sends every IAP log message to the shared NiaLog logger under one fixed channel, so callers only
 * supply the message text.
 */
package com.sytenia.platform.iap.samsung

import com.sytenia.platform.nativeutil.NiaLog

object IapLog {
  val channelName = "IAP"

  inline fun fatal(messageProvider: () -> String) {
    NiaLog.fatalToChannel(channelName, messageProvider)
  }

  inline fun error(messageProvider: () -> String) {
    NiaLog.errorToChannel(channelName, messageProvider)
  }

  inline fun warning(messageProvider: () -> String) {
    NiaLog.warningToChannel(channelName, messageProvider)
  }

  inline fun info(messageProvider: () -> String) {
    NiaLog.infoToChannel(channelName, messageProvider)
  }

  inline fun verbose(messageProvider: () -> String) {
    NiaLog.verboseToChannel(channelName, messageProvider)
  }

  inline fun trace(messageProvider: () -> String) {
    NiaLog.traceToChannel(channelName, messageProvider)
  }

  /**
   * These overloads wrap text that is already built in a lambda, and e and v are short aliases for
   * them.
   */
  fun error(message: String) = error { message }

  fun e(message: String) = error(message)

  fun verbose(message: String) = verbose { message }

  fun v(message: String) = verbose(message)
}
