package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Managed code handler specifically for two way requests subscribed by the current ManagedProxy that have no arguments.
 * Two way requests are ones in which the Native process sends some information to a particular common managed layer handler, but also
 * expected a response tied to the original request.  The ManagedProxy will correctly route the response message to the correct native code continuation.
 * Note this handler does not have arguments.
 * This handler is inlined where the calling managed layer subscriber has a one-shot lambda for this type of request handling.
 */
internal class ManagedProxyInlinedTwoWayHandler(
    private val requestName: String,
    private val proxy: ManagedProxy,
    private val coroutineScope: CoroutineScope,
    private val requestHandler: suspend () -> Any
) : (Int, String) -> Unit {

    /**
     * This returns right after launching. The response is sent later from the coroutine, tagged
     * with the captured requestId so the proxy can match it to the waiting native request.
     */
    override fun invoke(requestId: Int, jsonStr: String) {
        // A Two Way request with no arguments is being called - but in these cases we should receive empty json (or something went wrong).
        // Code will continue anyway, just make sure we log it.
        if (!jsonStr.isBlank()) {
            // Only a blank jsonStr is accepted silently. Any other content is logged and ignored.
            NativeUtilLog.w("Received json content for request without arguments.  Request '$requestName'.  Json: $jsonStr")
        }

        // The responder - lambda that receives the handing back the information from managed layer processing, that we turn into a native payload.
        val responder: (Any) -> Unit = { payload ->
            val contentsStr = Json.encodeToString(serializer(payload.javaClass), payload)
            NativeUtilLog.t("Sending native response to managed layer for request id '$requestId' with contents: $contentsStr")
            proxy.managedCallback.ReceiveNativeMessage(ManagedProxy.MessageModes.Response.toString(), requestName, requestId, contentsStr)
        }

        // Run the request handler within a coroutine and hand its result to the responder.
        coroutineScope.launch {
            // The response is sent only if requestHandler returns. If it throws or the scope is
            // cancelled first, no response is sent for this requestId. The payload must be
            // serializable by kotlinx Json, or encodeToString throws inside the coroutine.
            responder(requestHandler())
        }
    }
}
