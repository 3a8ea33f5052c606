/*
 * Forwards each string that page JavaScript passes to notify on to Unity as MessageToCsharp,
 * tagged with this web view's name.
 */
package com.dralanix.uniwebview

import android.webkit.JavascriptInterface

/**
 * Wrap JS interface method for native UniWebView.
 */
@Suppress("UNUSED")
class AndroidJSInterface(private val webView: UniWebView) {
    /**
     * Without this annotation, page script cannot call the method on Android 4.2 and later.
     */
    @JavascriptInterface
    fun notify(msg: String) {
        Logger.getInstance().verbose("JS Interface received: {$msg}")
        webView.messageSender.sendUnityMessage(webView.name, UnityMethod.MessageToCsharp, msg)
    }
}
