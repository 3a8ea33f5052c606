package com.calrarix.magellan.util;

import com.google.protobuf.MessageLite;

/**
 * The callback id refers to a native callback; invoke writes the result into the native proto
 * before firing it.
 */
public class NativeCallback<T extends MessageLite> {

  private final long callbackId;
  private final NativeProto<T> argument;

  private NativeCallback(long callbackId, NativeProto<T> argument) {
    this.callbackId = callbackId;
    this.argument = argument;
  }

  public static NativeCallback instantiate(long callbackId, NativeProto argument) {
    return new NativeCallback<>(callbackId, argument);
  }

  /**
   * Sets the value of the proto argument and then invokes the callback.
   * @param arg value to set
   */
  public void invoke(T arg) {
    // The argument is written first so native code reads the new value when the callback runs.
    argument.set(arg);
    nativeInvokeNativeCallback(callbackId);
  }

  private static native void nativeInvokeNativeCallback(long callbackId);
  
}
