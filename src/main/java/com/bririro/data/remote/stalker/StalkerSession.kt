/*
 * Groups a load URL, portal referer and token as one value.
 */
package com.bririro.data.remote.stalker

data class StalkerSession(
    val loadUrl: String,
    val portalReferer: String,
    val token: String,
)
