/*
 * Wraps one int32 as protobuf field 1. setValue on the Builder copies the shared default before
 * writing. writeTo and getSerializedSize omit the field when it is 0, so zero and an absent field
 * look the same on the wire. dynamicMethod handles creation, merging, parsing and parser lookup;
 * parsing keeps the last field-1 value and skips other tags.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <code>message Int32Proto { int32 value = 1; }</code>: a single value passed to or from native code.
 */
public final class Int32Proto extends
    GeneratedMessageLite<Int32Proto, Int32Proto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private Int32Proto() {
    // 0 matches the proto3 default, so a new instance encodes to zero bytes.
    value_ = 0;
  }
  public static final int VALUE_FIELD_NUMBER = 1;
  private int value_;
  /**
   * <code>int32 value = 1;</code>
   */
  public int getValue() {
    return value_;
  }
  private void setValue(int value) {
    value_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Proto3: the default value is not written.
    if (value_ != 0) {
      // Encoded as a varint; negative numbers are sign-extended to 64 bits, so -1 takes 10 bytes.
      output.writeInt32(1, value_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not computed; the cached size assumes value_ does not change afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if (value_ != 0) {
      // Worked sizes: 5 gives 1 tag byte + 1 varint byte = 2, 300 gives 1 + 2 = 3, and any
      // negative gives 1 + 10 = 11.
      size += CodedOutputStream.computeInt32Size(1, value_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Int32Proto prototype) {
    // Starts from the default and merges the prototype, taking its value only when nonzero.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<Int32Proto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public int getValue() {
      // Reads through to the builder's current instance, so it reflects every earlier setValue.
      return instance.getValue();
    }
    public Builder setValue(int value) {
      // Copies before writing so neither DEFAULT_INSTANCE nor an already built message is changed.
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
        return new Int32Proto();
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
        Int32Proto other = (Int32Proto) arg1;
        // The flags tell the visitor whether each side holds a nonzero value; 0 counts as unset.
        value_ = visitor.visitInt(value_ != 0, value_, other.value_ != 0, other.value_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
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
                // Tag 8 = (1 << 3) | 0 (varint); a later occurrence overwrites an earlier one.
                value_ = input.readInt32();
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
      // Reached by fall-through after a successful stream merge, returning the default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Int32Proto> parser = PARSER;
        if (parser == null) {
          synchronized (Int32Proto.class) {
            parser = PARSER;
            if (parser == null) {
              // Double-checked under the class lock so only one parser is created and published
              // through the volatile field.
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final Int32Proto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Int32Proto();
    // Frozen at class load so every builder can start from it without changing it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Int32Proto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Int32Proto> PARSER;

  public static com.google.protobuf.Parser<Int32Proto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
