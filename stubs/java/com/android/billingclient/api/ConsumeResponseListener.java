package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's listener of consume answers (part of the billing client
 * stand-in; see BillingClient).
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
