package app.player.coroutines

import android.graphics.Bitmap

/**
 * Defaults describe a hidden, empty preview with no frame or artwork.
 */
internal data class SeekPreviewState(
    val visible: Boolean = false,
    val positionMs: Long = 0L,
    val frameBitmap: Bitmap? = null,
    val artworkUrl: String? = null,
    val title: String = "",
    val isLoading: Boolean = false
) {
    /** The frame shown (the given PlayerViewModelFunction's name for it). */
    val thumbnail: Bitmap? get() = frameBitmap
}
