package com.sytenia.platform.nativeutil

/**
 * Build flags of the platform libraries. Release builds leave isDebugBuild false; a debug build
 * sets it, which makes NiaAssert throw and lets TRACE messages through.
 */
object NiaBuildConfig {
  /**
   * JvmStatic so Java code reads and sets the flag without going through INSTANCE.
   */
  @JvmStatic
  var isDebugBuild = false
}
