/*
 * Redeems one purchase at a time per token. It first asks the managed layer over "RedeemPurchase",
 * and only after the managed layer agrees does it consume the purchase with the billing client. A
 * set of tokens in progress refuses a second redeem of the same purchase while the first is still
 * running.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.sytenia.platform.nativeutil.ManagedProxy
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.Serializable

/**
 * Redeems purchases through the managed layer ("RedeemPurchase"), then consumes them.
 */
class RedeemHandler(
  private val managedProxy: ManagedProxy,
  private val billingClientWrapper: BillingClientWrapper
) {
  /**
   * Holds the tokens of purchases whose redeem call has not yet returned.
   */
  private val purchaseTokensInProgress = mutableSetOf<String>()

  @Serializable
  internal data class RedeemRequest(val PurchaseData: String, val PurchaseId: String, val SkuId: String)

  @Serializable
  internal data class RedeemResponse(val Succeeded: Boolean)

  /**
   * True only when the managed layer redeemed the purchase and it was then consumed. A purchase
   * already being redeemed is refused.
   */
  suspend fun tryRedeemAndConsumePurchase(purchase: Purchase): Boolean {
    val token = purchase.purchaseToken
    // The add returns false when the token is already present, which marks a redeem that is still
    // running.
    if (!purchaseTokensInProgress.add(token)) {
      IapLog.error("[Redeem] Purchase of '${purchase.products}' is already being redeemed")
      return false
    }
    try {
      // The product ids are joined with commas, so the products ["a", "b"] are sent as "a,b".
      val response = managedProxy.sendTwoWayManagedRequest<RedeemRequest, RedeemResponse>(
        "RedeemPurchase", RedeemRequest(purchase.originalJson, token, purchase.products.joinToString(",")))
      // A refused purchase is not consumed.
      if (!response.Succeeded) {
        IapLog.error("[Redeem] The managed layer refused to redeem '${purchase.products}'")
        return false
      }
      // After a successful redeem, a missing client gives false and leaves the purchase
      // unconsumed.
      val billingClient = billingClientWrapper.lazyConnectBillingClient() ?: return false
      val consumeResult = suspendCancellableCoroutine { continuation ->
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { billingResult, _ ->
          continuation.resume(billingResult)
        }
      }
      IapLog.verbose("[Redeem] Consumed '${purchase.products}': ${consumeResult.toDebugString()}")
      return isSuccess(consumeResult)
    } finally {
      // The token is removed on every exit, including returns, exceptions and cancellation, so a
      // later attempt can redeem the purchase again.
      purchaseTokensInProgress.remove(token)
    }
  }
}
