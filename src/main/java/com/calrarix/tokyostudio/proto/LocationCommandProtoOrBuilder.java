package com.calrarix.tokyostudio.proto;

/**
 * Read view shared by LocationCommandProto and its builder.
 */
public interface LocationCommandProtoOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>.VoidProto getLatestLocationArgs = 1;</code>
   */
  VoidProto getGetLatestLocationArgs();

  /**
   * <code>.VoidProto requestUpdateArgs = 2;</code>
   */
  VoidProto getRequestUpdateArgs();

  /**
   * <code>.BoolProto startOrStopContinuousUpdateArgs = 3;</code>
   */
  BoolProto getStartOrStopContinuousUpdateArgs();

  /**
   * <code>.GeofenceCollectionProto installGeofencesArgs = 4;</code>
   */
  GeofenceCollectionProto getInstallGeofencesArgs();

  /**
   * <code>.DeviceLocationProto getLatestLocationResult = 5;</code>
   */
  DeviceLocationProto getGetLatestLocationResult();

  /**
   * Reports which args field is set. Check it before relying on an args getter.
   */
  LocationCommandProto.ArgsCase getArgsCase();

  /**
   * Reports the result side, independently of the args case.
   */
  LocationCommandProto.ResultCase getResultCase();
}
