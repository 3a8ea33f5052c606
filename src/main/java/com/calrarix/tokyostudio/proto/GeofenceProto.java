/*
 * Holds one circular geofence (an id string, a center latitude and longitude, and a radius in
 * meters) and converts it to and from protobuf fields 1 to 4. Builder setters copy the shared
 * default before changing the private instance fields. writeTo and getSerializedSize skip every
 * field that holds its default, an empty string or 0.0. Such a field is therefore never on the
 * wire and reads back as that default. dynamicMethod parses tag by tag, assigns the last value
 * seen for each field and drops unknown tags.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A circular geofence: <code>string id = 1; double center_lat = 2; double center_lng = 3;
 * double radius_meters = 4;</code>
 */
public final class GeofenceProto extends
    GeneratedMessageLite<GeofenceProto, GeofenceProto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private GeofenceProto() {
    // The id starts as an empty string rather than null so the isEmpty checks in writeTo,
    // getSerializedSize and VISIT never meet null; the doubles default to 0.0.
    id_ = "";
  }
  public static final int ID_FIELD_NUMBER = 1;
  private java.lang.String id_;
  public java.lang.String getId() {
    return id_;
  }
  private void setId(java.lang.String value) {
    // Throws NullPointerException for null, keeping id_ non-null.
    value.getClass();
    id_ = value;
  }

  public static final int CENTER_LAT_FIELD_NUMBER = 2;
  private double centerLat_;
  public double getCenterLat() {
    return centerLat_;
  }
  private void setCenterLat(double value) {
    centerLat_ = value;
  }

  public static final int CENTER_LNG_FIELD_NUMBER = 3;
  private double centerLng_;
  public double getCenterLng() {
    return centerLng_;
  }
  private void setCenterLng(double value) {
    centerLng_ = value;
  }

  public static final int RADIUS_METERS_FIELD_NUMBER = 4;
  private double radiusMeters_;
  public double getRadiusMeters() {
    return radiusMeters_;
  }
  private void setRadiusMeters(double value) {
    radiusMeters_ = value;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // An empty id is not written; a reader then sees the same empty string.
    if (!id_.isEmpty()) {
      output.writeString(1, id_);
    }
    // Because the test is != 0D, -0.0 counts as zero and is omitted (reading back as 0.0), while
    // NaN is written.
    if (centerLat_ != 0D) {
      output.writeDouble(2, centerLat_);
    }
    if (centerLng_ != 0D) {
      output.writeDouble(3, centerLng_);
    }
    if (radiusMeters_ != 0D) {
      output.writeDouble(4, radiusMeters_);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means not yet computed; the cached value stays correct only while no field changes
    // afterwards.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    if (!id_.isEmpty()) {
      size += CodedOutputStream.computeStringSize(1, id_);
    }
    if (centerLat_ != 0D) {
      // Each set double costs a one-byte tag plus 8 fixed bytes, so all three set give 27 bytes;
      // an id of "a" adds 1 + 1 + 1 = 3, for 30 in total.
      size += CodedOutputStream.computeDoubleSize(2, centerLat_);
    }
    if (centerLng_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(3, centerLng_);
    }
    if (radiusMeters_ != 0D) {
      size += CodedOutputStream.computeDoubleSize(4, radiusMeters_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<GeofenceProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      // The builder begins on the frozen default and copies it on the first setter call.
      super(DEFAULT_INSTANCE);
    }

    public Builder setId(java.lang.String value) {
      // copyOnWrite runs before every change so a message already returned by build is not
      // altered.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    public Builder setCenterLat(double value) {
      copyOnWrite();
      instance.setCenterLat(value);
      return this;
    }
    public Builder setCenterLng(double value) {
      copyOnWrite();
      instance.setCenterLng(value);
      return this;
    }
    public Builder setRadiusMeters(double value) {
      copyOnWrite();
      instance.setRadiusMeters(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GeofenceProto();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Every field is a String or a double, neither of which can change in place, so there is
        // nothing to freeze.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GeofenceProto other = (GeofenceProto) arg1;
        // Each side passes a has-value flag, true when not the default, so the visitor can tell
        // set fields from unset ones.
        id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
        centerLat_ = visitor.visitDouble(
            centerLat_ != 0D, centerLat_, other.centerLat_ != 0D, other.centerLat_);
        centerLng_ = visitor.visitDouble(
            centerLng_ != 0D, centerLng_, other.centerLng_ != 0D, other.centerLng_);
        radiusMeters_ = visitor.visitDouble(
            radiusMeters_ != 0D, radiusMeters_, other.radiusMeters_ != 0D, other.radiusMeters_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // 0 means end of input and stops the loop.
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
              // (field << 3) | wire type: 1 length-delimited, then three fixed 64-bit doubles.
              case 10: {
                // Bytes that are not valid UTF-8 make this throw InvalidProtocolBufferException,
                // handled below.
                id_ = input.readStringRequireUtf8();
                break;
              }
              case 17: {
                // Tags trace as 17 = (2 << 3) | 1, 25 = (3 << 3) | 1, 33 = (4 << 3) | 1; each
                // readDouble takes 8 bytes, and a repeated occurrence overwrites the earlier
                // value.
                centerLat_ = input.readDouble();
                break;
              }
              case 25: {
                centerLng_ = input.readDouble();
                break;
              }
              case 33: {
                radiusMeters_ = input.readDouble();
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the partly read message to the exception.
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
        com.google.protobuf.Parser<GeofenceProto> parser = PARSER;
        if (parser == null) {
          synchronized (GeofenceProto.class) {
            parser = PARSER;
            if (parser == null) {
              // Created once under the class lock; the volatile field makes it visible to other
              // threads.
              PARSER = parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final GeofenceProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GeofenceProto();
    // Frozen once at class load and shared by every builder and by the parser.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GeofenceProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GeofenceProto> PARSER;

  public static com.google.protobuf.Parser<GeofenceProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
