package app.playback

/** The playback controller of the singleton graph, around the main player engine. */
class PlaybackController(val playerEngine: PlayerEngine)

/** The playback queue of the singleton graph. */
class PlaybackQueue

/** A list and its filter; the graph starts it empty with no filter. */
class ListState {
    @JvmField
    var items: List<*> = emptyList<Any?>()

    @JvmField
    var filter: String = ""
}
