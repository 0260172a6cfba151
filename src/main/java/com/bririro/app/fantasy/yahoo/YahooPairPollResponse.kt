package com.bririro.app.fantasy.yahoo

import com.google.gson.annotations.SerializedName

/**
 * Response of POST /v1/pair/poll: the pairing [status] and, once granted, the [session].
 */
data class YahooPairPollResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("session") val session: String? = null,
)
