package com.bririro.app.vpn

/**
 * A failed VPN login; [message] is the text shown to the user, [cause] the underlying error.
 */
class VpnLoginException(message: String, cause: Throwable?) : Exception(message, cause)

/** The text the VPN screen shows for a failed login. */
internal fun Throwable.loginErrorMessage(): String = message?.takeIf { it.isNotBlank() } ?: "Login failed"
