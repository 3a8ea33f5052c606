/*
 * Keeps a registry of ManagedProxy objects keyed by id and routes messages both ways.
 * receiveMessage hands an incoming message to the proxy with that id. Each proxy's callback
 * forwards its outgoing messages to the single receiver set by start. A proxy must be registered
 * with initializeProxy before messages for its id arrive.
 */
package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog

object ManagedProxyManager {
  val proxies = HashMap<String, ManagedProxy>()
  var managedCallback: CommonNativeMessageReceiver? = null

  fun initializeProxy(proxyId: String): ManagedProxy {
    // Outside debug builds NiaAssert only logs, so a repeated id goes on to replace the earlier
    // proxy in the map.
    NiaAssert.that(!proxies.containsKey(proxyId)) {
      "Attempted to initialize multiple proxies with id '$proxyId'"
    }

    // The id is checked again when the callback fires, so once disposeProxy has removed the proxy,
    // later callbacks are logged as errors instead of forwarded. Before start they are dropped
    // silently by the null-safe call.
    val proxy = ManagedProxy { messageMode, requestName, requestId, json ->
      if (proxies.containsKey(proxyId)) {
        managedCallback?.ReceiveNativeMessage(
          proxyId,
          messageMode,
          requestName,
          requestId,
          json
        )
      } else {
        NativeUtilLog.error {
          "[ManagedProxyManager] Received proxy callback for proxy id '$proxyId' which is not recognized"
        }
      }
    }
    proxies[proxyId] = proxy
    return proxy
  }

  fun disposeProxy(proxyId: String) {
    val proxy = proxies.remove(proxyId)
    NiaAssert.that(proxy != null) { "Attempted to dispose proxy with id '$proxyId' but none was found" }
  }

  fun start(managedCallback: CommonNativeMessageReceiver) {
    NativeUtilLog.verbose { "[ManagedProxyManager] Received start request" }
    NiaAssert.that(this.managedCallback == null)
    this.managedCallback = managedCallback
  }

  fun receiveMessage(
    proxyId: String,
    messageModeStr: String,
    requestName: String,
    requestId: Int,
    jsonStr: String
  ) {
    NativeUtilLog.verbose { "[ManagedProxyManager] Received message '$requestName' (proxy '$proxyId')" }
    val proxy = proxies[proxyId]

    if (proxy == null) {
      NativeUtilLog.error {
        "[ManagedProxyManager] Received message from managed side for proxy '$proxyId' but proxy has not been initialized yet!"
      }
    } else {
      proxy.receiveMessage(
        messageModeStr,
        requestName,
        requestId,
        jsonStr
      )
    }
  }
}
