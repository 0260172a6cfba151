package com.bririro.data.remote.xtream

/**
 * XtreamCancellationException with a required message and an optional RuntimeException cause.
 */
class XtreamRuntimeException(cause: RuntimeException? = null, message: String) :
    XtreamCancellationException(message, cause)
