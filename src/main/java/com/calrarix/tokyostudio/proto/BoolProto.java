/*
 * Wraps one boolean as a proto3 message: false is the default and is left out of the encoding, so
 * false serializes to zero bytes and true to two. Instances are built through Builder from the
 * immutable default instance and read back through parser(), whose stream branch fills value_.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <code>message BoolProto { bool value = 1; }</code>: a single value passed to or from native code.
 */
public final class BoolProto extends
    GeneratedMessageLite<BoolProto, BoolProto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private BoolProto() {
    value_ = false;
  }
  public static final int VALUE_FIELD_NUMBER = 1;
  private boolean value_;
  /**
   * <code>bool value = 1;</code>
   */
  public boolean getValue() {
    return value_;
  }
  private void setValue(boolean value) {
    value_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Proto3: the default value is not written.
    if (value_ != false) {
      output.writeBool(1, value_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The size is cached in memoizedSerializedSize, where -1 means not yet computed; true costs 2
    // bytes, tag 8 plus the one-byte varint 1.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if (value_ != false) {
      size += CodedOutputStream.computeBoolSize(1, value_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BoolProto prototype) {
    // Starts from the default and merges prototype in, so the builder begins with prototype's
    // value, and later setValue calls leave prototype unchanged.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<BoolProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public boolean getValue() {
      // Reads the builder's working instance, so it reflects every setValue made so far.
      return instance.getValue();
    }
    public Builder setValue(boolean value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new BoolProto();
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
        Visitor visitor = (Visitor) arg0;
        BoolProto other = (BoolProto) arg1;
        // Presence is simply value_ being true, so false on either side counts as absent.
        value_ = visitor.visitBoolean(value_ != false, value_, other.value_ != false, other.value_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            // Tags are read until 0 at end of input; a repeated field 1 keeps the last value, and
            // other fields are skipped and not kept.
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Field 1: (1 << 3) | wire type.
              case 8: {
                // Wire type 0 makes the tag 8; readBool treats any nonzero varint as true.
                value_ = input.readBool();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return and falls through to here, returning DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, and the re-read under the lock creates it at most once.
        com.google.protobuf.Parser<BoolProto> parser = PARSER;
        if (parser == null) {
          synchronized (BoolProto.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Shared frozen false instance used by newBuilder and the Builder constructor.
   */
  private static final BoolProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BoolProto();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static BoolProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<BoolProto> PARSER;

  public static com.google.protobuf.Parser<BoolProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
