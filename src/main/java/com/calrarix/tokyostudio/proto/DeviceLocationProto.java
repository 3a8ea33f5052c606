/*
 * Holds a location reading as a protobuf lite message of five scalar fields (lat, lng, a long fix
 * wall time in nanos, a float accuracy in meters and a fine-location flag) and converts it to and
 * from the protobuf wire format. Callers cannot change an instance because the setters are private
 * and reached only through Builder, which copies its working instance before the first change.
 * writeTo and getSerializedSize both leave out any field still at its zero value. The base class
 * reaches parsing, merging, builder creation and parser lookup through dynamicMethod.
 * DEFAULT_INSTANCE, an immutable all-zero message, is the starting point for every builder and
 * every parseFrom overload.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

public  final class DeviceLocationProto extends
    GeneratedMessageLite<DeviceLocationProto, DeviceLocationProto.Builder> implements
    DeviceLocationProtoOrBuilder {
  /**
   * Kept private so that new instances come only from the NEW_MUTABLE_INSTANCE branch of
   * dynamicMethod and from the static initializer.
   */
  private DeviceLocationProto() {
  }
  /**
   * Each FIELD_NUMBER constant matches the number passed to the output stream in writeTo and the
   * upper bits of the tag matched in MERGE_FROM_STREAM.
   */
  public static final int LAT_FIELD_NUMBER = 1;
  private double lat_;
  /**
   * <code>double lat = 1;</code>
   */
  public double getLat() {
    return lat_;
  }
  /**
   * <code>double lat = 1;</code>
   */
  private void setLat(double value) {
    
    lat_ = value;
  }
  /**
   * <code>double lat = 1;</code>
   */
  private void clearLat() {
    
    lat_ = 0D;
  }

  public static final int LNG_FIELD_NUMBER = 2;
  private double lng_;
  /**
   * <code>double lng = 2;</code>
   */
  public double getLng() {
    return lng_;
  }
  /**
   * <code>double lng = 2;</code>
   */
  private void setLng(double value) {
    
    lng_ = value;
  }
  /**
   * <code>double lng = 2;</code>
   */
  private void clearLng() {
    
    lng_ = 0D;
  }

  public static final int FIX_WALL_TIME_NANOS_FIELD_NUMBER = 3;
  private long fixWallTimeNanos_;
  /**
   * <code>int64 fix_wall_time_nanos = 3;</code>
   */
  public long getFixWallTimeNanos() {
    return fixWallTimeNanos_;
  }
  /**
   * <code>int64 fix_wall_time_nanos = 3;</code>
   */
  private void setFixWallTimeNanos(long value) {
    
    fixWallTimeNanos_ = value;
  }
  /**
   * <code>int64 fix_wall_time_nanos = 3;</code>
   */
  private void clearFixWallTimeNanos() {
    
    fixWallTimeNanos_ = 0L;
  }

  public static final int ACCURACY_METERS_FIELD_NUMBER = 4;
  private float accuracyMeters_;
  /**
   * <code>float accuracy_meters = 4;</code>
   */
  public float getAccuracyMeters() {
    return accuracyMeters_;
  }
  /**
   * <code>float accuracy_meters = 4;</code>
   */
  private void setAccuracyMeters(float value) {
    
    accuracyMeters_ = value;
  }
  /**
   * <code>float accuracy_meters = 4;</code>
   */
  private void clearAccuracyMeters() {
    
    accuracyMeters_ = 0F;
  }

  public static final int FINE_LOCATION_AVAILABLE_FIELD_NUMBER = 5;
  private boolean fineLocationAvailable_;
  /**
   * <code>bool fine_location_available = 5;</code>
   */
  public boolean getFineLocationAvailable() {
    return fineLocationAvailable_;
  }
  /**
   * <code>bool fine_location_available = 5;</code>
   */
  private void setFineLocationAvailable(boolean value) {
    
    fineLocationAvailable_ = value;
  }
  /**
   * <code>bool fine_location_available = 5;</code>
   */
  private void clearFineLocationAvailable() {
    
    fineLocationAvailable_ = false;
  }

  /**
   * Writes the fields in field-number order and skips any field at its zero value. A lat of -0.0
   * compares equal to 0D, so it is left out as well, while NaN is written.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (lat_ != 0D) {
      output.writeDouble(1, lat_);
    }
    if (lng_ != 0D) {
      output.writeDouble(2, lng_);
    }
    if (fixWallTimeNanos_ != 0L) {
      output.writeInt64(3, fixWallTimeNanos_);
    }
    if (accuracyMeters_ != 0F) {
      output.writeFloat(4, accuracyMeters_);
    }
    if (fineLocationAvailable_ != false) {
      output.writeBool(5, fineLocationAvailable_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. Later calls return the stored total,
    // which relies on the message not changing once it has been sized.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // A double costs one tag byte plus 8 bytes. For example, lat=35.6 with every other field zero
    // gives 1+8=9 bytes.
    if (lat_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(1, lat_);
    }
    if (lng_ != 0D) {
      size += CodedOutputStream
        .computeDoubleSize(2, lng_);
    }
    // An int64 is a varint. For example, 300 takes 2 bytes plus the tag for 3 in total, but any
    // negative value takes 10 bytes plus the tag for 11.
    if (fixWallTimeNanos_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, fixWallTimeNanos_);
    }
    // A float costs 1+4=5 bytes and a bool costs 1+1=2. So a message with all five fields set and
    // a fix time of 300 totals 9+9+3+5+2=28 bytes.
    if (accuracyMeters_ != 0F) {
      size += CodedOutputStream
        .computeFloatSize(4, accuracyMeters_);
    }
    if (fineLocationAvailable_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, fineLocationAvailable_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Every overload hands DEFAULT_INSTANCE to the base class, which uses it to create the mutable
   * instance that MERGE_FROM_STREAM fills.
   */
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses exactly that many bytes, so several
   * messages can follow one another on one stream.
   */
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static com.calrarix.tokyostudio.proto.DeviceLocationProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from the default instance and merges in the prototype's non-zero fields, giving a
   * builder whose fields equal the prototype's.
   */
  public static Builder newBuilder(com.calrarix.tokyostudio.proto.DeviceLocationProto prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Each setter and clearer calls copyOnWrite before changing instance. Without it the change
   * would land in DEFAULT_INSTANCE or in a message already built from this builder.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        com.calrarix.tokyostudio.proto.DeviceLocationProto, Builder> implements
      com.calrarix.tokyostudio.proto.DeviceLocationProtoOrBuilder {
    // Construct using com.calrarix.tokyostudio.proto.DeviceLocationProto.newBuilder()
    private Builder() {
      // The builder begins by pointing at the shared default instance, and the first change
      // replaces that with a private copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>double lat = 1;</code>
     */
    public double getLat() {
      return instance.getLat();
    }
    /**
     * <code>double lat = 1;</code>
     */
    public Builder setLat(double value) {
      copyOnWrite();
      instance.setLat(value);
      return this;
    }
    /**
     * <code>double lat = 1;</code>
     */
    public Builder clearLat() {
      copyOnWrite();
      instance.clearLat();
      return this;
    }

    /**
     * <code>double lng = 2;</code>
     */
    public double getLng() {
      return instance.getLng();
    }
    /**
     * <code>double lng = 2;</code>
     */
    public Builder setLng(double value) {
      copyOnWrite();
      instance.setLng(value);
      return this;
    }
    /**
     * <code>double lng = 2;</code>
     */
    public Builder clearLng() {
      copyOnWrite();
      instance.clearLng();
      return this;
    }

    /**
     * <code>int64 fix_wall_time_nanos = 3;</code>
     */
    public long getFixWallTimeNanos() {
      return instance.getFixWallTimeNanos();
    }
    /**
     * <code>int64 fix_wall_time_nanos = 3;</code>
     */
    public Builder setFixWallTimeNanos(long value) {
      copyOnWrite();
      instance.setFixWallTimeNanos(value);
      return this;
    }
    /**
     * <code>int64 fix_wall_time_nanos = 3;</code>
     */
    public Builder clearFixWallTimeNanos() {
      copyOnWrite();
      instance.clearFixWallTimeNanos();
      return this;
    }

    /**
     * <code>float accuracy_meters = 4;</code>
     */
    public float getAccuracyMeters() {
      return instance.getAccuracyMeters();
    }
    /**
     * <code>float accuracy_meters = 4;</code>
     */
    public Builder setAccuracyMeters(float value) {
      copyOnWrite();
      instance.setAccuracyMeters(value);
      return this;
    }
    /**
     * <code>float accuracy_meters = 4;</code>
     */
    public Builder clearAccuracyMeters() {
      copyOnWrite();
      instance.clearAccuracyMeters();
      return this;
    }

    /**
     * <code>bool fine_location_available = 5;</code>
     */
    public boolean getFineLocationAvailable() {
      return instance.getFineLocationAvailable();
    }
    /**
     * <code>bool fine_location_available = 5;</code>
     */
    public Builder setFineLocationAvailable(boolean value) {
      copyOnWrite();
      instance.setFineLocationAvailable(value);
      return this;
    }
    /**
     * <code>bool fine_location_available = 5;</code>
     */
    public Builder clearFineLocationAvailable() {
      copyOnWrite();
      instance.clearFineLocationAvailable();
      return this;
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new com.calrarix.tokyostudio.proto.DeviceLocationProto();
      }
      // No field here is required, so the check returns a non-null value on every call, which the
      // base class takes to mean initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no repeated or message fields to freeze, so nothing needs to be done.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // The visitor gets, for each field, whether this side and other are non-zero together with
      // both values, and its result is stored back. Merging and equality checks can therefore
      // share one field-by-field pass.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        com.calrarix.tokyostudio.proto.DeviceLocationProto other = (com.calrarix.tokyostudio.proto.DeviceLocationProto) arg1;
        lat_ = visitor.visitDouble(lat_ != 0D, lat_, other.lat_ != 0D, other.lat_);
        lng_ = visitor.visitDouble(lng_ != 0D, lng_, other.lng_ != 0D, other.lng_);
        fixWallTimeNanos_ = visitor.visitLong(fixWallTimeNanos_ != 0L, fixWallTimeNanos_, other.fixWallTimeNanos_ != 0L, other.fixWallTimeNanos_);
        accuracyMeters_ = visitor.visitFloat(accuracyMeters_ != 0F, accuracyMeters_, other.accuracyMeters_ != 0F, other.accuracyMeters_);
        fineLocationAvailable_ = visitor.visitBoolean(fineLocationAvailable_ != false, fineLocationAvailable_, other.fineLocationAvailable_ != false, other.fineLocationAvailable_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // A tag is the field number shifted left three bits OR'd with the wire type. So 9 is
            // field 1 as fixed64, 17 is field 2 as fixed64, 24 is field 3 as varint, 37 is field 4
            // as fixed32 and 40 is field 5 as varint.
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              // The position of default in the switch does not affect matching. An unknown or
              // mistyped tag, such as field 1 sent as a varint (tag 8), is skipped, and skipField
              // returning false ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 9: {

                // A repeated field in the input overwrites the earlier value, so the last
                // occurrence wins.
                lat_ = input.readDouble();
                break;
              }
              case 17: {

                lng_ = input.readDouble();
                break;
              }
              case 24: {

                fixWallTimeNanos_ = input.readInt64();
                break;
              }
              case 37: {

                accuracyMeters_ = input.readFloat();
                break;
              }
              case 40: {

                fineLocationAvailable_ = input.readBool();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception before it is wrapped, so a
          // caller can inspect what had been read.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        } finally {
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop ends control falls into this case and
      // returns DEFAULT_INSTANCE. The parsed values stay in the object being filled.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // This is double-checked locking on the volatile PARSER, so the first caller creates one
        // parser and later callers read it without locking.
        com.google.protobuf.Parser<com.calrarix.tokyostudio.proto.DeviceLocationProto> parser = PARSER;
        if (parser == null) {
          synchronized (com.calrarix.tokyostudio.proto.DeviceLocationProto.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    // This is reached for any method value without a case above.
    throw new UnsupportedOperationException();
  }


  private static final com.calrarix.tokyostudio.proto.DeviceLocationProto DEFAULT_INSTANCE;
  static {
    // The all-zero instance is frozen before any builder or parser can use it.
    DEFAULT_INSTANCE = new com.calrarix.tokyostudio.proto.DeviceLocationProto();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.calrarix.tokyostudio.proto.DeviceLocationProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<DeviceLocationProto> PARSER;

  /**
   * Goes through getParserForType, which reaches the GET_PARSER branch and so shares the single
   * lazily created parser.
   */
  public static com.google.protobuf.Parser<DeviceLocationProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
