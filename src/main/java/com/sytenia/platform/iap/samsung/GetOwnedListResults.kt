/*
 * Holds the outcome of an owned-products query: a sent flag, an optional error and an optional
 * list of owned products.
 */
package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo

data class GetOwnedListResults (
    val wasSent: Boolean,
    val errorVo: ErrorVo?,
    val ownedList: List<OwnedProductVo>?
    )
