package com.sytenia.platform.socialwebview

import kotlinx.serialization.Serializable

/**
 * The permission type names the managed layer sends: "Camera", "LocationWhenInUse",
 * "Notifications".
 */
@Serializable
data class HasPermissionRequest(val permissionType: String)

/**
 * Takes the same permission type names as HasPermissionRequest.
 */
@Serializable
data class RequestPermissionRequest(val permissionType: String)

/**
 * Status is a PermissionStatus name.
 */
@Serializable
data class PermissionStatusResponse(val Status: String)
