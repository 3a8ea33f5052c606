package com.sytenia.platform.iap.samsung

import android.app.Activity
import android.content.pm.PackageInfo
import com.calrarix.magellan.testing.Device
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.sytenia.platform.testing.ManagedLayer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/**
 * The device with the Galaxy Store app, and the module started as Unity C# starts it, with the
 * managed layer's side played by the test.
 */
class GalaxyStore(val activity: Activity = Device.launch().get()) {
  val managed = ManagedLayer()
  private val module = ManagedApi()
  private var nextId = 100

  init {
    // The store package is installed at IapHelper.MIN_STORE_VERSION before the module starts.
    installStore(IapHelper.MIN_STORE_VERSION)
    module.start(managed, activity)
  }

  /**
   * Tests call this again to put a different store version on the device.
   */
  fun installStore(version: Long) {
    shadowOf(activity.packageManager).installPackage(PackageInfo().also {
      it.packageName = IapHelper.STORE_PACKAGE
      it.longVersionCode = version
    })
  }

  fun removeStore() {
    shadowOf(activity.packageManager).removePackage(IapHelper.STORE_PACKAGE)
  }

  fun send(mode: String, name: String, id: Int, json: String) = module.receiveMessage(mode, name, id, json)

  /**
   * Sent before any query, with the operation mode as JSON.
   */
  fun start(operationMode: String) = send("OneWayRequest", "Start", 0, """{"OperationMode":"$operationMode"}""")

  fun resume() = send("OneWayRequest", "OnResume", 0, "")

  fun call(name: String, json: String) = managed.call(::send, name, nextId++, json)

  /**
   * Returned as text so tests compare the whole response.
   */
  fun purchase(sku: String): String = call("PurchaseItem", """{"SkuId":"$sku","DeveloperPayload":"player-7"}""").toString()

  /** Answers the module's next redeem request; returns what it asked to redeem. */
  fun answerRedeem(succeeded: Boolean): JsonObject {
    // The module's next message must be a redeem request; any other message fails the test.
    val request = managed.next()
    assertEquals("RedeemPurchase", request.name)
    send("Response", "RedeemPurchase", request.id, """{"Succeeded":$succeeded}""")
    return request.body().jsonObject
  }
}
