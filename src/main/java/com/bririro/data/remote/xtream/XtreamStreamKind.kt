package com.bririro.data.remote.xtream

/** The three stream families of a panel; path is the URL segment the stream URL uses. */
enum class XtreamStreamKind(val path: String) {
    LIVE("live"),
    VOD("movie"),
    SERIES("series"),
}
