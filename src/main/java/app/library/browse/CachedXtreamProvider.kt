/*
 * Pairs an XtreamApi with a signature string; equality compares both.
 */
package app.library.browse

import com.bririro.data.remote.xtream.XtreamApi

internal data class CachedXtreamProvider(
    val signature: String,
    val provider: XtreamApi
)
