/*
 * Stands for an argument or result that carries no value. It has no fields and encodes to zero
 * bytes, and parsing reads and discards every tag until the input ends. As in the other messages,
 * a frozen default instance is the base of its Builder and parser, and dynamicMethod answers the
 * runtime's requests. VISIT and MAKE_IMMUTABLE have nothing to do here.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <code>message VoidProto {}</code>: an argument or result that carries no value.
 */
public final class VoidProto extends
    GeneratedMessageLite<VoidProto, VoidProto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private VoidProto() {
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is always zero, so the cache is written without being read first.
    memoizedSerializedSize = 0;
    return 0;
  }

  public static Builder newBuilder() {
    // Every VoidProto is empty, so a builder from here builds a message equal to the default.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(VoidProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<VoidProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VoidProto();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // With no fields, merging or comparing leaves this message as it is.
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // No fields: every tag is skipped until the end of input.
            if (tag == 0 || !input.skipField(tag)) {
              done = true;
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Wraps the error with the partly read message attached, as the other messages do.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // Reached by fall-through after the stream is consumed, returning the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<VoidProto> parser = PARSER;
        if (parser == null) {
          synchronized (VoidProto.class) {
            parser = PARSER;
            if (parser == null) {
              // Created once under the class lock and published through the volatile field.
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final VoidProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new VoidProto();
    // Frozen at class load so the shared empty instance can serve every builder and parse.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static VoidProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<VoidProto> PARSER;

  public static com.google.protobuf.Parser<VoidProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
