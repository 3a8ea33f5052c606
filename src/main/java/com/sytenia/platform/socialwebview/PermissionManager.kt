/*
 * Answers two-way native requests from managed code about camera, location and notification
 * permissions, replying through a callback with a status name. initialize registers handlers for
 * "HasPermission" and "RequestPermission". Both map the incoming type to a status through
 * getPermissionStatus. The request path prompts the user only when that status is Denied.
 * Notifications are always reported as Granted, and unknown types are logged and answered Denied.
 */
package com.sytenia.platform.socialwebview

import android.Manifest
import android.app.Activity
import com.sytenia.platform.nativeutil.ManagedProxy
import com.sytenia.platform.nativeutil.NiaLog

class PermissionManager(private val activity: Activity, private val managedProxy: ManagedProxy) {
    fun initialize() {
        managedProxy.registerTwoWayNativeRequestHandler(
            "HasPermission",
            this::handleHasPermissionRequest
        )
        managedProxy.registerTwoWayNativeRequestHandler(
            "RequestPermission",
            this::handleRequestPermissionRequest
        )
    }

    fun handleHasPermissionRequest(
        request: HasPermissionRequest,
        consumer: (PermissionStatusResponse) -> Unit
    ) {
        val status = getPermissionStatus(request.permissionType)
        // Replies with the enum constant's name, such as "Granted" or "Denied", so the reply
        // string follows the enum's names.
        val response = PermissionStatusResponse(status.name)
        consumer(response)
    }

    private fun getPermissionStatus(
        permissionType: String
    ) : PermissionStatus {
        // "LocationWhenInUse" is checked as ACCESS_FINE_LOCATION, and "Notifications" is reported
        // Granted without any check.
        return when(permissionType) {
            "Camera" -> PermissionRequestManager.hasPermission(
                activity,
                Manifest.permission.CAMERA
            )

            "LocationWhenInUse" -> PermissionRequestManager.hasPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            "Notifications" -> PermissionStatus.Granted
            else -> {
                NiaLog.error(
                    SocialWebviewLog.channelName,
                    "Unrecognized permission type $permissionType in request"
                )
                // In the request path this Denied sends an unknown type on to requestPermission,
                // where it is logged a second time and answered Denied.
                PermissionStatus.Denied
            }
        }
    }

    fun handleRequestPermissionRequest(
        request: RequestPermissionRequest,
        consumer: (PermissionStatusResponse) -> Unit
    ) {
        val permissionType = request.permissionType
        val permissionStatus = getPermissionStatus(permissionType)
        // Any status other than Granted or Denied leaves the consumer uncalled, so the caller gets
        // no reply.
        when (permissionStatus) {
            PermissionStatus.Granted -> consumer(PermissionStatusResponse(permissionStatus.name))
            PermissionStatus.Denied -> requestPermission(permissionType, consumer)
            // Any other status gets no response
            else -> {}
        }
    }

    private fun requestPermission(
        permissionType: String,
        consumer: (PermissionStatusResponse) -> Unit
    ) {
        // This mapping repeats the one in getPermissionStatus, so a type added to only one of them
        // is logged as unrecognized and answered Denied.
        val permission = when(permissionType) {
            "Camera" -> Manifest.permission.CAMERA
            "LocationWhenInUse" -> Manifest.permission.ACCESS_FINE_LOCATION
            "Notifications" -> {
                consumer(PermissionStatusResponse("Granted"))
                return
            }
            else -> {
                NiaLog.error(
                    SocialWebviewLog.channelName,
                    "Unrecognized permission type $permissionType in request"
                )
                consumer(PermissionStatusResponse("Denied"))
                return
            }
        }
        // The answer comes later through this callback, which maps the boolean to the same
        // "Granted" and "Denied" names that PermissionStatus uses.
        PermissionRequestManager.requestPermission(
            activity,
            permission
        ) {granted ->
            when (granted) {
                true -> consumer(PermissionStatusResponse("Granted"))
                false -> consumer(PermissionStatusResponse("Denied"))
            }
        }
    }
}
