/*
 * Serializable sign-in result; Email and IdToken take their default values when missing during
 * decoding.
 */
package com.sytenia.platform.authgooglesignin

import kotlinx.serialization.Serializable

@Serializable
		internal data class SignInResponse(val Result: String, val Email: String = "", val IdToken: String = "")
