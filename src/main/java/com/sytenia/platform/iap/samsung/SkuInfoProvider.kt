/*
 * Answers native "GetSkuInfo" requests by fetching product details from the Samsung store API and
 * mapping them into serializable item descriptions. start must be called once to register the
 * handler. After that, each decoded request goes through handleGetSkuInfoRequest, whose return
 * value is the response. Any store failure yields an empty item list with Succeeded false.
 */
package com.sytenia.platform.iap.samsung

import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaAssert
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

internal class SkuInfoProvider(
    private val iapScope: CoroutineScope,
    private val managedProxy: ManagedProxy,
    private val samsungApi: SamsungApi,
) {
    /**
     * start is meant to run only once; this flag lets the assertion catch a second call before the
     * handler is registered again.
     */
    private var hasStarted = false
    fun start() {
        NiaAssert.that(!hasStarted)
        hasStarted = true

        // Native requests for "GetSkuInfo" are decoded from JSON and answered asynchronously on iapScope
        managedProxy.registerTwoWayNativeRequestHandler<GetSkuInfoRequest, GetSkuInfoResponse>("GetSkuInfo", iapScope) {
            handleGetSkuInfoRequest(it)
        }
    }

    /**
     * Property names become the JSON keys, so the native side must send and read them with this
     * exact capitalisation, for example SkuIds.
     */
    @Serializable
    data class GetSkuInfoRequest(val SkuIds: List<String>)

    @Serializable
    data class GetSkuInfoResponse(val Items: List<PurchasableItemDetails>, val Succeeded: Boolean)

    @Serializable
    data class PurchasableItemDetails(
        val ItemId: String,
        val Title: String,
        val Description: String,
        val Price: String,
        val FormattedPrice: String,
        val CurrencyCode: String,
        val IsSubscription: Boolean
    )

    internal suspend fun handleGetSkuInfoRequest(request: GetSkuInfoRequest): GetSkuInfoResponse {
        IapLog.v("[SkuInfoProvider] Looking up sku info for requested skus")
        val (errorResponse, data) = samsungApi.getProductsDetails(request.SkuIds)

        /**
         * A missing status is treated as a failure, just like an unsuccessful one.
         */
        if (errorResponse == null) {
            IapLog.e("[SkuInfoProvider] Failed to retrieve sku information from samsung store for unknown reasons")
            return GetSkuInfoResponse(listOf(), false)
        } else if (!errorResponse.isSuccess()) {
            IapLog.e(
                "[SkuInfoProvider] Failed to retrieve sku information from samsung store.  " +
                        "Details: ${errorResponse.toDebugString()}"
            )
            return GetSkuInfoResponse(listOf(), false)
        }

        /**
         * A successful call with null data still succeeds, returning zero items.
         */
        val typedData = data ?: listOf()
        IapLog.v("[SkuInfoProvider] Successfully retrieved ${typedData.size} iap items from samsung api")
        val items = typedData.map { itemVo ->
            PurchasableItemDetails(
                ItemId = itemVo.itemId,
                Title = itemVo.itemName,
                Description = itemVo.itemDesc,
                Price = itemVo.itemPrice.toString(),
                FormattedPrice = itemVo.itemPriceString,
                CurrencyCode = itemVo.currencyCode,
                IsSubscription = (itemVo.type == SamsungProductType.SUBSCRIPTION.value),
            )
        }

        return GetSkuInfoResponse(
            items, true
        )
    }
}
