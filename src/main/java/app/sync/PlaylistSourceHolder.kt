package app.sync

import java.io.InputStream

/** A downloaded playlist or guide: its body, the Content-Encoding header and the address. */
internal class PlaylistSourceHolder(
    val inputStream: InputStream,
    val contentEncoding: String?,
    val url: String,
)
