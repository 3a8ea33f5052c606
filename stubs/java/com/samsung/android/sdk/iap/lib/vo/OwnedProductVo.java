/*
 * Keeps constructor arguments as fields; the SDK's class parses them from its JSON string.
 */
package com.samsung.android.sdk.iap.lib.vo;

/**
 * Stand-in for the Samsung IAP SDK's owned purchase (part of the SDK stand-in; see IapHelper).
 */
public class OwnedProductVo {
    private final String itemId;
    private final String purchaseId;
    private final String jsonString;
    private final boolean consumable;

    public OwnedProductVo(String itemId, String purchaseId, String jsonString, boolean consumable) {
        this.itemId = itemId;
        this.purchaseId = purchaseId;
        this.jsonString = jsonString;
        this.consumable = consumable;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public boolean isConsumable() {
        return consumable;
    }
}
