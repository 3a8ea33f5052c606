package com.samsung.android.sdk.iap.lib.helper;

/**
 * Stand-in for the Samsung IAP SDK's definitions (part of the SDK stand-in; see IapHelper).
 */
public final class HelperDefine {
    private HelperDefine() {}

    public enum OperationMode {
        OPERATION_MODE_PRODUCTION,
        OPERATION_MODE_TEST,
        OPERATION_MODE_TEST_FAILURE
    }
}
