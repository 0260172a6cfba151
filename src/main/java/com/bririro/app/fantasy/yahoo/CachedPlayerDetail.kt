/*
 * Pairs a fetched player detail with the time it was fetched.
 */
package com.bririro.app.fantasy.yahoo

class CachedPlayerDetail(
    val detail: YahooPlayerDetail,
    val fetchedAt: Long,
)
