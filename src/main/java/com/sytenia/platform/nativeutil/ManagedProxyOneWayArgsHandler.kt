package com.sytenia.platform.nativeutil

/**
 * Managed code handler specifically for one way requests subscribed by the current ManagedProxy that contain arguments.
 * This is the coroutine body run inside the caller's "launch", so the caller decides how the coroutine scope is managed.
 * This is important since launching the coroutine without a scoped managing lifecycle will leak coroutines.
 * One way requests are ones in which the Native process sends some information to a particular managed layer handler, but doesn't expect a response.
 */
internal class ManagedProxyOneWayArgsHandler(private val requestHandler: suspend (reqArgs: Any?) -> Unit, private val requestArgs: Any?) {

    /**
     * The args are captured at construction, so the same object passes the same requestArgs to the
     * handler every time it is invoked.
     */
    suspend fun invoke() {
        requestHandler(requestArgs)
    }
}
