/*
 * Bridges a (requestId, json) call from the managed layer to the SKU info provider: the string is
 * decoded into a nullable GetSkuInfoRequest, and only a non-null result starts a coroutine in the
 * supplied scope. That coroutine awaits the provider's response, serializes it, logs it at TRACE
 * and hands it to the managed callback in Response mode with the original requestId and the
 * listener's requestName. invoke itself returns at once, and decode failures are logged at ERROR
 * with the raw json but get no reply.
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
 * Handles decoding and routing of json requests to a [SkuInfoProvider]
 * and responses from a [SkuInfoProvider] to the managed layer via a [ManagedProxy]
 */
class SkuInfoProviderRequestListener(
    private val proxy: ManagedProxy,
    private val requestName: String,
    private val scope: CoroutineScope,
    private val skuInfoProvider: SkuInfoProvider
) : (Int, String) -> Unit {

    override fun invoke(requestId: Int, jsonStr: String) {
        val request = try {
            // With the nullable serializer, an input of null decodes cleanly to null, so it skips
            // the launch below without any error logged.
            Json.decodeFromString(SkuInfoProvider.GetSkuInfoRequest.serializer().nullable, jsonStr)
        } catch (e: Exception) {
            logError("Failed to decode given json.  Details: $e\nGiven json:\n$jsonStr")
            null
        }
        if (request != null) {
            scope.launch {
                val response = skuInfoProvider.handleGetSkuInfoRequest(request)
                val responseJson =
                    Json.Default.encodeToString(SkuInfoProvider.GetSkuInfoResponse.serializer(), response)
                log(
                    "Sending native response to managed layer for request id '$requestId' with contents: $responseJson"
                )
                // Echoing requestId lets the managed side pair this reply with its call, and if
                // the scope is cancelled before this point, nothing is sent.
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
