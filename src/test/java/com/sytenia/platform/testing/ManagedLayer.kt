package com.sytenia.platform.testing

import com.calrarix.magellan.testing.Device
import com.sytenia.platform.nativeutil.CommonNativeMessageReceiver
import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.nativeutil.NativeMessageReceiver
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Plays Unity C#'s managed layer: receives what the native side sends it, for every proxy of
 * ManagedProxyManager or for one module's own receiver, and sends requests and responses in.
 */
class ManagedLayer : CommonNativeMessageReceiver, NativeMessageReceiver {
  data class Message(val proxyId: String, val mode: String, val name: String, val id: Int, val json: String) {
    fun body(): JsonElement = Json.parseToJsonElement(json)
  }

  /**
   * A thread-safe queue, so messages sent from any thread are kept in the order they arrived.
   */
  private val received = LinkedBlockingQueue<Message>()

  override fun ReceiveNativeMessage(proxyId: String, messageMode: String, requestName: String, requestId: Int, json: String) {
    received.add(Message(proxyId, messageMode, requestName, requestId, json))
  }

  override fun ReceiveNativeMessage(messageMode: String, requestName: String, requestId: Int, json: String) {
    // A module's own receiver has no proxy id, so a blank one is stored.
    received.add(Message("", messageMode, requestName, requestId, json))
  }

  /** The next message, waiting up to ten seconds while running the main looper's work. */
  fun next(): Message = Device.await(200) { received.poll() } ?: throw AssertionError("The managed layer received nothing")

  /** Whether nothing more arrived within half a second of running the main looper's work. */
  fun nothingMore(): Boolean = Device.await(10) { received.poll() } == null

  fun request(proxyId: String, name: String, id: Int, json: String) =
    ManagedProxyManager.receiveMessage(proxyId, "TwoWayRequest", name, id, json)

  fun notify(proxyId: String, name: String, json: String = "") =
    ManagedProxyManager.receiveMessage(proxyId, "OneWayRequest", name, 0, json)

  /** Sends a two-way request to a module with its own receiver; returns the response's body. */
  fun call(module: (String, String, Int, String) -> Unit, name: String, id: Int, json: String): JsonElement {
    module("TwoWayRequest", name, id, json)
    val response = next()
    // Throws when another message arrives first (a redeem request, for instance), so tests must
    // take such messages off before calling.
    check(response.mode == "Response" && response.name == name && response.id == id) { "Unexpected $response" }
    return response.body()
  }

  /** Sends a two-way request and returns the response's body. */
  fun call(proxyId: String, name: String, id: Int, json: String): JsonElement {
    request(proxyId, name, id, json)
    val response = next()
    check(response.mode == "Response" && response.name == name && response.id == id) { "Unexpected $response" }
    return response.body()
  }
}

/**
 * Parsed, so comparisons are by structure rather than text: spacing and key order do not matter.
 */
fun json(text: String): JsonElement = Json.parseToJsonElement(text)
