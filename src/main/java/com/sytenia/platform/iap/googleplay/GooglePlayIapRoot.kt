/*
 * Wires the Google Play IAP parts together once, sharing one proxy, one billing client wrapper and
 * two channels. The wrapper feeds single purchase updates into one channel, while the query
 * handler feeds whole batches into the other. The purchase handler reads both. initialize starts
 * the parts, and receiveMessage hands managed messages to the proxy.
 */
package com.sytenia.platform.iap.googleplay

import android.app.Activity
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NativeMessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Builds the Google Play IAP module on one proxy to the managed layer and starts it.
 */
internal class GooglePlayIapRoot(iapScope: CoroutineScope, managedCallback: NativeMessageReceiver, activity: Activity) {
  private val managedProxy = ManagedProxy(managedCallback)
  /**
   * It is unlimited, so the billing listener's trySend is never refused for lack of room.
   */
  private val purchaseUpdateChannel = Channel<PurchaseUpdate>(Channel.UNLIMITED)
  /**
   * Each element is one query's full list of owned purchases.
   */
  private val fullPurchaseUpdateChannel = Channel<List<PurchaseUpdate>>(Channel.UNLIMITED)
  private val billingClientWrapper = BillingClientWrapper(activity, purchaseUpdateChannel)
  private val skuInfoProvider = SkuInfoProvider(iapScope, billingClientWrapper, managedProxy)
  private val queryPurchaseHandler =
    QueryPurchaseHandler(iapScope, managedProxy, billingClientWrapper, fullPurchaseUpdateChannel)
  /**
   * The query handler is passed in too, alongside the single and batch channels.
   */
  private val purchaseHandler = PurchaseHandler(iapScope, activity, billingClientWrapper, skuInfoProvider,
    RedeemHandler(managedProxy, billingClientWrapper), managedProxy, fullPurchaseUpdateChannel,
    purchaseUpdateChannel, queryPurchaseHandler)

  /**
   * The parts start in this order: products, then purchases, then the first owned-purchase query.
   */
  fun initialize() {
    skuInfoProvider.start()
    purchaseHandler.start()
    queryPurchaseHandler.start()
  }

  fun receiveMessage(messageModeStr: String, requestName: String, requestId: Int, jsonStr: String) =
    managedProxy.receiveMessage(messageModeStr, requestName, requestId, jsonStr)
}
