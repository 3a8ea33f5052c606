/*
 * Connects a one-way native "Start" request to Samsung IAP startup. initialize registers the
 * handler, and start sets the helper's operation mode and then starts the purchase query, SKU info
 * and purchase handlers in that order. Two flags assert that initialize runs once, before start,
 * and that start runs once.
 */
package com.sytenia.platform.iap.samsung

import android.app.Activity

import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import com.samsung.android.sdk.iap.lib.helper.HelperDefine
import com.samsung.android.sdk.iap.lib.helper.IapHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

internal class StartHandler(
  private val managedProxy: ManagedProxy,
  private val iapScope: CoroutineScope,
  private val activity: Activity,
  private val iapHelper: IapHelper,
  private val queryPurchaseHandler: QueryPurchaseHandler,
  private val skuInfoProvider: SkuInfoProvider,
  private val purchaseManager: PurchaseHandler,
) {
  private var hasInitialized = false
  private var hasStarted = false

  fun initialize() {
    NiaAssert.that(!hasInitialized)
    hasInitialized = true

    // Each "Start" message is decoded into StartRequest and passed to start, and no reply is sent.
    managedProxy.registerOneWayNativeRequestHandler<StartRequest>("Start") { request ->
      start(request)
    }
  }

  internal fun start(request: StartRequest) {
    NiaAssert.that(hasInitialized)
    // A second Start request fails this assertion.
    NiaAssert.that(!hasStarted)
    hasStarted = true

    IapLog.v("Setting Samsung OperationMode to '${request.OperationMode}'")
    val operationMode = getOperationMode(request.OperationMode)
    iapHelper.setOperationMode(operationMode)

    // The mode has already been applied before any handler starts.
    queryPurchaseHandler.start()
    skuInfoProvider.start()
    purchaseManager.start()
    IapLog.v("IAP native started successfully")
  }

  /**
   * Matching is exact and case-sensitive, so "test" goes to the else branch.
   */
  fun getOperationMode(operationModeStr: String): HelperDefine.OperationMode {
    return operationModeStr.let {
        when (it) {
          "TestFailure" -> HelperDefine.OperationMode.OPERATION_MODE_TEST_FAILURE
          "Test" -> HelperDefine.OperationMode.OPERATION_MODE_TEST
          "Production" -> HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION
          else -> {
            // Unknown values fall back to production after asserting.
            NiaAssert.fail("Invalid value provided for operation mode: '$it'")
            HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION
          }
        }
      }
  }

  /**
   * The property name must match the incoming field name exactly.
   */
  @Serializable internal data class StartRequest(val OperationMode: String)
}
