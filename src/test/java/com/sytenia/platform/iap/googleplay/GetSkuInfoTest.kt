/*
 * Asks the Google Play module for product details of one one-time product, two subscriptions and
 * one product unknown to the catalog. With billing unavailable, the answer is an empty item list
 * with Succeeded false. With billing available, the unknown product is dropped and each known one
 * comes back with its price, period and any subscription offer.
 */
package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GetSkuInfoTest {
  @Test
  fun catalogProductsComeBackAsPurchasableItems() {
    BillingClient.setBillingAvailable(false)
    val store = GooglePlayStore()
    val request = """{"SkuDataList":[{"SkuId":"coins_500","IsSubscription":false},""" +
      """{"SkuId":"adventure_pass","IsSubscription":true},{"SkuId":"adventure_pass_deluxe","IsSubscription":true},""" +
      """{"SkuId":"gems_unknown","IsSubscription":false}]}"""
    assertEquals(json("""{"Items":[],"Succeeded":false}"""), store.call("GetSkuInfo", request))

    BillingClient.setBillingAvailable(true)
    // PriceE6 is the price times one million, as a string, so $4.99 is 4990000. A one-time product
    // has empty offer fields and a cycle count of -1. A subscription without an offer has JSON
    // null there, and the text "null" as its offer PriceE6.
    assertEquals(json("""{"Items":[
      {"ItemId":"coins_500","Title":"500 Coins","Description":"A bag of 500 coins","PriceE6":"4990000",
       "FormattedPrice":"$4.99","CurrencyCode":"USD","IsSubscription":false,"SubscriptionPeriod":"",
       "SubscriptionOfferItemId":"","SubscriptionOfferFormattedPrice":"","SubscriptionOfferPriceE6":"",
       "SubscriptionOfferPeriod":"","SubscriptionOfferBillingCycleCount":-1},
      {"ItemId":"adventure_pass","Title":"Adventure Pass","Description":"Monthly pass","PriceE6":"7990000",
       "FormattedPrice":"$7.99","CurrencyCode":"USD","IsSubscription":true,"SubscriptionPeriod":"P1M",
       "SubscriptionOfferItemId":"","SubscriptionOfferFormattedPrice":null,"SubscriptionOfferPriceE6":"null",
       "SubscriptionOfferPeriod":null,"SubscriptionOfferBillingCycleCount":null},
      {"ItemId":"adventure_pass_deluxe","Title":"Adventure Pass Deluxe","Description":"Monthly pass with extras",
       "PriceE6":"14990000","FormattedPrice":"$14.99","CurrencyCode":"USD","IsSubscription":true,
       "SubscriptionPeriod":"P1M","SubscriptionOfferItemId":"niaoffer","SubscriptionOfferFormattedPrice":"$0.99",
       "SubscriptionOfferPriceE6":"990000","SubscriptionOfferPeriod":"P1M","SubscriptionOfferBillingCycleCount":1}
      ],"Succeeded":true}"""), store.call("GetSkuInfo", request))
  }
}
