/*
 * Checks that a JSON string a web page passes to the JS interface reaches Unity unchanged, as a
 * MessageToCsharp message addressed to the web view's name.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidJSInterfaceTest {
  @Test
  fun pageMessagesReachUnityUnchanged() {
    AndroidJSInterface(UniWebView("SocialWebView")).notify("""{"event":"invite","id":7}""")
    assertArrayEquals(arrayOf("SocialWebView", "MessageToCsharp", """{"event":"invite","id":7}"""),
        UnityPlayer.getSentMessages().last())
  }
}
