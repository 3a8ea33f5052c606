/*
 * Groups the four callback types that IapHelper posts its answers to on the main thread.
 */
package com.samsung.android.sdk.iap.lib.listener;

import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;

/**
 * Stand-in for the Samsung IAP SDK's answer listeners (part of the SDK stand-in; see IapHelper).
 */
public final class IapListeners {
    private IapListeners() {}

    public interface OnPaymentListener {
        void onPayment(ErrorVo error, PurchaseVo purchase);
    }

    public interface OnConsumePurchasedItemsListener {
        void onConsumePurchasedItems(ErrorVo error, ArrayList<ConsumeVo> consumed);
    }

    public interface OnGetOwnedListListener {
        void onGetOwnedProducts(ErrorVo error, ArrayList<OwnedProductVo> owned);
    }

    public interface OnGetProductsDetailsListener {
        void onGetProducts(ErrorVo error, ArrayList<ProductVo> products);
    }
}
