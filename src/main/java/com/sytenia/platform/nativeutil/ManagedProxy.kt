package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Enables communication with the managed layer by managing serialization to JSON and maintaining
 * the single ManagedCallback interface.
 *
 * To use:
 * 1. Create the ManagedProxy instance, passing it the given NativeMessageReceiver
 * 2. Call this.receiveMessage to have it forward the message to the native layer.
 */
class ManagedProxy(val managedCallback: NativeMessageReceiver) {

  // Constants to match on the native side when sending messages.
  enum class MessageModes {
    OneWayRequest,
    TwoWayRequest,
    Response;

    companion object {
      fun tryValueOf(strValue: String): MessageModes? {
        // Exact, case-sensitive match on the enum name; anything else yields null rather than
        // throwing as valueOf would.
        return values().firstOrNull { it.name == strValue }
      }
    }
  }

  /**
   * expectsResponse records which register call was used, so receiveNativeRequest can log a mode
   * mismatch.
   */
  data class NativeRequestHandlerInfo(val expectsResponse: Boolean,
                                      val handler: (requestId: Int, requestJson: String) -> Unit)

  /**
   * Plain Int with no synchronization; sends are expected from one thread at a time.
   */
  var _requestCount = 0;
  var _nativeRequestHandlerMap = mutableMapOf<String, NativeRequestHandlerInfo>()

  // Maps request ID to a function that expects a json string response.
  var _managedResponseHandlerMap = mutableMapOf<Int, (jsonStr: String) -> Unit>()

  /**
   * Sends an request to the managed layer.  Call this when sending a message to the managed layer
   * that expects no response and takes an argument.
   */
  inline fun <reified T>sendOneWayManagedRequest(requestName: String, args: T) {
    val contents = Json.encodeToString(args)
    // Every outgoing request, one way or two way, takes the next ID from the same counter, so IDs
    // stay distinct from those of pending two way requests.
    _requestCount += 1
    NativeUtilLog.trace { "Sending one way native request to managed layer with request name '$requestName' and request ID '$_requestCount' and contents: $contents"}
    // toString() on an enum gives its name, which is the string tryValueOf matches on the way
    // back.
    this.managedCallback.ReceiveNativeMessage(MessageModes.OneWayRequest.toString(), requestName, _requestCount, contents)
  }

  /**
   * Tries to decode a JSON string, returning null if it fails.
   */
  inline fun <reified T>tryDecodeJson(json: String): T? {
    try {
      // Any decode exception, including a type mismatch, is caught and turned into null after
      // logging.
      return Json.decodeFromString(json);
    }
    catch (e: Exception) {
      NativeUtilLog.error { "Failed to decode given json.  Details: $e\nGiven json:\n$json"}
      return null;
    }
  }


  /**
   * Sends an request to the managed layer.  Call this when sending a message to the managed layer
   * that expects a response but does not require at least one argument.
   */
  inline fun <reified TResponse>sendTwoWayManagedRequest(requestName: String, responseHandler: (response: TResponse) -> Unit) {
    // Pre-increment means the first request ID is 1; the map key must be this same value echoed
    // back in the Response.
    _requestCount += 1
    // The handler is stored before the message is sent, so a response delivered synchronously
    // inside ReceiveNativeMessage still finds its entry.
    _managedResponseHandlerMap[_requestCount] = {
      responseJson: String -> tryDecodeJson<TResponse>(responseJson)?.let {responseHandler(it)}
    }
    NativeUtilLog.trace { "Sending two way native request to managed layer with request name '$requestName' and request ID '$_requestCount' and empty contents"}
    this.managedCallback.ReceiveNativeMessage(MessageModes.TwoWayRequest.toString(), requestName, _requestCount, "")
  }

  /**
   * Sends an request to the managed layer.  Call this when sending a message to the managed layer
   * that expects a response and takes an argument.
   */
  inline fun <reified TRequest, reified TResponse>sendTwoWayManagedRequest(requestName: String, args: TRequest, responseHandler: (response: TResponse) -> Unit) {
    val contents = Json.encodeToString(args)
    _requestCount += 1
    // Stored before sending for the same reason: a synchronous response must find this entry
    // already in place.
    _managedResponseHandlerMap[_requestCount] = {
      responseJson: String -> tryDecodeJson<TResponse>(responseJson)?.let {responseHandler(it)}
    }
    NativeUtilLog.trace { "Sending two way native request to managed layer with request name '$requestName' and request ID '$_requestCount' and contents: $contents"}
    this.managedCallback.ReceiveNativeMessage(MessageModes.TwoWayRequest.toString(), requestName, _requestCount, contents)
  }

  fun unregisterNativeRequestHandler(requestName: String) {
    // remove returns null only when no handler was registered under this name.
    if (_nativeRequestHandlerMap.remove(requestName) == null) {
      NiaAssert.fail("Attempted to unregister handler for request that doesn't exist: '$requestName'")
    }
  }

  /**
   * Registers a request handler for a NativeRequest that expects a response but does not require
   * any arguments.  Only TwoWay requests can be registered.  We currently assert if the same
   * requestName is used to register multiple handlers.
   */
  inline fun <reified TResponse>registerTwoWayNativeRequestHandler(requestName: String, crossinline requestHandler: ((TResponse) -> Unit) -> Unit) {
    // Only asserts; if NiaAssert.that does not stop execution, the later registration replaces the
    // earlier one.
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(true) {
      // The request JSON is ignored; the reply closure can be called later, and each call sends
      // one Response with this requestId.
      requestId, _ -> requestHandler { response: TResponse ->
        this.managedCallback.ReceiveNativeMessage(MessageModes.Response.toString(), requestName, requestId, Json.encodeToString(response))
      }
    }
  }

  /**
   * Registers a request handler for a NativeRequest that expects a response and requires argument.
   * Only TwoWay requests can be registered.  We currently assert if the same requestName is used to
   * register multiple handlers.
   *
   * Example:
   *
   *   fun testOnSetCameraConfiguration(cameraConfig: Camera.CameraConfig, replyHandler: (Boolean) -> Unit) {
   *     Log.i(TAG, "In testOnSetCameraConfiguration")
   *     replyHandler(true)
   *   }
   *
   *   // In initialization code that will do something with the camera configuration:
   *   // Setup callback for set camera configuration.
   *   managedProxy.registerTwoWayNativeRequestHandler<Camera.CameraConfig, Boolean>(
   *     "SetCameraConfiguration",
   *     ::testOnSetCameraConfiguration)
   */
  inline fun <reified TRequest, reified TResponse>registerTwoWayNativeRequestHandler(requestName: String, crossinline requestHandler: (TRequest, (TResponse) -> Unit) -> Unit) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(true) {
      // If the request JSON fails to decode, no response is sent back for this requestId; the
      // managed side gets no reply.
      requestId, requestJson -> tryDecodeJson<TRequest>(requestJson)?.let {
        requestHandler(it) { response: TResponse ->
          this.managedCallback.ReceiveNativeMessage(MessageModes.Response.toString(), requestName, requestId, Json.encodeToString(response))
        } }
    }
  }

  /**
   * Registers a request handler for a NativeRequest that expects no response and doesn't receive
   * any arguments.  Only OneWay requests can be registered.  We currently assert if the same
   * requestName is used to register multiple handlers.
   *
   * Example:
   *
   *   fun handleOnPause() {
   *     Log.i(TAG, "In handleOnPause")
   *   }
   *
   *   nativeUtil.managedProxy.registerOneWayNativeRequestHandler(
   *     "OnPause",
   *     ::handleOnPause)
   */
  fun registerOneWayNativeRequestHandler(requestName: String, requestHandler: () -> Unit) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(false) {
      // Both the ID and the JSON are ignored, since no reply is sent and no argument is decoded.
      _, _ -> requestHandler()
    }
  }

  /**
   * Registers a request handler for a NativeRequest that expects no response and does receive
   * arguments.  Only OneWay requests can be registered.  We currently assert if the same
   * requestName is used to register multiple handlers.
   *
   * Example:
   *
   *   fun handleSetLogLevel(level: LogFilterLevel) {
   *   }
   *
   *   nativeUtil.managedProxy.registerOneWayNativeRequestHandler<LogFilterLevel>(
   *     "SetLogLevel",
   *     ::handleSetLogLevel)
   */
  inline fun <reified T>registerOneWayNativeRequestHandler(requestName: String, crossinline requestHandler: (T) -> Unit) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(false) {
      // A payload that does not decode as T is logged and dropped; the handler is not called.
      _, requestJson -> tryDecodeJson<T>(requestJson)?.let { requestHandler(it) }
    }
  }

  /**
   * Receives a response from the managed layer.  Forwards the response to the associated handler
   * registered by calling this.sendTwoWayManagedRequest.
   */
  private fun receiveManagedResponse(requestName: String, requestId: Int, jsonStr: String) {
    NativeUtilLog.trace { "Received response for request ID '$requestId' (request name '$requestName') with contents: $jsonStr"}
    // remove rather than get, so each request ID is answered at most once; a second response for
    // the same ID is logged as unhandled.
    val responseHandler = _managedResponseHandlerMap.remove(requestId)
    if (responseHandler == null) {
      NativeUtilLog.error { "Received unhandled response for request ID '$requestId' with contents: $jsonStr"}
      return
    }
    responseHandler(jsonStr)
  }

  /**
   * Receives a request from the managed layer.  Forwards the message to the NativeRequest handler
   * registered by calling this.registerOneWayNativeRequestHandler or
   * this.registerTwoWayNativeRequestHandler.
   */
  private fun receiveNativeRequest(requestName: String, requestId: Int, jsonStr: String, expectsResponse: Boolean) {
    NativeUtilLog.trace {"Received native request with request name '$requestName', request id '$requestId', expectsResponse '$expectsResponse' and contents: $jsonStr"  }
    val nativeRequestHandlerInfo = _nativeRequestHandlerMap[requestName]
    if (nativeRequestHandlerInfo == null) {
      NativeUtilLog.error { "Received native request with type '$requestName' but handler has not been registered."  }
      return
    }
    // The handler's registered mode and the incoming mode are compared only to pick the log
    // message.
    if (nativeRequestHandlerInfo.expectsResponse != expectsResponse) {
      if (expectsResponse) {
        NativeUtilLog.error { "Received two way native request but only found one way native request registered (type '$requestName')" }
      }
      else {
        NativeUtilLog.error { "Received one way native request but only found two way native request registered (type '$requestName')" }
      }
    }
    // A mode mismatch is only logged; the registered handler still runs, so a one way handler may
    // see a two way request and never reply.
    nativeRequestHandlerInfo.handler(requestId, jsonStr)
  }

  /**
   * Receives a message from the managed layer.  Parses the messageMode string and calls the
   * associated handler.
   */
  fun receiveMessage(messageModeStr: String, requestName: String, requestId: Int, jsonStr: String) {
    // An unknown mode string is logged and the message is dropped, with no reply sent.
    val messageMode = MessageModes.tryValueOf(messageModeStr)
    if (messageMode == null) {
      NativeUtilLog.error { "Failed to parse given message mode '$messageModeStr'" }
      return
    }

    when (messageMode) {
      MessageModes.OneWayRequest -> receiveNativeRequest(requestName, requestId, jsonStr, false)
      MessageModes.TwoWayRequest -> receiveNativeRequest(requestName, requestId, jsonStr, true)
      // Responses are routed by requestId; requestName is used only for logging.
      MessageModes.Response -> receiveManagedResponse(requestName, requestId, jsonStr)
    }
  }

  /**
   * Suspending form of sendTwoWayManagedRequest; resumes once the decoded response arrives.
   */
  suspend inline fun <reified TResponse>sendTwoWayManagedRequest(requestName: String): TResponse {

    // A response that fails to decode drops the callback, leaving this call suspended with nothing
    // left to resume it.
    return suspendCoroutine { continuation -> this.sendTwoWayManagedRequest<TResponse>(requestName) { response ->
      continuation.resume(response)
    } }
  }

  /**
   * Suspending form of sendTwoWayManagedRequest with an argument; resumes once the decoded
   * response arrives.
   */
  suspend inline fun <reified TRequest, reified TResponse>sendTwoWayManagedRequest(requestName: String, args: TRequest): TResponse {
    // If the response JSON fails to decode, the wrapped handler never runs, so this coroutine
    // never resumes and its map entry is already removed.
    return suspendCoroutine { continuation ->
        this.sendTwoWayManagedRequest<TRequest, TResponse>(requestName, args) { response ->
        continuation.resume(response)
      }
    }
  }

  // The handlers below run the given suspend function in a coroutine launched on coroutineScope.
  fun registerOneWayNativeRequestHandler(requestName: String, coroutineScope: CoroutineScope, requestHandler: suspend () -> Unit) {
    // The handler returns at once; a failure in the launched coroutine is handled by
    // coroutineScope, not here.
    this.registerOneWayNativeRequestHandler(requestName) { -> coroutineScope.launch { requestHandler() } }
  }

  inline fun <reified TResponse>registerTwoWayNativeRequestHandler(requestName: String, coroutineScope: CoroutineScope, crossinline requestHandler: suspend () -> TResponse) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(true) {
      requestId, _ ->
        val replyHandler = { response: TResponse ->
          this.managedCallback.ReceiveNativeMessage(MessageModes.Response.toString(), requestName, requestId, Json.encodeToString(response))
        }
        // requestId is captured per call, so concurrent launches each reply to their own request
        // even if they finish out of order.
        coroutineScope.launch { replyHandler(requestHandler()) }
    }
  }

  inline fun <reified TRequest, reified TResponse>registerTwoWayNativeRequestHandler(requestName: String, coroutineScope: CoroutineScope, crossinline requestHandler: suspend (TRequest) -> TResponse) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(true) {
      // On a decode failure nothing is launched and no response is sent for this requestId.
      requestId, requestJson -> tryDecodeJson<TRequest>(requestJson)?.let { arg ->
        val replyHandler = { response: TResponse ->
          this.managedCallback.ReceiveNativeMessage(MessageModes.Response.toString(), requestName, requestId, Json.encodeToString(response))
        }
        coroutineScope.launch {
            replyHandler(requestHandler(arg))
          }
      }
    }
  }

  inline fun <reified TRequest>registerOneWayNativeRequestHandler(requestName: String, coroutineScope: CoroutineScope, crossinline requestHandler: suspend (TRequest) -> Unit) {
    NiaAssert.that(!_nativeRequestHandlerMap.containsKey(requestName))
    _nativeRequestHandlerMap[requestName] = NativeRequestHandlerInfo(false) {
      // The payload is decoded before launching, so a bad payload never starts a coroutine.
      _, requestJson -> tryDecodeJson<TRequest>(requestJson)?.let { coroutineScope.launch { requestHandler(it) } }
    }
  }
}
