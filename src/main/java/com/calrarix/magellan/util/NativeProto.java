/*
 * Wraps a native handle to a serialized protobuf. Java reads it by parsing bytes fetched from
 * native code and writes it by serializing a message and passing the bytes back.
 */
package com.calrarix.magellan.util;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class NativeProto<T extends MessageLite> {

  private final long nativeSerializedProto;

  private NativeProto(long nativeSerializedProto) {
    this.nativeSerializedProto = nativeSerializedProto;
  }

  public static NativeProto instantiate(long nativeSerializedProto) {
    return new NativeProto(nativeSerializedProto);
  }

  @SuppressWarnings("unchecked")
  public T get(Parser<T> parser) {
    // Null bytes and a parse failure both fall through to ProtoUtils.getDefaultInstance(parser),
    // so callers get that value rather than an exception.
    final byte[] bytes = nativeGetNativeProto(nativeSerializedProto);
    if (bytes != null) {
      try {
        return parser.parseFrom(bytes);
      } catch (InvalidProtocolBufferException ex) {
        Logger.warning("Malformed native proto: %s", ex);
      }
    }

    return ProtoUtils.getDefaultInstance(parser);
  }

  public void set(T proto) {
    nativeSetNativeProto(nativeSerializedProto, proto.toByteArray());
  }

  private static native byte[] nativeGetNativeProto(long nativeSerializedProto);
  private static native void nativeSetNativeProto(long nativeSerializedProto, byte[] data);
}
