package com.sytenia.platform.nativeutil

/**
 * The managed layer's receiver for the messages one proxy sends.
 */
fun interface NativeMessageReceiver {
  /**
   * A fun interface, so Kotlin can pass a lambda as the receiver.
   */
  fun ReceiveNativeMessage(messageMode: String, requestName: String, requestId: Int, json: String)
}

/**
 * The managed layer's single receiver for every proxy of ManagedProxyManager, told apart by id.
 */
interface CommonNativeMessageReceiver {
  fun ReceiveNativeMessage(proxyId: String, messageMode: String, requestName: String, requestId: Int, json: String)
}
