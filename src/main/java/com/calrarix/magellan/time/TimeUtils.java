/*
 * Converts between seconds, milliseconds and nanoseconds with integer arithmetic.
 */
package com.calrarix.magellan.time;

public class TimeUtils {

  private TimeUtils() {}

  public static int nanosToSeconds(long nanos) {
    // Division truncates, so 1,999,999,999 ns gives 1 second.
    return (int) (nanos / 1000000000L);
  }

  public static int millisToSeconds(long millis) {
    return (int) (millis / 1000L);
  }

  public static long nanosToMillis(long nanos) {
    return nanos / 1000000L;
  }

  public static long millisToNanos(long millis) {
    return millis * 1000000L;
  }
  
  /**
   * The 1000L literal makes the multiply long, so large second counts do not overflow int.
   */
  public static long secondsToMillis(int secs) { return secs * 1000L; }
  
  public static long secondsToNanos(int secs) { return secs * 1000000000L; }
  
}
