/*
 * Defines an immutable protobuf-lite message with one string field, tag, numbered 1, plus a
 * mutable Builder for it. Builders change a private instance through copyOnWrite and the private
 * setters. The static parseFrom overloads and parser() all start from the frozen DEFAULT_INSTANCE.
 * The library calls back into dynamicMethod to create instances, merge them, read the wire bytes
 * and fetch the shared parser. An empty tag counts as unset: it is never written, and it never
 * overrides another value on merge.
 */
package com.calrarix.platform.niaprotoc;

/**
 * Message holding a single string tag, used to annotate fields through the
 * {@code annotation} field option extension.
 */
public  final class ProtocAnnotation extends
        com.google.protobuf.GeneratedMessageLite<
                ProtocAnnotation, ProtocAnnotation.Builder> implements
        ProtocAnnotationOrBuilder {
    /**
     * Starts tag_ as the empty string so getTag never returns null; the default instance's tag is
     * therefore empty too, which clearTag relies on.
     */
    private ProtocAnnotation() {
        tag_ = "";
    }
    public static final int TAG_FIELD_NUMBER = 1;
    private java.lang.String tag_;
    /**
     * <code>string tag = 1;</code>
     * @return The tag.
     */
    @java.lang.Override
    public java.lang.String getTag() {
        return tag_;
    }
    /**
     * <code>string tag = 1;</code>
     * @return The bytes for tag.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTagBytes() {
        // Encodes the string to UTF-8 on every call, so each call builds a new ByteString rather
        // than returning a stored one.
        return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }
    /**
     * <code>string tag = 1;</code>
     * @param value The tag to set.
     */
    private void setTag(
            java.lang.String value) {
        // Calling getClass() on null throws NullPointerException, so a null tag is rejected before
        // the field changes.
        value.getClass();
        tag_ = value;
    }
    /**
     * <code>string tag = 1;</code>
     */
    private void clearTag() {

        // Resets to the default instance's tag, which is the empty string set by the constructor,
        // so the field counts as unset again.
        tag_ = getDefaultInstance().getTag();
    }
    /**
     * <code>string tag = 1;</code>
     * @param value The bytes for tag to set.
     */
    private void setTagBytes(
            com.google.protobuf.ByteString value) {
        value.getClass();
        // Rejects byte strings that are not valid UTF-8 before decoding, so invalid bytes are not
        // stored in tag_.
        checkByteStringIsUtf8(value);
        tag_ = value.toStringUtf8();

    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // An empty tag is the proto3 default and is omitted, so a message with an empty tag
        // serializes to zero bytes.
        if (!tag_.isEmpty()) {
            output.writeString(1, getTag());
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until the size is first computed; later calls return the
        // cached value without measuring again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!tag_.isEmpty()) {
            // Counts the field key, the length varint and the UTF-8 bytes: for tag "ab" that is 1
            // + 1 + 2 = 4 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getTag());
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands its input to the library together with DEFAULT_INSTANCE,
     * which supplies a fresh mutable instance through dynamicMethod; the overloads that take an
     * ExtensionRegistryLite pass it on unchanged.
     */
    public static ProtocAnnotation parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProtocAnnotation parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtocAnnotation parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ProtocAnnotation parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ProtocAnnotation parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProtocAnnotation parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes as one message, so
     * several messages can follow each other in one stream.
     */
    public static ProtocAnnotation parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ProtocAnnotation parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ProtocAnnotation parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ProtocAnnotation parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts a builder from the default instance; the first setter call copies it before
        // changing anything, so DEFAULT_INSTANCE stays empty.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ProtocAnnotation prototype) {
        // Merges the prototype into the new builder: a non-empty prototype tag is copied, and an
        // empty one leaves the builder's tag empty.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for {@link ProtocAnnotation}.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ProtocAnnotation, Builder> implements
            ProtocAnnotationOrBuilder {
        // Construct using com.calrarix.platform.niaprotoc.ProtocAnnotation.newBuilder()
        private Builder() {
            // The builder wraps the default instance until its first mutation.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string tag = 1;</code>
         * @return The tag.
         */
        @java.lang.Override
        public java.lang.String getTag() {
            return instance.getTag();
        }
        /**
         * <code>string tag = 1;</code>
         * @return The bytes for tag.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTagBytes() {
            return instance.getTagBytes();
        }
        /**
         * <code>string tag = 1;</code>
         * @param value The tag to set.
         * @return This builder for chaining.
         */
        public Builder setTag(
                java.lang.String value) {
            // copyOnWrite must run before the private setter so the change lands on the builder's
            // own instance, not on DEFAULT_INSTANCE or on a message already built from this
            // builder.
            copyOnWrite();
            instance.setTag(value);
            return this;
        }
        /**
         * <code>string tag = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }
        /**
         * <code>string tag = 1;</code>
         * @param value The bytes for tag to set.
         * @return This builder for chaining.
         */
        public Builder setTagBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @SuppressWarnings({"unchecked"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        // Single dispatch point that the library calls for each per-type operation; arg0 and arg1
        // mean different things in each case.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtocAnnotation();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; there are no required
                // fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing, because the only field is an immutable String.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                        (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
                ProtocAnnotation other = (ProtocAnnotation) arg1;
                // Presence is judged by non-emptiness. In a merge, a non-empty tag in other
                // replaces this tag and an empty one leaves it as is: merging "b" into "a" gives
                // "b", and merging "" into "a" keeps "a".
                tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
                        !other.tag_.isEmpty(), other.tag_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which ends the loop; 10 is (1
                        // << 3) | 2 = 8 + 2.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // field 1, length-delimited
                            tag_ = input.readStringRequireUtf8();
                        } else if (!input.skipField(tag)) {
                            // skipField discards unknown fields and returns false only on an
                            // end-group tag, which also stops parsing.
                            done = true;
                        }
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // wrapped in RuntimeException with the partly filled message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (java.io.IOException e) {
                        // Plain I/O failures are first turned into InvalidProtocolBufferException,
                        // so both paths carry the same exception type.
                        throw new RuntimeException(
                                new com.google.protobuf.InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            }
            case GET_DEFAULT_INSTANCE: {
                // Falls out of the switch to return DEFAULT_INSTANCE below.
                break;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // read again inside it, so only one parser is created and published even when
                // threads race.
                com.google.protobuf.Parser<ProtocAnnotation> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtocAnnotation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ProtocAnnotation>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }


    private static final ProtocAnnotation DEFAULT_INSTANCE;
    static {
        // The default instance is created once and frozen with makeImmutable; every parse, builder
        // and clearTag starts from it.
        DEFAULT_INSTANCE = new ProtocAnnotation();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static ProtocAnnotation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request fills it.
     */
    private static volatile com.google.protobuf.Parser<ProtocAnnotation> PARSER;

    public static com.google.protobuf.Parser<ProtocAnnotation> parser() {
        // Goes through getParserForType, which asks dynamicMethod for GET_PARSER and so returns
        // the shared PARSER.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
