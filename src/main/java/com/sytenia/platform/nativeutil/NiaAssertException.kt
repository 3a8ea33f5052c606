package com.sytenia.platform.nativeutil

/**
 * Thrown by a failed NiaAssert in debug builds.
 */
class NiaAssertException(message: String) : RuntimeException(message)
