package com.sytenia.platform.iap.samsung

import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import com.sytenia.platform.nativeutil.internal.NativeUtilLog

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A utility class for redeeming Samsung IAP purchases.
 */
class RedeemHandler internal constructor(private val managedProxy: ManagedProxy) {
  private val purchaseIdsInProgress = mutableSetOf<String>()
  private val redeemedPurchaseIds = mutableSetOf<String>()

  /**
   * Returns whether a redeem operation is in progress.
   */
  fun isRedeemInProgress(purchaseId: String): Boolean = purchaseIdsInProgress.contains(purchaseId)

  /**
   * Returns whether a purchase has been redeemed already.
   */
  fun hasPurchaseBeenRedeemed(purchaseId: String): Boolean =
    redeemedPurchaseIds.contains(purchaseId)

  /**
   * Attempts to redeem a purchase with Samsung IAP.
   *
   * Only allows for one redeem operation per-purchase ID at a time - attempts to redeem the same
   * purchase during an operation already in progress will fail.
   *
   * @param jsonString A JSON-formatted string containing a receipt.
   * @param purchaseId An identifying string for this purchase.
   * @param itemId An identifying string for the item that was purchased.
   * @return True if the purchase was successfully redeemed, false if the operation failed.
   */
  suspend fun tryRedeemPurchase(jsonString: String, purchaseId: String, itemId: String): Boolean {
    // An already redeemed ID reports success without contacting the managed layer again.
    if (redeemedPurchaseIds.contains(purchaseId)) {
      IapLog.verbose(
        "[Redeem] Requested purchase of sku '$itemId' ('$purchaseId') has already been redeemed"
      )
      return true
    }
    // The set add doubles as the lock: it returns false when another call already holds this
    // purchase ID.
    if (!purchaseIdsInProgress.add(purchaseId)) {
      IapLog.error(
        "[Redeem] Attempted to redeem purchase that is already in the process of " +
          "being redeemed (sku '$itemId')"
      )
      return false
    }

    try {
      val startTime = System.currentTimeMillis()
      val success = tryRedeemPurchaseImpl(jsonString, purchaseId, itemId)
      // Wall-clock milliseconds; a duration of 2500 is logged as 2.5 seconds.
      val duration = System.currentTimeMillis() - startTime
      IapLog.verbose("[Redeem] Redeem operation completed in ${duration / 1000.0} seconds for skus: $itemId")
      // Only a true result is recorded, so a failed or unanswered redeem can be retried later with
      // the same purchase ID.
      if (success) redeemedPurchaseIds.add(purchaseId)
      return success
    } finally {
      // Runs even when the suspended call throws or is cancelled, so a purchase ID never stays
      // locked as in progress.
      val removed = purchaseIdsInProgress.remove(purchaseId)
      NiaAssert.that(removed)
    }
  }

  @Serializable
  private data class RedeemRequest(
    val PurchaseData: String,
    val PurchaseId: String,
    val SkuId: String
  )

  @Serializable
  internal data class RedeemResponse(
    val Succeeded: Boolean
  )

  private suspend fun tryRedeemPurchaseImpl(
    jsonString: String,
    purchaseId: String,
    itemId: String
  ): Boolean {
    val redeemRequest =
      RedeemRequest(PurchaseData = jsonString, PurchaseId = purchaseId, SkuId = itemId)

    IapLog.verbose("[Redeem] Attempting to redeem purchase of sku '$itemId' (purchase id $purchaseId)...")
    // Send the request to the managed layer and wait for its response
    val redeemResponse = suspendCoroutine<RedeemResponse> { continuation ->
      val strReq = Json.encodeToString(redeemRequest)

      // Resume once the managed layer responds
      val requestId = ++managedProxy._requestCount
      // Must be registered before the message is sent, because the reply is looked up by request
      // ID.
      managedProxy._managedResponseHandlerMap[requestId] = { responseStr ->
        val response: RedeemResponse? = try {
          Json.decodeFromString<RedeemResponse?>(responseStr)
        } catch (e: Exception) {
          NativeUtilLog.error("Failed to decode given json.  Details: $e\nGiven json:\n" + responseStr)
          null
        }

        // An answer that does not decode counts as not redeemed.
        continuation.resume(response ?: RedeemResponse(false))
      }

      NativeUtilLog.trace(
        "Sending two way native request to managed layer with request name '" +
          "RedeemPurchase' and request ID '$requestId' and contents: $strReq"
      )
      managedProxy.managedCallback.ReceiveNativeMessage(
        ManagedProxy.MessageModes.TwoWayRequest.toString(),
        "RedeemPurchase",
        requestId,
        strReq
      )
    }

    if (redeemResponse.Succeeded) {
      IapLog.verbose("[Redeem] Sku '$itemId' was successfully redeemed")
    } else {
      IapLog.error("[Redeem] Sku '$itemId' failed to be redeemed")
    }

    return redeemResponse.Succeeded
  }
}
