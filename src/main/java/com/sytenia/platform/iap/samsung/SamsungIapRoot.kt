/*
 * Builds the Samsung IAP object graph at construction around one SDK helper, one SamsungApi and
 * one proxy to the managed layer. One redeem handler is shared by the query and purchase handlers.
 * Only the start handler is kept, and initialize and receiveMessage are the two ways in after
 * construction.
 */
package com.sytenia.platform.iap.samsung

import android.app.Activity
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NativeMessageReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the Samsung IAP module on one proxy to the managed layer; the handlers start when the
 * managed layer sends "Start".
 */
internal class SamsungIapRoot(iapScope: CoroutineScope, managedCallback: NativeMessageReceiver, activity: Activity) {
  private val managedProxy = ManagedProxy(managedCallback)
  private val startHandler: StartHandler

  /**
   * The other handlers are reached only through the start handler that holds them, so they live
   * exactly as long as this root.
   */
  init {
    val iapHelper = IapHelper.getInstance(activity)
    val samsungApi = SamsungApi(iapHelper)
    // This single redeem handler is given to both the query handler and the purchase handler.
    val redeemHandler = RedeemHandler(managedProxy)
    val queryPurchaseHandler = QueryPurchaseHandler(redeemHandler, iapScope, managedProxy, samsungApi)
    val skuInfoProvider = SkuInfoProvider(iapScope, managedProxy, samsungApi)
    val purchaseHandler = PurchaseHandler(iapScope, activity, skuInfoProvider, redeemHandler, managedProxy,
      queryPurchaseHandler, samsungApi)
    startHandler = StartHandler(managedProxy, iapScope, activity, iapHelper, queryPurchaseHandler, skuInfoProvider,
      purchaseHandler)
  }

  /**
   * Initialization is left wholly to the start handler.
   */
  fun initialize() = startHandler.initialize()

  /**
   * Incoming managed messages go to the shared proxy, which dispatches them to the handlers
   * registered on it.
   */
  fun receiveMessage(messageModeStr: String, requestName: String, requestId: Int, jsonStr: String) =
    managedProxy.receiveMessage(messageModeStr, requestName, requestId, jsonStr)
}
