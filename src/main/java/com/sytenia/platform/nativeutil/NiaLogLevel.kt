package com.sytenia.platform.nativeutil

/**
 * Ordered from least to most detailed: NiaLog lets a message through when its level is at or
 * below the channel's maximum, so OFF lets nothing through and TRACE everything.
 */
enum class NiaLogLevel {
  /**
   * Declaration order is the order NiaLog compares, so reordering changes which messages pass.
   */
  OFF,
  FATAL,
  ERROR,
  WARNING,
  INFO,
  VERBOSE,
  TRACE
}
