package com.samsung.android.sdk.iap.lib.vo;

/**
 * Stand-in for the Samsung IAP SDK's result of a call (part of the SDK stand-in; see IapHelper):
 * error code 0 is success.
 */
public class ErrorVo {
    private final int errorCode;
    private final String errorString;

    public ErrorVo(int errorCode, String errorString) {
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorString() {
        return errorString;
    }
}
