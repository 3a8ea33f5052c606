package com.sytenia.platform.iap.samsung

import com.samsung.android.sdk.iap.lib.helper.IapHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Owned purchases found at start and on "OnResume" are redeemed once; consumables are consumed.
 */
@RunWith(RobolectricTestRunner::class)
class OwnedPurchasesTest {
  @Test
  fun ownedPurchasesAreRedeemedOnceAndConsumablesConsumed() {
    IapHelper.grantPurchase("gems_100")
    IapHelper.grantPurchase("starter_bundle")
    val store = GalaxyStore()
    store.start("Production")
    // The two redeem requests are gathered into a set because the test does not fix which of the
    // owned items is asked about first.
    val redeemed = setOf(store.answerRedeem(true)["SkuId"].toString(), store.answerRedeem(true)["SkuId"].toString())
    // The names carry quotes because each SkuId is compared as its JSON text.
    assertEquals(setOf("\"gems_100\"", "\"starter_bundle\""), redeemed)
    store.resume()
    assertTrue(store.managed.nothingMore())
    // The consumable gems_100 was consumed after its redeem; the non-consumable starter_bundle is
    // still owned.
    assertEquals(listOf("starter_bundle"), IapHelper.getOwned().map { it.itemId })

    // While a query waits on a redeem, another resume does not query again.
    IapHelper.grantPurchase("gems_100")
    store.resume()
    val request = store.managed.next()
    store.resume()
    assertTrue(store.managed.nothingMore())
    // Only now is the waiting redeem answered, and no query follows it even though two resumes
    // came while it waited.
    store.send("Response", "RedeemPurchase", request.id, """{"Succeeded":true}""")
    assertTrue(store.managed.nothingMore())
    assertEquals(listOf("starter_bundle"), IapHelper.getOwned().map { it.itemId })

    // A failed query skips the next resume; the one after queries again.
    store.removeStore()
    store.resume()
    assertTrue(store.managed.nothingMore())
    store.installStore(IapHelper.MIN_STORE_VERSION)
    IapHelper.grantPurchase("gems_100")
    store.resume()
    assertTrue(store.managed.nothingMore())
    store.resume()
    // The gems_100 granted while the store was missing is asked about only on this second resume.
    store.answerRedeem(true)
  }
}
