package com.calrarix.magellan.time;

public class WallTime {

  private WallTime() {}

  /**
   * Returns the elapsed wall time in nanoseconds, as reported by native code.
   */
  public static long getElapsedWallTimeNanos() {
    return nativeGetElapsedWallTimeNanos();
  }

  private static native long nativeGetElapsedWallTimeNanos();

}
