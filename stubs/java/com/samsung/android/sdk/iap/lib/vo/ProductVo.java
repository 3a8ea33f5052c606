/*
 * Keeps each product value as passed to the constructor, whereas the SDK's ProductVo parses them
 * from a JSON string.
 */
package com.samsung.android.sdk.iap.lib.vo;

/**
 * Stand-in for the Samsung IAP SDK's product details (part of the SDK stand-in; see IapHelper).
 */
public class ProductVo {
    private final String itemId;
    private final String itemName;
    private final String itemDesc;
    private final Double itemPrice;
    private final String itemPriceString;
    private final String currencyCode;
    private final String type;

    public ProductVo(String itemId, String itemName, String itemDesc, Double itemPrice, String itemPriceString,
            String currencyCode, String type) {
        this.itemId = itemId;
        this.itemName = itemName;
        this.itemDesc = itemDesc;
        this.itemPrice = itemPrice;
        this.itemPriceString = itemPriceString;
        this.currencyCode = currencyCode;
        this.type = type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public Double getItemPrice() {
        return itemPrice;
    }

    public String getItemPriceString() {
        return itemPriceString;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /** "item" or "subscription". */
    public String getType() {
        return type;
    }
}
