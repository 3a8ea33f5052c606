package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Purchases the app is told of outside a user purchase (made elsewhere, settled later, or told
 * again), and the owned-purchase batches of each "OnResume".
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseUpdatesTest {
  @Test
  fun eachOrderIsRedeemedOnceAndFailedOnesAtMostThreeTimes() {
    val store = GooglePlayStore()

    // Bought on another device: redeemed once, however often the store tells of it.
    val elsewhere = BillingClient.grantPurchase("coins_500", Purchase.PurchaseState.PURCHASED)
    // A purchase granted outside the app is redeemed when the module hears of it.
    store.answerRedeem(true)
    BillingClient.notifyPurchaseUpdate(elsewhere)
    // Being told again of the same order asks for no second redeem.
    assertTrue(store.managed.nothingMore())

    // A pending payment that settles later is redeemed then.
    BillingClient.approveNextPurchase(Purchase.PurchaseState.PENDING)
    assertEquals("""{"PurchaseResult":"PurchaseDeferred"}""", store.purchaseResult(store.purchase("coins_500")))
    // Settling the pending payment triggers its redeem.
    BillingClient.settlePendingPurchases()
    store.answerRedeem(true)
    assertTrue(store.managed.nothingMore())
    assertTrue(BillingClient.getHeldPurchases().isEmpty())

    // A refused order is tried again on the next two batches, then no more.
    BillingClient.grantPurchase("coins_500", Purchase.PurchaseState.PURCHASED)
    // One refusal now, then one per resume: three tries in all, and the third resume asks for
    // nothing.
    store.answerRedeem(false)
    store.resume()
    store.answerRedeem(false)
    store.resume()
    store.answerRedeem(false)
    store.resume()
    assertTrue(store.managed.nothingMore())
  }
}
