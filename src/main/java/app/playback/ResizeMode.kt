package app.playback

import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.bririro.domain.model.PlayerSurfaceMode

/** How the video fills its view: the PlayerView resize modes the player screen offers. */
enum class ResizeMode(val viewMode: Int) {
    FIT(AspectRatioFrameLayout.RESIZE_MODE_FIT),
    FILL(AspectRatioFrameLayout.RESIZE_MODE_FILL),
    ZOOM(AspectRatioFrameLayout.RESIZE_MODE_ZOOM),
    ;

    companion object {
        /** The mode a stored name stands for; FIT for an unknown or missing name. */
        fun resizeModeOf(name: String?): ResizeMode = entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: FIT
    }
}

/** The video surface a PlayerView is inflated with: AUTO and SURFACE_VIEW share player_view_surface. */
enum class SurfaceType {
    AUTO,
    SURFACE_VIEW,
    TEXTURE_VIEW,
}

/** Applies [mode] to [view]: the (PlayerView, ResizeMode) helper the view factories call after inflating. */
fun applyResizeMode(view: PlayerView, mode: ResizeMode) {
    if (view.resizeMode != mode.viewMode) view.resizeMode = mode.viewMode
}

/** The surface mode setting as the view factories' surface type. */
fun PlayerSurfaceMode.toSurfaceType(): SurfaceType = SurfaceType.valueOf(name)
