package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Managed code handler specifically for two way requests subscribed by the current ManagedProxy that have no arguments.
 * Two way requests are ones in which the Native process sends some information to a particular common managed layer handler, but also
 * expected a response tied to the original request.  The ManagedProxy will correctly route the response message to the correct native code continuation.
 * Note this handler does not have arguments.
 * This handler is inlined where the calling managed layer subscriber has manually obtained a continuation and reqId it wants to call
 */
internal class ManagedProxyInlinedTwoWayResponder(
    private val proxy: ManagedProxy,
    private val requestName: String,
    private val requestId: Int,
) : (Any) -> Unit {
    /**
     * Each call sends one Response message for the fixed requestId. Calling it twice sends two
     * responses for the same id.
     */
    override fun invoke(payload: Any) {
        // The payload has to be something kotlinx Json can serialize, or this throws before
        // anything is sent.
        val contentsStr = Json.encodeToString(serializer(payload.javaClass), payload)
        NativeUtilLog.t("Sending native response to managed layer for request id '$requestId' with contents: $contentsStr")
        proxy.managedCallback.ReceiveNativeMessage(ManagedProxy.MessageModes.Response.toString(), requestName, requestId, contentsStr)
    }

}
