package com.calrarix.tokyostudio.proto;

/**
 * This is a read view shared by the message and its builder, so code can read fields without
 * knowing which one it holds.
 */
public interface DeviceLocationProtoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>double lat = 1;</code>
   */
  double getLat();

  /**
   * <code>double lng = 2;</code>
   */
  double getLng();

  /**
   * <code>int64 fix_wall_time_nanos = 3;</code>
   */
  long getFixWallTimeNanos();

  /**
   * <code>float accuracy_meters = 4;</code>
   */
  float getAccuracyMeters();

  /**
   * <code>bool fine_location_available = 5;</code>
   */
  boolean getFineLocationAvailable();
}
