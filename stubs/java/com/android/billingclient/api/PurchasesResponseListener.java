package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's listener of owned-purchase query answers (part of the billing client
 * stand-in; see BillingClient).
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
