package com.bririro.data.remote.xtream

/**
 * Failure carrying an HTTP status code, as an XtreamCancellationException with no cause.
 */
class XtreamHttpException(
    val statusCode: Int,
    message: String
) : XtreamCancellationException(message, null)
