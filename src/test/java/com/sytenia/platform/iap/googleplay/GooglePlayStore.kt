package com.sytenia.platform.iap.googleplay

import com.android.billingclient.api.BillingClient
import com.calrarix.magellan.testing.Device
import com.sytenia.platform.testing.ManagedLayer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals

/**
 * Starts the module as Unity C# does and plays the managed layer's side of it.
 */
class GooglePlayStore {
  val managed = ManagedLayer()
  val module = ManagedApi()
  /**
   * Ids start at 100 and grow by one per call or purchase, so no two requests share an id.
   */
  private var nextId = 100

  init {
    module.start(managed, Device.launch().get())
  }

  fun send(mode: String, name: String, id: Int, json: String) = module.receiveMessage(mode, name, id, json)

  fun call(name: String, json: String) = managed.call(::send, name, nextId++, json)

  fun resume() = send("OneWayRequest", "OnResume", 0, "")

  /**
   * Sends without waiting. The result is read later with purchaseResult(id), after answering any
   * redeem the purchase triggers.
   */
  fun purchase(sku: String, payload: String = "player-7", subscription: Boolean = false, offer: Boolean = false,
               tiered: String = "", upgrade: Boolean = false): Int {
    val id = nextId++
    send("TwoWayRequest", "PurchaseItem", id, """{"SkuId":"$sku","IsSubscription":$subscription,""" +
      """"DeveloperPayload":"$payload","EnableSubscriptionOffer":$offer,""" +
      """"TieredSubscriptionSkuId":"$tiered","IsUpgrade":$upgrade}""")
    return id
  }

  /** Waits until the billing screen was launched as many times as given. */
  fun awaitLaunchedFlows(count: Int) {
    // Device.await returns null when it gives up, and that is turned into a test failure.
    Device.await(200) { if (BillingClient.getLaunchedFlows().size >= count) true else null }
      ?: throw AssertionError("No purchase flow was launched")
  }

  /** Answers the module's next redeem request; returns what it asked to redeem. */
  fun answerRedeem(succeeded: Boolean): JsonObject {
    // The module's next message must be a redeem request; any other message in between fails the
    // test.
    val request = managed.next()
    assertEquals("TwoWayRequest", request.mode)
    assertEquals("RedeemPurchase", request.name)
    send("Response", "RedeemPurchase", request.id, """{"Succeeded":$succeeded}""")
    return request.body().jsonObject
  }

  fun purchaseResult(id: Int): String {
    val response = managed.next()
    assertEquals("PurchaseItem", response.name)
    assertEquals(id, response.id)
    // Raw JSON text, so tests compare the exact string.
    return response.json
  }
}
