/*
 * Holds two protocol buffer lite message types for a reverse geocoding answer: a result with an
 * error text and an optional nested address, and the address itself with nine string parts. Each
 * message keeps its state in plain private fields, and callers change them only through its
 * Builder, which copies the instance before its first write. Serialization writes each non-empty
 * string and a present address under its field number. Parsing runs the reverse loop inside
 * dynamicMethod, which the protobuf runtime calls for creation, merging, visiting and parser
 * lookup. Each type keeps one frozen default instance and a lazily created parser that every
 * static parse method starts from.
 */
package com.calrarix.tokyostudio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Cannot be instantiated; it only groups the message types and their read-only interfaces.
 */
public final class Geocoding {
  private Geocoding () {}
  /**
   * Does nothing because neither message here declares extensions, so callers may pass any
   * registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads can accept
   * either one.
   */
  public interface ReverseGeocodeResultProtoOrBuilder 
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    
    /**
     * Returns the error text; an unset value reads as the empty string, never null.
     */
    String getErrorMessage();
    
    
    /**
     * Returns the same text encoded as UTF-8 bytes.
     */
    ByteString
        getErrorMessageBytes();

    
    
    /**
     * True only when an address object is held; an address that is set but has every part empty
     * still counts as present.
     */
    boolean hasAddress();
    
    
    /**
     * Never returns null: with no address held, the shared empty AddressProto comes back, so use
     * hasAddress to tell absent from empty.
     */
    com.calrarix.tokyostudio.proto.Geocoding.AddressProto getAddress();
  }
  
  /**
   * Message instance whose fields are private and changed only by the private mutators that its
   * Builder calls after copying.
   */
  public static final class ReverseGeocodeResultProto extends
      GeneratedMessageLite<
          ReverseGeocodeResultProto, ReverseGeocodeResultProto.Builder> implements
      
      ReverseGeocodeResultProtoOrBuilder {
    /**
     * Starts the string at "" so the getters and the isEmpty checks in writeTo never see null;
     * address_ stays null, meaning absent.
     */
    private ReverseGeocodeResultProto() {
      errorMessage_ = "";
    }
    /**
     * Field number 1; combined with wire type 2 it yields the tag 10 that MERGE_FROM_STREAM
     * matches.
     */
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to "" and both setters refuse null.
     */
    private String errorMessage_;
    
    
    @Override
    public String getErrorMessage() {
      return errorMessage_;
    }
    
    
    @Override
    public ByteString
        getErrorMessageBytes() {
      // Builds a fresh ByteString from the string on every call, so repeated calls allocate each
      // time.
      return ByteString.copyFromUtf8(errorMessage_);
    }
    
    
    /**
     * Reached only through Builder.setErrorMessage, after copyOnWrite; null is refused so the
     * field keeps its never-null rule.
     */
    private void setErrorMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      errorMessage_ = value;
    }
    
    
    private void clearErrorMessage() {
      
      // Resets to the default instance's value, which the constructor made "", so a cleared field
      // is left out by writeTo.
      errorMessage_ = getDefaultInstance().getErrorMessage();
    }
    
    
    /**
     * Refuses null, then checks the bytes are valid UTF-8 before decoding them, so the stored
     * string encodes back to the same bytes.
     */
    private void setErrorMessageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      errorMessage_ = value.toStringUtf8();
    }
    
    /**
     * Field number 2; with wire type 2 it gives tag 18, since 2 × 8 + 2 = 18.
     */
    public static final int ADDRESS_FIELD_NUMBER = 2;
    /**
     * Null means no address; this null test is the presence flag behind hasAddress and the guards
     * in writeTo and getSerializedSize.
     */
    private com.calrarix.tokyostudio.proto.Geocoding.AddressProto address_;
    
    @Override
    public boolean hasAddress() {
      return address_ != null;
    }
    
    @Override
    public com.calrarix.tokyostudio. proto.Geocoding.AddressProto getAddress() {
      // Falls back to the shared default so callers can chain getters without null checks.
      return address_ == null ? com.calrarix.tokyostudio.proto.Geocoding.AddressProto.getDefaultInstance() : address_;
    }
    
    
    /**
     * Replaces any held address outright, unlike mergeAddress, which combines the two.
     */
    private void setAddress(com.calrarix.tokyostudio.proto.Geocoding.AddressProto value) {
      if (value == null) {
    throw new NullPointerException();
  }
      address_ = value;
      
      }
    
    
    /**
     * Takes a snapshot of the builder's state at this call; later edits to that builder do not
     * reach this field.
     */
    private void setAddress( com.calrarix.tokyostudio.proto.Geocoding.AddressProto.Builder builderForValue) {
      address_ = builderForValue.build();
      
      }
    
    
    /**
     * Combines value into the held address instead of replacing it, so parts set earlier survive
     * when value leaves them empty.
     */
    private void mergeAddress(com.calrarix.tokyostudio.proto.Geocoding.AddressProto value) {
      // Merging only makes sense over a real held address; when nothing or the shared default is
      // held, value is stored as it is.
      if (address_ != null &&
          address_ != com.calrarix.tokyostudio.proto.Geocoding.AddressProto.getDefaultInstance()) {
        // Copies the held address into a builder and merges value over it: value's non-empty parts
        // win and its empty ones keep the old parts, so locality "A" merged with an address that
        // only sets postalCode "1" yields both; buildPartial skips the initialization check.
        address_ =
          com.calrarix.tokyostudio.proto.Geocoding.AddressProto.newBuilder(address_).mergeFrom(value).buildPartial();
      } else {
        address_ = value;
      }
      
    }
    
    
    /**
     * Setting null marks the address absent again, so getAddress returns the default and writeTo
     * skips field 2.
     */
    private void clearAddress() {  address_ = null;
      
    }
    
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Empty strings are skipped because "" is the unset value; a reader of the output then sees
      // "" again.
      if (!errorMessage_.isEmpty()) {
        output.writeString(1, getErrorMessage());
      }
      // Presence is decided by null, not by content, so a set but empty address is still written
      // as field 2 with length 0.
      if (address_ != null) {
        output.writeMessage(2, getAddress());
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation and the cached value
      // afterwards, which holds only because built messages are not changed again.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each present string costs its tag, a varint length and its UTF-8 bytes: an error text
      // "abc" adds 1 + 1 + 3 = 5 bytes.
      if (!errorMessage_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getErrorMessage());
      }
      // A nested message adds a tag and length prefix around the address's own serialized size,
      // which the address caches in turn.
      if (address_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, getAddress());
      }
      // Stores the sum so later calls, including the one made while writing, return at once.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parse overload hands DEFAULT_INSTANCE to the library as the prototype from which a new
     * instance is created and filled through dynamicMethod.
     */
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow each other in one stream.
     */
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto 
        parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Starts from the empty default; the builder copies it before its first change.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the empty default and merges prototype in, so the builder begins with the fields
     * prototype has set.
     */
    public static Builder newBuilder(com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Single entry point the protobuf runtime dispatches on for creating, checking, freezing,
     * merging, reading and locating the parser; any request not handled below throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.calrarix.tokyostudio.proto.Geocoding.ReverseGeocodeResultProto();
        }
        // No field of this message is checked here; the default instance is returned as the
        // answer.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: the fields are a string and a message reference, with no lists or
        // maps.
        case MAKE_IMMUTABLE: {
          return null;
        }
        // Each builder wraps its own instance, starting from the default.
        case NEW_BUILDER: {
          return new Builder();
        }
        // Lets a runtime visitor combine this instance with other field by field; each string is
        // passed with a flag saying whether it is non-empty, so the visitor can tell set from
        // unset.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ReverseGeocodeResultProto other = (ReverseGeocodeResultProto) arg1;
          errorMessage_ = visitor.visitString(
              !errorMessage_.isEmpty(), errorMessage_,
              !other.errorMessage_.isEmpty(), other.errorMessage_);
          // The nested message is handed over whole, null included, and the visitor decides what
          // to keep.
          address_ = visitor.visitMessage(address_, other.address_);
          
          return this;
        }
        // Reads tag after tag until the input ends and fills this instance in place; a field
        // number seen twice overwrites the string but merges into a held address.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = 
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // A tag packs the field number and wire type as number × 8 + type; 0 means the end
              // of input.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown fields are skipped and not kept; skipField returns false on an end-group
                // tag, which also ends the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = field 1 × 8 + wire type 2 (length-delimited); bytes that are not valid
                // UTF-8 make readStringRequireUtf8 throw.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  errorMessage_ = s;
                  break;
                }
                // 18 = field 2 × 8 + 2; when an address was already read, the new one is merged
                // into it, so two partial address entries in one input combine.
                case 18: {
                  com.calrarix.tokyostudio.proto.Geocoding.AddressProto.Builder subBuilder = null;
                  if (address_ != null) {
                    // The builder must be taken before address_ is overwritten by the next read,
                    // or the earlier parts would be lost.
                    subBuilder = address_.toBuilder();
                  }
                  address_ = input.readMessage(com.calrarix.tokyostudio.proto.Geocoding.AddressProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(address_);
                    // buildPartial keeps the merged result without an initialization check,
                    // matching how the nested message was read.
                    address_ = subBuilder.buildPartial();
                  }

                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod cannot throw checked exceptions, so the parse error is wrapped, with
            // the partly filled instance attached to it.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become a protocol buffer exception first, so callers see one
            // error type carrying the unfinished message.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through once MERGE_FROM_STREAM finishes; the data read stays in
        // this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Double-checked locking: the volatile PARSER is tested outside and again inside the lock,
        // so at most one parser is kept even when threads race on the first call.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ReverseGeocodeResultProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ReverseGeocodeResultProto>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    
    /**
     * Shared empty result, frozen in the static block; it is the prototype for parsing, for new
     * builders and for clearErrorMessage.
     */
    private static final ReverseGeocodeResultProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ReverseGeocodeResultProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ReverseGeocodeResultProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created on the first GET_PARSER request; volatile so a thread that sees it non-null also
     * sees a fully built parser.
     */
    private static volatile com.google.protobuf.Parser<ReverseGeocodeResultProto> PARSER;

    /**
     * Goes through getParserForType, which lands in the GET_PARSER case above.
     */
    public static com.google.protobuf.Parser<ReverseGeocodeResultProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    
    
    
    /**
     * Mutable front for the message: each setter first calls copyOnWrite so a message already
     * built from this builder is not changed, then calls the instance's private mutator and
     * returns this for chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ReverseGeocodeResultProto, Builder> implements
        
        ReverseGeocodeResultProtoOrBuilder {
      /**
       * Starts over the default instance; the first write swaps it for a private copy.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      
      @Override
      public String getErrorMessage() {
        // Reads go straight to the current instance without copying.
        return instance.getErrorMessage();
      }
      
      
      @Override
      public ByteString
          getErrorMessageBytes() {
        return instance.getErrorMessageBytes();
      }
      
      
      public Builder setErrorMessage(
          String value) {
        // Must come before the write; without it the change would land on an instance that may be
        // shared with a built message or be the default.
        copyOnWrite();
        instance.setErrorMessage(value);
        return this;
      }
      
      
      public Builder clearErrorMessage() {
        copyOnWrite();
        instance.clearErrorMessage();
        return this;
      }
      
      
      /**
       * Validation of the bytes happens in the message's setter, after the copy.
       */
      public Builder setErrorMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.setErrorMessageBytes(value);
        return this;
      }
      
      
      @Override
      public boolean hasAddress() {
        // Answers from the current instance, so a cleared address reads as absent.
        return instance.hasAddress();
      }
      
      @Override
      public com.calrarix.tokyostudio.proto.Geocoding.AddressProto getAddress() {
        return instance.getAddress();
      }
      
      
      public Builder setAddress(com.calrarix.tokyostudio.proto.Geocoding.AddressProto value) {
        copyOnWrite();
        instance.setAddress(value);
        return this;
        }
      
      
      /**
       * The given builder is built at this call; later changes to it are not seen here.
       */
      public Builder setAddress(
          com.calrarix.tokyostudio.proto.Geocoding.AddressProto.Builder builderForValue) {
        copyOnWrite();
        instance.setAddress(builderForValue);
        return this;
      }
      
      
      /**
       * Delegates to the message's merge, so a held address is combined with value rather than
       * replaced.
       */
      public Builder mergeAddress(com.calrarix.tokyostudio.proto.Geocoding.AddressProto value) {
        copyOnWrite();
        instance.mergeAddress(value);
        return this;
      }
      
      
      /**
       * Copies first, then drops the address so hasAddress turns false.
       */
      public Builder clearAddress() {  copyOnWrite();
        instance.clearAddress();
        return this;
      }
    }
  }

  /**
   * Read-only view of an address shared by AddressProto and its Builder; every getter returns ""
   * rather than null when the part is unset.
   */
  public interface AddressProtoOrBuilder 
      extends com.google.protobuf.MessageLiteOrBuilder {
    
    
    
    String getCountryCode();
    
    
    ByteString
        getCountryCodeBytes();

    
    
    String getCountry();
    
    
    ByteString
        getCountryBytes();

    
    
    String getPostalCode();
    
    
    ByteString
        getPostalCodeBytes();

    
    
    String getAdministrativeArea();
    
    
    ByteString
        getAdministrativeAreaBytes();

    
    
    String getSubAdministrativeArea();
    
    
    ByteString
        getSubAdministrativeAreaBytes();

    
    
    String getLocality();
    
    
    ByteString
        getLocalityBytes();

    
    
    String getSubLocality();
    
    
    ByteString
        getSubLocalityBytes();

    
    
    String getThoroughfare();
    
    
    ByteString
        getThoroughfareBytes();

    
    
    String getSubThoroughfare();
    
    
    ByteString
        getSubThoroughfareBytes();
  }
  
  /**
   * Address message with nine independent string parts, numbered 1 to 9 in the order the fields
   * are declared; no part depends on another.
   */
  public static final class AddressProto extends
      GeneratedMessageLite<
          AddressProto, AddressProto.Builder> implements
      
      AddressProtoOrBuilder {
    /**
     * All nine parts start as "" so none is ever null and each one begins unset.
     */
    private AddressProto() {
      countryCode_ = "";
      country_ = "";
      postalCode_ = "";
      administrativeArea_ = "";
      subAdministrativeArea_ = "";
      locality_ = "";
      subLocality_ = "";
      thoroughfare_ = "";
      subThoroughfare_ = "";
    }
    /**
     * Field numbers 1 to 9 each give a tag of number × 8 + 2, so countryCode uses 10 and
     * subThoroughfare 74.
     */
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    private String countryCode_;
    
    
    @Override
    public String getCountryCode() {
      return countryCode_;
    }
    
    
    @Override
    public ByteString
        getCountryCodeBytes() {
      // Returns a new UTF-8 copy on each call.
      return ByteString.copyFromUtf8(countryCode_);
    }
    
    
    /**
     * Private; only the Builder calls it, after copying. Null is refused to keep the never-null
     * rule.
     */
    private void setCountryCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      countryCode_ = value;
    }
    
    
    private void clearCountryCode() {
      
      // Clearing takes the default's value, "", which writeTo then leaves out.
      countryCode_ = getDefaultInstance().getCountryCode();
    }
    
    
    private void setCountryCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Refuses bytes that are not valid UTF-8 before converting, so a part set from bytes cannot
  // encode back differently.
  checkByteStringIsUtf8(value);
      
      countryCode_ = value.toStringUtf8();
    }
    
    /**
     * Tag 18 on the wire.
     */
    public static final int COUNTRY_FIELD_NUMBER = 2;
    private String country_;
    
    
    @Override
    public String getCountry() {
      return country_;
    }
    
    
    @Override
    public ByteString
        getCountryBytes() {
      return ByteString.copyFromUtf8(country_);
    }
    
    
    private void setCountry(
        String value) {
      // Null is refused here as for every part.
      if (value == null) {
    throw new NullPointerException();
  }
      
      country_ = value;
    }
    
    
    private void clearCountry() {
      
      // Back to "", the unset value.
      country_ = getDefaultInstance().getCountry();
    }
    
    
    private void setCountryBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      country_ = value.toStringUtf8();
    }
    
    /**
     * Tag 26 on the wire.
     */
    public static final int POSTAL_CODE_FIELD_NUMBER = 3;
    private String postalCode_;
    
    
    @Override
    public String getPostalCode() {
      return postalCode_;
    }
    
    
    @Override
    public ByteString
        getPostalCodeBytes() {
      return ByteString.copyFromUtf8(postalCode_);
    }
    
    
    private void setPostalCode(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      postalCode_ = value;
    }
    
    
    private void clearPostalCode() {
      
      postalCode_ = getDefaultInstance().getPostalCode();
    }
    
    
    private void setPostalCodeBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      postalCode_ = value.toStringUtf8();
    }
    
    /**
     * Tag 34 on the wire.
     */
    public static final int ADMINISTRATIVE_AREA_FIELD_NUMBER = 4;
    private String administrativeArea_;
    
    
    @Override
    public String getAdministrativeArea() {
      return administrativeArea_;
    }
    
    
    @Override
    public ByteString
        getAdministrativeAreaBytes() {
      return ByteString.copyFromUtf8(administrativeArea_);
    }
    
    
    private void setAdministrativeArea(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      administrativeArea_ = value;
    }
    
    
    private void clearAdministrativeArea() {
      
      administrativeArea_ = getDefaultInstance().getAdministrativeArea();
    }
    
    
    private void setAdministrativeAreaBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      administrativeArea_ = value.toStringUtf8();
    }
    
    /**
     * Tag 42 on the wire.
     */
    public static final int SUB_ADMINISTRATIVE_AREA_FIELD_NUMBER = 5;
    private String subAdministrativeArea_;
    
    
    @Override
    public String getSubAdministrativeArea() {
      return subAdministrativeArea_;
    }
    
    
    @Override
    public ByteString
        getSubAdministrativeAreaBytes() {
      return ByteString.copyFromUtf8(subAdministrativeArea_);
    }
    
    
    private void setSubAdministrativeArea(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      subAdministrativeArea_ = value;
    }
    
    
    private void clearSubAdministrativeArea() {
      
      subAdministrativeArea_ = getDefaultInstance().getSubAdministrativeArea();
    }
    
    
    private void setSubAdministrativeAreaBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      subAdministrativeArea_ = value.toStringUtf8();
    }
    
    /**
     * Tag 50 on the wire.
     */
    public static final int LOCALITY_FIELD_NUMBER = 6;
    private String locality_;
    
    
    @Override
    public String getLocality() {
      return locality_;
    }
    
    
    @Override
    public ByteString
        getLocalityBytes() {
      return ByteString.copyFromUtf8(locality_);
    }
    
    
    private void setLocality(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      locality_ = value;
    }
    
    
    private void clearLocality() {
      
      locality_ = getDefaultInstance().getLocality();
    }
    
    
    private void setLocalityBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      locality_ = value.toStringUtf8();
    }
    
    /**
     * Tag 58 on the wire.
     */
    public static final int SUB_LOCALITY_FIELD_NUMBER = 7;
    private String subLocality_;
    
    
    @Override
    public String getSubLocality() {
      return subLocality_;
    }
    
    
    @Override
    public ByteString
        getSubLocalityBytes() {
      return ByteString.copyFromUtf8(subLocality_);
    }
    
    
    private void setSubLocality(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      subLocality_ = value;
    }
    
    
    private void clearSubLocality() {
      
      subLocality_ = getDefaultInstance().getSubLocality();
    }
    
    
    private void setSubLocalityBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      subLocality_ = value.toStringUtf8();
    }
    
    /**
     * Tag 66 on the wire.
     */
    public static final int THOROUGHFARE_FIELD_NUMBER = 8;
    private String thoroughfare_;
    
    
    @Override
    public String getThoroughfare() {
      return thoroughfare_;
    }
    
    
    @Override
    public ByteString
        getThoroughfareBytes() {
      return ByteString.copyFromUtf8(thoroughfare_);
    }
    
    
    private void setThoroughfare(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      thoroughfare_ = value;
    }
    
    
    private void clearThoroughfare() {
      
      thoroughfare_ = getDefaultInstance().getThoroughfare();
    }
    
    
    private void setThoroughfareBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      thoroughfare_ = value.toStringUtf8();
    }
    
    /**
     * Tag 74 on the wire.
     */
    public static final int SUB_THOROUGHFARE_FIELD_NUMBER = 9;
    private String subThoroughfare_;
    
    
    @Override
    public String getSubThoroughfare() {
      return subThoroughfare_;
    }
    
    
    @Override
    public ByteString
        getSubThoroughfareBytes() {
      return ByteString.copyFromUtf8(subThoroughfare_);
    }
    
    
    private void setSubThoroughfare(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
      
      subThoroughfare_ = value;
    }
    
    
    private void clearSubThoroughfare() {
      
      subThoroughfare_ = getDefaultInstance().getSubThoroughfare();
    }
    
    
    private void setSubThoroughfareBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      subThoroughfare_ = value.toStringUtf8();
    }
    
    /**
     * Writes parts in ascending field number and skips empty ones, so an address with every part
     * empty serializes to zero bytes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      if (!countryCode_.isEmpty()) {
        output.writeString(1, getCountryCode());
      }
      if (!country_.isEmpty()) {
        output.writeString(2, getCountry());
      }
      if (!postalCode_.isEmpty()) {
        output.writeString(3, getPostalCode());
      }
      if (!administrativeArea_.isEmpty()) {
        output.writeString(4, getAdministrativeArea());
      }
      if (!subAdministrativeArea_.isEmpty()) {
        output.writeString(5, getSubAdministrativeArea());
      }
      if (!locality_.isEmpty()) {
        output.writeString(6, getLocality());
      }
      if (!subLocality_.isEmpty()) {
        output.writeString(7, getSubLocality());
      }
      if (!thoroughfare_.isEmpty()) {
        output.writeString(8, getThoroughfare());
      }
      if (!subThoroughfare_.isEmpty()) {
        output.writeString(9, getSubThoroughfare());
      }
    }

    @Override
    public int getSerializedSize() {
      // Same -1 cache rule as in the result message.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: countryCode "AB" and locality "xyz" give (1 + 1 + 2) + (1 + 1 + 3) = 9 bytes;
      // empty parts add nothing.
      if (!countryCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getCountryCode());
      }
      if (!country_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(2, getCountry());
      }
      if (!postalCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getPostalCode());
      }
      if (!administrativeArea_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(4, getAdministrativeArea());
      }
      if (!subAdministrativeArea_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(5, getSubAdministrativeArea());
      }
      if (!locality_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(6, getLocality());
      }
      if (!subLocality_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(7, getSubLocality());
      }
      if (!thoroughfare_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(8, getThoroughfare());
      }
      if (!subThoroughfare_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(9, getSubThoroughfare());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse overloads start from DEFAULT_INSTANCE; the ones taking a registry pass it on,
     * though nothing is registered for these types.
     */
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed address, leaving the stream positioned at the next one.
     */
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            com.google.protobuf.CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static com.calrarix.tokyostudio.proto.Geocoding.AddressProto 
        parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Starts from the default; copying happens on the first write.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.calrarix.tokyostudio.proto.Geocoding.AddressProto prototype) {
      // The builder begins with every non-empty part of prototype.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    
    /**
     * Same dispatch as in the result message, with only string fields to handle.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.calrarix.tokyostudio.proto.Geocoding.AddressProto();
        }
        // No part is checked; the default instance is returned as the answer.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Nothing to freeze: all nine parts are strings.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Visits the nine parts in field order; each is paired with a flag saying whether it is
        // non-empty, which lets a merge keep this part when the other one's is empty.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          AddressProto other = (AddressProto) arg1;
          countryCode_ = visitor.visitString(
              !countryCode_.isEmpty(), countryCode_,
              !other.countryCode_.isEmpty(), other.countryCode_);
          country_ = visitor.visitString(
              !country_.isEmpty(), country_,
              !other.country_.isEmpty(), other.country_);
          postalCode_ = visitor.visitString(
              !postalCode_.isEmpty(), postalCode_,
              !other.postalCode_.isEmpty(), other.postalCode_);
          administrativeArea_ = visitor.visitString(
              !administrativeArea_.isEmpty(), administrativeArea_,
              !other.administrativeArea_.isEmpty(), other.administrativeArea_);
          subAdministrativeArea_ = visitor.visitString(
              !subAdministrativeArea_.isEmpty(), subAdministrativeArea_,
              !other.subAdministrativeArea_.isEmpty(), other.subAdministrativeArea_);
          locality_ = visitor.visitString(
              !locality_.isEmpty(), locality_,
              !other.locality_.isEmpty(), other.locality_);
          subLocality_ = visitor.visitString(
              !subLocality_.isEmpty(), subLocality_,
              !other.subLocality_.isEmpty(), other.subLocality_);
          thoroughfare_ = visitor.visitString(
              !thoroughfare_.isEmpty(), thoroughfare_,
              !other.thoroughfare_.isEmpty(), other.thoroughfare_);
          subThoroughfare_ = visitor.visitString(
              !subThoroughfare_.isEmpty(), subThoroughfare_,
              !other.subThoroughfare_.isEmpty(), other.subThoroughfare_);
          
          return this;
        }
        // Fills the nine parts in place; a part seen twice keeps the later value.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = 
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown field numbers are skipped, so input carrying extra fields is still read;
                // an end-group tag stops the loop.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // 10 = 1 × 8 + 2, countryCode.
                case 10: {
                  String s = input.readStringRequireUtf8();

                  countryCode_ = s;
                  break;
                }
                // 18 = 2 × 8 + 2, country.
                case 18: {
                  String s = input.readStringRequireUtf8();

                  country_ = s;
                  break;
                }
                // 26 = 3 × 8 + 2, postalCode.
                case 26: {
                  String s = input.readStringRequireUtf8();

                  postalCode_ = s;
                  break;
                }
                // 34 = 4 × 8 + 2, administrativeArea.
                case 34: {
                  String s = input.readStringRequireUtf8();

                  administrativeArea_ = s;
                  break;
                }
                // 42 = 5 × 8 + 2, subAdministrativeArea.
                case 42: {
                  String s = input.readStringRequireUtf8();

                  subAdministrativeArea_ = s;
                  break;
                }
                // 50 = 6 × 8 + 2, locality.
                case 50: {
                  String s = input.readStringRequireUtf8();

                  locality_ = s;
                  break;
                }
                // 58 = 7 × 8 + 2, subLocality.
                case 58: {
                  String s = input.readStringRequireUtf8();

                  subLocality_ = s;
                  break;
                }
                // 66 = 8 × 8 + 2, thoroughfare.
                case 66: {
                  String s = input.readStringRequireUtf8();

                  thoroughfare_ = s;
                  break;
                }
                // 74 = 9 × 8 + 2, subThoroughfare.
                case 74: {
                  String s = input.readStringRequireUtf8();

                  subThoroughfare_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Wraps the parse error and attaches the partly filled address.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Completed reads fall through to here and return the default; the parsed parts stay in
        // this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Same double-checked lazy creation as the result message's parser.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (AddressProto.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<AddressProto>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }
    

    
    /**
     * Frozen empty address; it is also what ReverseGeocodeResultProto.getAddress returns when no
     * address is held.
     */
    private static final AddressProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new AddressProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static AddressProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Volatile, set once on the first parser request.
     */
    private static volatile com.google.protobuf.Parser<AddressProto> PARSER;

    public static com.google.protobuf.Parser<AddressProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    
    
    
    /**
     * Builder for addresses; each setter copies first, delegates to the private mutator and
     * returns this.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          AddressProto, Builder> implements
        
        AddressProtoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
      
      
      @Override
      public String getCountryCode() {
        // Reads without copying.
        return instance.getCountryCode();
      }
      
      
      @Override
      public ByteString
          getCountryCodeBytes() {
        return instance.getCountryCodeBytes();
      }
      
      
      public Builder setCountryCode(
          String value) {
        // Copy before write so addresses built earlier stay unchanged.
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }
      
      
      /**
       * Resets the part to "" in the private copy.
       */
      public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }
      
      
      /**
       * UTF-8 validation happens in the message's setter, after the copy.
       */
      public Builder setCountryCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCountryCodeBytes(value);
        return this;
      }
      
      
      @Override
      public String getCountry() {
        return instance.getCountry();
      }
      
      
      @Override
      public ByteString
          getCountryBytes() {
        return instance.getCountryBytes();
      }
      
      
      public Builder setCountry(
          String value) {
        copyOnWrite();
        instance.setCountry(value);
        return this;
      }
      
      
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry();
        return this;
      }
      
      
      public Builder setCountryBytes(
          ByteString value) {
        copyOnWrite();
        instance.setCountryBytes(value);
        return this;
      }
      
      
      @Override
      public String getPostalCode() {
        return instance.getPostalCode();
      }
      
      
      @Override
      public ByteString
          getPostalCodeBytes() {
        return instance.getPostalCodeBytes();
      }
      
      
      public Builder setPostalCode(
          String value) {
        copyOnWrite();
        instance.setPostalCode(value);
        return this;
      }
      
      
      public Builder clearPostalCode() {
        copyOnWrite();
        instance.clearPostalCode();
        return this;
      }
      
      
      public Builder setPostalCodeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setPostalCodeBytes(value);
        return this;
      }
      
      
      @Override
      public String getAdministrativeArea() {
        return instance.getAdministrativeArea();
      }
      
      
      @Override
      public ByteString
          getAdministrativeAreaBytes() {
        return instance.getAdministrativeAreaBytes();
      }
      
      
      public Builder setAdministrativeArea(
          String value) {
        // Null reaches the message's setter and is refused there.
        copyOnWrite();
        instance.setAdministrativeArea(value);
        return this;
      }
      
      
      public Builder clearAdministrativeArea() {
        copyOnWrite();
        instance.clearAdministrativeArea();
        return this;
      }
      
      
      public Builder setAdministrativeAreaBytes(
          ByteString value) {
        copyOnWrite();
        instance.setAdministrativeAreaBytes(value);
        return this;
      }
      
      
      @Override
      public String getSubAdministrativeArea() {
        return instance.getSubAdministrativeArea();
      }
      
      
      @Override
      public ByteString
          getSubAdministrativeAreaBytes() {
        return instance.getSubAdministrativeAreaBytes();
      }
      
      
      public Builder setSubAdministrativeArea(
          String value) {
        copyOnWrite();
        instance.setSubAdministrativeArea(value);
        return this;
      }
      
      
      public Builder clearSubAdministrativeArea() {
        copyOnWrite();
        instance.clearSubAdministrativeArea();
        return this;
      }
      
      
      public Builder setSubAdministrativeAreaBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubAdministrativeAreaBytes(value);
        return this;
      }
      
      
      @Override
      public String getLocality() {
        return instance.getLocality();
      }
      
      
      @Override
      public ByteString
          getLocalityBytes() {
        return instance.getLocalityBytes();
      }
      
      
      public Builder setLocality(
          String value) {
        copyOnWrite();
        instance.setLocality(value);
        return this;
      }
      
      
      public Builder clearLocality() {
        copyOnWrite();
        instance.clearLocality();
        return this;
      }
      
      
      public Builder setLocalityBytes(
          ByteString value) {
        copyOnWrite();
        instance.setLocalityBytes(value);
        return this;
      }
      
      
      @Override
      public String getSubLocality() {
        return instance.getSubLocality();
      }
      
      
      @Override
      public ByteString
          getSubLocalityBytes() {
        return instance.getSubLocalityBytes();
      }
      
      
      public Builder setSubLocality(
          String value) {
        copyOnWrite();
        instance.setSubLocality(value);
        return this;
      }
      
      
      public Builder clearSubLocality() {
        copyOnWrite();
        instance.clearSubLocality();
        return this;
      }
      
      
      public Builder setSubLocalityBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubLocalityBytes(value);
        return this;
      }
      
      
      @Override
      public String getThoroughfare() {
        return instance.getThoroughfare();
      }
      
      
      @Override
      public ByteString
          getThoroughfareBytes() {
        return instance.getThoroughfareBytes();
      }
      
      
      public Builder setThoroughfare(
          String value) {
        copyOnWrite();
        instance.setThoroughfare(value);
        return this;
      }
      
      
      public Builder clearThoroughfare() {
        copyOnWrite();
        instance.clearThoroughfare();
        return this;
      }
      
      
      public Builder setThoroughfareBytes(
          ByteString value) {
        copyOnWrite();
        instance.setThoroughfareBytes(value);
        return this;
      }
      
      
      @Override
      public String getSubThoroughfare() {
        return instance.getSubThoroughfare();
      }
      
      
      @Override
      public ByteString
          getSubThoroughfareBytes() {
        return instance.getSubThoroughfareBytes();
      }
      
      
      public Builder setSubThoroughfare(
          String value) {
        // The last part follows the same copy, set and return order as every other.
        copyOnWrite();
        instance.setSubThoroughfare(value);
        return this;
      }
      
      
      public Builder clearSubThoroughfare() {
        copyOnWrite();
        instance.clearSubThoroughfare();
        return this;
      }
      
      
      public Builder setSubThoroughfareBytes(
          ByteString value) {
        copyOnWrite();
        instance.setSubThoroughfareBytes(value);
        return this;
      }
    }
  }
}
