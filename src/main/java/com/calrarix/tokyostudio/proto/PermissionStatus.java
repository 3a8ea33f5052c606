package com.calrarix.tokyostudio.proto;

/**
 * <code>enum PermissionStatus</code>. The numbers cross JNI as ints; native code sends 2 (DENIED)
 * for a failed or invalid request.
 */
public enum PermissionStatus implements com.google.protobuf.Internal.EnumLite {
  /**
   * 0 is the proto3 default, so a status that was never set reads as UNKNOWN_STATUS.
   */
  UNKNOWN_STATUS(0),
  GRANTED(1),
  DENIED(2);

  public final int getNumber() {
    return value;
  }

  /**
   * Returns null for a number that has no constant.
   */
  public static PermissionStatus forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_STATUS;
      case 1: return GRANTED;
      case 2: return DENIED;
      default: return null;
    }
  }

  private final int value;

  private PermissionStatus(int value) {
    this.value = value;
  }
}
