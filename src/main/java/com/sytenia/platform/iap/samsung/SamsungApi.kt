package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The Samsung IAP SDK calls the module makes, each suspending until the SDK's listener answers.
 * A call the SDK refuses is answered at once, with wasSent false.
 */
class SamsungApi(private val iapHelper: IapHelper) {
  suspend fun startPayment(itemId: String, passThroughParam: String): StartPaymentResults =
    suspendCancellableCoroutine { continuation ->
      val sent = iapHelper.startPayment(itemId, passThroughParam) { error, purchase ->
        continuation.resume(StartPaymentResults(true, error, purchase))
      }
      // Resumes the caller when the SDK refuses the call, with wasSent false and a null error and
      // result.
      if (!sent) continuation.resume(StartPaymentResults(false, null, null))
    }

  suspend fun consumePurchasedItems(purchaseIds: List<String>): ConsumePurchasedItemsResult =
    suspendCancellableCoroutine { continuation ->
      val sent = iapHelper.consumePurchasedItems(purchaseIds.joinToString(",")) { error, consumed ->
        continuation.resume(ConsumePurchasedItemsResult(true, error, consumed))
      }
      if (!sent) continuation.resume(ConsumePurchasedItemsResult(false, null, null))
    }

  suspend fun getOwnedList(productType: String): GetOwnedListResults =
    suspendCancellableCoroutine { continuation ->
      val sent = iapHelper.getOwnedList(productType) { error, owned ->
        continuation.resume(GetOwnedListResults(true, error, owned))
      }
      if (!sent) continuation.resume(GetOwnedListResults(false, null, null))
    }

  suspend fun getProductsDetails(itemIds: List<String>): GetProductsDetailsResults =
    suspendCancellableCoroutine { continuation ->
      val sent = iapHelper.getProductsDetails(itemIds.joinToString(",")) { error, products ->
        continuation.resume(GetProductsDetailsResults(error, products))
      }
      // This result has no wasSent flag, so a refusal reads as a null error with null products.
      if (!sent) continuation.resume(GetProductsDetailsResults(null, null))
    }
}

/**
 * The product types the SDK reports, by their SDK names.
 */
enum class SamsungProductType(val value: String) {
  /**
   * Each value is handed to the SDK as is, so it must match the SDK's own name.
   */
  ITEM("item"),
  SUBSCRIPTION("subscription")
}

/**
 * Error code 0 is success. The module reads it both as a property and as a call.
 */
val ErrorVo.isSuccess: Boolean @JvmName("errorIsSuccess") get() = errorCode == 0

/**
 * On the JVM, this function and the property getter would both be isSuccess(ErrorVo). The getter's
 * JvmName keeps them apart.
 */
fun ErrorVo.isSuccess(): Boolean = isSuccess

/**
 * Prints errorCode first, then errorString in single quotes.
 */
fun ErrorVo.toDebugString(): String = "errorCode=$errorCode, errorString='$errorString'"

/**
 * Prints purchaseId first, then statusCode.
 */
fun ConsumeVo.toDebugString(): String = "purchaseId=$purchaseId, statusCode=$statusCode"
