package com.sytenia.platform.sharedlogin

import com.sytenia.platform.nativeutil.NiaLog

/**
 * Log channel of the shared login library.
 */
object SharedLoginLog {
  val channelName = "SharedLogin"

  /**
   * The message is built before the call, whatever the channel level.
   */
  fun verbose(message: String) = NiaLog.verboseToChannel(channelName) { message }

  fun warn(message: String) = NiaLog.warningToChannel(channelName) { message }
}
