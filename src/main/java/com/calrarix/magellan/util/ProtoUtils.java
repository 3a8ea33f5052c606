/*
 * Converts protobuf messages to and from single-line base64 strings and builds empty instances
 * from a parser; decoding failures come back as null rather than being thrown.
 */
package com.calrarix.magellan.util;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

public class ProtoUtils {
  public static String toBase64(MessageLite proto) {
    // Padding and line wraps are left out so the result is one line.
    return Base64.encodeToString(proto.toByteArray(), Base64.NO_PADDING | Base64.NO_WRAP);
  }

  public static <T extends MessageLite> T fromBase64(Parser<T> parser, String base64) {
    if (base64 == null) {
      return null;
    }
    try {
      return parser.parseFrom(Base64.decode(base64, Base64.DEFAULT));
    } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
      return null;
    }
  }

  public static <T extends MessageLite> T getDefaultInstance(Parser<T> parser) {
    try {
      // Parsing zero bytes gives a message with every field at its default.
      return parser.parseFrom(new byte[0]);
    } catch (InvalidProtocolBufferException e) {
      throw new RuntimeException("Failed to instantiate an empty proto: " + parser, e);
    }
  }
}
