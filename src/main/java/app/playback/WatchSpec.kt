package app.playback

/**
 * What to play from outside the catalogue (a finished recording's file, say): its address, title, a numeric key, its
 * content type, provider and mime type (app.ui.player.DispatchLambda's kind 8 builds it).
 */
class WatchSpec(
    val url: String,
    val title: String?,
    val itemKey: Long,
    val type: String,
    val providerId: Long?,
    val mimeType: String?,
) {
    companion object {
        fun build(url: String, title: String?, itemKey: Long, type: String, providerId: Long?, mimeType: String?): WatchSpec =
            WatchSpec(url, title, itemKey, type, providerId, mimeType)
    }
}

/** A request to play [spec], handed to the activity's [com.bririro.app.MainActivity.playbackFlow]. */
class PlaybackRequest(val spec: WatchSpec)
