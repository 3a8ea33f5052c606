/*
 * Holds three protobuf-lite message classes that nest into one another: a batch carries a scope
 * number, two version strings and a list of records, and each record carries an id, a client time
 * in milliseconds, an opaque encoded payload and one optional set of device filters. Messages are
 * built through each class's Builder, which starts from that class's shared immutable default
 * instance, and are read back through parser(), whose stream branch fills fields tag by tag.
 * Encoding writes only fields that differ from their proto3 default, and each getSerializedSize
 * must skip exactly the same fields. Parsing a batch calls the record parser for each entry, which
 * in turn calls the filter parser.
 */
package com.calrarix.platform.analytics.telemetry;

/**
 * Telemetry envelopes written to disk for the client telemetry pipeline (no proto package):
 * a batch of records, each record one encoded message with the common filters of the device it
 * came from.
 */
public final class ClientTelemetryPlatform {
  /**
   * The private constructor keeps the holder class from being instantiated; it only groups the
   * nested message types.
   */
  private ClientTelemetryPlatform() {}

  /**
   * <code>string application_identifier = 1; string operating_system_name = 2;
   * string device_model = 3; string locale_language_code = 4; string locale_country_code = 5;
   * double sampling_probability = 6;</code>
   */
  public static final class ClientTelemetryCommonFilterProto extends
      com.google.protobuf.GeneratedMessageLite<ClientTelemetryCommonFilterProto, ClientTelemetryCommonFilterProto.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Strings start as "" rather than null because writeTo, getSerializedSize and VISIT call
     * isEmpty on them directly.
     */
    private ClientTelemetryCommonFilterProto() {
      applicationIdentifier_ = "";
      operatingSystemName_ = "";
      deviceModel_ = "";
      localeLanguageCode_ = "";
      localeCountryCode_ = "";
    }
    /**
     * Each field number here must agree with the tag matched in MERGE_FROM_STREAM: field 1 with
     * wire type 2 gives tag (1 << 3) | 2 = 10.
     */
    public static final int APPLICATION_IDENTIFIER_FIELD_NUMBER = 1;
    private java.lang.String applicationIdentifier_;
    public java.lang.String getApplicationIdentifier() {
      return applicationIdentifier_;
    }
    private void setApplicationIdentifier(java.lang.String value) {
      // getClass() on a null argument throws NullPointerException before the field changes, so
      // null is refused; to leave this field out of the encoding, set it to the empty string.
      value.getClass();
      applicationIdentifier_ = value;
    }

    public static final int OPERATING_SYSTEM_NAME_FIELD_NUMBER = 2;
    private java.lang.String operatingSystemName_;
    public java.lang.String getOperatingSystemName() {
      return operatingSystemName_;
    }
    private void setOperatingSystemName(java.lang.String value) {
      value.getClass();
      operatingSystemName_ = value;
    }

    public static final int DEVICE_MODEL_FIELD_NUMBER = 3;
    private java.lang.String deviceModel_;
    public java.lang.String getDeviceModel() {
      return deviceModel_;
    }
    private void setDeviceModel(java.lang.String value) {
      value.getClass();
      deviceModel_ = value;
    }

    public static final int LOCALE_LANGUAGE_CODE_FIELD_NUMBER = 4;
    private java.lang.String localeLanguageCode_;
    public java.lang.String getLocaleLanguageCode() {
      return localeLanguageCode_;
    }
    private void setLocaleLanguageCode(java.lang.String value) {
      value.getClass();
      localeLanguageCode_ = value;
    }

    public static final int LOCALE_COUNTRY_CODE_FIELD_NUMBER = 5;
    private java.lang.String localeCountryCode_;
    public java.lang.String getLocaleCountryCode() {
      return localeCountryCode_;
    }
    private void setLocaleCountryCode(java.lang.String value) {
      value.getClass();
      localeCountryCode_ = value;
    }

    public static final int SAMPLING_PROBABILITY_FIELD_NUMBER = 6;
    /**
     * No range is enforced: values outside 0 to 1, or NaN, are stored and written as given.
     */
    private double samplingProbability_;
    public double getSamplingProbability() {
      return samplingProbability_;
    }
    private void setSamplingProbability(double value) {
      samplingProbability_ = value;
    }

    /**
     * Fields go out in ascending field number, each only when it differs from its default, so an
     * all-default filter encodes to zero bytes.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!applicationIdentifier_.isEmpty()) {
        output.writeString(1, applicationIdentifier_);
      }
      if (!operatingSystemName_.isEmpty()) {
        output.writeString(2, operatingSystemName_);
      }
      if (!deviceModel_.isEmpty()) {
        output.writeString(3, deviceModel_);
      }
      if (!localeLanguageCode_.isEmpty()) {
        output.writeString(4, localeLanguageCode_);
      }
      if (!localeCountryCode_.isEmpty()) {
        output.writeString(5, localeCountryCode_);
      }
      // IEEE equality makes -0.0 == 0D true, so -0.0 is not written and parses back as 0.0.
      if (samplingProbability_ != 0D) {
        output.writeDouble(6, samplingProbability_);
      }
    }

    /**
     * The result is cached in memoizedSerializedSize, where -1 means not yet computed; the tests
     * below must match writeTo's exactly, because a record writes this size as the length prefix
     * of its nested filters.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!applicationIdentifier_.isEmpty()) {
        // For example, a 5-character ASCII identifier costs 1 tag byte, 1 length byte and 5 data
        // bytes, 7 in all.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, applicationIdentifier_);
      }
      if (!operatingSystemName_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(2, operatingSystemName_);
      }
      if (!deviceModel_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, deviceModel_);
      }
      if (!localeLanguageCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(4, localeLanguageCode_);
      }
      if (!localeCountryCode_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(5, localeCountryCode_);
      }
      if (samplingProbability_ != 0D) {
        // A set double always costs 9 bytes: the one-byte tag 49 and 8 fixed bytes.
        size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, samplingProbability_);
      }
      // The private setters do not reset this cache; in this class they are called only from
      // Builder methods, after copyOnWrite.
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      // NEW_BUILDER in dynamicMethod supplies the Builder, which begins from DEFAULT_INSTANCE.
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Each setter calls copyOnWrite before changing instance, so a message already returned by
     * build() and the shared default are not altered; setters return this for chaining.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ClientTelemetryCommonFilterProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setApplicationIdentifier(java.lang.String value) {
        copyOnWrite();
        instance.setApplicationIdentifier(value);
        return this;
      }

      public Builder setOperatingSystemName(java.lang.String value) {
        copyOnWrite();
        instance.setOperatingSystemName(value);
        return this;
      }

      public Builder setDeviceModel(java.lang.String value) {
        copyOnWrite();
        instance.setDeviceModel(value);
        return this;
      }

      public Builder setLocaleLanguageCode(java.lang.String value) {
        copyOnWrite();
        instance.setLocaleLanguageCode(value);
        return this;
      }

      public Builder setLocaleCountryCode(java.lang.String value) {
        copyOnWrite();
        instance.setLocaleCountryCode(value);
        return this;
      }

      public Builder setSamplingProbability(double value) {
        copyOnWrite();
        instance.setSamplingProbability(value);
        return this;
      }
    }

    /**
     * GeneratedMessageLite routes construction, builders, merging, parsing, defaults and parser
     * lookup through this one switch; any other operation throws UnsupportedOperationException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ClientTelemetryCommonFilterProto();
        }
        case IS_INITIALIZED: {
          // Any non-null answer means initialized, and it is given for every instance because
          // proto3 has no required fields.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Every field is a string or a double, so there is nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Each field reaches the visitor with presence flags from the same non-default tests
          // writeTo uses, so an empty string or 0.0 on either side counts as absent.
          Visitor visitor = (Visitor) arg0;
          ClientTelemetryCommonFilterProto other = (ClientTelemetryCommonFilterProto) arg1;
          applicationIdentifier_ = visitor.visitString(!applicationIdentifier_.isEmpty(), applicationIdentifier_,
              !other.applicationIdentifier_.isEmpty(), other.applicationIdentifier_);
          operatingSystemName_ = visitor.visitString(!operatingSystemName_.isEmpty(), operatingSystemName_,
              !other.operatingSystemName_.isEmpty(), other.operatingSystemName_);
          deviceModel_ = visitor.visitString(!deviceModel_.isEmpty(), deviceModel_,
              !other.deviceModel_.isEmpty(), other.deviceModel_);
          localeLanguageCode_ = visitor.visitString(!localeLanguageCode_.isEmpty(), localeLanguageCode_,
              !other.localeLanguageCode_.isEmpty(), other.localeLanguageCode_);
          localeCountryCode_ = visitor.visitString(!localeCountryCode_.isEmpty(), localeCountryCode_,
              !other.localeCountryCode_.isEmpty(), other.localeCountryCode_);
          samplingProbability_ = visitor.visitDouble(samplingProbability_ != 0D, samplingProbability_,
              other.samplingProbability_ != 0D, other.samplingProbability_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          // Tags are read until readTag returns 0 at end of input; a field that appears twice
          // keeps its last value.
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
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
                default: {
                  // Unknown tags are skipped and not kept; skipField returns false on an end-group
                  // tag, which also ends this message. Placing default before the other labels
                  // does not change which case matches.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // readStringRequireUtf8 rejects bytes that are not valid UTF-8 with
                  // InvalidProtocolBufferException.
                  applicationIdentifier_ = input.readStringRequireUtf8();
                  break;
                }
                case 18: {
                  operatingSystemName_ = input.readStringRequireUtf8();
                  break;
                }
                case 26: {
                  deviceModel_ = input.readStringRequireUtf8();
                  break;
                }
                case 34: {
                  localeLanguageCode_ = input.readStringRequireUtf8();
                  break;
                }
                case 42: {
                  localeCountryCode_ = input.readStringRequireUtf8();
                  break;
                }
                case 49: {
                  // 49 is field 6 with wire type 1, a fixed 64-bit value: (6 << 3) | 1.
                  samplingProbability_ = input.readDouble();
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Failures are rethrown unchecked with the partly filled message attached through
            // setUnfinishedMessage.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors are first wrapped in an InvalidProtocolBufferException carrying the
            // same message text.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM has no return, so after parsing, control falls through to this case
          // and returns DEFAULT_INSTANCE; that is why fallthrough warnings are suppressed.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: PARSER is volatile, so a parser published by one thread is
          // seen fully built by others, and the re-read under the lock keeps a second one from
          // being created.
          com.google.protobuf.Parser<ClientTelemetryCommonFilterProto> parser = PARSER;
          if (parser == null) {
            synchronized (ClientTelemetryCommonFilterProto.class) {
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
     * The shared all-default message, frozen at class load; getCommonFilters on a record without
     * filters returns it.
     */
    private static final ClientTelemetryCommonFilterProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ClientTelemetryCommonFilterProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientTelemetryCommonFilterProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClientTelemetryCommonFilterProto> PARSER;

    public static com.google.protobuf.Parser<ClientTelemetryCommonFilterProto> parser() {
      // getParserForType reaches the GET_PARSER branch above, so the parser is created lazily on
      // first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * <code>string record_id = 1; int64 client_timestamp_ms = 2; bytes encoded_message = 3;
   * ClientTelemetryCommonFilterProto common_filters = 4;</code>
   */
  public static final class ClientTelemetryRecordProto extends
      com.google.protobuf.GeneratedMessageLite<ClientTelemetryRecordProto, ClientTelemetryRecordProto.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    /**
     * encodedMessage_ starts as the ByteString.EMPTY constant itself; the identity comparisons in
     * writeTo, getSerializedSize and VISIT depend on that.
     */
    private ClientTelemetryRecordProto() {
      recordId_ = "";
      encodedMessage_ = com.google.protobuf.ByteString.EMPTY;
    }
    public static final int RECORD_ID_FIELD_NUMBER = 1;
    private java.lang.String recordId_;
    public java.lang.String getRecordId() {
      return recordId_;
    }
    private void setRecordId(java.lang.String value) {
      value.getClass();
      recordId_ = value;
    }

    public static final int CLIENT_TIMESTAMP_MS_FIELD_NUMBER = 2;
    /**
     * 0 counts as unset and is not written; negative values are accepted and, as int64 varints,
     * take 10 bytes on the wire.
     */
    private long clientTimestampMs_;
    public long getClientTimestampMs() {
      return clientTimestampMs_;
    }
    private void setClientTimestampMs(long value) {
      clientTimestampMs_ = value;
    }

    public static final int ENCODED_MESSAGE_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString encodedMessage_;
    public com.google.protobuf.ByteString getEncodedMessage() {
      return encodedMessage_;
    }
    private void setEncodedMessage(com.google.protobuf.ByteString value) {
      value.getClass();
      encodedMessage_ = value;
    }

    public static final int COMMON_FILTERS_FIELD_NUMBER = 4;
    /**
     * null means the filters were never set: hasCommonFilters reports this, while getCommonFilters
     * returns the empty default instance instead of null.
     */
    private ClientTelemetryCommonFilterProto commonFilters_;
    public boolean hasCommonFilters() {
      return commonFilters_ != null;
    }
    public ClientTelemetryCommonFilterProto getCommonFilters() {
      return commonFilters_ == null ? ClientTelemetryCommonFilterProto.getDefaultInstance() : commonFilters_;
    }
    private void setCommonFilters(ClientTelemetryCommonFilterProto value) {
      value.getClass();
      commonFilters_ = value;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      if (!recordId_.isEmpty()) {
        output.writeString(1, recordId_);
      }
      if (clientTimestampMs_ != 0L) {
        output.writeInt64(2, clientTimestampMs_);
      }
      // Presence is tested by identity with ByteString.EMPTY, so the constructor's default is
      // skipped, but any other ByteString, even a zero-length one, is written.
      if (encodedMessage_ != com.google.protobuf.ByteString.EMPTY) {
        output.writeBytes(3, encodedMessage_);
      }
      if (commonFilters_ != null) {
        // The filters go out as a nested message: tag 34, their serialized size as a length, then
        // their own bytes, so set but all-default filters still cost 2 bytes.
        output.writeMessage(4, commonFilters_);
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (!recordId_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(1, recordId_);
      }
      if (clientTimestampMs_ != 0L) {
        // A present-day epoch time in milliseconds needs about 41 bits, so the varint takes 6
        // bytes plus the 1-byte tag.
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, clientTimestampMs_);
      }
      if (encodedMessage_ != com.google.protobuf.ByteString.EMPTY) {
        size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, encodedMessage_);
      }
      if (commonFilters_ != null) {
        // Includes the tag and length prefix; it uses the filters' own memoized getSerializedSize.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, commonFilters_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ClientTelemetryRecordProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setRecordId(java.lang.String value) {
        copyOnWrite();
        instance.setRecordId(value);
        return this;
      }

      public Builder setClientTimestampMs(long value) {
        copyOnWrite();
        instance.setClientTimestampMs(value);
        return this;
      }

      public Builder setEncodedMessage(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncodedMessage(value);
        return this;
      }

      public Builder setCommonFilters(ClientTelemetryCommonFilterProto value) {
        copyOnWrite();
        instance.setCommonFilters(value);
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
          return new ClientTelemetryRecordProto();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing is frozen here; the only non-scalar fields are a ByteString and a nested
          // message.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClientTelemetryRecordProto other = (ClientTelemetryRecordProto) arg1;
          recordId_ = visitor.visitString(!recordId_.isEmpty(), recordId_,
              !other.recordId_.isEmpty(), other.recordId_);
          clientTimestampMs_ = visitor.visitLong(clientTimestampMs_ != 0L, clientTimestampMs_,
              other.clientTimestampMs_ != 0L, other.clientTimestampMs_);
          encodedMessage_ = visitor.visitByteString(encodedMessage_ != com.google.protobuf.ByteString.EMPTY, encodedMessage_,
              other.encodedMessage_ != com.google.protobuf.ByteString.EMPTY, other.encodedMessage_);
          // The nested filters go to visitMessage as both objects, either of which may be null,
          // rather than with presence flags.
          commonFilters_ = visitor.visitMessage(commonFilters_, other.commonFilters_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  recordId_ = input.readStringRequireUtf8();
                  break;
                }
                case 16: {
                  // 16 is field 2 with wire type 0, a varint.
                  clientTimestampMs_ = input.readInt64();
                  break;
                }
                case 26: {
                  // readBytes takes the length-delimited payload as is; its content is not parsed
                  // here.
                  encodedMessage_ = input.readBytes();
                  break;
                }
                case 34: {
                  // When filters were already read, the new occurrence is merged into them rather
                  // than replacing them: if the first set only device_model and the second only
                  // locale_country_code, the result carries both.
                  ClientTelemetryCommonFilterProto.Builder subBuilder = commonFilters_ == null ? null : commonFilters_.toBuilder();
                  commonFilters_ = input.readMessage(ClientTelemetryCommonFilterProto.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(commonFilters_);
                    commonFilters_ = subBuilder.buildPartial();
                  }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly parsed record travels with the exception, as in the filter parser.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // Reached by fallthrough from MERGE_FROM_STREAM as well as directly.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same lazy volatile double-checked creation as for the filter parser.
          com.google.protobuf.Parser<ClientTelemetryRecordProto> parser = PARSER;
          if (parser == null) {
            synchronized (ClientTelemetryRecordProto.class) {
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
     * Frozen at class load; newBuilder and the Builder constructor start from it.
     */
    private static final ClientTelemetryRecordProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ClientTelemetryRecordProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientTelemetryRecordProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClientTelemetryRecordProto> PARSER;

    public static com.google.protobuf.Parser<ClientTelemetryRecordProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * <code>TelemetryScopeId telemetry_scope_id = 1; string api_version = 2;
   * string message_version = 3; repeated ClientTelemetryRecordProto events = 4;</code>
   */
  public static final class ClientTelemetryBatchProto extends
      com.google.protobuf.GeneratedMessageLite<ClientTelemetryBatchProto, ClientTelemetryBatchProto.Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
    /**
     * Which telemetry pipeline a batch belongs to; 0 is the proto3 unset value.
     */
    public enum TelemetryScopeId implements com.google.protobuf.Internal.EnumLite {
      /**
       * Wire number 0 is the proto3 default, so a batch left unset writes no field 1.
       */
      TELEMETRY_SCOPE_ID_UNSET(0),
      COMMON(1);

      public final int getNumber() {
        return value;
      }

      /**
       * Returns null for a number that has no constant.
       */
      public static TelemetryScopeId forNumber(int value) {
        // Maps wire numbers back to constants; 1 gives COMMON, while 2, which has no constant,
        // gives null.
        switch (value) {
          case 0: return TELEMETRY_SCOPE_ID_UNSET;
          case 1: return COMMON;
          default: return null;
        }
      }

      private final int value;

      private TelemetryScopeId(int value) {
        this.value = value;
      }
    }

    private ClientTelemetryBatchProto() {
      apiVersion_ = "";
      messageVersion_ = "";
      // emptyProtobufList is unmodifiable, so the first add, whether from the builder or the
      // parser, swaps in a mutable copy.
      events_ = emptyProtobufList();
    }
    public static final int TELEMETRY_SCOPE_ID_FIELD_NUMBER = 1;
    /**
     * Kept as the raw int so a number the enum does not list survives parsing and re-encoding: a
     * wire value of 2 makes getTelemetryScopeId return null yet is written back as 2.
     */
    private int telemetryScopeId_;
    public TelemetryScopeId getTelemetryScopeId() {
      return TelemetryScopeId.forNumber(telemetryScopeId_);
    }
    private void setTelemetryScopeId(TelemetryScopeId value) {
      // A null scope throws NullPointerException from getNumber before anything changes.
      telemetryScopeId_ = value.getNumber();
    }

    public static final int API_VERSION_FIELD_NUMBER = 2;
    private java.lang.String apiVersion_;
    public java.lang.String getApiVersion() {
      return apiVersion_;
    }
    private void setApiVersion(java.lang.String value) {
      value.getClass();
      apiVersion_ = value;
    }

    public static final int MESSAGE_VERSION_FIELD_NUMBER = 3;
    private java.lang.String messageVersion_;
    public java.lang.String getMessageVersion() {
      return messageVersion_;
    }
    private void setMessageVersion(java.lang.String value) {
      value.getClass();
      messageVersion_ = value;
    }

    public static final int EVENTS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<ClientTelemetryRecordProto> events_;
    public java.util.List<ClientTelemetryRecordProto> getEventsList() {
      // Returns the stored list itself, not a copy.
      return events_;
    }
    private void addEvents(ClientTelemetryRecordProto value) {
      value.getClass();
      // A frozen or shared empty list is replaced with a mutable copy before the append.
      if (!events_.isModifiable()) {
        events_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(events_);
      }
      events_.add(value);
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
      // TELEMETRY_SCOPE_ID_UNSET is never written; reading it back yields 0, which the getter maps
      // to UNSET again.
      if (telemetryScopeId_ != 0) {
        output.writeEnum(1, telemetryScopeId_);
      }
      if (!apiVersion_.isEmpty()) {
        output.writeString(2, apiVersion_);
      }
      if (!messageVersion_.isEmpty()) {
        output.writeString(3, messageVersion_);
      }
      // Each record becomes its own field-4 entry in list order; an empty list writes nothing and
      // parses back as an empty list.
      for (int i = 0; i < events_.size(); i++) {
        output.writeMessage(4, events_.get(i));
      }
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
      size = 0;
      if (telemetryScopeId_ != 0) {
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, telemetryScopeId_);
      }
      if (!apiVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(2, apiVersion_);
      }
      if (!messageVersion_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(3, messageVersion_);
      }
      for (int i = 0; i < events_.size(); i++) {
        // Per record: 1 tag byte, the varint length, then the record's bytes, so a 100-byte record
        // adds 1 + 1 + 100 = 102.
        size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, events_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<ClientTelemetryBatchProto, Builder> implements
      com.google.protobuf.MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setTelemetryScopeId(TelemetryScopeId value) {
        copyOnWrite();
        instance.setTelemetryScopeId(value);
        return this;
      }

      public Builder setApiVersion(java.lang.String value) {
        copyOnWrite();
        instance.setApiVersion(value);
        return this;
      }

      public Builder setMessageVersion(java.lang.String value) {
        copyOnWrite();
        instance.setMessageVersion(value);
        return this;
      }

      public Builder addEvents(ClientTelemetryRecordProto value) {
        copyOnWrite();
        instance.addEvents(value);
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
          return new ClientTelemetryBatchProto();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the events list so a built batch and DEFAULT_INSTANCE cannot be appended to in
          // place; later adds go through mutableCopy.
          events_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ClientTelemetryBatchProto other = (ClientTelemetryBatchProto) arg1;
          // The scope is visited as a plain int, so numbers without a constant are carried like
          // any other.
          telemetryScopeId_ = visitor.visitInt(telemetryScopeId_ != 0, telemetryScopeId_, other.telemetryScopeId_ != 0, other.telemetryScopeId_);
          apiVersion_ = visitor.visitString(!apiVersion_.isEmpty(), apiVersion_,
              !other.apiVersion_.isEmpty(), other.apiVersion_);
          messageVersion_ = visitor.visitString(!messageVersion_.isEmpty(), messageVersion_,
              !other.messageVersion_.isEmpty(), other.messageVersion_);
          // The two record lists go to visitList whole; there is no per-element presence test.
          events_ = visitor.visitList(events_, other.events_);
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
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
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  // readEnum stores whatever number arrives, listed or not.
                  telemetryScopeId_ = input.readEnum();
                  break;
                }
                case 18: {
                  apiVersion_ = input.readStringRequireUtf8();
                  break;
                }
                case 26: {
                  messageVersion_ = input.readStringRequireUtf8();
                  break;
                }
                case 34: {
                  // Records are appended in wire order, so a batch that is parsed and then
                  // re-encoded keeps its order.
                  if (!events_.isModifiable()) {
                    events_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(events_);
                  }
                  // Each entry is parsed by the record parser, which in turn parses its nested
                  // filters.
                  events_.add(input.readMessage(ClientTelemetryRecordProto.parser(), extensionRegistry));
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          // MERGE_FROM_STREAM also ends here by fallthrough.
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Same lazy volatile double-checked creation as in the other two messages.
          com.google.protobuf.Parser<ClientTelemetryBatchProto> parser = PARSER;
          if (parser == null) {
            synchronized (ClientTelemetryBatchProto.class) {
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
     * Frozen at class load, including its empty events list.
     */
    private static final ClientTelemetryBatchProto DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ClientTelemetryBatchProto();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static ClientTelemetryBatchProto getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ClientTelemetryBatchProto> PARSER;

    public static com.google.protobuf.Parser<ClientTelemetryBatchProto> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
