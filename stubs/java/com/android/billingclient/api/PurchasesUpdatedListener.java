package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for the Play Billing client's listener of purchase updates (part of the billing client
 * stand-in; see BillingClient).
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
