package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing client's connection listener (part of the billing client
 * stand-in; see BillingClient).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
