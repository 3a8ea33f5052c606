/*
 * Unlike the Play Billing library, which binds to the Play Store service, this stub keeps the
 * service state in static fields shared by the whole process. Product and purchase queries answer
 * OK even before startConnection. Held, settled or re-notified purchases are reported only to the
 * client that connected last. Its response codes are a subset of the library's, with the same
 * values.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Play Billing client. The client library is served, but the billing service it
 * talks to (the Play Store) is not on this machine, so this stand-in plays both, with only the
 * members the app calls. Products come from the catalog billing-catalog.json (stubs/resources);
 * purchases are held as the Play Store holds them, until consumed. It answers unpaid: the user
 * cancels each purchase flow unless a test's own call (approveNextPurchase) lets the next one pay.
 * Answers arrive on the main thread, as the client delivers them.
 */
public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    // The billing service's side: one per device.
    private static final List<ProductDetails> catalog = readCatalog();
    private static final List<Purchase> heldPurchases = new ArrayList<>();
    private static final List<BillingFlowParams> launchedFlows = new ArrayList<>();
    private static BillingClient connectedClient;
    private static boolean billingAvailable = true;
    private static Integer approvedPurchaseState;
    private static int purchaseCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The library's build() throws when no listener is set or pending purchases were not
         * enabled; this stub has no enablePendingPurchases and checks neither.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        mainThread.post(() -> {
            synchronized (BillingClient.class) {
                if (!billingAvailable) {
                    listener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE));
                    return;
                }
                connectedClient = this;
            }
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = findProduct(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) {
                found.add(details);
            }
        }
        mainThread.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : heldPurchases) {
                if (findProduct(purchase.getProducts().get(0)).getProductType().equals(params.productType)) {
                    owned.add(purchase);
                }
            }
        }
        mainThread.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed;
        synchronized (BillingClient.class) {
            consumed = heldPurchases.removeIf(held -> held.getPurchaseToken().equals(params.purchaseToken));
        }
        int code = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mainThread.post(() -> listener.onConsumeResponse(result(code), params.purchaseToken));
    }

    /**
     * Shows no screen: the flow is launched and ends at once. Unpaid, the app is told the user
     * cancelled; paid (a test approved it), the purchase is held and the app is told of it,
     * replacing the subscription named by the update parameters.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The library answers SERVICE_DISCONNECTED when the client is not connected, and
        // ITEM_ALREADY_OWNED when an owned, unconsumed in-app product is bought again; this stub
        // checks neither.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Integer state;
        synchronized (BillingClient.class) {
            launchedFlows.add(params);
            if (findProduct(productId) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE);
            }
            state = approvedPurchaseState;
            approvedPurchaseState = null;
            if (state != null && params.subscriptionUpdateParams != null) {
                String replaced = params.subscriptionUpdateParams.oldPurchaseToken;
                heldPurchases.removeIf(held -> held.getPurchaseToken().equals(replaced));
            }
        }
        if (state == null) {
            mainThread.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.USER_CANCELED), null));
        } else {
            hold(productId, state);
        }
        return result(BillingResponseCode.OK);
    }

    /** Lets the next purchase flow pay, ending with a purchase in the given state. */
    public static synchronized void approveNextPurchase(int purchaseState) {
        approvedPurchaseState = purchaseState;
    }

    /** A purchase made outside the app (another device, a promotion): held and told to the app. */
    public static Purchase grantPurchase(String productId, int purchaseState) {
        return hold(productId, purchaseState);
    }

    /** Pending payments complete: the purchases become PURCHASED and the app is told. */
    public static void settlePendingPurchases() {
        List<Purchase> settled = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : heldPurchases) {
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    purchase.purchaseState = Purchase.PurchaseState.PURCHASED;
                    settled.add(purchase);
                }
            }
        }
        notifyApp(settled);
    }

    /** Tells the app of a purchase again, as the Play Store may. */
    public static void notifyPurchaseUpdate(Purchase purchase) {
        notifyApp(Collections.singletonList(purchase));
    }

    public static synchronized void setBillingAvailable(boolean available) {
        billingAvailable = available;
    }

    public static synchronized List<Purchase> getHeldPurchases() {
        return new ArrayList<>(heldPurchases);
    }

    public static synchronized List<BillingFlowParams> getLaunchedFlows() {
        return new ArrayList<>(launchedFlows);
    }

    private static Purchase hold(String productId, int purchaseState) {
        Purchase purchase;
        synchronized (BillingClient.class) {
            purchaseCount++;
            purchase = new Purchase("GPA.0000-" + purchaseCount, Collections.singletonList(productId),
                    "token-" + productId + "-" + purchaseCount, purchaseState);
            heldPurchases.add(purchase);
        }
        notifyApp(Collections.singletonList(purchase));
        return purchase;
    }

    private static void notifyApp(List<Purchase> purchases) {
        BillingClient client;
        synchronized (BillingClient.class) {
            client = connectedClient;
        }
        if (client != null && !purchases.isEmpty()) {
            client.mainThread.post(() -> client.purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK), purchases));
        }
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, responseCode == BillingResponseCode.OK ? "" : "code " + responseCode);
    }

    private static ProductDetails findProduct(String productId) {
        for (ProductDetails details : catalog) {
            if (details.getProductId().equals(productId)) {
                return details;
            }
        }
        return null;
    }

    private static ProductDetails.PricingPhase phase(JSONObject price) throws JSONException {
        return new ProductDetails.PricingPhase(price.getString("formatted"), price.getLong("micros"),
                price.getString("currency"), price.optString("billingPeriod", ""),
                price.optInt("billingCycleCount", 0));
    }

    private static List<ProductDetails> readCatalog() {
        try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalog.json")) {
            JSONArray products = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<ProductDetails> catalog = new ArrayList<>();
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                List<ProductDetails.SubscriptionOfferDetails> offers = null;
                ProductDetails.OneTimePurchaseOfferDetails oneTime = null;
                if (product.has("offers")) {
                    offers = new ArrayList<>();
                    JSONArray offerArray = product.getJSONArray("offers");
                    for (int j = 0; j < offerArray.length(); j++) {
                        JSONObject offer = offerArray.getJSONObject(j);
                        List<ProductDetails.PricingPhase> phases = new ArrayList<>();
                        JSONArray phaseArray = offer.getJSONArray("phases");
                        for (int k = 0; k < phaseArray.length(); k++) {
                            phases.add(phase(phaseArray.getJSONObject(k)));
                        }
                        offers.add(new ProductDetails.SubscriptionOfferDetails(offer.getString("offerToken"),
                                new ProductDetails.PricingPhases(phases)));
                    }
                } else {
                    oneTime = new ProductDetails.OneTimePurchaseOfferDetails(phase(product.getJSONObject("price")));
                }
                catalog.add(new ProductDetails(product.getString("productId"), product.getString("type"),
                        product.getString("title"), product.getString("description"), oneTime, offers));
            }
            return catalog;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the billing catalog", e);
        }
    }
}
