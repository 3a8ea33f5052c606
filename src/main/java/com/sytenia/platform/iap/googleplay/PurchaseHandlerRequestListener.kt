/*
 * Acts as a (requestId, json) callback that turns a json string into a nullable
 * PurchaseItemRequest and, when one results, launches a coroutine in the given scope to get the
 * purchase handler's response. The response is encoded back to json and sent to the managed
 * callback in Response mode, tagged with the same requestId and the requestName given at
 * construction. invoke returns before the reply is sent, and a request that does not decode
 * produces no reply.
 */
package com.sytenia.platform.iap.googleplay

import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaLog
import com.sytenia.platform.nativeutil.NiaLogHandler
import com.sytenia.platform.nativeutil.NiaLogLevel
import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Handles decoding and routing of json requests to a [PurchaseHandler]
 * and responses from a [PurchaseHandler] to the managed layer via a [ManagedProxy]
 */
class PurchaseHandlerRequestListener(
    private val proxy: ManagedProxy,
    private val requestName: String,
    private val scope: CoroutineScope,
    private val purchaseHandler: PurchaseHandler
) : (Int, String) -> Unit {

    override fun invoke(requestId: Int, jsonStr: String) {
        val request = try {
            // The nullable serializer makes the json literal null decode to null rather than
            // throw, so that input is dropped with no reply and no error log.
            Json.decodeFromString(PurchaseHandler.PurchaseItemRequest.serializer().nullable, jsonStr)
        } catch (e: Exception) {
            logError("Failed to decode given json.  Details: $e\nGiven json:\n$jsonStr")
            null
        }
        if (request != null) {
            // The reply is sent only if this coroutine completes, so cancelling the scope first
            // means no message for this requestId.
            scope.launch {
                val response = purchaseHandler.handlePurchaseItemRequest(request)
                val responseJson = Json.Default.encodeToString(
                    PurchaseHandler.PurchaseItemResponse.serializer(),
                    response
                )
                log(
                    "Sending native response to managed layer for request id '$requestId' with contents: $responseJson"
                )
                proxy.managedCallback.ReceiveNativeMessage(
                    ManagedProxy.MessageModes.Response.toString(),
                    requestName,
                    requestId,
                    responseJson
                )
            }
        }
    }

    private fun log(message: String) = writeLog(NiaLogLevel.TRACE, message)

    private fun logError(message: String) = writeLog(NiaLogLevel.ERROR, message)

    // Writes to the native util log channel only when a handler is installed and the level is enabled
    private fun writeLog(level: NiaLogLevel, message: String) {
        val channelName = NativeUtilLog.channelName
        if (NiaLog._logHandler != null && NiaLog.isLevelEnabled(channelName, level)) {
            val handler: NiaLogHandler? = NiaLog._logHandler
            handler?.log(channelName, level, message)
        }
    }
}
