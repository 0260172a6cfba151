package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

// ── Request bodies ─────────────────────────────────────────────────────────────
data class YahooPairPollRequest(
    @SerializedName("device_code") val deviceCode: String,
)
