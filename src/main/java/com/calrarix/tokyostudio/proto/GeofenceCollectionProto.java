/*
 * Holds an ordered list of GeofenceProto messages and converts it to and from the protobuf wire
 * format through the lite runtime's GeneratedMessageLite base. Callers fill it through
 * Builder.addGeofences. That method copies the shared default before the first change and then
 * appends to the instance's list. writeTo and getSerializedSize walk the list in order and emit
 * each element as field 1. Parsing goes from parser() into dynamicMethod, which appends every
 * field-1 message it reads and skips other tags. A frozen empty DEFAULT_INSTANCE is the starting
 * point of every builder and parser.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * <code>repeated GeofenceProto geofences = 1;</code>: the full set of geofences to install.
 */
public final class GeofenceCollectionProto extends
    GeneratedMessageLite<GeofenceCollectionProto, GeofenceCollectionProto.Builder> implements
    com.google.protobuf.MessageLiteOrBuilder {
  private GeofenceCollectionProto() {
    // Starts as the shared empty list, which is not modifiable, so the first add must swap in a
    // mutable copy.
    geofences_ = emptyProtobufList();
  }
  public static final int GEOFENCES_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<GeofenceProto> geofences_;
  /**
   * Returns the field itself, not a copy, in the order elements were added or parsed.
   */
  public java.util.List<GeofenceProto> getGeofencesList() {
    return geofences_;
  }
  private void addGeofences(GeofenceProto value) {
    // Throws NullPointerException for a null element before the list is touched, so the list never
    // holds null.
    value.getClass();
    // Both the empty default list and a list frozen by makeImmutable report not modifiable, so
    // either one is replaced by a mutable copy before appending.
    if (!geofences_.isModifiable()) {
      geofences_ = GeneratedMessageLite.mutableCopy(geofences_);
    }
    geofences_.add(value);
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    // Each element becomes its own field-1 length-delimited record; an empty list writes nothing,
    // giving a zero-byte message.
    for (int i = 0; i < geofences_.size(); i++) {
      output.writeMessage(1, geofences_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; later calls return the cached sum, which is only
    // right while the list stays unchanged.
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    for (int i = 0; i < geofences_.size(); i++) {
      // Each element costs a tag byte, a length varint and its own size, e.g. a 30-byte geofence
      // adds 1 + 1 + 30 = 32.
      size += CodedOutputStream.computeMessageSize(1, geofences_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GeofenceCollectionProto prototype) {
    // Merges the prototype into an empty builder, so its geofences are appended in their order.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<GeofenceCollectionProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addGeofences(GeofenceProto value) {
      // Detaches the builder's instance from DEFAULT_INSTANCE or an already built message before
      // the private adder mutates it.
      copyOnWrite();
      instance.addGeofences(value);
      return this;
    }
  }

  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GeofenceCollectionProto();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // The repeated field is frozen along with the message.
        geofences_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        GeofenceCollectionProto other = (GeofenceCollectionProto) arg1;
        // The visitor receives both lists and decides the combined result, which replaces
        // geofences_.
        geofences_ = visitor.visitList(geofences_, other.geofences_);
        return this;
      }
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
        com.google.protobuf.ExtensionRegistryLite extensionRegistry =
            (com.google.protobuf.ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown tags are skipped and not kept; skipField returning false, as on an
                // end-group tag, also stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Field 1, length-delimited: (1 << 3) | 2.
              case 10: {
                if (!geofences_.isModifiable()) {
                  geofences_ = GeneratedMessageLite.mutableCopy(geofences_);
                }
                // Each field-1 record appends one message parsed by GeofenceProto's parser, so
                // repeated records accumulate rather than replace.
                geofences_.add(input.readMessage(GeofenceProto.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception so the caller can see what was
          // read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // A successful MERGE_FROM_STREAM has no return and falls through to here, returning the
      // default instance.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: volatile PARSER is read once without the lock, then rechecked
        // under the class lock so only one parser is created.
        com.google.protobuf.Parser<GeofenceCollectionProto> parser = PARSER;
        if (parser == null) {
          synchronized (GeofenceCollectionProto.class) {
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

  private static final GeofenceCollectionProto DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GeofenceCollectionProto();
    // Freezing the default lets all builders and parsers share it; builders copy before writing,
    // so it stays empty.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GeofenceCollectionProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<GeofenceCollectionProto> PARSER;

  public static com.google.protobuf.Parser<GeofenceCollectionProto> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
