/*
 * Holds an M3U import's header, live and movie counts, and warnings.
 */
package app.sync

import app.m3u.M3uHeader

internal data class M3uImportStats(
    val header: M3uHeader,
    val liveCount: Int,
    val movieCount: Int,
    val warnings: List<String>
)
