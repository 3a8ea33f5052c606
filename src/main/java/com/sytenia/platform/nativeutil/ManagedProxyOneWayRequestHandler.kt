package com.sytenia.platform.nativeutil

import com.sytenia.platform.nativeutil.internal.NativeUtilLog

/**
 * Managed code handler specifically for one way requests subscribed by the current ManagedProxy that contain no arguments.
 * One way requests are ones in which the Native process sends some information to a particular managed layer handler, but doesn't expect a response.
 * There are no arguments or response with this type of handler.
 */
internal class ManagedProxyOneWayRequestHandler(private val requestHandler: () -> Unit, private val requestName: String) : (Int, String) -> Unit {

    /**
     * The requestId is ignored, because a one way request never sends a response that would need
     * to be matched back to it. Only a blank jsonStr counts as "no arguments".
     */
    override fun invoke(requestId: Int, jsonStr: String) {
        // A One Way request with no arguments is being called - but in these cases we should receive empty json (or something went wrong).
        // Code will continue anyway, just make sure we log it.
        if (!jsonStr.isBlank()) {
            // Extra content is logged and then dropped; it is never parsed or passed to the
            // handler.
            NativeUtilLog.w("Received json content for request without arguments.  Request '$requestName'.  Json: $jsonStr")
        }

        // It doesnt matter if we're on a coroutine - everything is one way.
        requestHandler()
    }
}
