/*
 * Holds an opened playlist stream with its optional content encoding and source name.
 */
package app.sync

import java.io.InputStream

data class StreamedPlaylist(
    val inputStream: InputStream,
    val contentEncoding: String?,
    val sourceName: String?,
)
