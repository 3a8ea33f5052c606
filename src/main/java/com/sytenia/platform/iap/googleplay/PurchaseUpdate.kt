package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Represents a purchase update from Google Play.
 *
 * @param billingResult Result of the billing operation.
 * @param purchase The purchase that was updated.
 */
data class PurchaseUpdate(val billingResult: BillingResult, val purchase: Purchase)
