package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's purchase (part of the billing client stand-in; see
 * BillingClient).
 */
public final class Purchase {
    /** Purchase states, as the Play Billing client numbers them. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String orderId;
    private final List<String> products;
    private final String purchaseToken;
    int purchaseState;

    Purchase(String orderId, List<String> products, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.products = products;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    /** Null while the purchase is pending, as Play gives no order id until it is paid. */
    public String getOrderId() {
        return purchaseState == PurchaseState.PENDING ? null : orderId;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    /**
     * Built from these fields; the Play Billing client returns the JSON Play sent.
     */
    public String getOriginalJson() {
        return "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + products.get(0)
                + "\",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":" + purchaseState + "}";
    }
}
