package app.playback.rewind

/** A parsed HLS playlist of the local rewind (MasterPlaylist: the variant chosen from a master playlist). */
internal sealed interface Playlist
