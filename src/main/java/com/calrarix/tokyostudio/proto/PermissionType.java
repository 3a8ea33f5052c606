package com.calrarix.tokyostudio.proto;

/**
 * <code>enum PermissionType</code>. The numbers cross JNI as ints and must match native code.
 */
public enum PermissionType implements com.google.protobuf.Internal.EnumLite {
  /**
   * 0 is the proto3 default, so a type that was never set reads as UNKNOWN_PERMISSION_TYPE.
   */
  UNKNOWN_PERMISSION_TYPE(0),
  ACTIVITY_RECOGNITION(1),
  READ_EXTERNAL(2),
  FOREGROUND_LOCATION(3),
  BACKGROUND_LOCATION(4),
  MICROPHONE(5),
  CAMERA(6),
  NOTIFICATION(7),
  MEDIA_LOCATION(8),
  WRITE_EXTERNAL(9),
  PHOTO_LIBRARY(10),
  PHOTO_LIBRARY_ADD_ONLY(11),
  APP_TRACKING(12),
  GPS_PROVIDER(13);

  public final int getNumber() {
    return value;
  }

  /**
   * Returns null for a number that has no constant.
   */
  public static PermissionType forNumber(int value) {
    // Linear scan over the 14 constants. values() returns a new array on each call.
    for (PermissionType type : values()) {
      if (type.value == value) {
        return type;
      }
    }
    return null;
  }

  private final int value;

  private PermissionType(int value) {
    this.value = value;
  }
}
