package com.samsung.android.sdk.iap.lib.vo;

/**
 * Stand-in for the Samsung IAP SDK's completed payment (part of the SDK stand-in; see IapHelper).
 */
public class PurchaseVo extends OwnedProductVo {
    private final String passThroughParam;

    /**
     * The SDK parses these from JSON.
     */
    public PurchaseVo(String itemId, String purchaseId, String jsonString, boolean consumable, String passThroughParam) {
        super(itemId, purchaseId, jsonString, consumable);
        this.passThroughParam = passThroughParam;
    }

    public String getPassThroughParam() {
        return passThroughParam;
    }
}
