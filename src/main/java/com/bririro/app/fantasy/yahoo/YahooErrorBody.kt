package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

// ── Error payload ──────────────────────────────────────────────────────────────

/** Generic error shape returned by the server. */
data class YahooErrorBody(
    @SerializedName("error") val error: String? = null,
    @SerializedName("message") val message: String? = null,
)
