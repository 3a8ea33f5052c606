/*
 * Walks the Google Play module through purchases with different endings: a tiered subscription
 * upgrade, a billing screen left without paying, an empty payload, a paid item, a pending payment,
 * and a refused redeem. A paid purchase gets its result only after the test answers the module's
 * RedeemPurchase request, and that answer decides the result.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
import com.android.billingclient.api.Purchase
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Plays Unity C# buying items; the billing stand-in answers unpaid unless the test approves the
 * next payment. Leaving the billing screen brings the game back, and Unity reports "OnResume".
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseItemTest {
  @Test
  fun purchasesEndAsThePaymentAndTheRedeemGo() {
    // A subscription owned when the module starts is replaced by the tier bought over it.
    val owned = BillingClient.grantPurchase("adventure_pass", Purchase.PurchaseState.PURCHASED)
    // Starting with a purchase already owned makes the module ask to redeem it, so that request is
    // answered before anything is bought.
    val store = GooglePlayStore()
    store.answerRedeem(true)
    BillingClient.approveNextPurchase(Purchase.PurchaseState.PURCHASED)
    var id = store.purchase("adventure_pass_deluxe", subscription = true, offer = true, tiered = "adventure_pass", upgrade = true)
    store.answerRedeem(true)
    assertEquals("""{"PurchaseResult":"Success"}""", store.purchaseResult(id))
    val tiered = BillingClient.getLaunchedFlows().single()
    assertEquals(owned.purchaseToken, tiered.subscriptionUpdateParams.oldPurchaseToken)
    assertEquals(ReplacementMode.CHARGE_PRORATED_PRICE, tiered.subscriptionUpdateParams.subscriptionReplacementMode)
    assertEquals("deluxe-intro", tiered.productDetailsParamsList[0].offerToken)
    assertEquals("player-7", tiered.obfuscatedAccountId)

    id = store.purchase("coins_500")
    // Without an approved payment the flow is launched but gives no result; OnResume then ends it
    // as UserCancelled.
    store.awaitLaunchedFlows(2)
    store.resume()
    assertEquals("""{"PurchaseResult":"UserCancelled"}""", store.purchaseResult(id))
    // An empty payload is answered with Failure, with no redeem request before it.
    assertEquals("""{"PurchaseResult":"Failure"}""", store.purchaseResult(store.purchase("coins_500", payload = "")))

    BillingClient.approveNextPurchase(Purchase.PurchaseState.PURCHASED)
    id = store.purchase("coins_500")
    val redeemed = store.answerRedeem(true)
    assertEquals("coins_500", redeemed["SkuId"]!!.jsonPrimitive.content)
    assertTrue(redeemed["PurchaseData"]!!.jsonPrimitive.content.contains("\"productId\":\"coins_500\""))
    assertEquals("""{"PurchaseResult":"Success"}""", store.purchaseResult(id))
    assertTrue(BillingClient.getHeldPurchases().isEmpty())

    BillingClient.approveNextPurchase(Purchase.PurchaseState.PENDING)
    // A pending payment is answered with PurchaseDeferred, with no redeem request before it.
    assertEquals("""{"PurchaseResult":"PurchaseDeferred"}""", store.purchaseResult(store.purchase("coins_500")))

    BillingClient.approveNextPurchase(Purchase.PurchaseState.PURCHASED)
    id = store.purchase("coins_500")
    // A refused redeem turns a paid purchase into Failure.
    store.answerRedeem(false)
    assertEquals("""{"PurchaseResult":"Failure"}""", store.purchaseResult(id))
  }
}
