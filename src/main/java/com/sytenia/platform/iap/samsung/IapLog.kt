package com.sytenia.platform.iap.samsung

import com.sytenia.platform.nativeutil.NiaLog

/**
 * Routes all IAP logging through one "IAP" channel.
 */
object IapLog {
  val channelName = "IAP"

  /**
   * Inline with lambda providers so message strings are only built when NiaLog evaluates them.
   */
  inline fun fatal(messageProvider: () -> String) {
    NiaLog.logFatal(channelName, messageProvider)
  }

  inline fun error(messageProvider: () -> String) {
    NiaLog.logError(channelName, messageProvider)
  }

  inline fun warning(messageProvider: () -> String) {
    NiaLog.logWarning(channelName, messageProvider)
  }

  inline fun info(messageProvider: () -> String) {
    NiaLog.logInfo(channelName, messageProvider)
  }

  inline fun verbose(messageProvider: () -> String) {
    NiaLog.logVerbose(channelName, messageProvider)
  }

  inline fun trace(messageProvider: () -> String) {
    NiaLog.logTrace(channelName, messageProvider)
  }
}
