/*
 * Declares a singular extension of google.protobuf.FieldOptions at field number 96000 whose value
 * is a ProtocAnnotation message, plus a helper that adds it to an extension registry.
 */
package com.calrarix.platform.niaprotoc;

public final class ProtocAnnotationOuterClass {

    /**
     * <code>extend .google.protobuf.FieldOptions { ... }</code>
     */
    public static final int ANNOTATION_FIELD_NUMBER = 96000;
    /**
     * The null argument supplies no enum lookup, since the value type is a message; when a
     * FieldOptions carries no such option, reading the extension yields the empty ProtocAnnotation
     * default.
     */
    public static final
    com.google.protobuf.GeneratedMessageLite.GeneratedExtension<
            com.google.protobuf.DescriptorProtos.FieldOptions,
            ProtocAnnotation> annotation = com.google.protobuf.GeneratedMessageLite
            .newSingularGeneratedExtension(
                    com.google.protobuf
                            .DescriptorProtos
                            .FieldOptions.getDefaultInstance(),
                    ProtocAnnotation.getDefaultInstance(),
                    ProtocAnnotation.getDefaultInstance(),
                    null,
                    ANNOTATION_FIELD_NUMBER,
                    com.google.protobuf
                            .WireFormat.FieldType.MESSAGE,
                    ProtocAnnotation.class);

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
        // When FieldOptions is parsed with a registry that lacks this extension, field 96000 stays
        // as unknown bytes instead of becoming a ProtocAnnotation.
        registry.add(ProtocAnnotationOuterClass.annotation);
    }

    /**
     * Private so the holder class is never instantiated.
     */
    private ProtocAnnotationOuterClass() {}

}
