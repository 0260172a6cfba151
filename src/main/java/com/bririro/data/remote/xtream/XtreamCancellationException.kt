package com.bririro.data.remote.xtream

import java.io.IOException

/**
 * Base of the errors the Xtream fetches raise themselves (auth, HTTP status, size budget, bad
 * body). The fetches rethrow it untouched, so it is never re-wrapped as a network failure.
 */
open class XtreamCancellationException(message: String, cause: Throwable?) : IOException(message, cause)
