package com.sytenia.platform.socialwebview

import com.sytenia.platform.nativeutil.NiaLog

/**
 * Log channel of the social web view library.
 */
object SocialWebviewLog {
  val channelName = "SocialWebview"

  /**
   * Logs at verbose level; the message is built before the level check.
   */
  fun Verbose(message: String) = NiaLog.verboseToChannel(channelName) { message }
}
