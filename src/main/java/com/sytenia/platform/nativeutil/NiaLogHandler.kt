package com.sytenia.platform.nativeutil

/**
 * Receives the log messages that pass NiaLog's level checks; the managed layer implements it.
 */
interface NiaLogHandler {
  fun log(channel: String, level: NiaLogLevel, message: String)
}
