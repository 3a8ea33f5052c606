/*
 * Wraps one string as protobuf field 1. The value is never null: it starts as an empty string, and
 * setValue rejects null. The Builder copies the shared default before each write, and an empty
 * value is left off the wire on output. Parsing in dynamicMethod requires valid UTF-8, keeps the
 * last field-1 value and skips other tags.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <code>message StringProto { string value = 1; }</code>: a single value passed to or from native code.
 */
public final class StringProto extends
    GeneratedMessageLite<StringProto, StringProto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private StringProto() {
    // Starting non-null keeps the isEmpty checks in writeTo, getSerializedSize and VISIT from
    // meeting null.
    value_ = "";
  }
  public static final int VALUE_FIELD_NUMBER = 1;
  private java.lang.String value_;
  /**
   * <code>string value = 1;</code>
   */
  public java.lang.String getValue() {
    return value_;
  }
  private void setValue(java.lang.String value) {
    // Throws NullPointerException for null before value_ is assigned.
    value.getClass();
    value_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Proto3: the default value is not written.
    if (!value_.isEmpty()) {
      // Writes the tag, then the UTF-8 byte length, then the bytes.
      output.writeString(1, value_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not computed; the cached size holds only while value_ stays unchanged.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if (!value_.isEmpty()) {
      // Size is tag + length varint + UTF-8 bytes: "hello" gives 1 + 1 + 5 = 7, and a non-ASCII
      // character counts as its 2 to 4 UTF-8 bytes.
      size += CodedOutputStream.computeStringSize(1, value_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(StringProto prototype) {
    // Starts from the default and merges the prototype, taking its value only when non-empty.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<StringProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public java.lang.String getValue() {
      return instance.getValue();
    }
    public Builder setValue(java.lang.String value) {
      // Copies before writing so DEFAULT_INSTANCE and built messages stay unchanged.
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
        return new StringProto();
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
        StringProto other = (StringProto) arg1;
        // Each side passes true when its string is non-empty, so the visitor treats an empty value
        // as unset.
        value_ = visitor.visitString(!value_.isEmpty(), value_, !other.value_.isEmpty(), other.value_);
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
              case 10: {
                // Tag 10 = (1 << 3) | 2, length-delimited; invalid UTF-8 throws
                // InvalidProtocolBufferException, which the catch below wraps with the partly read
                // message.
                value_ = input.readStringRequireUtf8();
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
        com.google.protobuf.Parser<StringProto> parser = PARSER;
        if (parser == null) {
          synchronized (StringProto.class) {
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

  private static final StringProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new StringProto();
    // Frozen at class load and shared by every builder and the parser.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static StringProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<StringProto> PARSER;

  public static com.google.protobuf.Parser<StringProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
