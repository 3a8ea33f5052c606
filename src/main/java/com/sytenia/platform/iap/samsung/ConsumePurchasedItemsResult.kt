/*
 * Holds the outcome of a consume request: a sent flag, an optional error and an optional list of
 * consumed items.
 */
package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.vo.ConsumeVo
import com.samsung.android.sdk.iap.lib.vo.ErrorVo

data class ConsumePurchasedItemsResult(
  val wasSent: Boolean,
  val errorVo: ErrorVo?,
  val consumedList: List<ConsumeVo>?
)
