/*
 * Runs a Samsung payment for each native "PurchaseItem" request and reports the outcome as a
 * result string. start registers handlePurchaseItemRequest with ManagedProxy, and each request
 * then flows through handlePurchaseItemRequestImpl: it starts the payment, checks the returned
 * purchase against the request, redeems it through RedeemHandler and, for consumable items,
 * consumes it. Each failure or cancellation at any step stops the flow early with a matching
 * PurchaseResult, so consumption is only reached after a successful redemption.
 */
package com.sytenia.platform.iap.samsung

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable
import kotlin.random.Random

internal class PurchaseHandler(
    private val iapScope: CoroutineScope,
    private val activity: Activity,
    private val skuInfoProvider: SkuInfoProvider,
    private val redeemHandler: RedeemHandler,
    private val managedProxy: ManagedProxy,
    private val queryPurchaseHandler: QueryPurchaseHandler,
    private val samsungApi: SamsungApi,
) {
    private val uiThreadHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by start, whose assertion fails the check if start is called a second time.
     */
    private var hasStarted = false

    /**
     * With kotlinx.serialization the property names become the serialized keys, so renaming SkuId
     * or DeveloperPayload changes the exchanged format.
     */
    @Serializable
    internal data class PurchaseItemRequest(
        val SkuId: String,
        val DeveloperPayload: String,
    )

    @Serializable
    internal data class PurchaseItemResponse(
        val PurchaseResult: String
    )

    /**
     * Must run once before any purchase can be handled; later requests arrive through the
     * registered "PurchaseItem" handler in iapScope.
     */
    fun start() {
        NiaAssert.that(!this.hasStarted)
        this.hasStarted = true

        managedProxy.registerTwoWayNativeRequestHandler<PurchaseItemRequest, PurchaseItemResponse>(
            "PurchaseItem",
            iapScope
        ) { purchaseRequest ->
            handlePurchaseItemRequest(purchaseRequest)
        }
    }

    // -------------------------------------------------------------------------------------------
    // Purchase Item Request Handlers
    // -------------------------------------------------------------------------------------------

    internal suspend fun handlePurchaseItemRequest(purchaseRequest: PurchaseItemRequest) : PurchaseItemResponse {
        // The response carries only the string value of the PurchaseResult computed below.
        return PurchaseItemResponse(handlePurchaseItemRequestImpl(purchaseRequest).value)
    }


    /**
     * Returns SUCCESS only after the payment completes, the passthrough matches, redemption
     * succeeds and, for consumable items, exactly one consume result comes back.
     */
    private suspend fun handlePurchaseItemRequestImpl(purchaseRequest: PurchaseItemRequest) : PurchaseResult {
        IapLog.verbose("[Purchase] Received purchase request for sku '${purchaseRequest.SkuId}'")
        // Random passthrough value, checked against the purchase result to confirm it belongs to this request.
        val passthroughParameter = "NianticPlatformIapSamsung(${Random.nextInt()})"
        // invokeStarted is false when the payment call could not be issued at all, and then
        // neither of the other two values is read.
        val (invokeStarted, startPaymentError, purchaseVo) = samsungApi.startPayment(purchaseRequest.SkuId, passthroughParameter)
        if (!invokeStarted) {
            IapLog.error("[Purchase] Failed to send payment request to samsung API when attempting to buy sku '${purchaseRequest.SkuId}'.  Will try again later.")
            return PurchaseResult.FAILURE
        }
        // A started payment is expected to report a status object even on success, where its code
        // is 0; a missing status is treated as failure.
        if (startPaymentError == null) {
            IapLog.error("[Purchase] Unexpected result returned from payment request to samsung API for sku '${purchaseRequest.SkuId}'")
            return PurchaseResult.FAILURE
        }

        // Code 1 is reported as a cancellation and code 0 falls through to the purchase checks;
        // for example, -1003 maps to ITEM_ALREADY_OWNED, while -1002 maps to FAILURE with the
        // extra hint logged.
        if (startPaymentError.errorCode == 1) {
            IapLog.verbose("[Purchase] User payment was cancelled for sku '${purchaseRequest.SkuId}'.  Details: ${startPaymentError.toDebugString()}")
            return PurchaseResult.USER_CANCELLED
        }
        else if (startPaymentError.errorCode != 0) {

            val errorSuffix = if (startPaymentError.errorCode == -1002) { "One common explanation for this error is that the given sku has an unconsumed transaction in the payment queue"} else { "" }

            IapLog.error("[Purchase] User payment failed for sku '${purchaseRequest.SkuId}'.  Details: ${startPaymentError.toDebugString()}. $errorSuffix")
            return when (startPaymentError.errorCode) {
                -1007, -1005, -1012 -> PurchaseResult.SKU_NOT_AVAILABLE
                -1003 -> PurchaseResult.ITEM_ALREADY_OWNED
                -1014, -1013 -> PurchaseResult.BILLING_UNAVAILABLE
                else -> PurchaseResult.FAILURE
            }
        }

        if (purchaseVo == null) {
            IapLog.error("[Purchase] Unexpected result returned from payment request to samsung API for sku '${purchaseRequest.SkuId}'.")
            return PurchaseResult.FAILURE
        }
        // The returned purchase must be for the sku that was requested.
        NiaAssert.that(purchaseVo.itemId == purchaseRequest.SkuId)

        // The random value sent with the payment must come back unchanged, or the purchase is
        // rejected instead of being redeemed.
        if (purchaseVo.passThroughParam != passthroughParameter) {
            IapLog.error("[Purchase] Unexpected passthrough value returned from samsung purchase for sku '${purchaseRequest.SkuId}'")
            return PurchaseResult.FAILURE
        }

        IapLog.verbose("[Purchase] User payment completed successfully for sku '${purchaseRequest.SkuId}'.  Attempting to redeem next.  Details: ${startPaymentError.toDebugString()}")

        // When redemption fails, FAILURE is returned before any consume request is made.
        val redeemed = this.redeemHandler.tryRedeemPurchase(purchaseVo.jsonString, purchaseVo.purchaseId, purchaseVo.itemId)
        if (!redeemed) {
            return PurchaseResult.FAILURE
        }

        // Now attempt to consume the purchase
        if (purchaseVo.isConsumable) {
            // Only this purchase's id is sent, so the result list should hold at most one entry.
            val (invokeStarted, consumePurchaseError, consumeResultList) =
                samsungApi.consumePurchasedItems(listOf(purchaseVo.purchaseId))

            if (!invokeStarted) {
                IapLog.error("[Purchase] Failed to send consume request to samsung servers for sku '${purchaseRequest.SkuId}'!  " +
                        "Will try again another time.  Details: ${consumePurchaseError?.toDebugString()}")
                return PurchaseResult.FAILURE
            }

            // Null when the list is null or empty, which is checked only after the status.
            val consumeResultItem = consumeResultList?.firstOrNull()

            // A missing or unsuccessful consume status fails the purchase even though redemption
            // has already succeeded.
            if (consumePurchaseError == null || !consumePurchaseError.isSuccess()) {

                IapLog.error("[Purchase] Failed to consume user initiated purchase for sku '${purchaseVo.itemId}'!  " +
                        "Result: ${consumePurchaseError?.toDebugString()}, Consume Details: ${consumeResultItem?.toDebugString()}")
                return PurchaseResult.FAILURE
            } else {

                if (consumeResultItem == null) {
                    IapLog.error("[Purchase] Received null or empty ConsumeVo list when attempting to consume the purchase for sku '${purchaseRequest.SkuId}'!  " +
                            "Result: ${consumePurchaseError.toDebugString()}")
                    return PurchaseResult.FAILURE
                } else if (consumeResultList.count() > 1) {
                    IapLog.error("[Purchase] Unexpected state returned while attempting to consume the purchase for sku '${purchaseRequest.SkuId}'!  " +
                            "Result: ${consumePurchaseError.toDebugString()}")
                    return PurchaseResult.FAILURE
                }

                IapLog.verbose("[Purchase] User initiated purchase for sku '${purchaseVo.itemId}' was successfully consumed!  " +
                        "Result: ${consumePurchaseError.toDebugString()}, Consume Details: ${consumeResultItem.toDebugString()}")
                return PurchaseResult.SUCCESS
            }
        }

        // Non-consumable items succeed once redemption succeeds, with no consume step.
        return PurchaseResult.SUCCESS
    }
}
