package com.sytenia.platform.nativeutil.internal

import com.sytenia.platform.nativeutil.NiaLog

/**
 * Log channel of the nativeutil library. Public because the public inline functions of
 * ManagedProxy and NiaAssert, and the other platform libraries, write to it.
 */
object NativeUtilLog {
  val channelName = "NativeUtil"

  /**
   * Inline, so no lambda object is allocated per call; the provider builds the message text.
   */
  inline fun fatal(messageProvider: () -> String) = NiaLog.fatalToChannel(channelName, messageProvider)

  inline fun error(messageProvider: () -> String) = NiaLog.errorToChannel(channelName, messageProvider)

  inline fun verbose(messageProvider: () -> String) = NiaLog.verboseToChannel(channelName, messageProvider)

  inline fun trace(messageProvider: () -> String) = NiaLog.traceToChannel(channelName, messageProvider)

  /**
   * The String overloads take an already built message, so its text is built even when the level
   * filters it out.
   */
  fun error(message: String) = error { message }

  fun trace(message: String) = trace { message }

  /**
   * w logs at warning level; t, Error and Trace forward to trace and error.
   */
  fun w(message: String) = NiaLog.warningToChannel(channelName) { message }

  fun t(message: String) = trace(message)

  fun Error(message: String) = error(message)

  fun Trace(message: String) = trace(message)
}
