/*
 * Holds the identifiers and optional source details for one provider stream.
 */
package com.bririro.data.remote.xtream

data class XtreamStreamToken(
    val providerId: Long,
    val kind: XtreamStreamKind,
    val streamId: Long,
    val containerExtension: String?,
    val directSource: String?,
)
