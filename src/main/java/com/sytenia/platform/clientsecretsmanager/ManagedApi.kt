/*
 * Bridges native requests to a SecretsManager. start creates one SecretsManager and one proxy,
 * then registers four named handlers on that proxy. Each handler decodes the JSON request string
 * into a request class and runs the secrets operation inside handleSafely. It then encodes the
 * response and sends it back through the proxy's managed callback, tagged with the same request id
 * and name. A thrown operation becomes a fixed failure response, but a request that cannot be
 * decoded gets no reply.
 */
package com.sytenia.platform.clientsecretsmanager

import android.content.Context
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.ManagedProxyManager
import com.sytenia.platform.nativeutil.NiaAssert
import com.sytenia.platform.nativeutil.NiaLog
import com.sytenia.platform.nativeutil.internal.NativeUtilLog
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

object ManagedApi {
    fun start(context: Context) {
        // All four handlers capture this one SecretsManager and this proxy, so they share the same
        // secret store.
        val secretsManager = SecretsManager(context)
        val proxy = ManagedProxyManager.initializeProxy(CsmConstants.LIB_NAME)

        // A null from the manager becomes Value "" with Succeeded false, so callers must check
        // Succeeded to tell a missing key from an empty secret; a thrown exception yields the same
        // {"Value":"","Succeeded":false}.
        registerRequestHandler(
            proxy,
            "tryGetSecret",
            { reqId: Int, reqStr: String ->
                tryParseRequestInfo<GetSecretRequest>(reqStr)?.let { requestInfo: GetSecretRequest ->
                    handleSafely(
                        callback = { response: GetSecretResponse ->
                            sendResponse<GetSecretResponse>(proxy, reqId, response, "tryGetSecret")
                        },
                        getResponse = {
                            val value = secretsManager.tryGetSecret(requestInfo.Key)
                            GetSecretResponse(value ?: "", value != null)
                        },
                        GetSecretResponse("", false),
                        "Failure when looking up secret with key '${requestInfo.Key}'"
                    )
                }
            }
        )

        // Maps results exactly as tryGetSecret does; only the SecretsManager method called
        // differs.
        registerRequestHandler(
            proxy,
            "getSecret",
            { reqId: Int, reqStr: String ->
                tryParseRequestInfo<GetSecretRequest>(reqStr)?.let { requestInfo: GetSecretRequest ->
                    handleSafely(
                        callback = { response: GetSecretResponse ->
                            sendResponse<GetSecretResponse>(proxy, reqId, response, "getSecret")
                        },
                        getResponse = {
                            val value = secretsManager.getSecret(requestInfo.Key)
                            GetSecretResponse(value ?: "", value != null)
                        },
                        GetSecretResponse("", false),
                        "Failure when looking up secret with key '${requestInfo.Key}'"
                    )
                }
            }
        )

        // Succeeded is true whenever setSecret returns without throwing, since no return value is
        // checked.
        registerRequestHandler(
            proxy,
            "setSecret",
            { reqId: Int, reqStr: String ->
                tryParseRequestInfo<SetSecretRequest>(reqStr)?.let { requestInfo: SetSecretRequest ->
                    handleSafely(
                        callback = { response: CommonSuccessResponse ->
                            sendResponse<CommonSuccessResponse>(
                                proxy,
                                reqId,
                                response,
                                "setSecret"
                            )
                        },
                        getResponse = {
                            secretsManager.setSecret(requestInfo.Key, requestInfo.Value)
                            CommonSuccessResponse(true)
                        },
                        CommonSuccessResponse(false),
                        "Failure when adding secret for key '${requestInfo.Key}'"
                    )
                }
            }
        )

        // Two flags are reported: Succeeded means the call did not throw, and WasDeleted carries
        // deleteSecret's own result. A failure answers false for both.
        registerRequestHandler(
            proxy,
            "deleteSecret",
            { reqId: Int, reqStr: String ->
                tryParseRequestInfo<DeleteSecretRequest>(reqStr)?.let { requestInfo: DeleteSecretRequest ->
                    handleSafely(
                        callback = { response: DeleteSecretResponse ->
                            sendResponse<DeleteSecretResponse>(
                                proxy,
                                reqId,
                                response,
                                "deleteSecret"
                            )
                        },
                        getResponse = {
                            DeleteSecretResponse(true, secretsManager.deleteSecret(requestInfo.Key))
                        },
                        DeleteSecretResponse(false, false),
                        "Failure when deleting secret for key '${requestInfo.Key}'"
                    )
                }
            }
        )
    }

    // Each request name may only be registered once on the proxy.
    private fun registerRequestHandler(proxy: ManagedProxy, requestName: String, handler: (Int, String) -> Unit) {
        NiaAssert.that(!proxy._nativeRequestHandlerMap.containsKey(requestName))
        // The handler later receives the request id and the raw JSON request string.
        proxy._nativeRequestHandlerMap.put(requestName, ManagedProxy.NativeRequestHandlerInfo(true, handler))
    }

    private inline fun <reified T> tryParseRequestInfo(reqStr: String): T? where T : Any {
        var requestInfo: T? = null
        try {
            // With the nullable serializer, the literal JSON null decodes to null instead of
            // throwing, and callers then skip the reply just as for a decode error.
            requestInfo = Json.decodeFromString(serializer<T>().nullable, reqStr)
        } catch (e: Exception) {
            // Any exception, such as malformed JSON or a missing Key field, is logged and
            // swallowed so the method returns null.
            NiaLog.err(NativeUtilLog.channelName, "Failed to decode given json.  Details: $e\nGiven json:\n$reqStr")
        }
        return requestInfo
    }

    private inline fun <reified T> sendResponse(
        proxy: ManagedProxy,
        reqId: Int,
        response: T,
        requestKey: String
    ) where T : Any {
        // JSON keys are the property names as written, for example
        // {"Succeeded":true,"WasDeleted":false}.
        val responseStr = Json.encodeToString(serializer<T>(), response)
        // The contents are not logged: a response may carry a secret's value.
        NiaLog.trace(NativeUtilLog.channelName, "Sending native response to managed layer for request id '$reqId'")
        // The mode, request name and id let the managed side match this reply to its pending
        // request.
        proxy.managedCallback.ReceiveNativeMessage(
            ManagedProxy.MessageModes.Response.toString(),
            requestKey,
            reqId,
            responseStr
        )
    }

    // A failing operation is logged and answered with the given failure response.
    private inline fun <T> handleSafely(
        callback: ((T) -> Unit),
        getResponse: () -> T,
        failureResponse: T,
        failureLogMessage: String
    ) {
        // Only Exception is caught, so Errors still propagate out of the handler.
        val response = try {
            getResponse()
        } catch (e: Exception) {
            NiaLog.err(CsmLog.channelName, "$failureLogMessage.  Details: $e")
            failureResponse
        }
        // The callback runs outside the try, so a failure while sending is neither logged here nor
        // turned into the failure response.
        callback(response)
    }

    /**
     * The PascalCase property names are the JSON field names on the wire, so renaming any of them
     * changes the message format both sides must agree on.
     */
    @Serializable
    data class GetSecretRequest(val Key: String)

    @Serializable
    data class GetSecretResponse(val Value: String, val Succeeded: Boolean)

    @Serializable
    data class SetSecretRequest(val Key: String, val Value: String)

    @Serializable
    data class CommonSuccessResponse(val Succeeded: Boolean)

    @Serializable
    data class DeleteSecretRequest(val Key: String)

    @Serializable
    data class DeleteSecretResponse(val Succeeded: Boolean, val WasDeleted: Boolean)
}
