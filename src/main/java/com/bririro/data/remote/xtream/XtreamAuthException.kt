package com.bririro.data.remote.xtream

/** The panel refused the credentials (HTTP 401, or 403 on a request without an action). */
class XtreamAuthException(
    val statusCode: Int,
    message: String
) : XtreamCancellationException(message, null)
