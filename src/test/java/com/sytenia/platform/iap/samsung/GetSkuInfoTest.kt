/*
 * Starts the store module in Production mode and asks for three product ids. The two in the
 * catalog come back with their prices, and the unknown one is left out.
 */
package com.sytenia.platform.iap.samsung

import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetSkuInfoTest {
  @Test
  fun catalogProductsComeBackWithTheirPrices() {
    val store = GalaxyStore()
    store.start("Production")
    val skus = """{"SkuIds":["gems_100","explorer_club","ruby_unknown"]}"""
    assertEquals(json("""{"Items":[
      {"ItemId":"gems_100","Title":"100 Gems","Description":"A handful of gems","Price":"1.99",
       "FormattedPrice":"$1.99","CurrencyCode":"USD","IsSubscription":false},
      {"ItemId":"explorer_club","Title":"Explorer Club","Description":"Monthly membership","Price":"3.99",
       "FormattedPrice":"$3.99","CurrencyCode":"USD","IsSubscription":true}],"Succeeded":true}"""),
      store.call("GetSkuInfo", skus))

    // With the store app uninstalled, the same request returns an empty list with Succeeded false.
    store.removeStore()
    assertEquals(json("""{"Items":[],"Succeeded":false}"""), store.call("GetSkuInfo", skus))
  }
}
