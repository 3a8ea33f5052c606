/*
 * Pairs an optional error with an optional list of product details from a product query.
 */
package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.vo.ErrorVo
import com.samsung.android.sdk.iap.lib.vo.ProductVo

data class GetProductsDetailsResults (
    val errorVo: ErrorVo?,
    val productList: ArrayList<ProductVo>?
)
