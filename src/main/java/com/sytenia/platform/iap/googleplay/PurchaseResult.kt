package com.sytenia.platform.iap.googleplay

/**
 * The outcome of a user purchase; value is the string sent to the managed layer.
 */
enum class PurchaseResult(val value: String) {
  /**
   * The managed layer matches on value. The constant names can change, but the strings cannot.
   */
  SUCCESS("Success"),
  FAILURE("Failure"),
  USER_CANCELLED("UserCancelled"),
  PURCHASE_DEFERRED("PurchaseDeferred"),
  BILLING_UNAVAILABLE("BillingUnavailable")
}
