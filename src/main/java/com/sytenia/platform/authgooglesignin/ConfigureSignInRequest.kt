/*
 * Serializable payload holding one client ID; the property name ClientId becomes the serialized
 * key.
 */
package com.sytenia.platform.authgooglesignin

import kotlinx.serialization.Serializable

@Serializable
		internal data class ConfigureSignInRequest(val ClientId: String)
