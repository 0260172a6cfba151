/*
 * Master playlist reduced to the one variant URL judged best.
 */
package app.playback.rewind

internal data class MasterPlaylist(
    val bestVariantUrl: String
) : Playlist {
    override fun toString(): String = "Master(bestVariantUrl=$bestVariantUrl)"
}
