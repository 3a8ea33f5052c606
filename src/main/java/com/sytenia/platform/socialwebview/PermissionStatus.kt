package com.sytenia.platform.socialwebview

/**
 * The name of each value is the status string sent to the managed layer.
 */
enum class PermissionStatus {
  /**
   * Renaming a value changes the string the managed layer receives.
   */
  Granted,
  Denied
}
