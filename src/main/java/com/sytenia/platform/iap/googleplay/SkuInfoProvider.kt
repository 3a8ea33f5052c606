/*
 * Answers native "GetSkuInfo" requests by querying Google Play Billing for product details and
 * turning them into serializable item records. start registers handleGetSkuInfoRequest with the
 * managed proxy. The handler gets a client from the wrapper through lazyConnectBillingClient, then
 * calls tryGetSkuDetailsMap, which splits the requested ids by their subscription flag and runs up
 * to two querySkuDetails calls, one per product type. If either query fails, every result is
 * dropped and the response carries Succeeded false with no items. tryGetSkuDetails runs the same
 * lookup for a single id when the caller already holds a client.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaLogLevel
import com.sytenia.platform.nativeutil.niaLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

/**
 * All three fields are read-only and the class keeps no other state, so concurrent handler calls
 * share nothing but the injected collaborators.
 */
class SkuInfoProvider(
  private val iapScope: CoroutineScope,
  private val billingClientWrapper: BillingClientWrapper,
  private val managedProxy: ManagedProxy,
) {

  fun start() {
    // The handler is registered under the name "GetSkuInfo", with the request and response classes
    // as type arguments, and it runs in iapScope; native callers get no answer until start has
    // been called.
    this.managedProxy.registerTwoWayNativeRequestHandler<GetSkuInfoRequest, GetSkuInfoResponse>(
      "GetSkuInfo",
      iapScope,
      ::handleGetSkuInfoRequest
    )
  }

  /**
   * Wraps the id in a one-element list and reuses the map lookup, so a single-id query follows the
   * same per-type path and failure rules as a batch.
   */
  suspend fun tryGetSkuDetails(
    billingClient: BillingClient,
    skuId: String,
    isSubscription: Boolean
  ): ProductDetails? {
    val startTimeMillis = System.currentTimeMillis()
    val skus = listOf(SkuData(skuId, isSubscription))
    val skuDetailsMap = tryGetSkuDetailsMap(billingClient, skus)
    val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
    niaLog(
      IapLog.channelName,
      NiaLogLevel.VERBOSE,
      "[SkuInfoProvider] Request for sku details completed in ${elapsedTimeMillis.toDouble() / 1000.0} seconds for sku $skuId"
    )

    // A null map means a query failed, and an empty map means the store returned nothing for the
    // id; both give null here, so callers cannot tell the two cases apart.
    return if (skuDetailsMap == null || skuDetailsMap.size != 1) {
      return null
    } else {
      skuDetailsMap.values.first()
    }
  }

  /**
   * Asynchronously retrieves SKU vendor information for an input list of skus
   * In the case of failure an error will be logged and null will be returned
   */
  private suspend fun tryGetSkuDetailsMap(
    billingClient: BillingClient,
    skuDataList: List<SkuData>
  ): Map<String, ProductDetails>? {
    // Ids are split by type so that each querySkuDetails call sends ids of only one product type,
    // INAPP or SUBS.
    val subscriptionSku = mutableListOf<String>()
    val nonSubscriptionSku = mutableListOf<String>()
    niaLog(
      IapLog.channelName,
      NiaLogLevel.TRACE,
      "[SkuInfoProvider] Building SKU Map"
    )
    for (skuData in skuDataList) {
      if (skuData.IsSubscription) {
        niaLog(
          IapLog.channelName,
          NiaLogLevel.TRACE,
          "[SkuInfoProvider] Adding sku '${skuData.SkuId}'"
        )
        subscriptionSku.add(skuData.SkuId)
      } else {
        niaLog(
          IapLog.channelName,
          NiaLogLevel.TRACE,
          "[SkuInfoProvider] Adding subscription '${skuData.SkuId}'"
        )
        nonSubscriptionSku.add(skuData.SkuId)
      }
    }

    val allSkuDetails = mutableListOf<ProductDetails>()

    // An empty list skips its query entirely, so a request with only subscriptions makes one call;
    // an empty input makes no call and returns an empty map, not null.
    if (nonSubscriptionSku.isNotEmpty()) {
      val nonSubscriptionResults =
        querySkuDetails(
          billingClient,
          nonSubscriptionSku,
          BillingClient.SkuType.INAPP
        )
      // If this first query fails, the method returns before any subscription query is attempted.
      if (!isSuccess(nonSubscriptionResults.billingResult)) {
        niaLog(
          IapLog.channelName,
          NiaLogLevel.ERROR,
          "[SkuInfoProvider] Failure when looking up non sub skus.  Details: ${toDebugString(nonSubscriptionResults.billingResult)}"
        )
        return null
      }
      allSkuDetails.addAll(nonSubscriptionResults.skuDetails)
    }

    if (subscriptionSku.isNotEmpty()) {
      val subscriptionResults =
        querySkuDetails(
          billingClient,
          subscriptionSku,
          BillingClient.SkuType.SUBS
        )
      // Failing here also discards the non-subscription details already collected above, because
      // the method returns null rather than a partial map.
      if (!isSuccess(subscriptionResults.billingResult)) {
        niaLog(
          IapLog.channelName,
          NiaLogLevel.ERROR,
          "[SkuInfoProvider] Failure when looking up subscription skus.  Details: ${toDebugString(subscriptionResults.billingResult)}"
        )
        return null
      }
      allSkuDetails.addAll(subscriptionResults.skuDetails)
    }

    niaLog(
      IapLog.channelName,
      NiaLogLevel.VERBOSE,
      "[SkuInfoProvider] Successfully retrieved vendor information for ${allSkuDetails.size} skus: ${
        allSkuDetails.map { it.productId }.joinToString(",")
      }"
    )

    // associateBy keeps the last element for a repeated productId, so an id sent both as INAPP and
    // as SUBS ends up as the subscription entry, since those details are added later; it also
    // keeps insertion order.
    return allSkuDetails.associateBy { it.productId }
  }

  /**
   * Asynchronously retrieves SKU vendor information for an input list of skus of a certain SkuType.
   */
  private suspend fun querySkuDetails(
    billingClient: BillingClient,
    skuIds: List<String>,
    skuType: String
  ): BillingClientQueryProductDetailsResults {
    niaLog(
      IapLog.channelName,
      NiaLogLevel.VERBOSE,
      "[SkuInfoProvider] Looking up sku info for ${skuIds.size} skus of type '$skuType': $skuIds"
    )
    val startTimeMillis = System.currentTimeMillis()

    // Builds one Product per id, and every Product gets the same skuType, which is why the caller
    // groups ids by type first.
    val productList = mutableListOf<QueryProductDetailsParams.Product>()
    for (skuId in skuIds) {
      productList.add(
        QueryProductDetailsParams.Product.newBuilder()
          .setProductId(skuId)
          .setProductType(skuType)
          .build()
      )
    }

    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
      .setProductList(productList)
      .build()

    val skuDetailsResult = billingClient.queryProductDetailsAsyncCoroutine(queryProductDetailsParams)
    // The elapsed time covers building the params and the billing query call.
    val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
    niaLog(
      IapLog.channelName,
      NiaLogLevel.VERBOSE,
      "[SkuInfoProvider] Query sku details operation (sku type '$skuType') completed in ${elapsedTimeMillis.toDouble() / 1000.0}"
    )

    return skuDetailsResult
  }

  /**
   * kotlinx.serialization uses property names as keys by default, so these capitalised names are
   * the serialized field names.
   */
  @Serializable
  internal data class SkuData(
    val SkuId: String,
    val IsSubscription: Boolean
  )

  /**
   * The PriceE6 fields hold priceAmountMicros as a string, meaning the price times 1,000,000; for
   * example 1.99 is stored as "1990000".
   */
  @Serializable
  internal data class PurchasableItemDetails(
    val ItemId: String,
    val Title: String,
    val Description: String,
    val PriceE6: String,
    val FormattedPrice: String?,
    val CurrencyCode: String?,
    val IsSubscription: Boolean,
    val SubscriptionPeriod: String,
    val SubscriptionOfferItemId: String,
    val SubscriptionOfferFormattedPrice: String?,
    val SubscriptionOfferPriceE6: String,
    val SubscriptionOfferPeriod: String?,
    val SubscriptionOfferBillingCycleCount: Int?
  )

  @Serializable
  internal data class GetSkuInfoRequest(
    val SkuDataList: List<SkuData>
  )

  /**
   * In every shown failure path Items is empty and Succeeded is false.
   */
  @Serializable
  internal data class GetSkuInfoResponse(
    val Items: List<PurchasableItemDetails>,
    val Succeeded: Boolean
  )

  internal suspend fun handleGetSkuInfoRequest(request: GetSkuInfoRequest): GetSkuInfoResponse {
    niaLog(
      IapLog.channelName,
      NiaLogLevel.VERBOSE,
      "[SkuInfoProvider] Looking up sku info for requested skus"
    )

    /**
     * A null client is treated as a connection failure and stops the request before any query
     * runs.
     */
    val billingClient = billingClientWrapper.lazyConnectBillingClient()
    if (billingClient == null) {
      niaLog(
        IapLog.channelName,
        NiaLogLevel.ERROR,
        "[SkuInfoProvider] Unable to look up sku info because billing client failed to connect"
      )
      return GetSkuInfoResponse(
        Items = listOf(),
        Succeeded = false
      )
    }

    val skuDataList = request.SkuDataList
    val skuDetailsMap =
      tryGetSkuDetailsMap(
        billingClient,
        skuDataList
      )

    if (skuDetailsMap == null) {
      niaLog(
        IapLog.channelName,
        NiaLogLevel.ERROR,
        "[SkuInfoProvider] Failed to obtain sku details for requested skus"
      )
      return GetSkuInfoResponse(
        Items = listOf(),
        Succeeded = false
      )
    }

    val items = mutableListOf<PurchasableItemDetails>()
    for (detail in skuDetailsMap.values) {
      niaLog(
        IapLog.channelName,
        NiaLogLevel.VERBOSE,
        "[SkuInfoProvider] Converting SkuId ${detail.productId} to PurchasableItemDetails"
      )

      // Any product with non-empty subscriptionOfferDetails is treated as a subscription; every
      // other product goes to the one-time branch below.
      val offerDetails = detail.subscriptionOfferDetails
      if (offerDetails != null && offerDetails.isNotEmpty()) {
        niaLog(
          IapLog.channelName,
          NiaLogLevel.VERBOSE,
          "[SkuInfoProvider] Found a subscription with SkuId ${detail.productId}"
        )
        // More than one offer marks a price offer, but only the first offer is read further; the
        // rest are ignored.
        val isPriceOffer = offerDetails.size > 1

        if (isPriceOffer) {
          niaLog(
            IapLog.channelName,
            NiaLogLevel.VERBOSE,
            "[SkuInfoProvider] Found an offer for a Subscription with SKuId ${detail.productId}"
          )
        }
        val offerItem = offerDetails[0]

        var offerPricingPhase: ProductDetails.PricingPhase? = null
        var basePricingPhase: ProductDetails.PricingPhase
        var subscriptionOfferItemId = ""
        // Example: if the first offer has the phases [0.99 for one cycle, 4.99 monthly], then
        // phase 0 becomes the offer phase and phase 1 the base phase. With a single offer, or a
        // single phase, phase 0 is the base and every offer field stays unset.
        if (isPriceOffer && offerItem.pricingPhases.pricingPhaseList.size > 1) {
          offerPricingPhase = offerItem.pricingPhases.pricingPhaseList[0]
          basePricingPhase = offerItem.pricingPhases.pricingPhaseList[1]
          niaLog(
            IapLog.channelName,
            NiaLogLevel.VERBOSE,
            "[SkuInfoProvider] Formatted Price for Subscription SkuId ${detail.productId} is ${basePricingPhase.formattedPrice}"
          )
          niaLog(
            IapLog.channelName,
            NiaLogLevel.VERBOSE,
            "[SkuInfoProvider] Formatted Price for Subscription Offer SkuId ${detail.productId} is ${offerPricingPhase.formattedPrice}"
          )
          // The offer id is set to this fixed value only when an offer phase was found; otherwise
          // it stays the empty string.
          subscriptionOfferItemId = "niaoffer"
        } else {
          basePricingPhase = offerItem.pricingPhases.pricingPhaseList[0]
          niaLog(
            IapLog.channelName,
            NiaLogLevel.VERBOSE,
            "[SkuInfoProvider] Pricing Info for Subscription ${basePricingPhase.formattedPrice}"
          )
        }

        if (null != basePricingPhase) {
          // The base phase supplies price, currency and period, while the offer fields come from
          // the offer phase with safe calls, so they stay null when no offer phase exists.
          items += PurchasableItemDetails(
            detail.productId,
            detail.title,
            detail.description,
            basePricingPhase.priceAmountMicros.toString(),
            basePricingPhase.formattedPrice,
            basePricingPhase.priceCurrencyCode,
            true,
            basePricingPhase.billingPeriod,
            subscriptionOfferItemId,
            offerPricingPhase?.formattedPrice,
            offerPricingPhase?.priceAmountMicros.toString(),
            offerPricingPhase?.billingPeriod,
            offerPricingPhase?.billingCycleCount
          )
        }
      } else {
        // Price data is read from oneTimePurchaseOfferDetails with safe calls, so a product
        // without one-time details gives a null formatted price and a null currency instead of
        // throwing.
        items += PurchasableItemDetails(
          detail.productId,
          detail.title,
          detail.description,
          detail.oneTimePurchaseOfferDetails?.priceAmountMicros.toString(),
          detail.oneTimePurchaseOfferDetails?.formattedPrice,
          detail.oneTimePurchaseOfferDetails?.priceCurrencyCode,
          false,
          "",
          "",
          "",
          "",
          "",
          -1
        )
      }
    }

    /**
     * Items follow the map's insertion order, so one-time products come before subscriptions
     * whatever order they were requested in.
     */
    return GetSkuInfoResponse(
      Items = items,
      Succeeded = true
    )
  }
}
