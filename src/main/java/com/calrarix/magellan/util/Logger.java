/*
 * Sends messages at three priorities to a native logger, formatting the varargs overloads with
 * Locale.ROOT so output does not vary with device locale.
 */
package com.calrarix.magellan.util;

import java.util.Locale;

public class Logger {
  
  private static final int LOG_PRIORITY_INFO    = 0;
  private static final int LOG_PRIORITY_WARNING = 1;
  private static final int LOG_PRIORITY_ERROR   = 2;
  
  /**
   * A single-string call binds here and is never formatted, so a literal % in the message is
   * logged as is.
   */
  public static void info(final String message) {
    nativeLog(LOG_PRIORITY_INFO, message);
  }

  public static void info(String fmt, Object... args) {
    info(String.format(Locale.ROOT, fmt, args));
  }

  public static void warning(final String message) {
    nativeLog(LOG_PRIORITY_WARNING, message);
  }

  public static void warning(String fmt, Object... args) {
    warning(String.format(Locale.ROOT, fmt, args));
  }
  
  public static void error(final String message) {
    nativeLog(LOG_PRIORITY_ERROR, message);
  }

  public static void error(String fmt, Object... args) {
    error(String.format(Locale.ROOT, fmt, args));
  }

  private static native void nativeLog(int priority, String message);
}
