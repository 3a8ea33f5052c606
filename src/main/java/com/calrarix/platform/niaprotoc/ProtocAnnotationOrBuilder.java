package com.calrarix.platform.niaprotoc;

/**
 * Read access shared by the message and its builder, so callers can take either one.
 */
public interface ProtocAnnotationOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string tag = 1;</code>
     * @return The tag.
     */
    java.lang.String getTag();
    /**
     * <code>string tag = 1;</code>
     * @return The bytes for tag.
     */
    com.google.protobuf.ByteString
    getTagBytes();
}
