package com.bririro.data.remote.xtream

/**
 * Thrown once a response passes its byte budget; the message gives hint, observed and allowed
 * bytes.
 */
class XtreamResponseTooLargeException(
    val observedBytes: Long,
    val maxAllowedBytes: Long,
    val hint: String
) : XtreamCancellationException(
    "Response from $hint exceeded safe in-memory budget (${observedBytes}B > ${maxAllowedBytes}B)",
    null
)
