/*
 * Starts GalaxyStore in three operation modes on one launched activity, with starter_bundle
 * already owned, and sends GetSkuInfo to each. An unknown mode answers nothing, and "TestFailure"
 * answers an empty list with Succeeded false. "Test" offers the owned purchase for redeem at start
 * and then answers Succeeded true. A second start of that store sends nothing more.
 */
package com.sytenia.platform.iap.samsung

import com.calrarix.magellan.testing.Device
import com.samsung.android.sdk.iap.lib.helper.IapHelper
import com.sytenia.platform.nativeutil.NiaBuildConfig
import com.sytenia.platform.testing.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A debug build, so the module's asserts stop what they guard.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
  @Test
  fun startSetsTheOperationModeAndStartsTheHandlersOnce() {
    NiaBuildConfig.isDebugBuild = true
    val activity = Device.launch().get()
    IapHelper.grantPurchase("starter_bundle")
    val skus = """{"SkuIds":["gems_100"]}"""

    val unknownMode = GalaxyStore(activity)
    unknownMode.start("Sandbox")
    unknownMode.send("TwoWayRequest", "GetSkuInfo", 1, skus)
    assertTrue(unknownMode.managed.nothingMore())

    val failing = GalaxyStore(activity)
    failing.start("TestFailure")
    assertEquals(json("""{"Items":[],"Succeeded":false}"""), failing.call("GetSkuInfo", skus))
    assertTrue(failing.managed.nothingMore())

    val testing = GalaxyStore(activity)
    testing.start("Test")
    // Answers the redeem that start asks for the owned starter_bundle; the answer does not change
    // the GetSkuInfo result below.
    testing.answerRedeem(false)
    assertEquals(true.toString(), (testing.call("GetSkuInfo", skus) as kotlinx.serialization.json.JsonObject)["Succeeded"].toString())
    // Started once: a second start queries nothing again.
    testing.start("Test")
    assertTrue(testing.managed.nothingMore())
  }
}
