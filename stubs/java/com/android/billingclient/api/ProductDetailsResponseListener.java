package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's listener of product query answers (part of the billing client
 * stand-in; see BillingClient).
 */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
