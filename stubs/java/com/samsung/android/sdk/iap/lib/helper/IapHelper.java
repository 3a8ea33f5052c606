/*
 * Keeps the catalog and all purchases in static fields, which every instance shares and which are
 * lost when the process ends, where the Galaxy Store keeps purchases on its servers. Every read or
 * change of the owned list happens under the class lock.
 */
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.iap.lib.listener.IapListeners;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.ProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Samsung IAP SDK (an AAR from Samsung, on no Maven repository) and for the
 * Galaxy Store behind it, with only the members the app calls. Answers arrive on the main thread.
 * <ul>
 * <li>Without the Galaxy Store app installed, every call is refused (returns false).</li>
 * <li>A payment answers -1014 (billing unavailable) while the store app is older than
 * MIN_STORE_VERSION.</li>
 * <li>In test-failure mode every call answers -1000.</li>
 * <li>Products come from samsung-catalog.json (stubs/resources); paying for an item not in it
 * answers -1005, for a non-consumable already owned -1003.</li>
 * <li>It answers unpaid: a payment ends with code 1 (cancelled by the user) unless a test's own
 * call (approveNextPayment) lets the next one pay. Paid purchases are owned until consumed.</li>
 * </ul>
 */
public class IapHelper {
    public static final String STORE_PACKAGE = "com.sec.android.app.samsungapps";
    public static final long MIN_STORE_VERSION = 450000000L;

    /**
     * Read once when the class loads; a missing or malformed resource makes class initialization
     * fail rather than giving an error code.
     */
    private static final List<JSONObject> catalog = readCatalog();
    private static final List<PurchaseVo> owned = new ArrayList<>();
    private static IapHelper instance;
    private static boolean paymentApproved;
    private static String answeredPassThroughParam;
    private static int purchaseCount;

    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private HelperDefine.OperationMode operationMode = HelperDefine.OperationMode.OPERATION_MODE_PRODUCTION;

    private IapHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IapHelper getInstance(Context context) {
        if (instance == null) {
            instance = new IapHelper(context);
        }
        return instance;
    }

    public void setOperationMode(HelperDefine.OperationMode operationMode) {
        this.operationMode = operationMode;
    }

    public boolean startPayment(String itemId, String passThroughParam, IapListeners.OnPaymentListener listener) {
        Long storeVersion = storeVersion();
        if (storeVersion == null) {
            return false;
        }
        ErrorVo error;
        PurchaseVo purchase = null;
        synchronized (IapHelper.class) {
            JSONObject item = findItem(itemId);
            if (failing()) {
                error = new ErrorVo(-1000, "Test failure mode");
            } else if (storeVersion < MIN_STORE_VERSION) {
                error = new ErrorVo(-1014, "The Galaxy Store needs an update");
            } else if (item == null) {
                error = new ErrorVo(-1005, "No such item: " + itemId);
            } else if (!item.optBoolean("consumable") && ownedItem(itemId) != null) {
                error = new ErrorVo(-1003, "Already owned: " + itemId);
            } else if (!paymentApproved) {
                error = new ErrorVo(1, "Cancelled by the user");
            } else {
                purchase = own(itemId, answeredPassThroughParam != null ? answeredPassThroughParam : passThroughParam);
                error = new ErrorVo(0, "");
            }
            // Both flags are cleared whatever the outcome, so one approval covers exactly one
            // payment attempt, even an attempt refused with -1005.
            paymentApproved = false;
            answeredPassThroughParam = null;
        }
        PurchaseVo paid = purchase;
        mainThread.post(() -> listener.onPayment(error, paid));
        return true;
    }

    /** purchaseIds: comma-separated. Each owned consumable among them is consumed. */
    public boolean consumePurchasedItems(String purchaseIds, IapListeners.OnConsumePurchasedItemsListener listener) {
        if (storeVersion() == null) {
            return false;
        }
        if (failing()) {
            mainThread.post(() -> listener.onConsumePurchasedItems(new ErrorVo(-1000, "Test failure mode"), null));
            return true;
        }
        ArrayList<ConsumeVo> consumed = new ArrayList<>();
        synchronized (IapHelper.class) {
            for (String purchaseId : purchaseIds.split(",")) {
                // Only consumables are removed; a non-consumable's id or an unknown id gets status
                // 1 and stays owned.
                boolean removed = owned.removeIf(p -> p.getPurchaseId().equals(purchaseId) && p.isConsumable());
                consumed.add(new ConsumeVo(purchaseId, removed ? 0 : 1));
            }
        }
        mainThread.post(() -> listener.onConsumePurchasedItems(new ErrorVo(0, ""), consumed));
        return true;
    }

    /** productType: "item", "subscription" or "all". */
    public boolean getOwnedList(String productType, IapListeners.OnGetOwnedListListener listener) {
        if (storeVersion() == null) {
            return false;
        }
        ArrayList<OwnedProductVo> list = new ArrayList<>();
        synchronized (IapHelper.class) {
            for (PurchaseVo purchase : owned) {
                if (productType.equals("all") || findItem(purchase.getItemId()).optString("type").equals(productType)) {
                    list.add(purchase);
                }
            }
        }
        ErrorVo error = failing() ? new ErrorVo(-1000, "Test failure mode") : new ErrorVo(0, "");
        mainThread.post(() -> listener.onGetOwnedProducts(error, failing() ? null : list));
        return true;
    }

    /** itemIds: comma-separated; empty for the whole catalog. */
    public boolean getProductsDetails(String itemIds, IapListeners.OnGetProductsDetailsListener listener) {
        if (storeVersion() == null) {
            return false;
        }
        List<String> wanted = Arrays.asList(itemIds.split(","));
        ArrayList<ProductVo> products = new ArrayList<>();
        for (JSONObject item : catalog) {
            if (itemIds.isEmpty() || wanted.contains(item.optString("itemId"))) {
                products.add(new ProductVo(item.optString("itemId"), item.optString("itemName"),
                        item.optString("itemDesc"), item.optDouble("itemPrice"), item.optString("itemPriceString"),
                        item.optString("currencyCode"), item.optString("type")));
            }
        }
        ErrorVo error = failing() ? new ErrorVo(-1000, "Test failure mode") : new ErrorVo(0, "");
        mainThread.post(() -> listener.onGetProducts(error, failing() ? null : products));
        return true;
    }

    /** Lets the next payment go through; answeredPassThroughParam replaces the request's if not null. */
    public static synchronized void approveNextPayment(String answeredPassThroughParam) {
        paymentApproved = true;
        IapHelper.answeredPassThroughParam = answeredPassThroughParam;
    }

    /** A purchase made outside the app, owned from now on. */
    public static synchronized PurchaseVo grantPurchase(String itemId) {
        return own(itemId, "");
    }

    public static synchronized List<PurchaseVo> getOwned() {
        return new ArrayList<>(owned);
    }

    private boolean failing() {
        return operationMode == HelperDefine.OperationMode.OPERATION_MODE_TEST_FAILURE;
    }

    /** The installed Galaxy Store app's version, or null when it is not installed. */
    private Long storeVersion() {
        try {
            PackageInfo store = context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return store.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PurchaseVo own(String itemId, String passThroughParam) {
        purchaseCount++;
        // Ids count up across the whole process; for example, if the third purchase made is for
        // item gem, its id is sp-gem-3.
        String purchaseId = "sp-" + itemId + "-" + purchaseCount;
        String json = "{\"mItemId\":\"" + itemId + "\",\"mPurchaseId\":\"" + purchaseId + "\"}";
        PurchaseVo purchase = new PurchaseVo(itemId, purchaseId, json, findItem(itemId).optBoolean("consumable"),
                passThroughParam);
        owned.add(purchase);
        return purchase;
    }

    private static PurchaseVo ownedItem(String itemId) {
        for (PurchaseVo purchase : owned) {
            if (purchase.getItemId().equals(itemId)) {
                return purchase;
            }
        }
        return null;
    }

    private static JSONObject findItem(String itemId) {
        for (JSONObject item : catalog) {
            if (item.optString("itemId").equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> readCatalog() {
        try (InputStream in = IapHelper.class.getResourceAsStream("/samsung-catalog.json")) {
            JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<JSONObject> catalog = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                catalog.add(items.getJSONObject(i));
            }
            return catalog;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Samsung catalog", e);
        }
    }
}
