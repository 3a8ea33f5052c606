package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Managed code handler specifically for two way requests subscribed by the current ManagedProxy that have no arguments.
 * Two way requests are ones in which the Native process sends some information to a particular common managed layer handler, but also
 * expected a response tied to the original request.  The ManagedProxy will correctly route the response message to the correct native code continuation.
 * Note this handler does not have arguments.
 */
internal class ManagedProxyTwoWayHandler(
    private val requestHandler: (responder: (payload: Any) -> Unit) -> Unit,
    private val requestName: String,
    private val proxy: ManagedProxy
) : (Int, String) -> Unit {

    /**
     * Unlike the inlined variant, this runs requestHandler on the calling thread and starts no
     * coroutine.
     */
    override fun invoke(requestId: Int, jsonStr: String) {
        // A Two Way request with no arguments is being called - but in these cases we should receive empty json (or something went wrong).
        // Code will continue anyway, just make sure we log it.
        if (!jsonStr.isBlank()) {
            NativeUtilLog.w("Received json content for request without arguments.  Request '$requestName'.  Json: $jsonStr")
        }

        // The responder - lambda that receives the handing back the information from managed layer processing, that we turn into a native payload.
        val responder: (Any) -> Unit = { payload ->
            val contentsStr = Json.encodeToString(serializer(payload.javaClass), payload)
            NativeUtilLog.t("Sending native response to managed layer for request id '$requestId' with contents: $contentsStr")
            proxy.managedCallback.ReceiveNativeMessage(ManagedProxy.MessageModes.Response.toString(), requestName, requestId, contentsStr)
        }
        // The handler decides when to call the responder, or whether to call it at all. Each call
        // sends one Response for this requestId. If it is never called, the native side gets no
        // reply, and extra calls send duplicate replies.
        requestHandler(responder)
    }
}
