/*
 * Checks conditions at run time. A failed check throws NiaAssertException in debug builds; other
 * builds log a fatal message and return, so the caller keeps running.
 */
package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog

object NiaAssert {
  private val DefaultMessage = "Unknown Error"

  fun that(condition: Boolean) =
    that(condition) { DefaultMessage }

  /**
   * Being inline, the message lambda is evaluated only when the check fails.
   */
  inline fun that(condition: Boolean, messageProvider: () -> String) {
    if (!condition) {
      fail(messageProvider())
    }
  }

  fun fail(message: String) {
    if (NiaBuildConfig.isDebugBuild) {
      throw NiaAssertException(message)
    } else {
      NativeUtilLog.fatal {
        "Assert hit!\n" +
                "$message\n" +
                "Switch to the debug versions of the niantic platform libraries for more information on this error"
      }
    }
  }
}
