/*
 * Serializable data holder carrying one mutable Status string.
 */
package com.sytenia.platform.phoneauth

import kotlinx.serialization.Serializable

@Serializable
data class PhoneAuthResponse(var Status: String)
