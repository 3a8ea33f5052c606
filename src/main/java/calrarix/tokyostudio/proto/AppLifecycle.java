/*
 * Defines protobuf-lite messages for app resume options: an outer AppResumeOptionsProto holding
 * one optional nested NotificationOptions in field 1, which in turn carries two string fields,
 * type (field 1) and metadata (field 2). Each message keeps an immutable empty default instance
 * built in a static block. Every parse entry point hands that instance to GeneratedMessageLite,
 * which calls back into dynamicMethod to create instances, read tags, merge values and supply a
 * lazily created parser. Messages change only through their nested Builder, which copies its
 * wrapped instance on write and then calls the message's private setters. Serialization writes
 * only set or non-empty fields and caches the computed size.
 */
package calrarix.tokyostudio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AppLifecycle {

    /**
     * The private constructor keeps this holder class from being instantiated; it only groups the
     * message types.
     */
    private AppLifecycle() {
    }

    /**
     * Does nothing because neither message declares extensions; callers can still pass any
     * registry to the parse methods.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so code can inspect either one without
     * building.
     */
    public interface AppResumeOptionsProtoOrBuilder extends MessageLiteOrBuilder {

        boolean hasNotification();

        AppResumeOptionsProto.NotificationOptions getNotification();
    }

    /**
     * Immutable message with one optional sub-message field; presence is tracked by whether
     * notification_ is null.
     */
    public static final class AppResumeOptionsProto extends
            GeneratedMessageLite<AppResumeOptionsProto, AppResumeOptionsProto.Builder>
            implements AppResumeOptionsProtoOrBuilder {

        /**
         * Field 1 with the length-delimited wire type 2 gives tag (1 << 3) | 2 = 10, which
         * MERGE_FROM_STREAM matches below.
         */
        public static final int NOTIFICATION_FIELD_NUMBER = 1;
        /**
         * Shared empty instance assigned in the static block at the end of the class; all parse
         * and newBuilder calls start from it.
         */
        private static final AppResumeOptionsProto DEFAULT_INSTANCE;
        /**
         * Volatile so the double-checked lazy creation in GET_PARSER publishes a fully constructed
         * parser to other threads.
         */
        private static volatile Parser<AppResumeOptionsProto> PARSER;
        /**
         * Null means unset; getNotification substitutes the nested default instance so readers
         * never see null.
         */
        private AppResumeOptionsProto.NotificationOptions notification_;

        private AppResumeOptionsProto() {
        }

        /**
         * Parses a complete serialized message from a ByteString and throws
         * InvalidProtocolBufferException on malformed bytes.
         */
        public static AppResumeOptionsProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the ByteString overload, but uses the given registry to resolve extensions while
         * parsing.
         */
        public static AppResumeOptionsProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Parses a byte array that holds exactly one message and nothing after it.
         */
        public static AppResumeOptionsProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static AppResumeOptionsProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so nothing else may follow it in the
         * stream.
         */
        public static AppResumeOptionsProto parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppResumeOptionsProto parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several messages can be read in turn from one
         * stream; returns null when the stream is already at its end.
         */
        public static AppResumeOptionsProto parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static AppResumeOptionsProto parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from an existing CodedInputStream, continuing from its current position.
         */
        public static AppResumeOptionsProto parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static AppResumeOptionsProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the default instance, so the notification field is unset.
         */
        public static AppResumeOptionsProto.Builder newBuilder() {
            return (AppResumeOptionsProto.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default instance and merges in the prototype's set field, giving an
         * editable copy.
         */
        public static AppResumeOptionsProto.Builder newBuilder(
                AppResumeOptionsProto prototype) {
            return (AppResumeOptionsProto.Builder) DEFAULT_INSTANCE
                    .toBuilder().mergeFrom(prototype);
        }

        public static AppResumeOptionsProto getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each call returns the same parser, created lazily in GET_PARSER.
         */
        public static Parser<AppResumeOptionsProto> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Presence comes from the null check, not the content, so an explicitly set empty
         * NotificationOptions counts as present and is written as tag 10 with length 0, which is 2
         * bytes.
         */
        public boolean hasNotification() {
            return notification_ != null;
        }

        /**
         * Never returns null: an unset field reads as the empty default NotificationOptions.
         */
        public AppResumeOptionsProto.NotificationOptions getNotification() {
            return notification_ == null ? AppResumeOptionsProto.NotificationOptions
                    .getDefaultInstance() : notification_;
        }

        /**
         * Private so that only the Builder, after copyOnWrite, can mutate; a null value is
         * rejected.
         */
        private void setNotification(AppResumeOptionsProto.NotificationOptions value) {
            if (value == null) {
                throw new NullPointerException();
            }
            notification_ = value;
        }

        /**
         * Builds the given builder at once, so later changes to that builder do not affect this
         * message.
         */
        private void setNotification(AppResumeOptionsProto.NotificationOptions.Builder builderForValue) {
            notification_ = builderForValue.build();
        }

        /**
         * A current value that is unset or the shared default is replaced outright; otherwise the
         * fields are merged, with each non-empty string in value overriding. For example, current
         * type "a" and metadata "m" merged with type "b" and empty metadata give type "b" and
         * metadata "m".
         */
        private void mergeNotification(AppResumeOptionsProto.NotificationOptions value) {
            if (notification_ != null &&
                    notification_ != AppResumeOptionsProto.NotificationOptions
                            .getDefaultInstance()) {
                notification_ =
                        AppResumeOptionsProto.NotificationOptions
                                .newBuilder(notification_).mergeFrom(value).buildPartial();
            } else {
                notification_ = value;
            }
        }

        /**
         * Setting null makes hasNotification false and drops field 1 from the output.
         */
        private void clearNotification() {
            notification_ = null;
        }

        /**
         * Writes field 1 as a length-delimited nested message only when it is set; an unset field
         * adds no bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            if (notification_ != null) {
                output.writeMessage(1, getNotification());
            }
        }

        /**
         * The size is cached in memoizedSerializedSize, where -1 means not yet computed. That is
         * sound only because built messages are not mutated afterwards. For example, a
         * notification whose type is "push" is 6 bytes inside, so the outer size is 1 tag byte + 1
         * length byte + 6 = 8.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (notification_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getNotification());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Single dispatch point that GeneratedMessageLite calls for instance creation, merging,
         * parsing, the default instance and the parser.
         */
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0,
                Object arg1) {
            switch (method) {
                // Fresh empty instance that the library fills while parsing or copying for a
                // builder.
                case NEW_MUTABLE_INSTANCE: {
                    return new AppResumeOptionsProto();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Backs toBuilder and newBuilder.
                case NEW_BUILDER: {
                    return new AppResumeOptionsProto.Builder();
                }
                // The visitor picks the result from this and other's notification_ according to
                // whether each is null; the library uses this path for merging and comparing.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    AppResumeOptionsProto other = (AppResumeOptionsProto) arg1;
                    notification_ = visitor.visitMessage(notification_,
                            other.notification_);
                    return this;
                }
                // Reads tags until tag 0, which marks the end of input, or until skipField returns
                // false, which happens at an end-group tag.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown field numbers and wire types are skipped, and their
                                // contents are dropped rather than kept.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1, the nested message.
                                case 10: {
                                    AppResumeOptionsProto.NotificationOptions.Builder
                                            subBuilder = null;
                                    // If field 1 appears more than once, the later occurrence is
                                    // merged into the earlier one rather than replacing it,
                                    // following protobuf's rule for repeated message fields.
                                    if (notification_ != null) {
                                        subBuilder = notification_.toBuilder();
                                    }
                                    notification_ =
                                            input.readMessage(AppResumeOptionsProto.NotificationOptions.parser(),
                                                    extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(notification_);
                                        notification_ = subBuilder.buildPartial();
                                    }

                                    break;
                                }
                            }
                        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                            // The checked exception is wrapped in a RuntimeException with the
                            // partly parsed message attached, so the library's parse methods can
                            // unwrap it and report what had been read.
                            throw new RuntimeException(
                                    e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            // Other IO failures are converted to InvalidProtocolBufferException
                            // first, so callers get one exception type.
                            throw new RuntimeException(
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage())
                                            .setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking creates one parser per class; the inner check stops two
                // threads from both creating one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (AppResumeOptionsProto.class) {
                            if (PARSER == null) {
                                PARSER =
                                        new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Raised for any method kind not handled above.
            throw new UnsupportedOperationException();
        }

        /**
         * Read-only view shared by NotificationOptions and its Builder, including UTF-8 byte forms
         * of both strings.
         */
        public interface NotificationOptionsOrBuilder extends MessageLiteOrBuilder {

            String getType();

            ByteString getTypeBytes();

            String getMetadata();

            ByteString getMetadataBytes();
        }

        /**
         * Immutable message with two proto3-style strings, where an empty string means unset and
         * is not serialized.
         */
        public static final class NotificationOptions
                extends
                GeneratedMessageLite<NotificationOptions, NotificationOptions.Builder>
                implements NotificationOptionsOrBuilder {

            /**
             * Field 1 in wire type 2 gives tag (1 << 3) | 2 = 10.
             */
            public static final int TYPE_FIELD_NUMBER = 1;
            /**
             * Field 2 in wire type 2 gives tag (2 << 3) | 2 = 18.
             */
            public static final int METADATA_FIELD_NUMBER = 2;
            private static final NotificationOptions DEFAULT_INSTANCE;
            private static volatile Parser<NotificationOptions> PARSER;
            /**
             * Never null: the constructor starts it empty, the setters reject null and parsing
             * always assigns a read string.
             */
            private String type_;
            private String metadata_;

            /**
             * Both strings start empty, which also serves as the unset value for writeTo and
             * VISIT.
             */
            private NotificationOptions() {
                type_ = "";
                metadata_ = "";
            }

            /**
             * Parses a complete NotificationOptions from a ByteString; an invalid UTF-8 string in
             * either field fails the parse.
             */
            public static NotificationOptions parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static NotificationOptions parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Parses a byte array that holds exactly one NotificationOptions.
             */
            public static NotificationOptions parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static NotificationOptions parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            /**
             * Reads the whole stream as one NotificationOptions.
             */
            public static NotificationOptions parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static NotificationOptions parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so more data may
             * follow in the stream.
             */
            public static NotificationOptions parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static NotificationOptions parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input,
                        extensionRegistry);
            }

            /**
             * Continues from the stream's current position, as readMessage does for the outer
             * message's field 1.
             */
            public static NotificationOptions parseFrom(
                    CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static NotificationOptions parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the empty default instance, with both strings empty.
             */
            public static NotificationOptions.Builder newBuilder() {
                return (NotificationOptions.Builder) DEFAULT_INSTANCE
                        .toBuilder();
            }

            /**
             * Gives an editable copy of the prototype's non-empty fields.
             */
            public static NotificationOptions.Builder newBuilder(
                    NotificationOptions prototype) {
                return (NotificationOptions.Builder) DEFAULT_INSTANCE
                        .toBuilder().mergeFrom(prototype);
            }

            public static NotificationOptions getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Also used by the outer message's MERGE_FROM_STREAM to read field 1.
             */
            public static Parser<NotificationOptions> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public String getType() {
                return type_;
            }

            /**
             * Encodes to UTF-8 on every call and returns a new ByteString, so callers that use it
             * often should keep the result.
             */
            public ByteString getTypeBytes() {
                return ByteString.copyFromUtf8(type_);
            }

            /**
             * Private: reached only from the Builder after copyOnWrite; a null value throws
             * NullPointerException.
             */
            private void setType(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                type_ = value;
            }

            /**
             * Resets to the default instance's value, the empty string, which removes field 1 from
             * the output.
             */
            private void clearType() {
                type_ = getDefaultInstance().getType();
            }

            /**
             * Rejects bytes that are not valid UTF-8 with an IllegalArgumentException before
             * decoding, keeping the string field valid.
             */
            private void setTypeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                type_ = value.toStringUtf8();
            }

            public String getMetadata() {
                return metadata_;
            }

            /**
             * Like getTypeBytes, this makes a new UTF-8 copy on each call.
             */
            public ByteString getMetadataBytes() {
                return ByteString.copyFromUtf8(metadata_);
            }

            /**
             * A null value throws NullPointerException; an empty string is allowed and is treated
             * as unset.
             */
            private void setMetadata(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                metadata_ = value;
            }

            /**
             * Resets to the empty default, so field 2 is no longer written.
             */
            private void clearMetadata() {
                metadata_ = getDefaultInstance().getMetadata();
            }

            /**
             * Validates UTF-8 before decoding, as setTypeBytes does for type.
             */
            private void setMetadataBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                metadata_ = value.toStringUtf8();
            }

            /**
             * Fields are written in field-number order, and empty strings are left out entirely.
             */
            public void writeTo(CodedOutputStream output)
                    throws java.io.IOException {
                if (!type_.isEmpty()) {
                    output.writeString(1, getType());
                }
                if (!metadata_.isEmpty()) {
                    output.writeString(2, getMetadata());
                }
            }

            /**
             * Cached after the first call. For example, type "push" and empty metadata give 1 tag
             * byte + 1 length byte + 4 bytes = 6, and adding metadata "ab" adds 1 + 1 + 2 = 4 for
             * a total of 10.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (!type_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1,
                            getType());
                }
                if (!metadata_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2,
                            getMetadata());
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Same dispatch contract as the outer message's dynamicMethod, applied to the two
             * string fields.
             */
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0,
                    Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new NotificationOptions();
                    }
                    case IS_INITIALIZED: {
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new NotificationOptions.Builder();
                    }
                    // A non-empty string counts as present on each side, and the visitor chooses
                    // which side's value to keep.
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        NotificationOptions other
                                = (NotificationOptions) arg1;
                        type_ = visitor.visitString(!type_.isEmpty(),
                                type_, !other.type_.isEmpty(), other.type_);
                        metadata_
                                = visitor.visitString(!metadata_.isEmpty(),
                                metadata_, !other.metadata_.isEmpty(),
                                other.metadata_);
                        return this;
                    }
                    // Reads tags until end of input or an end-group tag; unknown fields are
                    // skipped and dropped.
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry
                                = (ExtensionRegistryLite) arg1;
                        boolean done = false;
                        while (!done) {
                            try {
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
                                    // Tag 10 is type; a string that is not valid UTF-8 raises
                                    // InvalidProtocolBufferException, which is wrapped below. If
                                    // the field repeats, the last value wins.
                                    case 10: {
                                        type_
                                                = input.readStringRequireUtf8();
                                        break;
                                    }
                                    // Tag 18 is metadata, read and checked like type.
                                    case 18: {
                                        metadata_
                                                = input.readStringRequireUtf8();
                                        break;
                                    }
                                }
                            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                                // Attaches the partly parsed message so the library's parse
                                // methods can unwrap and report it.
                                throw new RuntimeException(
                                        e.setUnfinishedMessage(this));
                            } catch (java.io.IOException e) {
                                throw new RuntimeException(
                                        new com.google.protobuf.InvalidProtocolBufferException(
                                                e.getMessage())
                                                .setUnfinishedMessage(this));
                            } finally {
                            }
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Lazily creates one parser per class under the class lock, like the outer
                    // message does.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (NotificationOptions.class) {
                                if (PARSER == null) {
                                    PARSER =
                                            new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Mutable front for NotificationOptions. Each setter first calls copyOnWrite so that a
             * message already built from this builder stays unchanged, and each returns this for
             * chaining.
             */
            public static final class Builder
                    extends
                    com.google.protobuf.GeneratedMessageLite.Builder<NotificationOptions, NotificationOptions.Builder>
                    implements NotificationOptionsOrBuilder {

                /**
                 * Private; obtain builders through newBuilder or toBuilder.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                /**
                 * Reads go straight to the wrapped instance with no copy.
                 */
                public String getType() {
                    return instance.getType();
                }

                public ByteString getTypeBytes() {
                    return instance.getTypeBytes();
                }

                /**
                 * A null value throws after the copy, so the builder keeps its earlier values.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder setType(String value) {
                    copyOnWrite();
                    instance.setType(value);
                    return this;
                }

                /**
                 * Resets type to empty so it is not serialized.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder clearType() {
                    copyOnWrite();
                    instance.clearType();
                    return this;
                }

                /**
                 * Fails on invalid UTF-8 and leaves the previous value in place.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder setTypeBytes(ByteString value) {
                    copyOnWrite();
                    instance.setTypeBytes(value);
                    return this;
                }

                public String getMetadata() {
                    return instance.getMetadata();
                }

                public ByteString getMetadataBytes() {
                    return instance.getMetadataBytes();
                }

                /**
                 * Sets metadata; null is rejected.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder setMetadata(String value) {
                    copyOnWrite();
                    instance.setMetadata(value);
                    return this;
                }

                /**
                 * Resets metadata to empty so field 2 is not written.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder clearMetadata() {
                    copyOnWrite();
                    instance.clearMetadata();
                    return this;
                }

                /**
                 * Validates UTF-8 before storing, as setTypeBytes does.
                 */
                public AppResumeOptionsProto.NotificationOptions.Builder setMetadataBytes(ByteString value) {
                    copyOnWrite();
                    instance.setMetadataBytes(value);
                    return this;
                }
            }

            static  {
                // Runs at class initialization, before any static method can use DEFAULT_INSTANCE;
                // makeImmutable freezes the shared empty instance.
                NotificationOptions defaultInstance;
                defaultInstance = new NotificationOptions();
                DEFAULT_INSTANCE = defaultInstance;
                defaultInstance.makeImmutable();
            }
        }

        /**
         * Mutable front for AppResumeOptionsProto. Each mutator calls copyOnWrite first and then
         * the message's private method, and returns this for chaining.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<AppResumeOptionsProto, Builder>
                implements AppResumeOptionsProtoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reflects only whether notification_ is non-null in the wrapped instance.
             */
            public boolean hasNotification() {
                return instance.hasNotification();
            }

            public AppResumeOptionsProto.NotificationOptions getNotification() {
                return instance.getNotification();
            }

            /**
             * A null value throws NullPointerException.
             */
            public AppResumeOptionsProto.Builder setNotification(AppResumeOptionsProto.NotificationOptions value) {
                copyOnWrite();
                instance.setNotification(value);
                return this;
            }

            /**
             * Builds the given nested builder now, so later edits to it are not seen here.
             */
            public AppResumeOptionsProto.Builder setNotification(AppResumeOptionsProto.NotificationOptions.Builder builderForValue) {
                copyOnWrite();
                instance.setNotification(builderForValue);
                return this;
            }

            /**
             * Merges field by field when a non-default value is already set; otherwise the value
             * replaces it.
             */
            public AppResumeOptionsProto.Builder mergeNotification(AppResumeOptionsProto.NotificationOptions value) {
                copyOnWrite();
                instance.mergeNotification(value);
                return this;
            }

            /**
             * Makes the field unset again.
             */
            public AppResumeOptionsProto.Builder clearNotification() {
                copyOnWrite();
                instance.clearNotification();
                return this;
            }
        }

        static  {
            // Same initialization as the nested class: the empty default is created, published and
            // then made immutable when the class loads.
            AppResumeOptionsProto defaultInstance;
            defaultInstance = new AppResumeOptionsProto();
            DEFAULT_INSTANCE = defaultInstance;
            defaultInstance.makeImmutable();
        }
    }
}
