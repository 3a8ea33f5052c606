/*
 * Bundles a payment start outcome: a sent flag and optional Samsung error and purchase objects.
 */
package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo

data class StartPaymentResults(
  val wasSent: Boolean,
  val errorVo: ErrorVo?,
  val purchaseVo: PurchaseVo?,
)
