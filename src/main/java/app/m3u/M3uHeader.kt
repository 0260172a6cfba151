package app.m3u

/** A playlist's #EXTM3U header: its guide address (url-tvg / x-tvg-url) and its tvg-shift, each when given. */
data class M3uHeader(
    val url: String?,
    val tvgShift: String?,
)
