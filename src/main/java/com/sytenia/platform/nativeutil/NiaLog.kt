/*
 * Filters log messages by channel and level and forwards them to one pluggable handler. A channel
 * may carry its own maximum level, which replaces the default maximum for that channel; channels
 * without one fall back to the default. Every entry point reduces to the same steps: read the
 * handler, check isLevelEnabled, then build and pass the message. Until setLogHandler is called
 * nothing is logged.
 */
package com.sytenia.platform.nativeutil

object NiaLog {
  val defaultChannelName = ""
  var _logHandler: NiaLogHandler? = null
  private var defaultMaxLogLevel = NiaLogLevel.OFF
  private var channelMaxLogLevels = mutableMapOf<String, NiaLogLevel>()

  fun setLogHandler(logHandler: NiaLogHandler) {
    _logHandler = logHandler
  }

  /**
   * A level passes when the effective maximum compares greater than or equal to it. When a channel
   * has its own maximum, the default maximum is ignored for that channel, even where the default
   * would allow more. Outside debug builds, TRACE and anything above it is refused before any
   * setting is consulted.
   */
  fun isLevelEnabled(channel: String, level: NiaLogLevel): Boolean {
    // Trace level and above are only available in debug builds
    if (!NiaBuildConfig.isDebugBuild && level >= NiaLogLevel.TRACE) return false
    val channelMaxLevel = channelMaxLogLevels[channel]
    return channelMaxLevel?.let { it >= level } ?: (defaultMaxLogLevel >= level)
  }

  fun setChannelMaxLogLevel(channel: String, level: NiaLogLevel) {
    // The default channel never gets an entry in the per-channel map; its limit lives only in
    // defaultMaxLogLevel.
    if (channel == defaultChannelName) {
      throw IllegalStateException("Attempted to call NiaLog.setChannelMaxLogLevel using default channel name.  Use setDefaultMaxLogLevel for this instead.")
    }

    val oldLevel = channelMaxLogLevels[channel]?.toString() ?: "unset"

    channelMaxLogLevels[channel] = level

    // This is logged after the new level is stored, so the message itself passes or fails against
    // the new level.
    infoToChannel(channel) { "Changed max log level from '${oldLevel}' to '${level}' for channel '${channel}'" }
  }

  fun setDefaultMaxLogLevel(level: NiaLogLevel) {
    val oldLevel = defaultMaxLogLevel
    // Logging only on a real change keeps repeated calls quiet. The message is checked against the
    // newly stored default.
    if (defaultMaxLogLevel != level) {
      defaultMaxLogLevel = level
      info { "Changed default max log level from '${oldLevel}' to '${defaultMaxLogLevel}'" }
    }
  }

  /**
   * The provider runs only when a handler is set and the level passes, so building the message
   * costs nothing when it is filtered out. The other ...ToChannel functions below follow the same
   * pattern.
   */
  inline fun infoToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.INFO)) {
        handler.log(channel, NiaLogLevel.INFO, messageProvider())
      }
    }
  }

  inline fun fatalToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.FATAL)) {
        handler.log(channel, NiaLogLevel.FATAL, messageProvider())
      }
    }
  }

  inline fun errorToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.ERROR)) {
        handler.log(channel, NiaLogLevel.ERROR, messageProvider())
      }
    }
  }

  inline fun warningToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.WARNING)) {
        handler.log(channel, NiaLogLevel.WARNING, messageProvider())
      }
    }
  }

  inline fun verboseToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.VERBOSE)) {
        handler.log(channel, NiaLogLevel.VERBOSE, messageProvider())
      }
    }
  }

  inline fun traceToChannel(channel: String, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, NiaLogLevel.TRACE)) {
        handler.log(channel, NiaLogLevel.TRACE, messageProvider())
      }
    }
  }

  inline fun info(messageProvider: () -> String) =
    infoToChannel(defaultChannelName, messageProvider)

  inline fun fatal(messageProvider: () -> String) =
    fatalToChannel(defaultChannelName, messageProvider)

  inline fun error(messageProvider: () -> String) =
    errorToChannel(defaultChannelName, messageProvider)

  inline fun warning(messageProvider: () -> String) =
    warningToChannel(defaultChannelName, messageProvider)

  inline fun verbose(messageProvider: () -> String) =
    verboseToChannel(defaultChannelName, messageProvider)

  inline fun trace(messageProvider: () -> String) =
    traceToChannel(defaultChannelName, messageProvider)

  /**
   * err, e and the two-string error are aliases that all log an already built message at ERROR.
   */
  fun err(channel: String, message: String) = error(channel, message)

  fun error(channel: String, message: String) = errorToChannel(channel) { message }

  fun e(channel: String, message: String) = error(channel, message)

  fun v(channel: String, message: String) = verboseToChannel(channel) { message }

  fun trace(channel: String, message: String) = traceToChannel(channel) { message }

  /**
   * A non-inline counterpart that takes the level as a value; niaLog below wraps it for a plain
   * string.
   */
  fun log(channel: String, level: NiaLogLevel, messageProvider: () -> String) {
    _logHandler?.let { handler ->
      if (isLevelEnabled(channel, level)) {
        handler.log(channel, level, messageProvider())
      }
    }
  }
}

fun niaLog(channel: String, level: NiaLogLevel, message: String) = NiaLog.log(channel, level) { message }
