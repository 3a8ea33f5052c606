/*
 * Defines protobuf-lite message types for activity journal records, a list of those records, and a
 * reporter state snapshot, each with nested helper messages, and moves them to and from the
 * protobuf binary wire format. Every message class keeps an immutable DEFAULT_INSTANCE created in
 * a static block, and changes to a message go through its Builder, which calls copyOnWrite before
 * each private setter so a message already returned by build() keeps its values. Output runs
 * through writeTo and getSerializedSize, which visit fields in ascending field-number order, skip
 * any field holding its default, and cache the size in memoizedSerializedSize. Input runs through
 * the library's parseFrom helpers into each dynamicMethod's MERGE_FROM_STREAM branch, which reads
 * tags until 0 and dispatches on each one, while the VISIT branch drives field-by-field equality
 * and merging.
 */
package calrarix.tokyostudio.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.calrarix.tokyostudio.proto.DeviceLocationProto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Namespace holder for the message types; the private constructor below keeps it from being
 * instantiated, and all useful members are static nested types.
 */
public final class ActivityReporter {
    private ActivityReporter() {}
    /**
     * Registers nothing, because the body is empty; any registry passed in is left as it was, and
     * the parse paths below never consult extensions.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * take either one without forcing a build().
     */
    public interface ActivityJournalProtoOrBuilder extends
            MessageLiteOrBuilder {
        String getPlayerId();
        ByteString
            getPlayerIdBytes();
        long getUuid();
        boolean hasRecordTimestamp();
        ActivityJournalProto.TimestampProto getRecordTimestamp();
        boolean hasLocation();
        ActivityJournalProto.LocationProto getLocation();
        boolean getAppIsForeground();
    }
    /**
     * One activity record: a UTF-8 player id (field 1), a uuid stored as fixed64 (field 2),
     * optional record-timestamp and location submessages (fields 3 and 4) and a foreground flag
     * (field 5).
     */
    public static final class ActivityJournalProto extends
            GeneratedMessageLite<
                ActivityJournalProto, ActivityJournalProto.Builder> implements
            ActivityJournalProtoOrBuilder {
        /**
         * Starting playerId_ at "" keeps the isEmpty checks in writeTo, getSerializedSize and
         * VISIT from ever meeting null on a fresh instance.
         */
        private ActivityJournalProto() {
            playerId_ = "";
        }
        /**
         * Read view of LocationProto shared by the message and its Builder; it has hasTimestamp
         * but no has-methods for the scalar coordinates.
         */
        public interface LocationProtoOrBuilder extends
                MessageLiteOrBuilder {
            boolean hasTimestamp();
            ActivityJournalProto.TimestampProto getTimestamp();
            double getLat();
            double getLng();
            float getAccuracyMeters();
        }
        /**
         * Position submessage: an optional TimestampProto (field 1), latitude and longitude as
         * 64-bit doubles (fields 2 and 3) and an accuracy as a 32-bit float (field 4).
         */
        public static final class LocationProto extends
                GeneratedMessageLite<
                    LocationProto, LocationProto.Builder> implements
                LocationProtoOrBuilder {
            /**
             * Private so new instances only come from the NEW_MUTABLE_INSTANCE branch of
             * dynamicMethod, the static DEFAULT_INSTANCE block, or a Builder.
             */
            private LocationProto() {
            }
            public static final int TIMESTAMP_FIELD_NUMBER = 1;
            /**
             * A null reference is the only marker for an absent timestamp; a set timestamp whose
             * two ints are both zero still counts as present and is still written.
             */
            private ActivityJournalProto.TimestampProto timestamp_;
            public boolean hasTimestamp() {
                return timestamp_ != null;
            }
            /**
             * Never returns null: when the field is unset the shared default comes back, so
             * getTimestamp().getDeviceTimeSec() yields 0; use hasTimestamp to tell unset apart
             * from a set all-zero timestamp.
             */
            public ActivityJournalProto.TimestampProto getTimestamp() {
                 return timestamp_ == null ? ActivityJournalProto.TimestampProto.getDefaultInstance() : timestamp_;
            }
            private void setTimestamp(ActivityJournalProto.TimestampProto value) {
                    // getClass() on a null argument throws NullPointerException before the
                    // assignment, so null can never be stored here; unsetting goes through
                    // clearTimestamp instead.
                    value.getClass();
                    timestamp_ = value;
            }
            private void setTimestamp(
                    ActivityJournalProto.TimestampProto.Builder builderForValue) {
                // The builder is built at call time, so changes made to that builder afterwards do
                // not reach the stored timestamp.
                timestamp_ = builderForValue.build();
            }
            private void mergeTimestamp(ActivityJournalProto.TimestampProto value) {
                // When nothing is stored yet, or the stored object is the shared default itself,
                // the incoming value simply replaces it, since merging into all defaults would
                // give the same fields.
                if (timestamp_ != null &&
                        timestamp_ != ActivityJournalProto.TimestampProto.getDefaultInstance()) {
                    // Otherwise the current timestamp is copied into a builder and value merged
                    // over it, so only value's non-zero fields win: current {deviceTimeSec 5, wall
                    // 7} merged with {0, 9} gives {5, 9}.
                    timestamp_ =
                        ActivityJournalProto.TimestampProto.newBuilder(timestamp_).mergeFrom(value).buildPartial();
                } else {
                    timestamp_ = value;
                }
            }
            /**
             * Back to null, so hasTimestamp turns false and writeTo leaves field 1 out entirely.
             */
            private void clearTimestamp() {  timestamp_ = null;
            }
            /**
             * The wire tag for this field is (2 << 3) | 1 = 17, the 64-bit fixed wire type, which
             * is the value MERGE_FROM_STREAM matches.
             */
            public static final int LAT_FIELD_NUMBER = 2;
            /**
             * No has-flag exists, so a stored 0.0 and a never-set latitude look the same to
             * readers and to writeTo.
             */
            private double lat_;
            public double getLat() {
                return lat_;
            }
            private void setLat(double value) {
                lat_ = value;
            }
            private void clearLat() {
                lat_ = 0D;
            }
            public static final int LNG_FIELD_NUMBER = 3;
            private double lng_;
            public double getLng() {
                return lng_;
            }
            private void setLng(double value) {
                lng_ = value;
            }
            private void clearLng() {
                lng_ = 0D;
            }
            /**
             * The wire tag is (4 << 3) | 5 = 37, the 32-bit fixed wire type, so a float always
             * costs 4 payload bytes.
             */
            public static final int ACCURACY_METERS_FIELD_NUMBER = 4;
            private float accuracyMeters_;
            public float getAccuracyMeters() {
                return accuracyMeters_;
            }
            private void setAccuracyMeters(float value) {
                accuracyMeters_ = value;
            }
            private void clearAccuracyMeters() {
                accuracyMeters_ = 0F;
            }
            /**
             * Fields go out in ascending number and only when non-default; a location with only
             * lat set produces one tag byte (17) followed by 8 little-endian bytes, 9 bytes in
             * all.
             */
            public void writeTo(CodedOutputStream output)
                                throws IOException {
                if (timestamp_ != null) {
                    // Writes the stored object through getTimestamp only after the null check, so
                    // an unset timestamp adds nothing, while a set all-zero one adds its tag and a
                    // zero length.
                    output.writeMessage(1, getTimestamp());
                }
                // Java treats -0.0 as equal to 0D, so a negative zero is skipped and reads back as
                // +0.0; NaN compares unequal to 0D and is written.
                if (lat_ != 0D) {
                    output.writeDouble(2, lat_);
                }
                if (lng_ != 0D) {
                    output.writeDouble(3, lng_);
                }
                if (accuracyMeters_ != 0F) {
                    output.writeFloat(4, accuracyMeters_);
                }
            }
            /**
             * Must count exactly the fields writeTo emits under the same conditions, or length
             * prefixes written by parent messages would not match the bytes that follow.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // A cached value other than -1 is returned at once; -1 means the size has not been
                // computed yet for this instance.
                if (size != -1) return size;
                size = 0;
                // Example: timestamp {deviceTimeSec 100} has inner size 2 (tag plus one varint
                // byte), so this adds 1 tag + 1 length + 2 = 4; with lat set as well the total
                // becomes 4 + 9 = 13.
                if (timestamp_ != null) {
                    size += CodedOutputStream
                        .computeMessageSize(1, getTimestamp());
                }
                if (lat_ != 0D) {
                    size += CodedOutputStream
                        .computeDoubleSize(2, lat_);
                }
                if (lng_ != 0D) {
                    size += CodedOutputStream
                        .computeDoubleSize(3, lng_);
                }
                if (accuracyMeters_ != 0F) {
                    size += CodedOutputStream
                        .computeFloatSize(4, accuracyMeters_);
                }
                memoizedSerializedSize = size;
                return size;
            }
            /**
             * All parseFrom overloads hand DEFAULT_INSTANCE to GeneratedMessageLite.parseFrom as
             * the prototype, which creates a fresh instance and fills it through
             * MERGE_FROM_STREAM; malformed bytes surface as InvalidProtocolBufferException.
             */
            public static LocationProto parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            /**
             * The registry is passed down to readMessage for nested fields; no extension fields
             * are read here, so any registry gives the same result.
             */
            public static LocationProto parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static LocationProto parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static LocationProto parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            /**
             * Reads the stream to its end as one message; to put several messages on one stream
             * use the delimited forms below instead.
             */
            public static LocationProto parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static LocationProto parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads a varint length prefix, then exactly that many bytes as one message, so
             * records written one after another with a length prefix can be read back in order;
             * returns null when the stream is already at its end.
             */
            public static LocationProto parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static LocationProto parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static LocationProto parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static LocationProto parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Starts from a mutable copy of the default, so every field begins unset, zero or
             * empty.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies the prototype's non-default scalars over the fresh defaults and merges its
             * timestamp, giving a builder equal in field values to the prototype.
             */
            public static Builder newBuilder(LocationProto prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            /**
             * Holds the base class's working instance; getters read that instance directly, and
             * every mutator calls copyOnWrite first and then the message's private setter.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        LocationProto, Builder> implements
                    LocationProtoOrBuilder {
                /**
                 * The base builder keeps DEFAULT_INSTANCE as its prototype and creates its working
                 * instance from it through NEW_MUTABLE_INSTANCE.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
                public boolean hasTimestamp() {
                    return instance.hasTimestamp();
                }
                public ActivityJournalProto.TimestampProto getTimestamp() {
                    return instance.getTimestamp();
                }
                public Builder setTimestamp(ActivityJournalProto.TimestampProto value) {
                    // copyOnWrite gives the builder a fresh copy if build() has already handed out
                    // its current instance, so the earlier built message keeps its old timestamp
                    // after this call.
                    copyOnWrite();
                     instance.setTimestamp(value);
                    return this;
                }
                public Builder setTimestamp(
                            ActivityJournalProto.TimestampProto.Builder builderForValue) {
                    copyOnWrite();
                     // The builder argument is built inside the message setter, after copyOnWrite,
                     // so its state at this moment is what gets stored.
                     instance.setTimestamp(builderForValue);
                    return this;
                }
                public Builder mergeTimestamp(ActivityJournalProto.TimestampProto value) {
                    copyOnWrite();
                    // Follows the rules of the private mergeTimestamp: non-zero fields of value
                    // override, zero fields keep what the builder already had.
                    instance.mergeTimestamp(value);
                    return this;
                }
                public Builder clearTimestamp() {
                    copyOnWrite();
                    instance.clearTimestamp();
                    return this;
                }
                public double getLat() {
                    return instance.getLat();
                }
                public Builder setLat(double value) {
                    copyOnWrite();
                     instance.setLat(value);
                    return this;
                }
                public Builder clearLat() {
                    copyOnWrite();
                    instance.clearLat();
                    return this;
                }
                public double getLng() {
                    return instance.getLng();
                }
                public Builder setLng(double value) {
                    copyOnWrite();
                     instance.setLng(value);
                    return this;
                }
                public Builder clearLng() {
                    copyOnWrite();
                    instance.clearLng();
                    return this;
                }
                public float getAccuracyMeters() {
                    return instance.getAccuracyMeters();
                }
                public Builder setAccuracyMeters(float value) {
                    copyOnWrite();
                     instance.setAccuracyMeters(value);
                    return this;
                }
                public Builder clearAccuracyMeters() {
                    copyOnWrite();
                    instance.clearAccuracyMeters();
                    return this;
                }
            }
            /**
             * Single dispatch point the library base class uses to create instances and builders,
             * parse, compare or merge, and fetch the parser or default instance; arg0 and arg1
             * carry branch-specific inputs.
             */
            @SuppressWarnings("unchecked")
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                      return new LocationProto();
                    // A non-null answer is read by the base class as initialized; no field here is
                    // required, so every instance passes.
                    case IS_INITIALIZED:
                      return DEFAULT_INSTANCE;
                    // Nothing to freeze: all fields are scalars or references to messages that are
                    // themselves immutable once built, so null is returned and no work is done.
                    case MAKE_IMMUTABLE:
                      return null;
                    case NEW_BUILDER:
                      return new Builder();
                    // The same branch serves equality and merging, depending on the visitor passed
                    // in; each has-flag is a != 0 test, so a zero coordinate counts as unset and
                    // merging 0.0 never overwrites a stored non-zero value.
                    case VISIT: {
                      Visitor visitor = (Visitor) arg0;
                      LocationProto other = (LocationProto) arg1;
                      // Null counts as absent on either side; when both sides hold a timestamp,
                      // merging recurses into TimestampProto's own VISIT branch.
                      timestamp_ = (ActivityJournalProto.TimestampProto) visitor.visitMessage(timestamp_, other.timestamp_);
                      lat_ = visitor.visitDouble(lat_ != 0D, lat_,
                        other.lat_ != 0D, other.lat_);
                      lng_ = visitor.visitDouble(lng_ != 0D, lng_,
                        other.lng_ != 0D, other.lng_);
                      accuracyMeters_ = visitor.visitFloat(accuracyMeters_ != 0F, accuracyMeters_,
                        other.accuracyMeters_ != 0F, other.accuracyMeters_);
                      return this;
                    }
                    // Fills this instance in place from arg0, a CodedInputStream; when a tag
                    // repeats, scalars take the last value read while the submessage merges the
                    // occurrences.
                    case MERGE_FROM_STREAM: {
                      CodedInputStream input = (CodedInputStream) arg0;
                      ExtensionRegistryLite extensionRegistry =
                          (ExtensionRegistryLite) arg1;
                      try {
                        boolean done = false;
                        while (!done) {
                          // readTag returns 0 at the end of the input, or at the end of the
                          // length-limited slice when this message is nested, which ends the loop
                          // below.
                          int tag = input.readTag();
                          switch (tag) {
                            case 0:
                              done = true;
                              break;
                            // Tag 10 is (1 << 3) | 2, length-delimited; a second occurrence is
                            // merged into the timestamp already read through subBuilder instead of
                            // replacing it, as the protobuf wire format requires for singular
                            // submessages.
                            case 10: {
                              ActivityJournalProto.TimestampProto.Builder subBuilder = null;
                              if (timestamp_ != null) {
                                subBuilder = timestamp_.toBuilder();
                              }
                              timestamp_ = input.readMessage(
                                  ActivityJournalProto.TimestampProto.parser(), extensionRegistry);
                              if (subBuilder != null) {
                                subBuilder.mergeFrom(timestamp_);
                                timestamp_ = subBuilder.buildPartial();
                              }
                              break;
                            }
                            // Tag 17 carries the latitude's 8 fixed bytes; a field 2 sent with
                            // another wire type, such as varint tag 16, does not match and falls
                            // to the skip branch, leaving lat_ as it was.
                            case 17: {
                              lat_ = input.readDouble();
                              break;
                            }
                            // Tag 25 is (3 << 3) | 1, the longitude's 8 fixed bytes; a later
                            // occurrence overwrites an earlier one.
                            case 25: {
                              lng_ = input.readDouble();
                              break;
                            }
                            // Tag 37 carries the accuracy's 4 fixed bytes.
                            case 37: {
                              accuracyMeters_ = input.readFloat();
                              break;
                            }
                            // Unknown field numbers are skipped and dropped, so re-serializing
                            // this message does not carry them forward; skipField returns false
                            // for an end-group tag, which also ends the loop.
                            default: {
                              if (!input.skipField(tag)) {
                                done = true;
                              }
                              break;
                            }
                          }
                        }
                      } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot throw checked exceptions, so the parse error is
                        // wrapped, with this partly filled instance attached through
                        // setUnfinishedMessage for callers that want what was read before the
                        // failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                      } catch (IOException e) {
                        // An I/O failure from the underlying stream is recast as
                        // InvalidProtocolBufferException with the same message, so every parse
                        // failure reaches callers as the same exception type.
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                      }
                      // The parsed values live on this; control falls to the return after the
                      // switch, which yields DEFAULT_INSTANCE.
                      break;
                    }
                    // The parser is made lazily and shared by all threads; the second null check
                    // inside the class lock stops two threads from both creating one, and the
                    // volatile PARSER field makes the finished object visible to readers outside
                    // the lock.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (LocationProto.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    // Any other operation the base class asks for is not supported by this
                    // message.
                    default:
                        throw new UnsupportedOperationException();
                }
                // Reached only after the MERGE_FROM_STREAM break, because every other branch
                // returns or throws.
                return DEFAULT_INSTANCE;
            }
            /**
             * Shared immutable prototype: builders, parsers and getTimestamp-style getters all
             * hand it out, so it must never be changed after the static block.
             */
            private static final LocationProto DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new LocationProto();
                // Freezing happens during class initialization, before any caller can reach
                // newBuilder or parser, both of which read DEFAULT_INSTANCE.
                DEFAULT_INSTANCE.makeImmutable();
            }
            public static LocationProto getDefaultInstance() {
              return DEFAULT_INSTANCE;
            }
            private static volatile Parser<LocationProto> PARSER;
            /**
             * getParserForType calls back into the GET_PARSER branch, so the first call creates
             * PARSER and later calls reuse it.
             */
            public static Parser<LocationProto> parser() {
              return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Read view of TimestampProto, shared by the message and its Builder.
         */
        public interface TimestampProtoOrBuilder extends
                MessageLiteOrBuilder {
            int getDeviceTimeSec();
            int getDeviceWallTimeSec();
        }
        /**
         * Holds two 32-bit second counts as varint fields 1 and 2; neither has a has-method, so 0
         * stands for unset.
         */
        public static final class TimestampProto extends
                GeneratedMessageLite<
                    TimestampProto, TimestampProto.Builder> implements
                TimestampProtoOrBuilder {
            private TimestampProto() {
            }
            public static final int DEVICE_TIME_SEC_FIELD_NUMBER = 1;
            /**
             * Written as a signed int32 varint: 100 takes one byte, 300 takes two, and any
             * negative value is sign-extended to ten bytes.
             */
            private int deviceTimeSec_;
            public int getDeviceTimeSec() {
                return deviceTimeSec_;
            }
            private void setDeviceTimeSec(int value) {
                deviceTimeSec_ = value;
            }
            private void clearDeviceTimeSec() {
                deviceTimeSec_ = 0;
            }
            public static final int DEVICE_WALL_TIME_SEC_FIELD_NUMBER = 2;
            private int deviceWallTimeSec_;
            public int getDeviceWallTimeSec() {
                return deviceWallTimeSec_;
            }
            private void setDeviceWallTimeSec(int value) {
                deviceWallTimeSec_ = value;
            }
            private void clearDeviceWallTimeSec() {
                deviceWallTimeSec_ = 0;
            }
            /**
             * Example: deviceTimeSec 300 and wall time 0 produce tag 8 followed by two varint
             * bytes, 3 bytes in all, with field 2 left out.
             */
            public void writeTo(CodedOutputStream output)
                                throws IOException {
                if (deviceTimeSec_ != 0) {
                    output.writeInt32(1, deviceTimeSec_);
                }
                if (deviceWallTimeSec_ != 0) {
                    output.writeInt32(2, deviceWallTimeSec_);
                }
            }
            /**
             * Worked size: deviceTimeSec 300 adds 1 + 2 = 3 and deviceWallTimeSec -1 adds 1 + 10 =
             * 11, so the total is 14.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if (deviceTimeSec_ != 0) {
                    size += CodedOutputStream
                        .computeInt32Size(1, deviceTimeSec_);
                }
                if (deviceWallTimeSec_ != 0) {
                    size += CodedOutputStream
                        .computeInt32Size(2, deviceWallTimeSec_);
                }
                memoizedSerializedSize = size;
                return size;
            }
            /**
             * Delegates with DEFAULT_INSTANCE as prototype, like the LocationProto overloads,
             * ending in this class's MERGE_FROM_STREAM branch.
             */
            public static TimestampProto parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static TimestampProto parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static TimestampProto parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static TimestampProto parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static TimestampProto parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static TimestampProto parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one varint-length-prefixed timestamp and returns null if the stream has no
             * more bytes.
             */
            public static TimestampProto parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static TimestampProto parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static TimestampProto parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static TimestampProto parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Fresh builder with both counts at 0.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(TimestampProto prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            /**
             * Mutators call copyOnWrite before touching the instance, so timestamps already built
             * from this builder keep their values.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        TimestampProto, Builder> implements
                    TimestampProtoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
                public int getDeviceTimeSec() {
                    return instance.getDeviceTimeSec();
                }
                /**
                 * Setting 0 is the same as clearing, since writeTo skips zero and readers cannot
                 * tell the two apart.
                 */
                public Builder setDeviceTimeSec(int value) {
                    copyOnWrite();
                     instance.setDeviceTimeSec(value);
                    return this;
                }
                public Builder clearDeviceTimeSec() {
                    copyOnWrite();
                    instance.clearDeviceTimeSec();
                    return this;
                }
                public int getDeviceWallTimeSec() {
                    return instance.getDeviceWallTimeSec();
                }
                public Builder setDeviceWallTimeSec(int value) {
                    copyOnWrite();
                     instance.setDeviceWallTimeSec(value);
                    return this;
                }
                public Builder clearDeviceWallTimeSec() {
                    copyOnWrite();
                    instance.clearDeviceWallTimeSec();
                    return this;
                }
            }
            @SuppressWarnings("unchecked")
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                      return new TimestampProto();
                    // No required fields, so the non-null default instance is returned to mean the
                    // message is initialized.
                    case IS_INITIALIZED:
                      return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                      return null;
                    case NEW_BUILDER:
                      return new Builder();
                    // visitInt gets != 0 tests as has-flags; merging {0, 9} into {5, 7} keeps 5
                    // and takes 9.
                    case VISIT: {
                      Visitor visitor = (Visitor) arg0;
                      TimestampProto other = (TimestampProto) arg1;
                      deviceTimeSec_ = visitor.visitInt(deviceTimeSec_ != 0, deviceTimeSec_,
                                other.deviceTimeSec_ != 0, other.deviceTimeSec_);
                      deviceWallTimeSec_ = visitor.visitInt(deviceWallTimeSec_ != 0, deviceWallTimeSec_,
                                other.deviceWallTimeSec_ != 0, other.deviceWallTimeSec_);
                      return this;
                    }
                    // Same tag loop as LocationProto, with two varint cases; a repeated tag keeps
                    // the last value.
                    case MERGE_FROM_STREAM: {
                      CodedInputStream input = (CodedInputStream) arg0;
                      ExtensionRegistryLite extensionRegistry =
                          (ExtensionRegistryLite) arg1;
                      try {
                        boolean done = false;
                        while (!done) {
                          int tag = input.readTag();
                          switch (tag) {
                            case 0:
                              done = true;
                              break;
                            // Tag 8 is (1 << 3) | 0, a varint; readInt32 truncates a wider varint
                            // to its low 32 bits.
                            case 8: {
                              deviceTimeSec_ = input.readInt32();
                              break;
                            }
                            // Tag 16 is (2 << 3) | 0, the wall-time varint.
                            case 16: {
                              deviceWallTimeSec_ = input.readInt32();
                              break;
                            }
                            // Anything else, including fields 1 or 2 sent with a non-varint wire
                            // type, is skipped and not kept.
                            default: {
                              if (!input.skipField(tag)) {
                                done = true;
                              }
                              break;
                            }
                          }
                        }
                      } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with this partly filled timestamp attached, as in
                        // the other messages.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                      } catch (IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                      }
                      break;
                    }
                    // Lazily creates one shared parser for TimestampProto under the class lock;
                    // volatile PARSER publishes it to other threads.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (TimestampProto.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
                // Reached only when MERGE_FROM_STREAM breaks out of the switch.
                return DEFAULT_INSTANCE;
            }
            /**
             * Frozen default returned by getTimestamp and getRecordTimestamp when no timestamp is
             * set; it must stay unchanged.
             */
            private static final TimestampProto DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new TimestampProto();
                DEFAULT_INSTANCE.makeImmutable();
            }
            public static TimestampProto getDefaultInstance() {
              return DEFAULT_INSTANCE;
            }
            private static volatile Parser<TimestampProto> PARSER;
            public static Parser<TimestampProto> parser() {
              return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Player id is field 1, length-delimited; MERGE_FROM_STREAM matches it as tag (1 << 3) | 2
         * = 10.
         */
        public static final int PLAYER_ID_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets "", both setters reject null, and parsing stores only
         * strings returned by readStringRequireUtf8.
         */
        private String playerId_;
        public String getPlayerId() {
            return playerId_;
        }
        /**
         * Encodes the string into a new ByteString on every call; "p1" becomes 2 bytes, while a
         * non-ASCII character takes 2 to 4 bytes.
         */
        public ByteString
            getPlayerIdBytes() {
            return ByteString.copyFromUtf8(playerId_);
        }
        private void setPlayerId(
            String value) {
            // Throws NullPointerException for null before assignment, keeping the never-null rule
            // that isEmpty checks rely on.
            value.getClass();
            playerId_ = value;
        }
        /**
         * Resets to the default instance's player id, which is the "" set in the constructor.
         */
        private void clearPlayerId() {
            playerId_ = getDefaultInstance().getPlayerId();
        }
        private void setPlayerIdBytes(
            ByteString value) {
          value.getClass();
          // Bytes that are not valid UTF-8 are rejected before storing, so the stored string
          // always encodes back to bytes that readStringRequireUtf8 accepts.
          checkByteStringIsUtf8(value);
          playerId_ = value.toStringUtf8();
        }
        /**
         * The uuid is written as fixed64: always 8 payload bytes whatever the value, so large or
         * negative ids cost no more than small ones; its tag is (2 << 3) | 1 = 17.
         */
        public static final int UUID_FIELD_NUMBER = 2;
        /**
         * A uuid of 0 is treated as unset and not written; readers get 0 back either way.
         */
        private long uuid_;
        public long getUuid() {
            return uuid_;
        }
        private void setUuid(long value) {
            uuid_ = value;
        }
        private void clearUuid() {
            uuid_ = 0L;
        }
        public static final int RECORD_TIMESTAMP_FIELD_NUMBER = 3;
        /**
         * Null means no record timestamp; hasRecordTimestamp tests only this reference.
         */
        private ActivityJournalProto.TimestampProto recordTimestamp_;
        public boolean hasRecordTimestamp() {
            return recordTimestamp_ != null;
        }
        /**
         * Falls back to the shared default TimestampProto when unset, so callers get zeros instead
         * of null.
         */
        public ActivityJournalProto.TimestampProto getRecordTimestamp() {
             return recordTimestamp_ == null ? ActivityJournalProto.TimestampProto.getDefaultInstance() : recordTimestamp_;
        }
        private void setRecordTimestamp(ActivityJournalProto.TimestampProto value) {
                // A null argument throws NullPointerException here; use clearRecordTimestamp to
                // unset.
                value.getClass();
                recordTimestamp_ = value;
        }
        private void setRecordTimestamp(
                ActivityJournalProto.TimestampProto.Builder builderForValue) {
            // Builds the given builder now; later edits to that builder do not reach this field.
            recordTimestamp_ = builderForValue.build();
        }
        private void mergeRecordTimestamp(ActivityJournalProto.TimestampProto value) {
            // The default check is by identity: a separate object with all-zero fields still takes
            // the merge path, which gives the same fields as replacing would.
            if (recordTimestamp_ != null &&
                    recordTimestamp_ != ActivityJournalProto.TimestampProto.getDefaultInstance()) {
                recordTimestamp_ =
                    ActivityJournalProto.TimestampProto.newBuilder(recordTimestamp_).mergeFrom(value).buildPartial();
            } else {
                recordTimestamp_ = value;
            }
        }
        /**
         * Unsets the field, so writeTo omits field 3 and hasRecordTimestamp returns false.
         */
        private void clearRecordTimestamp() {  recordTimestamp_ = null;
        }
        public static final int LOCATION_FIELD_NUMBER = 4;
        /**
         * Null means no location; set locations are written even when every coordinate is zero.
         */
        private ActivityJournalProto.LocationProto location_;
        public boolean hasLocation() {
            return location_ != null;
        }
        public ActivityJournalProto.LocationProto getLocation() {
             // Returns the shared default LocationProto when unset, whose lat, lng and accuracy
             // all read as 0.
             return location_ == null ? ActivityJournalProto.LocationProto.getDefaultInstance() : location_;
        }
        private void setLocation(ActivityJournalProto.LocationProto value) {
                value.getClass();
                location_ = value;
        }
        private void setLocation(
                ActivityJournalProto.LocationProto.Builder builderForValue) {
            location_ = builderForValue.build();
        }
        private void mergeLocation(ActivityJournalProto.LocationProto value) {
            // Merging recurses through LocationProto's VISIT branch, so nested timestamps merge
            // too: current {lat 1.0, timestamp {5, 0}} merged with {lat 2.0, timestamp {0, 9}}
            // gives {lat 2.0, timestamp {5, 9}}.
            if (location_ != null &&
                    location_ != ActivityJournalProto.LocationProto.getDefaultInstance()) {
                location_ =
                    ActivityJournalProto.LocationProto.newBuilder(location_).mergeFrom(value).buildPartial();
            } else {
                location_ = value;
            }
        }
        /**
         * Drops the location reference so field 4 is no longer written.
         */
        private void clearLocation() {  location_ = null;
        }
        /**
         * The foreground flag is field 5, a varint; its tag is (5 << 3) | 0 = 40.
         */
        public static final int APP_IS_FOREGROUND_FIELD_NUMBER = 5;
        /**
         * Only true is ever written; false is the default and reads back the same when absent.
         */
        private boolean appIsForeground_;
        public boolean getAppIsForeground() {
            return appIsForeground_;
        }
        private void setAppIsForeground(boolean value) {
            appIsForeground_ = value;
        }
        private void clearAppIsForeground() {
            appIsForeground_ = false;
        }
        /**
         * Fields are written in order 1 to 5, each only when non-default or present; an instance
         * with every field at its default writes zero bytes.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            // An empty player id is left out and reads back as "".
            if (!playerId_.isEmpty()) {
                output.writeString(1, getPlayerId());
            }
            if (uuid_ != 0L) {
                output.writeFixed64(2, uuid_);
            }
            // Submessages are written as tag, length varint and body, with the length taken from
            // the submessage's own cached getSerializedSize.
            if (recordTimestamp_ != null) {
                output.writeMessage(3, getRecordTimestamp());
            }
            if (location_ != null) {
                output.writeMessage(4, getLocation());
            }
            if (appIsForeground_ != false) {
                output.writeBool(5, appIsForeground_);
            }
        }
        /**
         * Worked size: player "p1" adds 1 + 1 + 2 = 4, a non-zero uuid adds 1 + 8 = 9 and
         * foreground true adds 1 + 1 = 2, for 15 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            // A string of 200 bytes needs a two-byte length varint, so it adds 1 + 2 + 200 = 203.
            if (!playerId_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(1, getPlayerId());
            }
            if (uuid_ != 0L) {
                size += CodedOutputStream
                    .computeFixed64Size(2, uuid_);
            }
            if (recordTimestamp_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(3, getRecordTimestamp());
            }
            if (location_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(4, getLocation());
            }
            if (appIsForeground_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(5, appIsForeground_);
            }
            memoizedSerializedSize = size;
            return size;
        }
        /**
         * Each overload parses with DEFAULT_INSTANCE as prototype into MERGE_FROM_STREAM; invalid
         * UTF-8 in the player id fails the whole parse.
         */
        public static ActivityJournalProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityJournalProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityJournalProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityJournalProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityJournalProto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed journal record; returns null at end of stream, which lets a
         * caller loop until null to read a sequence of records.
         */
        public static ActivityJournalProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ActivityJournalProto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Fresh builder: empty player id, zero uuid, no submessages, foreground false.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Produces a builder whose fields equal the prototype's; the prototype itself is not
         * changed.
         */
        public static Builder newBuilder(ActivityJournalProto prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Each mutator pairs copyOnWrite with the matching private setter on the working instance,
         * and returns this so calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ActivityJournalProto, Builder> implements
                ActivityJournalProtoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public String getPlayerId() {
                return instance.getPlayerId();
            }
            public ByteString
                getPlayerIdBytes() {
                return instance.getPlayerIdBytes();
            }
            /**
             * The null check runs in the private setter after copyOnWrite, so a rejected null
             * throws without storing anything.
             */
            public Builder setPlayerId(
                String value) {
                copyOnWrite();
                 instance.setPlayerId(value);
                return this;
            }
            public Builder clearPlayerId() {
                copyOnWrite();
                instance.clearPlayerId();
                return this;
            }
            /**
             * Rejects non-UTF-8 bytes through the private setter's check; valid bytes are stored
             * as a decoded string.
             */
            public Builder setPlayerIdBytes(
                ByteString value) {
                copyOnWrite();
                instance.setPlayerIdBytes(value);
                return this;
            }
            public long getUuid() {
                return instance.getUuid();
            }
            /**
             * Any long is accepted, including negative values, because fixed64 writes the raw 8
             * bytes.
             */
            public Builder setUuid(long value) {
                copyOnWrite();
                 instance.setUuid(value);
                return this;
            }
            public Builder clearUuid() {
                copyOnWrite();
                instance.clearUuid();
                return this;
            }
            public boolean hasRecordTimestamp() {
                return instance.hasRecordTimestamp();
            }
            public ActivityJournalProto.TimestampProto getRecordTimestamp() {
                return instance.getRecordTimestamp();
            }
            public Builder setRecordTimestamp(ActivityJournalProto.TimestampProto value) {
                copyOnWrite();
                 instance.setRecordTimestamp(value);
                return this;
            }
            public Builder setRecordTimestamp(
                        ActivityJournalProto.TimestampProto.Builder builderForValue) {
                copyOnWrite();
                 instance.setRecordTimestamp(builderForValue);
                return this;
            }
            /**
             * Zero fields in value leave the builder's current record-timestamp fields as they
             * were.
             */
            public Builder mergeRecordTimestamp(ActivityJournalProto.TimestampProto value) {
                copyOnWrite();
                instance.mergeRecordTimestamp(value);
                return this;
            }
            public Builder clearRecordTimestamp() {
                copyOnWrite();
                instance.clearRecordTimestamp();
                return this;
            }
            public boolean hasLocation() {
                return instance.hasLocation();
            }
            public ActivityJournalProto.LocationProto getLocation() {
                return instance.getLocation();
            }
            public Builder setLocation(ActivityJournalProto.LocationProto value) {
                copyOnWrite();
                 instance.setLocation(value);
                return this;
            }
            public Builder setLocation(
                        ActivityJournalProto.LocationProto.Builder builderForValue) {
                copyOnWrite();
                 instance.setLocation(builderForValue);
                return this;
            }
            /**
             * Merges into the existing location, including its nested timestamp, instead of
             * replacing it.
             */
            public Builder mergeLocation(ActivityJournalProto.LocationProto value) {
                copyOnWrite();
                instance.mergeLocation(value);
                return this;
            }
            public Builder clearLocation() {
                copyOnWrite();
                instance.clearLocation();
                return this;
            }
            public boolean getAppIsForeground() {
                return instance.getAppIsForeground();
            }
            /**
             * Setting false is indistinguishable from clearing once the message is serialized.
             */
            public Builder setAppIsForeground(boolean value) {
                copyOnWrite();
                 instance.setAppIsForeground(value);
                return this;
            }
            public Builder clearAppIsForeground() {
                copyOnWrite();
                instance.clearAppIsForeground();
                return this;
            }
        }
        /**
         * Dispatch entry for ActivityJournalProto, with the same branches as the nested messages
         * plus cases for the string, fixed64 and bool fields.
         */
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                  return new ActivityJournalProto();
                // Nothing is required, so the non-null default answers that the message is
                // initialized.
                case IS_INITIALIZED:
                  return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                  return null;
                case NEW_BUILDER:
                  return new Builder();
                case VISIT: {
                  Visitor visitor = (Visitor) arg0;
                  ActivityJournalProto other = (ActivityJournalProto) arg1;
                  // isEmpty is the has-flag for strings, so merging a message whose player id is
                  // "" keeps the current id.
                  playerId_ = visitor.visitString(!playerId_.isEmpty(), playerId_,
                            !other.playerId_.isEmpty(), other.playerId_);
                  // A uuid of 0 in the other message does not overwrite a non-zero one during a
                  // merge.
                  uuid_ = visitor.visitLong(uuid_ != 0L, uuid_,
                            other.uuid_ != 0L, other.uuid_);
                  // Both submessages use visitMessage, which treats null as absent and merges
                  // recursively when both sides are present.
                  recordTimestamp_ = (ActivityJournalProto.TimestampProto) visitor.visitMessage(recordTimestamp_, other.recordTimestamp_);
                  location_ = (ActivityJournalProto.LocationProto) visitor.visitMessage(location_, other.location_);
                  // false counts as unset, so a merge can turn the flag on but never off.
                  appIsForeground_ = visitor.visitBoolean(appIsForeground_ != false, appIsForeground_,
                            other.appIsForeground_ != false, other.appIsForeground_);
                  return this;
                }
                // Reads tags until 0; the string, fixed64 and bool fields take the last
                // occurrence, while the two submessages merge repeated occurrences.
                case MERGE_FROM_STREAM: {
                  CodedInputStream input = (CodedInputStream) arg0;
                  ExtensionRegistryLite extensionRegistry =
                      (ExtensionRegistryLite) arg1;
                  try {
                    boolean done = false;
                    while (!done) {
                      int tag = input.readTag();
                      switch (tag) {
                        case 0:
                          done = true;
                          break;
                        case 10: {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException for
                            // invalid UTF-8, which the catch below wraps with the partly parsed
                            // record.
                            String s = input.readStringRequireUtf8();
                            playerId_ = s;
                            break;
                          }
                        // Tag 17 is (2 << 3) | 1; readFixed64 reads exactly 8 little-endian bytes.
                        case 17: {
                          uuid_ = input.readFixed64();
                          break;
                        }
                        // Tag 26 is (3 << 3) | 2; a repeated record timestamp merges into the one
                        // already read.
                        case 26: {
                          ActivityJournalProto.TimestampProto.Builder subBuilder = null;
                          if (recordTimestamp_ != null) {
                            subBuilder = recordTimestamp_.toBuilder();
                          }
                          recordTimestamp_ = input.readMessage(
                              ActivityJournalProto.TimestampProto.parser(), extensionRegistry);
                          if (subBuilder != null) {
                            subBuilder.mergeFrom(recordTimestamp_);
                            recordTimestamp_ = subBuilder.buildPartial();
                          }
                          break;
                        }
                        // Tag 34 is (4 << 3) | 2; readMessage limits LocationProto's parse to the
                        // length prefix, so its readTag returns 0 at the end of that slice.
                        case 34: {
                          ActivityJournalProto.LocationProto.Builder subBuilder = null;
                          if (location_ != null) {
                            subBuilder = location_.toBuilder();
                          }
                          location_ = input.readMessage(
                              ActivityJournalProto.LocationProto.parser(), extensionRegistry);
                          if (subBuilder != null) {
                            subBuilder.mergeFrom(location_);
                            location_ = subBuilder.buildPartial();
                          }
                          break;
                        }
                        // Tag 40 is (5 << 3) | 0; readBool gives true for any non-zero varint, so
                        // a value of 2 on the wire reads as true.
                        case 40: {
                          appIsForeground_ = input.readBool();
                          break;
                        }
                        // Unknown or wrongly typed fields are skipped and lost on
                        // re-serialization.
                        default: {
                          if (!input.skipField(tag)) {
                            done = true;
                          }
                          break;
                        }
                      }
                    }
                  } catch (InvalidProtocolBufferException e) {
                    // Wraps the parse error with the partly filled record attached.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                  } catch (IOException e) {
                    // Turns an I/O error from the stream into InvalidProtocolBufferException so
                    // all parse failures share one type.
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                  }
                  break;
                }
                // One parser per class, created on first use with double-checked locking on the
                // volatile PARSER.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ActivityJournalProto.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // Only the MERGE_FROM_STREAM branch reaches this return.
            return DEFAULT_INSTANCE;
        }
        /**
         * Frozen in the static block and used as the prototype for every builder and parse of this
         * type.
         */
        private static final ActivityJournalProto DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ActivityJournalProto();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static ActivityJournalProto getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }
        private static volatile Parser<ActivityJournalProto> PARSER;
        /**
         * Goes through getParserForType into GET_PARSER, creating the shared parser on first call.
         */
        public static Parser<ActivityJournalProto> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read view of the journal list shared by the collection and its Builder.
     */
    public interface ActivityJournalCollectionProtoOrBuilder extends
            MessageLiteOrBuilder {
        List<ActivityJournalProto> 
            getJournalsList();
        ActivityJournalProto getJournals(int index);
        int getJournalsCount();
    }
    /**
     * Container for many journal records as repeated field 1; each element is written as its own
     * length-delimited record, so an empty list serializes to zero bytes.
     */
    public static final class ActivityJournalCollectionProto extends
            GeneratedMessageLite<
                ActivityJournalCollectionProto, ActivityJournalCollectionProto.Builder> implements
            ActivityJournalCollectionProtoOrBuilder {
        private ActivityJournalCollectionProto() {
            // Starts with the library's shared empty list, which cannot be modified; the first add
            // or set swaps in a private mutable copy.
            journals_ = emptyProtobufList();
        }
        public static final int JOURNALS_FIELD_NUMBER = 1;
        /**
         * Either the shared empty list, a list frozen by makeImmutable, or a mutable copy made by
         * ensureJournalsIsMutable or the parser.
         */
        private Internal.ProtobufList<ActivityJournalProto> journals_;
        /**
         * Returns the backing list itself; on a built message it has been frozen by
         * MAKE_IMMUTABLE, so add or set through it throws UnsupportedOperationException.
         */
        public List<ActivityJournalProto> getJournalsList() {
            return journals_;
        }
        public List<? extends ActivityJournalProtoOrBuilder>
                getJournalsOrBuilderList() {
            return journals_;
        }
        public int getJournalsCount() {
            return journals_.size();
        }
        /**
         * An index outside 0 to size - 1 throws IndexOutOfBoundsException from the list.
         */
        public ActivityJournalProto getJournals(int index) {
            return journals_.get(index);
        }
        public ActivityJournalProtoOrBuilder getJournalsOrBuilder(
                int index) {
            return journals_.get(index);
        }
        /**
         * Copies the list whenever it cannot be modified, whether it is the shared empty list or
         * one frozen for a built message, so those lists are never changed in place.
         */
        private void ensureJournalsIsMutable() {
            if (!journals_.isModifiable()) {
                journals_ =
                    GeneratedMessageLite.mutableCopy(journals_);
             }
        }
        /**
         * Replaces the element at index, which must be below the current size; null values throw
         * before the list is touched.
         */
        private void setJournals(
            int index, ActivityJournalProto value) {
            value.getClass();
            ensureJournalsIsMutable();
            journals_.set(index, value);
        }
        /**
         * The builder argument is built first; an out-of-range index then throws from the list.
         */
        private void setJournals(
            int index, ActivityJournalProto.Builder builderForValue) {
            ensureJournalsIsMutable();
            journals_.set(index, builderForValue.build());
        }
        /**
         * Appends at the end after the null check and the copy-if-frozen step, in that order, so a
         * null never enters the list.
         */
        private void addJournals(ActivityJournalProto value) {
            value.getClass();
            ensureJournalsIsMutable();
            journals_.add(value);
        }
        /**
         * Inserts at index, which may range from 0 to size inclusive, shifting later elements up
         * by one.
         */
        private void addJournals(
            int index, ActivityJournalProto value) {
            value.getClass();
            ensureJournalsIsMutable();
            journals_.add(index, value);
        }
        private void addJournals(
            ActivityJournalProto.Builder builderForValue) {
            ensureJournalsIsMutable();
            journals_.add(builderForValue.build());
        }
        private void addJournals(
            int index, ActivityJournalProto.Builder builderForValue) {
            ensureJournalsIsMutable();
            journals_.add(index, builderForValue.build());
        }
        /**
         * Appends every element of values to the end, keeping the iteration order of values.
         */
        private void addAllJournals(
            Iterable<? extends ActivityJournalProto> values) {
            ensureJournalsIsMutable();
             AbstractMessageLite.addAll(
                values, journals_);
        }
        /**
         * Swaps in the shared empty list instead of clearing in place, so the next add makes a
         * fresh mutable copy.
         */
        private void clearJournals() {
            journals_ = emptyProtobufList();
        }
        /**
         * Removes the element at index and shifts later ones down; an out-of-range index throws.
         */
        private void removeJournals(int index) {
            ensureJournalsIsMutable();
            journals_.remove(index);
        }
        /**
         * Writes each element with tag 10 in list order; reading keeps that order, so element
         * positions survive a round trip.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            for (int i = 0; i < journals_.size(); i++) {
                output.writeMessage(1, journals_.get(i));
            }
        }
        /**
         * Worked size: journals of inner size 15 and 2 give (1 + 1 + 15) + (1 + 1 + 2) = 21; an
         * empty list gives 0.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            for (int i = 0; i < journals_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(1, journals_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }
        /**
         * Parses with DEFAULT_INSTANCE as prototype; each tag-10 record becomes one list element.
         */
        public static ActivityJournalCollectionProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityJournalCollectionProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityJournalCollectionProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityJournalCollectionProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityJournalCollectionProto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalCollectionProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed collection; null when the stream has no more bytes.
         */
        public static ActivityJournalCollectionProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalCollectionProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ActivityJournalCollectionProto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityJournalCollectionProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Builder starting with an empty journal list.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ActivityJournalCollectionProto prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Mutators call copyOnWrite so a collection already built, and its frozen list, keep their
         * contents.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ActivityJournalCollectionProto, Builder> implements
                ActivityJournalCollectionProtoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            /**
             * Wrapped as unmodifiable because the builder's working list may be mutable, and edits
             * through the returned view would skip copyOnWrite.
             */
            public List<ActivityJournalProto> getJournalsList() {
                return Collections.unmodifiableList(instance.getJournalsList());
            }
            public int getJournalsCount() {
                return instance.getJournalsCount();
            }
            public ActivityJournalProto getJournals(int index) {
                return instance.getJournals(index);
            }
            public Builder setJournals(
                    int index, ActivityJournalProto value) {
                copyOnWrite();
                instance.setJournals(index, value);
                return this;
            }
            public Builder setJournals(
                    int index, ActivityJournalProto.Builder builderForValue) {
                copyOnWrite();
                instance.setJournals(index, builderForValue);
                return this;
            }
            /**
             * Appends one journal; calling it twice with the same journal adds it twice, since the
             * list does not check for duplicates.
             */
            public Builder addJournals(ActivityJournalProto value) {
                copyOnWrite();
                instance.addJournals(value);
                return this;
            }
            public Builder addJournals(
                    int index, ActivityJournalProto value) {
                copyOnWrite();
                instance.addJournals(index, value);
                return this;
            }
            public Builder addJournals(
                ActivityJournalProto.Builder builderForValue) {
                copyOnWrite();
                instance.addJournals(builderForValue);
                return this;
            }
            public Builder addJournals(
                    int index, ActivityJournalProto.Builder builderForValue) {
                copyOnWrite();
                instance.addJournals(index, builderForValue);
                return this;
            }
            /**
             * Adds all given journals after one copyOnWrite, in the order values yields them.
             */
            public Builder addAllJournals(
                    Iterable<? extends ActivityJournalProto> values) {
                copyOnWrite();
                instance.addAllJournals(values);
                return this;
            }
            /**
             * Empties the list by swapping in the shared empty list.
             */
            public Builder clearJournals() {
                copyOnWrite();
                instance.clearJournals();
                return this;
            }
            public Builder removeJournals(int index) {
                copyOnWrite();
                instance.removeJournals(index);
                return this;
            }
        }
        /**
         * Dispatch entry for the collection; unlike the other messages, MAKE_IMMUTABLE has real
         * work to do here.
         */
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                  return new ActivityJournalCollectionProto();
                case IS_INITIALIZED:
                  return DEFAULT_INSTANCE;
                // Freezes the list so a built collection cannot be changed through
                // getJournalsList; later builder edits copy the list first through
                // ensureJournalsIsMutable.
                case MAKE_IMMUTABLE:
                  journals_.makeImmutable();
                  return null;
                case NEW_BUILDER:
                  return new Builder();
                case VISIT: {
                  Visitor visitor = (Visitor) arg0;
                  ActivityJournalCollectionProto other = (ActivityJournalCollectionProto) arg1;
                  // visitList compares element by element for equality; when merging it appends
                  // the other list's journals after this one's.
                  journals_= visitor.visitList(journals_, other.journals_);
                  return this;
                }
                case MERGE_FROM_STREAM: {
                  CodedInputStream input = (CodedInputStream) arg0;
                  ExtensionRegistryLite extensionRegistry =
                      (ExtensionRegistryLite) arg1;
                  try {
                    boolean done = false;
                    while (!done) {
                      int tag = input.readTag();
                      switch (tag) {
                        case 0:
                          done = true;
                          break;
                        // Tag 10 is (1 << 3) | 2; each occurrence appends one new element instead
                        // of merging, so three tag-10 records yield three journals.
                        case 10: {
                            // The list may still be the shared empty list or a frozen one, so it
                            // is copied before the first append.
                            if (!journals_.isModifiable()) {
                              journals_ =
                                  GeneratedMessageLite.mutableCopy(journals_);
                            }
                            journals_.add(
                                input.readMessage(ActivityJournalProto.parser(), extensionRegistry));
                            break;
                          }
                        // Fields other than the journal list are skipped and not kept.
                        default: {
                          if (!input.skipField(tag)) {
                            done = true;
                          }
                          break;
                        }
                      }
                    }
                  } catch (InvalidProtocolBufferException e) {
                    // Wraps the parse error and attaches the collection holding the journals read
                    // so far.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                  } catch (IOException e) {
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                  }
                  break;
                }
                // Lazily creates the shared collection parser under the class lock.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ActivityJournalCollectionProto.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached only after MERGE_FROM_STREAM finishes.
            return DEFAULT_INSTANCE;
        }
        /**
         * Frozen during class initialization, including its empty list, and used as the prototype
         * for builders and parsing.
         */
        private static final ActivityJournalCollectionProto DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ActivityJournalCollectionProto();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static ActivityJournalCollectionProto getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }
        private static volatile Parser<ActivityJournalCollectionProto> PARSER;
        /**
         * Returns the shared parser through getParserForType.
         */
        public static Parser<ActivityJournalCollectionProto> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read view of the reporter state shared by the message and its Builder.
     */
    public interface ActivityReporterStateProtoOrBuilder extends
            MessageLiteOrBuilder {
        boolean getVersion();
        long getCurrentWallTimeNanos();
        long getLatestJournalWallTimeNanos();
        long getLatestReportWallTimeNanos();
        long getLatestReportSucceededWallTimeNanos();
        long getOldestJournalFileId();
        long getNewestJournalFileId();
        boolean hasTrackerState();
        ActivityReporterStateProto.ActivityTrackerStateProto getTrackerState();
        String getDeviceId();
        ByteString
            getDeviceIdBytes();
        long getLocationPingMinPollingIntervalMs();
    }
    /**
     * Reporter state snapshot: a bool (field 1), six int64 values (fields 2 to 6, 11 and 12 across
     * the times, ids and interval), a tracker-state submessage (field 7) and a UTF-8 device id
     * (field 8).
     */
    public static final class ActivityReporterStateProto extends
            GeneratedMessageLite<
                ActivityReporterStateProto, ActivityReporterStateProto.Builder> implements
            ActivityReporterStateProtoOrBuilder {
        private ActivityReporterStateProto() {
            // Starting deviceId_ at "" keeps the isEmpty checks from meeting null.
            deviceId_ = "";
        }
        /**
         * Wrapper holding one optional DeviceLocationProto as field 1; its own fields come from
         * DeviceLocationProto.
         */
        public static final class ActivityTrackerStateProto extends
                GeneratedMessageLite<
                    ActivityTrackerStateProto, ActivityTrackerStateProto.Builder> implements
                ActivityTrackerStateProtoOrBuilder {
            /**
             * Private so instances come only from dynamicMethod, the static block or the Builder.
             */
            private ActivityTrackerStateProto() {
            }
            public static final int LATEST_LOCATION_FIELD_NUMBER = 1;
            /**
             * Null means no location; hasLatestLocation tests this reference alone.
             */
            private DeviceLocationProto latestLocation_;
            public boolean hasLatestLocation() {
                return latestLocation_ != null;
            }
            /**
             * Returns DeviceLocationProto's shared default when unset, never null.
             */
            public DeviceLocationProto getLatestLocation() {
                 return latestLocation_ == null ? DeviceLocationProto.getDefaultInstance() : latestLocation_;
            }
            private void setLatestLocation(DeviceLocationProto value) {
                    // A null argument throws NullPointerException before storing; use
                    // clearLatestLocation to unset.
                    value.getClass();
                    latestLocation_ = value;
            }
            private void setLatestLocation(
                    DeviceLocationProto.Builder builderForValue) {
                // Builds the given DeviceLocationProto builder at call time.
                latestLocation_ = builderForValue.build();
            }
            private void mergeLatestLocation(DeviceLocationProto value) {
                // With nothing stored, or with the shared default stored, value replaces the
                // field; otherwise value is merged into a copy of the current location through
                // DeviceLocationProto's builder.
                if (latestLocation_ != null &&
                        latestLocation_ != DeviceLocationProto.getDefaultInstance()) {
                    latestLocation_ =
                        DeviceLocationProto.newBuilder(latestLocation_).mergeFrom(value).buildPartial();
                } else {
                    latestLocation_ = value;
                }
            }
            /**
             * Unsets the location so writeTo emits nothing at all.
             */
            private void clearLatestLocation() {  latestLocation_ = null;
            }
            /**
             * Writes field 1 only when a location is set; an unset tracker state therefore has
             * size 0.
             */
            public void writeTo(CodedOutputStream output)
                                throws IOException {
                if (latestLocation_ != null) {
                    output.writeMessage(1, getLatestLocation());
                }
            }
            /**
             * Size is 0 when unset, otherwise 1 tag byte, the length varint and the location's own
             * size.
             */
            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                if (size != -1) return size;
                size = 0;
                if (latestLocation_ != null) {
                    size += CodedOutputStream
                        .computeMessageSize(1, getLatestLocation());
                }
                memoizedSerializedSize = size;
                return size;
            }
            /**
             * Parses with DEFAULT_INSTANCE as prototype, ending in this class's MERGE_FROM_STREAM.
             */
            public static ActivityTrackerStateProto parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static ActivityTrackerStateProto parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ActivityTrackerStateProto parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
            }
            public static ActivityTrackerStateProto parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static ActivityTrackerStateProto parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static ActivityTrackerStateProto parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed tracker state; null at end of stream.
             */
            public static ActivityTrackerStateProto parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static ActivityTrackerStateProto parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static ActivityTrackerStateProto parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
            }
            public static ActivityTrackerStateProto parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Fresh builder with no location.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(ActivityTrackerStateProto prototype) {
                return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }
            /**
             * Each mutator calls copyOnWrite before changing the working instance.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                        ActivityTrackerStateProto, Builder> implements
                    ActivityTrackerStateProtoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }
                public boolean hasLatestLocation() {
                    return instance.hasLatestLocation();
                }
                public DeviceLocationProto getLatestLocation() {
                    return instance.getLatestLocation();
                }
                public Builder setLatestLocation(DeviceLocationProto value) {
                    copyOnWrite();
                     instance.setLatestLocation(value);
                    return this;
                }
                public Builder setLatestLocation(
                            DeviceLocationProto.Builder builderForValue) {
                    copyOnWrite();
                     instance.setLatestLocation(builderForValue);
                    return this;
                }
                /**
                 * Merges into the existing location rather than replacing it.
                 */
                public Builder mergeLatestLocation(DeviceLocationProto value) {
                    copyOnWrite();
                    instance.mergeLatestLocation(value);
                    return this;
                }
                public Builder clearLatestLocation() {
                    copyOnWrite();
                    instance.clearLatestLocation();
                    return this;
                }
            }
            /**
             * Dispatch entry for the tracker state; its only field is a submessage, so VISIT and
             * parsing each handle one case.
             */
            @SuppressWarnings("unchecked")
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                      return new ActivityTrackerStateProto();
                    // Nothing required, so the non-null default means initialized.
                    case IS_INITIALIZED:
                      return DEFAULT_INSTANCE;
                    case MAKE_IMMUTABLE:
                      return null;
                    case NEW_BUILDER:
                      return new Builder();
                    case VISIT: {
                      Visitor visitor = (Visitor) arg0;
                      ActivityTrackerStateProto other = (ActivityTrackerStateProto) arg1;
                      // Null counts as absent; merging two present locations recurses into
                      // DeviceLocationProto's merge.
                      latestLocation_ = (DeviceLocationProto) visitor.visitMessage(latestLocation_, other.latestLocation_);
                      return this;
                    }
                    case MERGE_FROM_STREAM: {
                      CodedInputStream input = (CodedInputStream) arg0;
                      ExtensionRegistryLite extensionRegistry =
                          (ExtensionRegistryLite) arg1;
                      try {
                        boolean done = false;
                        while (!done) {
                          int tag = input.readTag();
                          switch (tag) {
                            case 0:
                              done = true;
                              break;
                            // Tag 10 is (1 << 3) | 2; a repeated location merges into the one
                            // already read.
                            case 10: {
                              DeviceLocationProto.Builder subBuilder = null;
                              if (latestLocation_ != null) {
                                subBuilder = latestLocation_.toBuilder();
                              }
                              latestLocation_ = input.readMessage(
                                  DeviceLocationProto.parser(), extensionRegistry);
                              if (subBuilder != null) {
                                subBuilder.mergeFrom(latestLocation_);
                                latestLocation_ = subBuilder.buildPartial();
                              }
                              break;
                            }
                            // Any other field is skipped and dropped.
                            default: {
                              if (!input.skipField(tag)) {
                                done = true;
                              }
                              break;
                            }
                          }
                        }
                      } catch (InvalidProtocolBufferException e) {
                        // Wraps the parse error with the partly filled tracker state attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                      } catch (IOException e) {
                        throw new RuntimeException(
                            new InvalidProtocolBufferException(
                                e.getMessage()).setUnfinishedMessage(this));
                      }
                      break;
                    }
                    // Lazily creates the shared tracker-state parser under the class lock.
                    case GET_PARSER: {
                        if (PARSER == null) {
                            synchronized (ActivityTrackerStateProto.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
                // Only reached after MERGE_FROM_STREAM.
                return DEFAULT_INSTANCE;
            }
            /**
             * Frozen default returned by getTrackerState when no tracker state is set.
             */
            private static final ActivityTrackerStateProto DEFAULT_INSTANCE;
            static {
                DEFAULT_INSTANCE = new ActivityTrackerStateProto();
                DEFAULT_INSTANCE.makeImmutable();
            }
            public static ActivityTrackerStateProto getDefaultInstance() {
              return DEFAULT_INSTANCE;
            }
            private static volatile Parser<ActivityTrackerStateProto> PARSER;
            public static Parser<ActivityTrackerStateProto> parser() {
              return DEFAULT_INSTANCE.getParserForType();
            }
        }
        /**
         * Declared after the class that implements it, which Java allows for member types; it
         * exposes only the location read methods.
         */
        public interface ActivityTrackerStateProtoOrBuilder extends
                MessageLiteOrBuilder {
            boolean hasLatestLocation();
            DeviceLocationProto getLatestLocation();
        }
        /**
         * Field 1 is a bool varint with tag (1 << 3) | 0 = 8.
         */
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Only true is written; false is the default and is what an absent field 1 reads back as.
         */
        private boolean version_;
        public boolean getVersion() {
            return version_;
        }
        private void setVersion(boolean value) {
            version_ = value;
        }
        private void clearVersion() {
            version_ = false;
        }
        /**
         * Field 2 is an int64 varint: 1,000,000,000 needs 30 bits, so it takes 5 varint bytes plus
         * the tag, 6 in all.
         */
        public static final int CURRENT_WALL_TIME_NANOS_FIELD_NUMBER = 2;
        /**
         * Zero means unset and is not written.
         */
        private long currentWallTimeNanos_;
        public long getCurrentWallTimeNanos() {
            return currentWallTimeNanos_;
        }
        private void setCurrentWallTimeNanos(long value) {
            currentWallTimeNanos_ = value;
        }
        private void clearCurrentWallTimeNanos() {
            currentWallTimeNanos_ = 0L;
        }
        public static final int LATEST_JOURNAL_WALL_TIME_NANOS_FIELD_NUMBER = 3;
        private long latestJournalWallTimeNanos_;
        public long getLatestJournalWallTimeNanos() {
            return latestJournalWallTimeNanos_;
        }
        private void setLatestJournalWallTimeNanos(long value) {
            latestJournalWallTimeNanos_ = value;
        }
        private void clearLatestJournalWallTimeNanos() {
            latestJournalWallTimeNanos_ = 0L;
        }
        public static final int LATEST_REPORT_WALL_TIME_NANOS_FIELD_NUMBER = 4;
        private long latestReportWallTimeNanos_;
        public long getLatestReportWallTimeNanos() {
            return latestReportWallTimeNanos_;
        }
        private void setLatestReportWallTimeNanos(long value) {
            latestReportWallTimeNanos_ = value;
        }
        private void clearLatestReportWallTimeNanos() {
            latestReportWallTimeNanos_ = 0L;
        }
        /**
         * Field number 11 sits between fields 4 and 5 here, but writeTo still emits it after field
         * 8, keeping ascending order on the wire.
         */
        public static final int LATEST_REPORT_SUCCEEDED_WALL_TIME_NANOS_FIELD_NUMBER = 11;
        private long latestReportSucceededWallTimeNanos_;
        public long getLatestReportSucceededWallTimeNanos() {
            return latestReportSucceededWallTimeNanos_;
        }
        private void setLatestReportSucceededWallTimeNanos(long value) {
            latestReportSucceededWallTimeNanos_ = value;
        }
        private void clearLatestReportSucceededWallTimeNanos() {
            latestReportSucceededWallTimeNanos_ = 0L;
        }
        /**
         * Fields 5 and 6 are int64 varints with tags 40 and 48; 0 is not written.
         */
        public static final int OLDEST_JOURNAL_FILE_ID_FIELD_NUMBER = 5;
        private long oldestJournalFileId_;
        public long getOldestJournalFileId() {
            return oldestJournalFileId_;
        }
        private void setOldestJournalFileId(long value) {
            oldestJournalFileId_ = value;
        }
        private void clearOldestJournalFileId() {
            oldestJournalFileId_ = 0L;
        }
        public static final int NEWEST_JOURNAL_FILE_ID_FIELD_NUMBER = 6;
        private long newestJournalFileId_;
        public long getNewestJournalFileId() {
            return newestJournalFileId_;
        }
        private void setNewestJournalFileId(long value) {
            newestJournalFileId_ = value;
        }
        private void clearNewestJournalFileId() {
            newestJournalFileId_ = 0L;
        }
        /**
         * Field 7 is a length-delimited submessage with tag (7 << 3) | 2 = 58.
         */
        public static final int TRACKER_STATE_FIELD_NUMBER = 7;
        /**
         * Null means absent; a present tracker state is written even when its location is unset,
         * as tag 58 with a zero length.
         */
        private ActivityReporterStateProto.ActivityTrackerStateProto trackerState_;
        public boolean hasTrackerState() {
            return trackerState_ != null;
        }
        public ActivityReporterStateProto.ActivityTrackerStateProto getTrackerState() {
             // Returns the shared default tracker state when unset, so
             // getTrackerState().hasLatestLocation() is false instead of throwing.
             return trackerState_ == null ? ActivityReporterStateProto.ActivityTrackerStateProto.getDefaultInstance() : trackerState_;
        }
        private void setTrackerState(ActivityReporterStateProto.ActivityTrackerStateProto value) {
                value.getClass();
                trackerState_ = value;
        }
        private void setTrackerState(
                ActivityReporterStateProto.ActivityTrackerStateProto.Builder builderForValue) {
            trackerState_ = builderForValue.build();
        }
        private void mergeTrackerState(ActivityReporterStateProto.ActivityTrackerStateProto value) {
            // Replaces when unset or identical to the default; otherwise merges value into a copy
            // of the current tracker state.
            if (trackerState_ != null &&
                    trackerState_ != ActivityReporterStateProto.ActivityTrackerStateProto.getDefaultInstance()) {
                trackerState_ =
                    ActivityReporterStateProto.ActivityTrackerStateProto.newBuilder(trackerState_).mergeFrom(value).buildPartial();
            } else {
                trackerState_ = value;
            }
        }
        private void clearTrackerState() {  trackerState_ = null;
        }
        public static final int DEVICE_ID_FIELD_NUMBER = 8;
        /**
         * Never null: the constructor sets "", setters reject null, and parsing stores only
         * UTF-8-checked strings.
         */
        private String deviceId_;
        public String getDeviceId() {
            return deviceId_;
        }
        /**
         * Encodes the device id into a new ByteString on each call.
         */
        public ByteString
            getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }
        private void setDeviceId(
            String value) {
            // Throws NullPointerException for null, keeping the never-null rule.
            value.getClass();
            deviceId_ = value;
        }
        private void clearDeviceId() {
            // Resets to the default instance's value, the "" set in the constructor.
            deviceId_ = getDefaultInstance().getDeviceId();
        }
        private void setDeviceIdBytes(
            ByteString value) {
          value.getClass();
          // Rejects bytes that are not valid UTF-8 before storing them.
          checkByteStringIsUtf8(value);
          deviceId_ = value.toStringUtf8();
        }
        /**
         * Field 12, an int64 varint with tag (12 << 3) | 0 = 96, still a single tag byte since it
         * is below 128.
         */
        public static final int LOCATION_PING_MIN_POLLING_INTERVAL_MS_FIELD_NUMBER = 12;
        private long locationPingMinPollingIntervalMs_;
        public long getLocationPingMinPollingIntervalMs() {
            return locationPingMinPollingIntervalMs_;
        }
        private void setLocationPingMinPollingIntervalMs(long value) {
            locationPingMinPollingIntervalMs_ = value;
        }
        private void clearLocationPingMinPollingIntervalMs() {
            locationPingMinPollingIntervalMs_ = 0L;
        }
        /**
         * Writes fields 1 to 8, then 11 and 12, each only when non-default; a negative int64 here
         * is always encoded as 10 varint bytes.
         */
        public void writeTo(CodedOutputStream output)
                            throws IOException {
            if (version_ != false) {
                output.writeBool(1, version_);
            }
            if (currentWallTimeNanos_ != 0L) {
                output.writeInt64(2, currentWallTimeNanos_);
            }
            if (latestJournalWallTimeNanos_ != 0L) {
                output.writeInt64(3, latestJournalWallTimeNanos_);
            }
            if (latestReportWallTimeNanos_ != 0L) {
                output.writeInt64(4, latestReportWallTimeNanos_);
            }
            if (oldestJournalFileId_ != 0L) {
                output.writeInt64(5, oldestJournalFileId_);
            }
            if (newestJournalFileId_ != 0L) {
                output.writeInt64(6, newestJournalFileId_);
            }
            if (trackerState_ != null) {
                output.writeMessage(7, getTrackerState());
            }
            if (!deviceId_.isEmpty()) {
                output.writeString(8, getDeviceId());
            }
            if (latestReportSucceededWallTimeNanos_ != 0L) {
                output.writeInt64(11, latestReportSucceededWallTimeNanos_);
            }
            if (locationPingMinPollingIntervalMs_ != 0L) {
                output.writeInt64(12, locationPingMinPollingIntervalMs_);
            }
        }
        /**
         * Worked size: version true adds 2, currentWallTimeNanos 1,000,000,000 adds 6, deviceId
         * "d1" adds 4 and an interval of 5000 adds 1 + 2 = 3, giving 15.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;
            size = 0;
            if (version_ != false) {
                size += CodedOutputStream
                    .computeBoolSize(1, version_);
            }
            if (currentWallTimeNanos_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(2, currentWallTimeNanos_);
            }
            if (latestJournalWallTimeNanos_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(3, latestJournalWallTimeNanos_);
            }
            if (latestReportWallTimeNanos_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(4, latestReportWallTimeNanos_);
            }
            if (oldestJournalFileId_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(5, oldestJournalFileId_);
            }
            if (newestJournalFileId_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(6, newestJournalFileId_);
            }
            if (trackerState_ != null) {
                size += CodedOutputStream
                    .computeMessageSize(7, getTrackerState());
            }
            if (!deviceId_.isEmpty()) {
                size += CodedOutputStream
                    .computeStringSize(8, getDeviceId());
            }
            if (latestReportSucceededWallTimeNanos_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(11, latestReportSucceededWallTimeNanos_);
            }
            if (locationPingMinPollingIntervalMs_ != 0L) {
                size += CodedOutputStream
                    .computeInt64Size(12, locationPingMinPollingIntervalMs_);
            }
            memoizedSerializedSize = size;
            return size;
        }
        /**
         * Parses with DEFAULT_INSTANCE as prototype into this class's MERGE_FROM_STREAM.
         */
        public static ActivityReporterStateProto parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityReporterStateProto parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityReporterStateProto parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static ActivityReporterStateProto parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ActivityReporterStateProto parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityReporterStateProto parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed state record; null at end of stream.
         */
        public static ActivityReporterStateProto parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ActivityReporterStateProto parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ActivityReporterStateProto parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static ActivityReporterStateProto parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Fresh builder with every field at its default.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(ActivityReporterStateProto prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Each mutator calls copyOnWrite before delegating, so states already built from this
         * builder keep their values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                    ActivityReporterStateProto, Builder> implements
                ActivityReporterStateProtoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public boolean getVersion() {
                return instance.getVersion();
            }
            /**
             * Setting false is the same as clearing once serialized.
             */
            public Builder setVersion(boolean value) {
                copyOnWrite();
                 instance.setVersion(value);
                return this;
            }
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            public long getCurrentWallTimeNanos() {
                return instance.getCurrentWallTimeNanos();
            }
            public Builder setCurrentWallTimeNanos(long value) {
                copyOnWrite();
                 instance.setCurrentWallTimeNanos(value);
                return this;
            }
            public Builder clearCurrentWallTimeNanos() {
                copyOnWrite();
                instance.clearCurrentWallTimeNanos();
                return this;
            }
            public long getLatestJournalWallTimeNanos() {
                return instance.getLatestJournalWallTimeNanos();
            }
            public Builder setLatestJournalWallTimeNanos(long value) {
                copyOnWrite();
                 instance.setLatestJournalWallTimeNanos(value);
                return this;
            }
            public Builder clearLatestJournalWallTimeNanos() {
                copyOnWrite();
                instance.clearLatestJournalWallTimeNanos();
                return this;
            }
            public long getLatestReportWallTimeNanos() {
                return instance.getLatestReportWallTimeNanos();
            }
            public Builder setLatestReportWallTimeNanos(long value) {
                copyOnWrite();
                 instance.setLatestReportWallTimeNanos(value);
                return this;
            }
            public Builder clearLatestReportWallTimeNanos() {
                copyOnWrite();
                instance.clearLatestReportWallTimeNanos();
                return this;
            }
            public long getLatestReportSucceededWallTimeNanos() {
                return instance.getLatestReportSucceededWallTimeNanos();
            }
            public Builder setLatestReportSucceededWallTimeNanos(long value) {
                copyOnWrite();
                 instance.setLatestReportSucceededWallTimeNanos(value);
                return this;
            }
            public Builder clearLatestReportSucceededWallTimeNanos() {
                copyOnWrite();
                instance.clearLatestReportSucceededWallTimeNanos();
                return this;
            }
            public long getOldestJournalFileId() {
                return instance.getOldestJournalFileId();
            }
            public Builder setOldestJournalFileId(long value) {
                copyOnWrite();
                 instance.setOldestJournalFileId(value);
                return this;
            }
            public Builder clearOldestJournalFileId() {
                copyOnWrite();
                instance.clearOldestJournalFileId();
                return this;
            }
            public long getNewestJournalFileId() {
                return instance.getNewestJournalFileId();
            }
            public Builder setNewestJournalFileId(long value) {
                copyOnWrite();
                 instance.setNewestJournalFileId(value);
                return this;
            }
            public Builder clearNewestJournalFileId() {
                copyOnWrite();
                instance.clearNewestJournalFileId();
                return this;
            }
            public boolean hasTrackerState() {
                return instance.hasTrackerState();
            }
            public ActivityReporterStateProto.ActivityTrackerStateProto getTrackerState() {
                return instance.getTrackerState();
            }
            public Builder setTrackerState(ActivityReporterStateProto.ActivityTrackerStateProto value) {
                copyOnWrite();
                 instance.setTrackerState(value);
                return this;
            }
            public Builder setTrackerState(
                        ActivityReporterStateProto.ActivityTrackerStateProto.Builder builderForValue) {
                copyOnWrite();
                 instance.setTrackerState(builderForValue);
                return this;
            }
            /**
             * Merges into the current tracker state; zero or absent parts of value keep the
             * existing values.
             */
            public Builder mergeTrackerState(ActivityReporterStateProto.ActivityTrackerStateProto value) {
                copyOnWrite();
                instance.mergeTrackerState(value);
                return this;
            }
            public Builder clearTrackerState() {
                copyOnWrite();
                instance.clearTrackerState();
                return this;
            }
            public String getDeviceId() {
                return instance.getDeviceId();
            }
            public ByteString
                getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }
            /**
             * Null throws in the private setter after copyOnWrite has already run.
             */
            public Builder setDeviceId(
                String value) {
                copyOnWrite();
                 instance.setDeviceId(value);
                return this;
            }
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }
            /**
             * Non-UTF-8 bytes are rejected by the private setter's check.
             */
            public Builder setDeviceIdBytes(
                ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }
            public long getLocationPingMinPollingIntervalMs() {
                return instance.getLocationPingMinPollingIntervalMs();
            }
            public Builder setLocationPingMinPollingIntervalMs(long value) {
                copyOnWrite();
                 instance.setLocationPingMinPollingIntervalMs(value);
                return this;
            }
            public Builder clearLocationPingMinPollingIntervalMs() {
                copyOnWrite();
                instance.clearLocationPingMinPollingIntervalMs();
                return this;
            }
        }
        /**
         * Dispatch entry for the reporter state; it follows the same branch layout as the other
         * messages.
         */
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                  return new ActivityReporterStateProto();
                // No field is required, so the non-null default signals initialized.
                case IS_INITIALIZED:
                  return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                  return null;
                case NEW_BUILDER:
                  return new Builder();
                case VISIT: {
                  Visitor visitor = (Visitor) arg0;
                  ActivityReporterStateProto other = (ActivityReporterStateProto) arg1;
                  // Each has-flag is a != 0, != false or isEmpty test, so merging a message with
                  // default values never clears fields already set here.
                  version_ = visitor.visitBoolean(version_ != false, version_,
                            other.version_ != false, other.version_);
                  currentWallTimeNanos_ = visitor.visitLong(currentWallTimeNanos_ != 0L, currentWallTimeNanos_,
                            other.currentWallTimeNanos_ != 0L, other.currentWallTimeNanos_);
                  latestJournalWallTimeNanos_ = visitor.visitLong(latestJournalWallTimeNanos_ != 0L, latestJournalWallTimeNanos_,
                            other.latestJournalWallTimeNanos_ != 0L, other.latestJournalWallTimeNanos_);
                  latestReportWallTimeNanos_ = visitor.visitLong(latestReportWallTimeNanos_ != 0L, latestReportWallTimeNanos_,
                            other.latestReportWallTimeNanos_ != 0L, other.latestReportWallTimeNanos_);
                  // The visit order here does not follow field numbers; that is harmless because
                  // each field is visited on its own.
                  latestReportSucceededWallTimeNanos_ = visitor.visitLong(latestReportSucceededWallTimeNanos_ != 0L, latestReportSucceededWallTimeNanos_,
                            other.latestReportSucceededWallTimeNanos_ != 0L, other.latestReportSucceededWallTimeNanos_);
                  oldestJournalFileId_ = visitor.visitLong(oldestJournalFileId_ != 0L, oldestJournalFileId_,
                            other.oldestJournalFileId_ != 0L, other.oldestJournalFileId_);
                  newestJournalFileId_ = visitor.visitLong(newestJournalFileId_ != 0L, newestJournalFileId_,
                            other.newestJournalFileId_ != 0L, other.newestJournalFileId_);
                  // Null counts as absent; present tracker states merge recursively.
                  trackerState_ = (ActivityReporterStateProto.ActivityTrackerStateProto) visitor.visitMessage(trackerState_, other.trackerState_);
                  deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                  locationPingMinPollingIntervalMs_ = visitor.visitLong(locationPingMinPollingIntervalMs_ != 0L, locationPingMinPollingIntervalMs_,
                            other.locationPingMinPollingIntervalMs_ != 0L, other.locationPingMinPollingIntervalMs_);
                  return this;
                }
                // Reads tags until 0; scalars and the device id take their last occurrence, while
                // the tracker state merges repeats.
                case MERGE_FROM_STREAM: {
                  CodedInputStream input = (CodedInputStream) arg0;
                  ExtensionRegistryLite extensionRegistry =
                      (ExtensionRegistryLite) arg1;
                  try {
                    boolean done = false;
                    while (!done) {
                      int tag = input.readTag();
                      switch (tag) {
                        case 0:
                          done = true;
                          break;
                        // Tag 8 is (1 << 3) | 0; any non-zero varint reads as true.
                        case 8: {
                          version_ = input.readBool();
                          break;
                        }
                        // Tags 16 to 48 in steps of 8 are fields 2 to 6 with varint wire type;
                        // readInt64 accepts up to 10 varint bytes, so negative values round-trip.
                        case 16: {
                          currentWallTimeNanos_ = input.readInt64();
                          break;
                        }
                        case 24: {
                          latestJournalWallTimeNanos_ = input.readInt64();
                          break;
                        }
                        case 32: {
                          latestReportWallTimeNanos_ = input.readInt64();
                          break;
                        }
                        case 40: {
                          oldestJournalFileId_ = input.readInt64();
                          break;
                        }
                        case 48: {
                          newestJournalFileId_ = input.readInt64();
                          break;
                        }
                        // Tag 58 is (7 << 3) | 2; a second tracker-state record merges into the
                        // first through subBuilder.
                        case 58: {
                          ActivityReporterStateProto.ActivityTrackerStateProto.Builder subBuilder = null;
                          if (trackerState_ != null) {
                            subBuilder = trackerState_.toBuilder();
                          }
                          trackerState_ = input.readMessage(
                              ActivityReporterStateProto.ActivityTrackerStateProto.parser(), extensionRegistry);
                          if (subBuilder != null) {
                            subBuilder.mergeFrom(trackerState_);
                            trackerState_ = subBuilder.buildPartial();
                          }
                          break;
                        }
                        // Tag 66 is (8 << 3) | 2; invalid UTF-8 fails the parse with
                        // InvalidProtocolBufferException.
                        case 66: {
                            String s = input.readStringRequireUtf8();
                            deviceId_ = s;
                            break;
                          }
                        // Tag 88 is (11 << 3) | 0, the latest-report-succeeded time.
                        case 88: {
                          latestReportSucceededWallTimeNanos_ = input.readInt64();
                          break;
                        }
                        // Tag 96 is (12 << 3) | 0, the polling interval in the field named for
                        // milliseconds.
                        case 96: {
                          locationPingMinPollingIntervalMs_ = input.readInt64();
                          break;
                        }
                        // Unknown fields, or known ones with an unexpected wire type, are skipped
                        // and dropped.
                        default: {
                          if (!input.skipField(tag)) {
                            done = true;
                          }
                          break;
                        }
                      }
                    }
                  } catch (InvalidProtocolBufferException e) {
                    // Wraps the parse error and attaches the partly filled state.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                  } catch (IOException e) {
                    throw new RuntimeException(
                        new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this));
                  }
                  break;
                }
                // Creates the shared state parser once, using double-checked locking on the
                // volatile PARSER.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (ActivityReporterStateProto.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached only after the MERGE_FROM_STREAM break.
            return DEFAULT_INSTANCE;
        }
        /**
         * Frozen during class initialization; builders and parsers start from it, so it must never
         * change.
         */
        private static final ActivityReporterStateProto DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ActivityReporterStateProto();
            DEFAULT_INSTANCE.makeImmutable();
        }
        public static ActivityReporterStateProto getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }
        private static volatile Parser<ActivityReporterStateProto> PARSER;
        /**
         * Returns the shared parser through getParserForType and GET_PARSER.
         */
        public static Parser<ActivityReporterStateProto> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
