package com.bririro.data.remote.xtream

import java.io.IOException

/**
 * IOException with a message and an optional IOException cause.
 */
class XtreamIOException(message: String, cause: IOException? = null) :
    IOException(message, cause)
