/*
 * Drives purchases from the managed side against a GalaxyStore started in "Production" mode,
 * checking the PurchaseResult JSON each one ends with. Without a prior
 * IapHelper.approveNextPayment the payment comes back unpaid, so the purchase ends as
 * UserCancelled. An approved payment makes the module send a RedeemPurchase request to the managed
 * layer, and the answer to that request decides between Success and Failure. Owned items are read
 * back through IapHelper.getOwned, and the last cases change the installed store version and the
 * operation mode.
 */
package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.helper.IapHelper
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Plays Unity C# buying items; the SDK stand-in answers unpaid unless the test approves the next
 * payment.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseItemTest {
  /**
   * The exact text the module answers a PurchaseItem request with: result("Success") gives
   * {"PurchaseResult":"Success"}. Comparisons are on strings, so spacing must match too.
   */
  private fun result(name: String) = """{"PurchaseResult":"$name"}"""

  @Test
  fun paymentsEndAsTheStoreAndTheRedeemAnswer() {
    val store = GalaxyStore()
    store.start("Production")

    // No payment was approved, so the unpaid payment ends as a user cancel.
    assertEquals(result("UserCancelled"), store.purchase("gems_100"))
    // A SKU the store does not know ends before any payment is made.
    assertEquals(result("SkuNotAvailable"), store.purchase("ruby_unknown"))

    IapHelper.approveNextPayment(null)
    store.send("TwoWayRequest", "PurchaseItem", 1, """{"SkuId":"gems_100","DeveloperPayload":"player-7"}""")
    val redeemed = store.answerRedeem(true)
    assertEquals("gems_100", redeemed["SkuId"]!!.jsonPrimitive.content)
    // The purchase result arrives only after the redeem answer, as the next message the managed
    // layer receives.
    assertEquals(result("Success"), store.managed.next().json)
    // gems_100 is consumed once redeemed, so nothing stays owned.
    assertTrue(IapHelper.getOwned().isEmpty())

    // A non-consumable stays owned, and cannot be bought twice.
    IapHelper.approveNextPayment(null)
    store.send("TwoWayRequest", "PurchaseItem", 2, """{"SkuId":"starter_bundle","DeveloperPayload":"player-7"}""")
    store.answerRedeem(true)
    assertEquals(result("Success"), store.managed.next().json)
    assertEquals("starter_bundle", IapHelper.getOwned().single().itemId)
    assertEquals(result("ItemAlreadyOwned"), store.purchase("starter_bundle"))

    // An answer for another request is not redeemed.
    IapHelper.approveNextPayment("NianticPlatformIapSamsung(0)")
    assertEquals(result("Failure"), store.purchase("gems_100"))
    IapHelper.approveNextPayment(null)
    store.send("TwoWayRequest", "PurchaseItem", 3, """{"SkuId":"gems_100","DeveloperPayload":"player-7"}""")
    // The managed layer refuses the redeem, so the purchase ends as Failure although the payment
    // went through.
    store.answerRedeem(false)
    assertEquals(result("Failure"), store.managed.next().json)
    // An answer the module cannot read counts as not redeemed.
    IapHelper.approveNextPayment(null)
    store.send("TwoWayRequest", "PurchaseItem", 4, """{"SkuId":"gems_100","DeveloperPayload":"player-7"}""")
    // The answer lacks the Succeeded field of the {"Succeeded":true} form.
    store.send("Response", "RedeemPurchase", store.managed.next().id, "{}")
    assertEquals(result("Failure"), store.managed.next().json)

    // A store one version below IapHelper.MIN_STORE_VERSION is too old, so the purchase ends
    // before any payment.
    store.installStore(IapHelper.MIN_STORE_VERSION - 1)
    assertEquals(result("BillingUnavailable"), store.purchase("gems_100"))

    // A second store on the same activity, started in "TestFailure" mode, fails this purchase.
    val failing = GalaxyStore(store.activity)
    failing.start("TestFailure")
    assertEquals(result("Failure"), failing.purchase("gems_100"))
  }
}
