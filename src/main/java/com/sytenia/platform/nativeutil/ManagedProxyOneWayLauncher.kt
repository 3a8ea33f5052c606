package com.sytenia.platform.nativeutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Managed code handler specifically for one way requests subscribed by the current ManagedProxy that contain no arguments.
 * This wraps the handler in a "launch" allowing the caller to decide how the coroutine scope is managed.
 * This is important since launching the coroutine without a scoped managing lifecycle will leak coroutines.
 * One way requests are ones in which the Native process sends some information to a particular common managed layer handler, but doesn't expect a response.
 * There are no arguments or response with this type of handler.
 */
internal class ManagedProxyOneWayLauncher(private val coroutineScope: CoroutineScope, private val requestHandler: suspend () -> Unit) :
    () -> Unit {
    /**
     * The call returns as soon as the coroutine is launched, so the caller never waits on
     * requestHandler. When and where it runs, and whether it gets cancelled, depends on
     * coroutineScope.
     */
    override fun invoke() {
        // The returned Job is discarded, so a failure in requestHandler goes to the scope's
        // exception handling rather than back to the caller.
        coroutineScope.launch {
            requestHandler()
        }
    }
}
