/*
 * Asks the billing service for the owned in-app and subscription purchases. It does this once at
 * start and again on each "OnResume" message. It keeps the list from the last successful query and
 * sends that query's updates as one batch. A query commits its results only if both product types
 * answer with success.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.sytenia.platform.nativeutil.ManagedProxy
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Queries the owned purchases at start and whenever the managed layer reports "OnResume", and
 * sends each query's purchases as one batch to fullPurchaseUpdateChannel.
 */
class QueryPurchaseHandler(
  private val iapScope: CoroutineScope,
  private val managedProxy: ManagedProxy,
  private val billingClientWrapper: BillingClientWrapper,
  private val fullPurchaseUpdateChannel: SendChannel<List<PurchaseUpdate>>
) {
  /**
   * Empty until the first successful query, and left unchanged by any query that fails.
   */
  private var localPurchases = listOf<Purchase>()

  fun start() {
    // Each "OnResume" from the managed layer runs a fresh query in iapScope.
    managedProxy.registerOneWayNativeRequestHandler("OnResume", iapScope, this::queryPurchases)
    // The first query is launched rather than awaited, so start returns before the billing service
    // answers.
    iapScope.launch { queryPurchases() }
  }

  /**
   * The purchases of the last successful query.
   */
  fun getLocalPurchaseList(): List<Purchase> = localPurchases

  private suspend fun queryPurchases() {
    // Without a connected client, the query ends with nothing stored or sent.
    val billingClient = billingClientWrapper.lazyConnectBillingClient() ?: return
    val updates = mutableListOf<PurchaseUpdate>()
    // In-app purchases are queried first, then subscriptions, and both are collected into one
    // list.
    for (productType in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
      val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
      // Pairs the converted updates with the billing result so that both come out of the
      // suspension.
      val queried = suspendCancellableCoroutine { continuation ->
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
          continuation.resume(purchases.map { PurchaseUpdate(billingResult, it) } to billingResult)
        }
      }
      // A failure for either type abandons the whole query. If in-app succeeds and subscriptions
      // fail, nothing is stored and no batch is sent.
      if (!isSuccess(queried.second)) {
        IapLog.error("[QueryPurchaseHandler] Failed to query owned '$productType' purchases: ${queried.second.toDebugString()}")
        return
      }
      updates += queried.first
    }
    // The local list is replaced before the batch is sent.
    localPurchases = updates.map { it.purchase }
    IapLog.verbose("[QueryPurchaseHandler] Found ${updates.size} owned purchases")
    fullPurchaseUpdateChannel.send(updates)
  }
}
