/*
 * Works as a function object that maps one raw Xtream item to a domain model, with kind choosing a
 * live channel, a VOD movie or a series. A mapping failure is logged with the item's num or
 * seriesId and a sanitized message, then returns null instead of propagating.
 */
package com.bririro.data.remote.xtream

import android.util.Log
import com.bririro.data.remote.dto.XtreamSeriesItem
import com.bririro.data.remote.dto.XtreamStream
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series

// kind: 0 maps live streams, 1 maps VOD streams, anything else maps series items.
internal class XtreamMapper(
    private val api: XtreamApi,
    private val keys: Set<String>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        0 -> {
            // For kinds 0 and 1 the item must be an XtreamStream; a failed cast here sits outside
            // runCatching and propagates.
            val s = item as XtreamStream
            runCatching<Channel> { api.toChannel(s, keys) }
                .onFailure { e -> Log.w("XtreamProvider", "Skipping malformed live item ${s.num}: ${XtreamUrlBuilder.sanitize(e.message ?: "mapping failed")}") }
                .getOrNull()
        }
        1 -> {
            val s = item as XtreamStream
            runCatching<Movie> { api.toMovie(s, keys) }
                .onFailure { e -> Log.w("XtreamProvider", "Skipping malformed VOD item ${s.num}: ${XtreamUrlBuilder.sanitize(e.message ?: "mapping failed")}") }
                .getOrNull()
        }
        else -> {
            val s = item as XtreamSeriesItem
            // Series are mapped with no category name map.
            runCatching<Series> { api.toSeries(s, keys, categoryNameMap = null) }
                .onFailure { e -> Log.w("XtreamProvider", "Skipping malformed series item ${s.seriesId}: ${XtreamUrlBuilder.sanitize(e.message ?: "mapping failed")}") }
                .getOrNull()
        }
    }
}
