/*
 * Holds a location command with two independent one-of slots: args_ carries one of four request
 * payloads (field numbers 1–4) or nothing, and result_ carries the field-5 device location or
 * nothing. Each slot is an Object paired with an int case number, and every private setter, merge
 * and clear method writes the two together. Each getter checks the case number before casting and
 * otherwise returns the payload type's default instance. The nested Builder forwards each change
 * to a private mutator after copyOnWrite, so code outside the class cannot mutate a message.
 * dynamicMethod is the single hook the protobuf lite runtime calls to create, compare, merge and
 * parse instances, and DEFAULT_INSTANCE is the template for all of them.
 */
package com.calrarix.tokyostudio.proto;

/**
 * Protobuf type {@code LocationCommandProto}
 */
public final class LocationCommandProto extends
    com.google.protobuf.GeneratedMessageLite<
        LocationCommandProto, LocationCommandProto.Builder> implements
    // @@protoc_insertion_point(message_implements:LocationCommandProto)
    LocationCommandProtoOrBuilder {
  /**
   * Private, so instances come only from DEFAULT_INSTANCE, dynamicMethod's NEW_MUTABLE_INSTANCE
   * case and the builder path; both slots start empty, with case 0 and a null payload.
   */
  private LocationCommandProto() {
  }
  /**
   * Case number of the args one-of: 0 when empty, otherwise the field number (1–4) of whatever
   * args_ holds. Every cast of args_ is guarded by this value.
   */
  private int argsCase_ = 0;
  /**
   * Runtime type follows argsCase_: VoidProto for cases 1 and 2, BoolProto for 3,
   * GeofenceCollectionProto for 4, and null for 0.
   */
  private Object args_;
  public enum ArgsCase implements com.google.protobuf.Internal.EnumLite {
    GET_LATEST_LOCATION_ARGS(1),
    REQUEST_UPDATE_ARGS(2),
    START_OR_STOP_CONTINUOUS_UPDATE_ARGS(3),
    INSTALL_GEOFENCES_ARGS(4),
    ARGS_NOT_SET(0);
    private final int value;
    private ArgsCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ArgsCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a stored case number to its constant; any number outside 0–4 yields null, so a caller
     * that switches on the result must allow for null.
     */
    public static ArgsCase forNumber(int value) {
      switch (value) {
        case 1: return GET_LATEST_LOCATION_ARGS;
        case 2: return REQUEST_UPDATE_ARGS;
        case 3: return START_OR_STOP_CONTINUOUS_UPDATE_ARGS;
        case 4: return INSTALL_GEOFENCES_ARGS;
        case 0: return ARGS_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Converts the stored int on each call; for example, after setStartOrStopContinuousUpdateArgs,
   * argsCase_ is 3 and this returns START_OR_STOP_CONTINUOUS_UPDATE_ARGS.
   */
  public ArgsCase
  getArgsCase() {
    return ArgsCase.forNumber(
        argsCase_);
  }

  /**
   * Empties the slot whatever it held, unlike the per-field clear methods, which act only when
   * their own case is current.
   */
  private void clearArgs() {
    argsCase_ = 0;
    args_ = null;
  }

  /**
   * Case number of the result one-of, either 0 or 5. It is independent of argsCase_, so one
   * message can hold an args payload and a result at the same time.
   */
  private int resultCase_ = 0;
  private Object result_;
  public enum ResultCase implements com.google.protobuf.Internal.EnumLite {
    GET_LATEST_LOCATION_RESULT(5),
    RESULT_NOT_SET(0);
    private final int value;
    private ResultCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ResultCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Only 5 and 0 are recognised; any other number returns null.
     */
    public static ResultCase forNumber(int value) {
      switch (value) {
        case 5: return GET_LATEST_LOCATION_RESULT;
        case 0: return RESULT_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ResultCase
  getResultCase() {
    return ResultCase.forNumber(
        resultCase_);
  }

  /**
   * Resets the result slot without touching args_ or argsCase_.
   */
  private void clearResult() {
    resultCase_ = 0;
    result_ = null;
  }

  public static final int GET_LATEST_LOCATION_ARGS_FIELD_NUMBER = 1;
  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  @Override
  public VoidProto getGetLatestLocationArgs() {
    // Returns the stored message only when field 1 owns the slot. Otherwise it returns the default
    // VoidProto, never null, so this getter cannot tell "unset" from "set to default"; use
    // getArgsCase for that.
    if (argsCase_ == 1) {
       return (VoidProto) args_;
    }
    return VoidProto.getDefaultInstance();
  }
  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  private void setGetLatestLocationArgs(VoidProto value) {
    // getClass() throws NullPointerException on a null argument before any field is written, so a
    // null never reaches args_.
    value.getClass();
  // Writing args_ and argsCase_ together replaces whichever args field was set before; for
  // example, an earlier installGeofencesArgs payload is dropped.
  args_ = value;
    argsCase_ = 1;
  }
  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  @SuppressWarnings("unused")
  private void setGetLatestLocationArgs(
      VoidProto.Builder builderForValue) {
    // The builder is built here, and the resulting message is stored rather than the builder
    // itself; a null builderForValue throws on build() before any state changes.
    args_ = builderForValue.build();
    argsCase_ = 1;
  }
  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  @SuppressWarnings("unused")
  private void mergeGetLatestLocationArgs(VoidProto value) {
    // If field 1 already holds a message other than the shared default, the new value is merged
    // into it field by field. Otherwise the value simply replaces the slot, including when another
    // args field was set. The test compares references, so only the default instance itself takes
    // the replace branch.
    if (argsCase_ == 1 &&
        args_ != VoidProto.getDefaultInstance()) {
      args_ = VoidProto.newBuilder((VoidProto) args_)
          .mergeFrom(value).buildPartial();
    } else {
      args_ = value;
    }
    argsCase_ = 1;
  }
  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  private void clearGetLatestLocationArgs() {
    // Acts only when field 1 is current; if argsCase_ is 2, for example, requestUpdateArgs stays
    // in place.
    if (argsCase_ == 1) {
      argsCase_ = 0;
      args_ = null;
    }
  }

  public static final int REQUEST_UPDATE_ARGS_FIELD_NUMBER = 2;
  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  @Override
  public VoidProto getRequestUpdateArgs() {
    // Same guard as field 1; both fields have type VoidProto, so only the case number tells them
    // apart.
    if (argsCase_ == 2) {
       return (VoidProto) args_;
    }
    return VoidProto.getDefaultInstance();
  }
  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  private void setRequestUpdateArgs(VoidProto value) {
    value.getClass();
  args_ = value;
    argsCase_ = 2;
  }
  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  @SuppressWarnings("unused")
  private void setRequestUpdateArgs(
      VoidProto.Builder builderForValue) {
    args_ = builderForValue.build();
    argsCase_ = 2;
  }
  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  @SuppressWarnings("unused")
  private void mergeRequestUpdateArgs(VoidProto value) {
    // Merging into field 2 while field 1 is set takes the else branch: args_ is replaced and the
    // case moves from 1 to 2.
    if (argsCase_ == 2 &&
        args_ != VoidProto.getDefaultInstance()) {
      args_ = VoidProto.newBuilder((VoidProto) args_)
          .mergeFrom(value).buildPartial();
    } else {
      args_ = value;
    }
    argsCase_ = 2;
  }
  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  private void clearRequestUpdateArgs() {
    if (argsCase_ == 2) {
      argsCase_ = 0;
      args_ = null;
    }
  }

  public static final int START_OR_STOP_CONTINUOUS_UPDATE_ARGS_FIELD_NUMBER = 3;
  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  @Override
  public BoolProto getStartOrStopContinuousUpdateArgs() {
    // The cast to BoolProto is valid only because argsCase_ 3 is never paired with any other
    // payload type.
    if (argsCase_ == 3) {
       return (BoolProto) args_;
    }
    return BoolProto.getDefaultInstance();
  }
  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  private void setStartOrStopContinuousUpdateArgs(BoolProto value) {
    value.getClass();
  args_ = value;
    argsCase_ = 3;
  }
  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  @SuppressWarnings("unused")
  private void setStartOrStopContinuousUpdateArgs(
      BoolProto.Builder builderForValue) {
    args_ = builderForValue.build();
    argsCase_ = 3;
  }
  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  @SuppressWarnings("unused")
  private void mergeStartOrStopContinuousUpdateArgs(BoolProto value) {
    // Same merge-or-replace rule as the other args fields, applied to a BoolProto payload.
    if (argsCase_ == 3 &&
        args_ != BoolProto.getDefaultInstance()) {
      args_ = BoolProto.newBuilder((BoolProto) args_)
          .mergeFrom(value).buildPartial();
    } else {
      args_ = value;
    }
    argsCase_ = 3;
  }
  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  private void clearStartOrStopContinuousUpdateArgs() {
    if (argsCase_ == 3) {
      argsCase_ = 0;
      args_ = null;
    }
  }

  public static final int INSTALL_GEOFENCES_ARGS_FIELD_NUMBER = 4;
  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  @Override
  public GeofenceCollectionProto getInstallGeofencesArgs() {
    // Case 4 is the only args field whose payload is a GeofenceCollectionProto.
    if (argsCase_ == 4) {
       return (GeofenceCollectionProto) args_;
    }
    return GeofenceCollectionProto.getDefaultInstance();
  }
  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  private void setInstallGeofencesArgs(GeofenceCollectionProto value) {
    value.getClass();
  args_ = value;
    argsCase_ = 4;
  }
  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  @SuppressWarnings("unused")
  private void setInstallGeofencesArgs(
      GeofenceCollectionProto.Builder builderForValue) {
    args_ = builderForValue.build();
    argsCase_ = 4;
  }
  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  @SuppressWarnings("unused")
  private void mergeInstallGeofencesArgs(GeofenceCollectionProto value) {
    // Merges into an existing non-default GeofenceCollectionProto, or replaces the slot otherwise.
    if (argsCase_ == 4 &&
        args_ != GeofenceCollectionProto.getDefaultInstance()) {
      args_ = GeofenceCollectionProto.newBuilder((GeofenceCollectionProto) args_)
          .mergeFrom(value).buildPartial();
    } else {
      args_ = value;
    }
    argsCase_ = 4;
  }
  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  private void clearInstallGeofencesArgs() {
    if (argsCase_ == 4) {
      argsCase_ = 0;
      args_ = null;
    }
  }

  public static final int GET_LATEST_LOCATION_RESULT_FIELD_NUMBER = 5;
  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  @Override
  public DeviceLocationProto getGetLatestLocationResult() {
    // Reads the result slot, which is unaffected by any args setter or clear method.
    if (resultCase_ == 5) {
       return (DeviceLocationProto) result_;
    }
    return DeviceLocationProto.getDefaultInstance();
  }
  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  private void setGetLatestLocationResult(DeviceLocationProto value) {
    value.getClass();
  result_ = value;
    resultCase_ = 5;
  }
  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  @SuppressWarnings("unused")
  private void setGetLatestLocationResult(
      DeviceLocationProto.Builder builderForValue) {
    result_ = builderForValue.build();
    resultCase_ = 5;
  }
  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  @SuppressWarnings("unused")
  private void mergeGetLatestLocationResult(DeviceLocationProto value) {
    // Same merge-or-replace rule as the args fields, but on result_ and resultCase_.
    if (resultCase_ == 5 &&
        result_ != DeviceLocationProto.getDefaultInstance()) {
      result_ = DeviceLocationProto.newBuilder((DeviceLocationProto) result_)
          .mergeFrom(value).buildPartial();
    } else {
      result_ = value;
    }
    resultCase_ = 5;
  }
  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  private void clearGetLatestLocationResult() {
    // Clears only when field 5 is current, so calling it on a message with no result is a no-op.
    if (resultCase_ == 5) {
      resultCase_ = 0;
      result_ = null;
    }
  }

  /**
   * Writes at most one args field and at most one result field, args first, in field-number order.
   * A slot with case 0 writes nothing, so a message with both slots empty serialises to zero
   * bytes.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    if (argsCase_ == 1) {
      output.writeMessage(1, (VoidProto) args_);
    }
    if (argsCase_ == 2) {
      output.writeMessage(2, (VoidProto) args_);
    }
    if (argsCase_ == 3) {
      output.writeMessage(3, (BoolProto) args_);
    }
    if (argsCase_ == 4) {
      output.writeMessage(4, (GeofenceCollectionProto) args_);
    }
    if (resultCase_ == 5) {
      output.writeMessage(5, (DeviceLocationProto) result_);
    }
  }

  @Override
  public int getSerializedSize() {
    // A memoizedSerializedSize of -1 means the size has not been computed yet. Once it is stored,
    // later calls return it without re-examining the fields.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each present field costs a tag, a length prefix and the nested message bytes, as totalled by
    // computeMessageSize. For example, a nested message that serialises to zero bytes in field 1
    // costs 2 bytes: tag byte 10 and length byte 0.
    if (argsCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (VoidProto) args_);
    }
    if (argsCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (VoidProto) args_);
    }
    if (argsCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (BoolProto) args_);
    }
    if (argsCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (GeofenceCollectionProto) args_);
    }
    if (resultCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (DeviceLocationProto) result_);
    }
    // Cached so that writeTo callers and nested size computations do not walk the fields again.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the template for the message
   * to build; malformed input surfaces as InvalidProtocolBufferException.
   */
  public static LocationCommandProto parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LocationCommandProto parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocationCommandProto parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static LocationCommandProto parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static LocationCommandProto parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LocationCommandProto parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
   * can share one stream.
   */
  public static LocationCommandProto parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static LocationCommandProto parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static LocationCommandProto parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static LocationCommandProto parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Starts from DEFAULT_INSTANCE, so the new builder begins with both slots empty.
   */
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(LocationCommandProto prototype) {
    // Copies every set slot of prototype into a fresh builder through the merge path; prototype
    // itself is not changed.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code LocationCommandProto}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        LocationCommandProto, Builder> implements
      // @@protoc_insertion_point(builder_implements:LocationCommandProto)
      LocationCommandProtoOrBuilder {
    // Construct using com.calrarix.tokyostudio.proto.LocationCommandProto.newBuilder()
    private Builder() {
      // The builder's working instance starts as the shared default; copyOnWrite gives the builder
      // its own mutable copy before the first change, so the default is never altered.
      super(DEFAULT_INSTANCE);
    }

    @Override
    public ArgsCase
        getArgsCase() {
      return instance.getArgsCase();
    }

    /**
     * copyOnWrite must come before every mutation so the private mutator acts on the builder's own
     * copy, not on the shared default or on a message already returned by build().
     */
    public Builder clearArgs() {
      copyOnWrite();
      instance.clearArgs();
      return this;
    }

    @Override
    public ResultCase
        getResultCase() {
      return instance.getResultCase();
    }

    public Builder clearResult() {
      copyOnWrite();
      instance.clearResult();
      return this;
    }


    /**
     * <code>.VoidProto getLatestLocationArgs = 1;</code>
     */
    @Override
    public VoidProto getGetLatestLocationArgs() {
      // Read-only calls go straight to the working instance and need no copyOnWrite.
      return instance.getGetLatestLocationArgs();
    }
    /**
     * <code>.VoidProto getLatestLocationArgs = 1;</code>
     */
    public Builder setGetLatestLocationArgs(VoidProto value) {
      // Setting field 1 through the builder also discards any other args field, for the same
      // reason as the private setter.
      copyOnWrite();
      instance.setGetLatestLocationArgs(value);
      return this;
    }
    /**
     * <code>.VoidProto getLatestLocationArgs = 1;</code>
     */
    public Builder setGetLatestLocationArgs(
        VoidProto.Builder builderForValue) {
      copyOnWrite();
      instance.setGetLatestLocationArgs(builderForValue);
      return this;
    }
    /**
     * <code>.VoidProto getLatestLocationArgs = 1;</code>
     */
    public Builder mergeGetLatestLocationArgs(VoidProto value) {
      // If the builder already holds field 1, value is merged into it; otherwise value replaces
      // the slot.
      copyOnWrite();
      instance.mergeGetLatestLocationArgs(value);
      return this;
    }
    /**
     * <code>.VoidProto getLatestLocationArgs = 1;</code>
     */
    public Builder clearGetLatestLocationArgs() {
      // Leaves the builder's args untouched when a different args field is set.
      copyOnWrite();
      instance.clearGetLatestLocationArgs();
      return this;
    }

    /**
     * <code>.VoidProto requestUpdateArgs = 2;</code>
     */
    @Override
    public VoidProto getRequestUpdateArgs() {
      return instance.getRequestUpdateArgs();
    }
    /**
     * <code>.VoidProto requestUpdateArgs = 2;</code>
     */
    public Builder setRequestUpdateArgs(VoidProto value) {
      // Both VoidProto args fields share one slot, so setting field 2 after field 1 leaves only
      // field 2.
      copyOnWrite();
      instance.setRequestUpdateArgs(value);
      return this;
    }
    /**
     * <code>.VoidProto requestUpdateArgs = 2;</code>
     */
    public Builder setRequestUpdateArgs(
        VoidProto.Builder builderForValue) {
      copyOnWrite();
      instance.setRequestUpdateArgs(builderForValue);
      return this;
    }
    /**
     * <code>.VoidProto requestUpdateArgs = 2;</code>
     */
    public Builder mergeRequestUpdateArgs(VoidProto value) {
      copyOnWrite();
      instance.mergeRequestUpdateArgs(value);
      return this;
    }
    /**
     * <code>.VoidProto requestUpdateArgs = 2;</code>
     */
    public Builder clearRequestUpdateArgs() {
      copyOnWrite();
      instance.clearRequestUpdateArgs();
      return this;
    }

    /**
     * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
     */
    @Override
    public BoolProto getStartOrStopContinuousUpdateArgs() {
      return instance.getStartOrStopContinuousUpdateArgs();
    }
    /**
     * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
     */
    public Builder setStartOrStopContinuousUpdateArgs(BoolProto value) {
      // Replaces any args payload with the BoolProto and sets the case to 3.
      copyOnWrite();
      instance.setStartOrStopContinuousUpdateArgs(value);
      return this;
    }
    /**
     * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
     */
    public Builder setStartOrStopContinuousUpdateArgs(
        BoolProto.Builder builderForValue) {
      copyOnWrite();
      instance.setStartOrStopContinuousUpdateArgs(builderForValue);
      return this;
    }
    /**
     * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
     */
    public Builder mergeStartOrStopContinuousUpdateArgs(BoolProto value) {
      copyOnWrite();
      instance.mergeStartOrStopContinuousUpdateArgs(value);
      return this;
    }
    /**
     * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
     */
    public Builder clearStartOrStopContinuousUpdateArgs() {
      copyOnWrite();
      instance.clearStartOrStopContinuousUpdateArgs();
      return this;
    }

    /**
     * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
     */
    @Override
    public GeofenceCollectionProto getInstallGeofencesArgs() {
      return instance.getInstallGeofencesArgs();
    }
    /**
     * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
     */
    public Builder setInstallGeofencesArgs(GeofenceCollectionProto value) {
      // Replaces any args payload with the geofence collection and sets the case to 4.
      copyOnWrite();
      instance.setInstallGeofencesArgs(value);
      return this;
    }
    /**
     * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
     */
    public Builder setInstallGeofencesArgs(
        GeofenceCollectionProto.Builder builderForValue) {
      copyOnWrite();
      instance.setInstallGeofencesArgs(builderForValue);
      return this;
    }
    /**
     * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
     */
    public Builder mergeInstallGeofencesArgs(GeofenceCollectionProto value) {
      copyOnWrite();
      instance.mergeInstallGeofencesArgs(value);
      return this;
    }
    /**
     * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
     */
    public Builder clearInstallGeofencesArgs() {
      copyOnWrite();
      instance.clearInstallGeofencesArgs();
      return this;
    }

    /**
     * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
     */
    @Override
    public DeviceLocationProto getGetLatestLocationResult() {
      return instance.getGetLatestLocationResult();
    }
    /**
     * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
     */
    public Builder setGetLatestLocationResult(DeviceLocationProto value) {
      // Touches only the result slot, so an args field already set on the builder survives.
      copyOnWrite();
      instance.setGetLatestLocationResult(value);
      return this;
    }
    /**
     * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
     */
    public Builder setGetLatestLocationResult(
        DeviceLocationProto.Builder builderForValue) {
      copyOnWrite();
      instance.setGetLatestLocationResult(builderForValue);
      return this;
    }
    /**
     * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
     */
    public Builder mergeGetLatestLocationResult(DeviceLocationProto value) {
      copyOnWrite();
      instance.mergeGetLatestLocationResult(value);
      return this;
    }
    /**
     * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
     */
    public Builder clearGetLatestLocationResult() {
      copyOnWrite();
      instance.clearGetLatestLocationResult();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:LocationCommandProto)
  }
  /**
   * The runtime dispatches every lifecycle step through this switch. Each case either returns its
   * answer or throws, except MERGE_FROM_STREAM, which falls through into GET_DEFAULT_INSTANCE.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh instance with both slots empty, used by the runtime as a target for parsing or
        // copying.
        return new LocationCommandProto();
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
        // The visitor combines this instance with other slot by slot. The boolean passed with each
        // call says whether this side holds the same case as other.
        Visitor visitor = (Visitor) arg0;
        LocationCommandProto other = (LocationCommandProto) arg1;
        // The switch runs on other's case; when other has no args, visitOneofNotSet only reports
        // whether this side has one.
        switch (other.getArgsCase()) {
          case GET_LATEST_LOCATION_ARGS:
            args_ = visitor.visitOneofMessage(
                argsCase_ == 1, args_, other.args_);
            break;
          case REQUEST_UPDATE_ARGS:
            args_ = visitor.visitOneofMessage(
                argsCase_ == 2, args_, other.args_);
            break;
          case START_OR_STOP_CONTINUOUS_UPDATE_ARGS:
            args_ = visitor.visitOneofMessage(
                argsCase_ == 3, args_, other.args_);
            break;
          case INSTALL_GEOFENCES_ARGS:
            args_ = visitor.visitOneofMessage(
                argsCase_ == 4, args_, other.args_);
            break;
          case ARGS_NOT_SET:
            visitor.visitOneofNotSet(
                argsCase_ != 0);
            break;
        }

        // The result slot is visited on its own, after args, with the same pattern.
        switch (other.getResultCase()) {
          case GET_LATEST_LOCATION_RESULT:
            result_ = visitor.visitOneofMessage(
                resultCase_ == 5, result_, other.result_);
            break;
          case RESULT_NOT_SET:
            visitor.visitOneofNotSet(
                resultCase_ != 0);
            break;
        }
        // Only a merge copies case numbers. A nonzero case in other overrides this one, and a 0
        // keeps this side's case, so merging an empty command changes nothing. For example, if
        // this has argsCase_ 3 and other has 4, args_ was set from the visitor above and argsCase_
        // becomes 4.
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          int value = other.argsCase_;
          if (value != 0) { argsCase_ = value; }
          value = other.resultCase_;
          if (value != 0) { resultCase_ = value; }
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
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unrecognised tags are skipped, so such fields are dropped instead of failing the
                // parse. skipField returns false on an end-group tag, which also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left by 3, ORed with wire type 2 for
              // length-delimited data: 1 << 3 | 2 = 10. Likewise 18, 26, 34 and 42 stand for
              // fields 2 to 5.
              case 10: {
                VoidProto.Builder subBuilder = null;
                // If field 1 was already set, for example by an earlier occurrence in the same
                // stream, the new message is merged into it. If a different args field was set,
                // that field is replaced.
                if (argsCase_ == 1) {
                  subBuilder = ((VoidProto) args_).toBuilder();
                }
                args_ =
                    input.readMessage(
                        VoidProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((VoidProto) args_);
                  args_ = subBuilder.buildPartial();
                }
                // Set only after readMessage returns; if it throws, args_ and argsCase_ both keep
                // their earlier values.
                argsCase_ = 1;
                break;
              }
              case 18: {
                VoidProto.Builder subBuilder = null;
                if (argsCase_ == 2) {
                  subBuilder = ((VoidProto) args_).toBuilder();
                }
                args_ =
                    input.readMessage(
                        VoidProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((VoidProto) args_);
                  args_ = subBuilder.buildPartial();
                }
                argsCase_ = 2;
                break;
              }
              // Field 3 payloads are parsed with BoolProto's parser, so the stored object matches
              // the cast used by the getter.
              case 26: {
                BoolProto.Builder subBuilder = null;
                if (argsCase_ == 3) {
                  subBuilder = ((BoolProto) args_).toBuilder();
                }
                args_ =
                    input.readMessage(
                        BoolProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((BoolProto) args_);
                  args_ = subBuilder.buildPartial();
                }
                argsCase_ = 3;
                break;
              }
              // Field 4 payloads are parsed with GeofenceCollectionProto's parser, matching the
              // getter's cast.
              case 34: {
                GeofenceCollectionProto.Builder subBuilder = null;
                if (argsCase_ == 4) {
                  subBuilder = ((GeofenceCollectionProto) args_).toBuilder();
                }
                args_ =
                    input.readMessage(
                        GeofenceCollectionProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((GeofenceCollectionProto) args_);
                  args_ = subBuilder.buildPartial();
                }
                argsCase_ = 4;
                break;
              }
              // Field 5 goes into result_ independently of args_, so one stream can fill both
              // slots.
              case 42: {
                DeviceLocationProto.Builder subBuilder = null;
                if (resultCase_ == 5) {
                  subBuilder = ((DeviceLocationProto) result_).toBuilder();
                }
                result_ =
                    input.readMessage(
                        DeviceLocationProto.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom((DeviceLocationProto) result_);
                  result_ = subBuilder.buildPartial();
                }
                resultCase_ = 5;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Parse errors escape as a RuntimeException wrapping the protobuf exception, with this
          // partly filled instance attached as the unfinished message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // A plain IOException is first turned into an InvalidProtocolBufferException carrying
          // the same message text, so both paths wrap the same exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // Falls through to return the default instance.
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // PARSER is volatile, so the first read needs no lock. The second read inside the lock
        // keeps two threads from each creating and publishing a parser.
        com.google.protobuf.Parser<LocationCommandProto> parser = PARSER;
        if (parser == null) {
          synchronized (LocationCommandProto.class) {
            parser = PARSER;
            if (parser == null) {
              // The parser builds each message from DEFAULT_INSTANCE, tying parsing to the same
              // template as the static parseFrom methods.
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Reached only for a MethodToInvoke value that none of the cases above handle.
    throw new UnsupportedOperationException();
  }


  // @@protoc_insertion_point(class_scope:LocationCommandProto)
  private static final LocationCommandProto DEFAULT_INSTANCE = new LocationCommandProto();
  static {
    // Frozen once when the class loads. The same object serves as every getter's fallback, every
    // builder's starting point and every parse template, so it must never be mutated.
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * Returns the shared empty instance; callers must treat it as read-only.
   */
  public static LocationCommandProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until the GET_PARSER case first runs.
   */
  private static volatile com.google.protobuf.Parser<LocationCommandProto> PARSER;

  public static com.google.protobuf.Parser<LocationCommandProto> parser() {
    // Reaches the lazily created PARSER through the instance's getParserForType.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
