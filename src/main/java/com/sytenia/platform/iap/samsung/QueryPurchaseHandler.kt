/*
 * Keeps owned Samsung purchases redeemed and consumed: start registers executeQueryPurchases for
 * every "OnResume" native request and also launches one query at once. Each query fetches the
 * owned list through SamsungApi, passes each purchase not already being redeemed to RedeemHandler,
 * collects the consumable ones that redeemed successfully and consumes them in one batch call. Two
 * flags shared across calls gate the work: one drops calls that overlap a running query, the other
 * makes the first call after a failed or thrown query return without querying. start must be
 * called once before any of this happens.
 */
package com.sytenia.platform.iap.samsung

import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import com.sytenia.platform.nativeutil.NiaLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Looks up owned Samsung purchases on start and whenever the app reports "OnResume", redeems
// them through the RedeemHandler and then consumes the redeemed consumable purchases.
class QueryPurchaseHandler(
        private val redeemHandler: RedeemHandler,
        private val iapScope: CoroutineScope,
        private val managedProxy: ManagedProxy,
        private val samsungApi: SamsungApi
) {

    // Set after a failed or aborted query; the next OnResume notification is then ignored.
    private var skipNextOnResumeEvent = false
    /**
     * True only while executeQueryPurchasesImpl runs; a call arriving while the running query is
     * suspended in a Samsung call returns at once and is not queued or retried.
     */
    private var queryPurchaseInProgress = false

    // True if the start method has already been called.
    private var hasStarted = false

    fun start() {
        // A second start call fails this assertion rather than registering the handler again.
        NiaAssert.that(!hasStarted)
        hasStarted = true

        // The method reference is the handler, so every "OnResume" request runs a full
        // executeQueryPurchases in iapScope.
        managedProxy
                .registerOneWayNativeRequestHandler("OnResume", iapScope, this::executeQueryPurchases)

        // Runs one query right away so purchases are processed without waiting for the first
        // resume.
        iapScope.launch { executeQueryPurchases() }

    }

    /**
     * The skip flag is checked before the in-progress flag, so it is consumed by the very next
     * call even if a query is still running. Example: a query fails and sets the flag; the next
     * call clears it and returns; the call after that queries again.
     */
    suspend fun executeQueryPurchases() {
        if (skipNextOnResumeEvent) {
            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Received OnResume notification, but skipping this one"
            )
            skipNextOnResumeEvent = false
            return
        }

        NiaLog.v(IapLog.channelName, "[QueryPurchase] Received OnResume notification")

        if (queryPurchaseInProgress) {
            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Query purchase triggered but it is already in progress, so skipping second request"
            )
            return
        }

        queryPurchaseInProgress = true
        try {

            // False covers connection failures, null or unsuccessful store results and consume
            // failures; redeem failures of single items do not count.
            val success = executeQueryPurchasesImpl()
            // If the query failed, ensure we skip the NEXT OnResume.
            if (!success) {
                skipNextOnResumeEvent = true
            }

        } catch (exception: Throwable) {
            // Always ensure the next event will be skipped.
            skipNextOnResumeEvent = true
            // The exception still propagates to the caller, and the finally block below clears the
            // in-progress flag so later calls are not blocked for good.
            throw exception
        } finally {
            queryPurchaseInProgress = false
        }

    }

    // Returns true if we got a successful OK response back false otherwise.
    suspend fun executeQueryPurchasesImpl(): Boolean {
        NiaLog.v(
            IapLog.channelName,
            "[QueryPurchase] Sending Query Purchase request to samsung store (aka getOwnedList)"
        )

        // The three values are checked in order: the transport flag, then a non-null successful
        // base result, then a non-null product list; any failed check returns false.
        val (success, baseResult, ownedProducts) = samsungApi.getOwnedList("all")

        if (!success) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Failed when looking up previous purchases!  Unable to connect to samsung server.  Will try again later."
            )
            return false
        }

        if (baseResult == null) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Failed when looking up previous purchases!  Received null value for request result"
            )
            return false
        }

        if (!baseResult.isSuccess) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Failure when looking up previous purchases!  Details: ${baseResult.toDebugString()}"
            )
            return false
        }

        // Ensure that the owned products variable is not null.
        if (ownedProducts == null) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Unexpected state when looking up previous purchases!  getOwnedList returned a null list of purchases"
            )
            return false
        }

        if (ownedProducts.isEmpty()) {
            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Received zero purchases back via samsung getOwnedList method.  Details: ${baseResult.toDebugString()}"
            )
            // An empty owned list counts as a successful query, so the next OnResume is not
            // skipped.
            return true
        }

        NiaLog.v(
            IapLog.channelName,
            "[QueryPurchase] Successfully retrieved ${ownedProducts.size} previous purchases via samsung getOwnedList method.  Now adding them to purchase queue.  Details: ${baseResult.toDebugString()}"
        )

        // Only consumables whose redeem returned true are collected; non-consumables are never
        // consumed here.
        val idsToConsume = mutableListOf<String>()
        for (eachProduct in ownedProducts) {
            val purchaseId = eachProduct.purchaseId
            // Purchases RedeemHandler is already processing are skipped so the same purchase id is
            // not redeemed twice at once.
            if (redeemHandler.isRedeemInProgress(purchaseId)) {
                NiaLog.v(
                    IapLog.channelName,
                    "[QueryPurchase] Redeem already in progress for purchase of sku '${eachProduct.itemId}'.  Skipping purchase."
                )
                continue
            }

            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Attempting to redeem purchase of sku '${eachProduct.itemId}' (purchase id '${eachProduct.purchaseId}')"
            )
            val redeemResult = redeemHandler.tryRedeemPurchase(
                eachProduct.jsonString,
                eachProduct.purchaseId,
                eachProduct.itemId
            )

            if (redeemResult) {
                if (eachProduct.isConsumable) {
                    NiaLog.v(
                        IapLog.channelName,
                        "[QueryPurchase] Successfully redeemed consumable sku '${eachProduct.itemId}'")
                    idsToConsume.add(eachProduct.purchaseId)
                } else {
                    NiaLog.v(
                        IapLog.channelName,
                        "[QueryPurchase] Successfully redeemed non consumable sku '${eachProduct.itemId}'")
                }

            } else {
                // A failed redeem is only logged: the purchase is not consumed and the method can
                // still return true.
                NiaLog.e(
                    IapLog.channelName,
                    "[QueryPurchase] Failed to redeem sku '${eachProduct.itemId}'"
                )
            }
        }

        // With nothing collected, for example all owned items are non-consumable or all redeems
        // failed, the query counts as a success and no consume request is sent.
        if (idsToConsume.size == 0) {
            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Completed processing owned list and found zero purchases to consume"
            )
            return true
        }

        NiaLog.v(
            IapLog.channelName,
            "[QueryPurchase] Sending ${idsToConsume.size} purchase ids to samsung api to be consumed"
        )
        // All collected ids go in a single request; its result is checked the same way as the
        // owned-list result.
        val (listSuccess, commandBaseResult, consumeResponseItems) =
            samsungApi.consumePurchasedItems(idsToConsume)
        if (!listSuccess) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Failed to send consume request to samsung servers!  Details: ${commandBaseResult?.toDebugString()}"
            )
            return false
        }

        if (commandBaseResult == null) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Unexpected state while attempting to consume purchases"
            )
            return false
        }

        if (!commandBaseResult.isSuccess) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Failed to consume ${idsToConsume.size} purchases!  Details: ${commandBaseResult.toDebugString()}"
            )
            return false
        }

        // A missing or differently sized response list is only logged and the method still returns
        // true. Example: 3 ids sent and 2 items returned logs an error, yet the next OnResume is
        // not skipped.
        if (consumeResponseItems == null || consumeResponseItems.size != idsToConsume.size) {
            NiaLog.e(
                IapLog.channelName,
                "[QueryPurchase] Unexpected state encountered while consuming previous purchases"
            )
        } else {
            NiaLog.v(
                IapLog.channelName,
                "[QueryPurchase] Successfully consumed ${consumeResponseItems.size} purchases.  Details: ${commandBaseResult.toDebugString()}, ${consumeResponseItems.map { it.toDebugString() }.joinToString(",")}")
        }

        return true
    }
}
