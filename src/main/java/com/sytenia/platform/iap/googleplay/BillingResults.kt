/*
 * Collects helpers around Play Billing results. One helper turns the callback-based product query
 * into a suspending call, one gives the success test used across the module, and the rest build
 * the text for the logs.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Carries the billing result and the product list of one query together, as the callback returns
 * them.
 */
data class BillingClientQueryProductDetailsResults(
  val billingResult: BillingResult,
  val skuDetails: List<ProductDetails>
)

/**
 * Suspends until the billing client answers the product query.
 */
suspend fun BillingClient.queryProductDetailsAsyncCoroutine(
  params: QueryProductDetailsParams
): BillingClientQueryProductDetailsResults = suspendCancellableCoroutine { continuation ->
  queryProductDetailsAsync(params) { billingResult, productDetails ->
    continuation.resume(BillingClientQueryProductDetailsResults(billingResult, productDetails))
  }
}

/**
 * Only the OK code counts as success; every other code, including user cancellation, is false.
 */
fun isSuccess(billingResult: BillingResult): Boolean = billingResult.responseCode == BillingResponseCode.OK

/**
 * Codes not listed here become "UNKNOWN(n)" with the raw number, so the logs still show unexpected
 * codes.
 */
fun BillingResult.getResponseCodeStr(): String = when (responseCode) {
  BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
  BillingResponseCode.OK -> "OK"
  BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
  BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
  BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
  BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
  else -> "UNKNOWN($responseCode)"
}

/**
 * Gives the code name followed by the debug message in parentheses, for example "OK (message)".
 */
fun BillingResult.toDebugString(): String = "${getResponseCodeStr()} ($debugMessage)"

/**
 * The extension and this function would both compile to a static toDebugString(BillingResult) in
 * the same file class, so this one takes another JVM name for Java callers.
 */
@JvmName("debugStringOf")
fun toDebugString(billingResult: BillingResult): String = billingResult.toDebugString()

/**
 * Any state other than PURCHASED or PENDING is shown as UNSPECIFIED_STATE.
 */
fun Purchase.getPurchaseStateStr(): String = when (purchaseState) {
  Purchase.PurchaseState.PURCHASED -> "PURCHASED"
  Purchase.PurchaseState.PENDING -> "PENDING"
  else -> "UNSPECIFIED_STATE"
}
