package com.samsung.android.sdk.iap.lib.vo;

/**
 * Stand-in for the Samsung IAP SDK's result of consuming one purchase (part of the SDK
 * stand-in; see IapHelper): status code 0 is consumed.
 */
public class ConsumeVo {
    private final String purchaseId;
    private final int statusCode;

    public ConsumeVo(String purchaseId, int statusCode) {
        this.purchaseId = purchaseId;
        this.statusCode = statusCode;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
