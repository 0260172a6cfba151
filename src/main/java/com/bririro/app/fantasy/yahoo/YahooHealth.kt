package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a default so a response missing any key still parses.
 */
data class YahooHealth(
    @SerializedName("ok")           private val ok: Boolean? = null,
    @SerializedName("configured")   private val configured: Boolean? = null,
    @SerializedName("hasClientId")  private val hasClientId: Boolean? = null,
    @SerializedName("hasClientSecret") private val hasClientSecret: Boolean? = null,
) {
    /** True only when the server reports that it is configured. */
    val isConfigured: Boolean get() = configured == true
}
