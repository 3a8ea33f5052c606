/*
 * Answers a native two-way request named GetDeviceId with the device's ANDROID_ID secure setting.
 * initialize registers the handler with the ManagedProxy, so it must run before such requests
 * arrive. Each request reads the id through the activity's content resolver and passes it back in
 * a serializable response.
 */
package com.sytenia.platform.sharedlogin

import android.app.Activity
import android.provider.Settings
import com.sytenia.platform.nativeutil.ManagedProxy
import kotlinx.serialization.Serializable

/** Class used to expose the device's unique id. */
internal class DeviceIdManager(private val activity: Activity, private val managedProxy: ManagedProxy) {
    fun initialize() {
        managedProxy.registerTwoWayNativeRequestHandler<GetDeviceIdResponse>("GetDeviceId") { consumer ->
            handleGetDeviceIdRequest(consumer)
        }

    }

    /**
     * The property name DeviceId is used unchanged as the serialized key.
     */
    @Serializable
    internal data class GetDeviceIdResponse(val DeviceId: String)

    // Gets the device id to be stored in the response
    private fun handleGetDeviceIdRequest(consumer: (GetDeviceIdResponse) -> Unit) {
        SharedLoginLog.verbose("Received get device id request")
        val deviceId: String = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        consumer(GetDeviceIdResponse(deviceId))
    }
}
