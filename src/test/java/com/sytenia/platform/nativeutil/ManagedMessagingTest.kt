/*
 * Exercises ManagedProxyManager without Android. A fake managed receiver records every message the
 * native side sends, and the tests feed messages in through receiveMessage. The tests cover
 * routing of one-way and two-way requests by proxy id and name, replies under the request's id,
 * and managed responses reaching their callback once. They also check NiaLog channel levels and
 * NiaAssert in debug and release builds. The receiver and log handler are installed once for the
 * class, so all tests share the sent and logged lists, which release() clears.
 */
package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Plays Unity C# on the managed side of ManagedProxyManager (no Android needed).
 */
class ManagedMessagingTest {
  /**
   * The property name Text is the JSON key, so {"Text":"hi"} decodes to Greeting("hi"), while
   * {"Words":3} fails to decode.
   */
  @Serializable data class Greeting(val Text: String)

  data class Sent(val proxyId: String, val mode: String, val name: String, val id: Int, val json: String)

  companion object {
    val sent = mutableListOf<Sent>()
    val logged = mutableListOf<String>()

    @BeforeClass
    @JvmStatic
    fun startManagedSide() {
      ManagedProxyManager.start(object : CommonNativeMessageReceiver {
        override fun ReceiveNativeMessage(proxyId: String, messageMode: String, requestName: String, requestId: Int, json: String) {
          sent.add(Sent(proxyId, messageMode, requestName, requestId, json))
        }
      })
      NiaLog.setLogHandler(object : NiaLogHandler {
        override fun log(channel: String, level: NiaLogLevel, message: String) {
          logged.add("$channel $level $message")
        }
      })
    }
  }

  /**
   * Runs after every test, so debug mode, sent messages and log lines do not carry into the next
   * test.
   */
  @After
  fun release() {
    NiaBuildConfig.isDebugBuild = false
    sent.clear()
    logged.clear()
  }

  @Test
  fun requestsReachTheirHandlersAndResponsesGoBackUnderTheSameIdAndName() {
    val proxy = ManagedProxyManager.initializeProxy("routing")
    val greetings = mutableListOf<String>()
    proxy.registerOneWayNativeRequestHandler<Greeting>("Greet") { greetings.add(it.Text) }
    proxy.registerTwoWayNativeRequestHandler<Greeting, Greeting>("Echo") { request, reply -> reply(Greeting(request.Text + "!")) }

    ManagedProxyManager.receiveMessage("routing", "OneWayRequest", "Greet", 1, """{"Text":"hi"}""")
    ManagedProxyManager.receiveMessage("routing", "TwoWayRequest", "Echo", 41, """{"Text":"hey"}""")
    assertEquals(listOf("hi"), greetings)
    // The reply goes out with mode Response, under the request's name and id 41, carrying the
    // handler's Greeting encoded as JSON.
    assertEquals(listOf(Sent("routing", "Response", "Echo", 41, """{"Text":"hey!"}""")), sent)

    // Dropped: an unknown proxy, an unknown request, a mode that is not one, JSON that is not the request.
    ManagedProxyManager.receiveMessage("nobody", "TwoWayRequest", "Echo", 42, """{"Text":"a"}""")
    ManagedProxyManager.receiveMessage("routing", "TwoWayRequest", "Shout", 43, """{"Text":"a"}""")
    ManagedProxyManager.receiveMessage("routing", "Sideways", "Echo", 44, """{"Text":"a"}""")
    ManagedProxyManager.receiveMessage("routing", "TwoWayRequest", "Echo", 45, """{"Words":3}""")
    // Only the earlier Echo reply is in the list; none of the four messages produced a reply.
    assertEquals(1, sent.size)

    // A disposed proxy takes no more requests.
    ManagedProxyManager.disposeProxy("routing")
    ManagedProxyManager.receiveMessage("routing", "TwoWayRequest", "Echo", 46, """{"Text":"a"}""")
    assertEquals(1, sent.size)
  }

  @Test
  fun aManagedResponseReachesItsHandlerOnce() {
    val proxy = ManagedProxyManager.initializeProxy("asking")
    val answers = mutableListOf<String>()
    // The manager chooses the request id, which the test reads back from the one sent message in
    // order to answer it.
    proxy.sendTwoWayManagedRequest<Greeting, Greeting>("Ask", Greeting("question")) { answers.add(it.Text) }
    val request = sent.single()
    assertEquals("TwoWayRequest", request.mode)
    assertEquals("""{"Text":"question"}""", request.json)

    ManagedProxyManager.receiveMessage("asking", "Response", "Ask", request.id, """{"Text":"answer"}""")
    // A second response with the same id finds no waiting callback, so "again" is not delivered.
    ManagedProxyManager.receiveMessage("asking", "Response", "Ask", request.id, """{"Text":"again"}""")
    assertEquals(listOf("answer"), answers)
    ManagedProxyManager.disposeProxy("asking")
  }

  @Test
  fun handlersWithoutArgumentsAnswerWithTheirPayloadAsJson() {
    // Built directly with a sender lambda and no proxy id, so handlers and responders can be
    // invoked by hand.
    val proxy = ManagedProxy { mode, name, id, json -> sent.add(Sent("", mode, name, id, json)) }
    // The handler takes no request argument, so the empty JSON is never parsed.
    ManagedProxyTwoWayHandler({ respond -> respond(Greeting("a")) }, "A", proxy)(1, "")
    ManagedProxyTwoWayResponder(proxy, "B", 2)(Greeting("b"))
    // The Unconfined dispatcher runs the handler inline, so its reply is already in the list when
    // the assert runs.
    ManagedProxyInlinedTwoWayHandler("C", proxy, CoroutineScope(Dispatchers.Unconfined)) { Greeting("c") }(3, "")
    ManagedProxyInlinedTwoWayResponder(proxy, "D", 4)(Greeting("d"))
    assertEquals(listOf("A" to """{"Text":"a"}""", "B" to """{"Text":"b"}""", "C" to """{"Text":"c"}""", "D" to """{"Text":"d"}"""),
      sent.map { it.name to it.json })
  }

  @Test
  fun levelsArePerChannelOverTheDefaultAndTraceNeedsADebugBuild() {
    // With the default at WARNING, a Game info line is dropped until Game gets its own VERBOSE
    // level. Map keeps the default and drops its info line, and Quiet's ERROR level drops its
    // warning.
    NiaLog.setDefaultMaxLogLevel(NiaLogLevel.WARNING)
    NiaLog.warningToChannel("Game") { "low memory" }
    NiaLog.infoToChannel("Game") { "loaded" }
    NiaLog.setChannelMaxLogLevel("Game", NiaLogLevel.VERBOSE)
    NiaLog.infoToChannel("Game") { "loaded" }
    NiaLog.infoToChannel("Map") { "tiles" }
    NiaLog.setChannelMaxLogLevel("Quiet", NiaLogLevel.ERROR)
    NiaLog.warningToChannel("Quiet") { "hidden" }
    // Level changes log lines of their own that contain "Changed".
    assertEquals(listOf("Game WARNING low memory", "Game INFO loaded"), logged.filter { !it.contains("Changed") })
    assertThrows(IllegalStateException::class.java) { NiaLog.setChannelMaxLogLevel("", NiaLogLevel.TRACE) }

    logged.clear()
    NiaLog.setChannelMaxLogLevel("Game", NiaLogLevel.TRACE)
    // Cleared again to drop the line that the level change above logged.
    logged.clear()
    // Dropped although Game allows TRACE, because this is not a debug build.
    NiaLog.traceToChannel("Game") { "release trace" }
    NiaBuildConfig.isDebugBuild = true
    NiaLog.traceToChannel("Game") { "debug trace" }
    assertEquals(listOf("Game TRACE debug trace"), logged)
  }

  @Test
  fun assertsThrowInDebugBuildsAndLogFatalOtherwise() {
    NiaLog.setChannelMaxLogLevel(NativeUtilLog.channelName, NiaLogLevel.FATAL)
    // In a release build the assert logs a FATAL line and does not throw.
    NiaAssert.that(false) { "lost track" }
    assertTrue(logged.single().startsWith("NativeUtil FATAL Assert hit!\nlost track"))

    NiaBuildConfig.isDebugBuild = true
    val thrown = assertThrows(NiaAssertException::class.java) { NiaAssert.that(false) { "lost track" } }
    assertEquals("lost track", thrown.message)
    NiaAssert.that(true) { "fine" }
    // Neither the throw nor the passing assert added a log line.
    assertFalse(logged.size > 1)
  }
}
