/*
 * Hosts a player engine's Android view inside Compose and, for TextureView surfaces, binds the
 * player to that view after a short delay.
 */
package app.fantasy.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.playback.PlayerEngine
import app.playback.ResizeMode
import app.playback.SurfaceType

/**
 * The engine builds the view once and updates it with the resize mode on recomposition.
 * onViewCreated runs only once, right after the view is created.
 */
@Composable
fun PlayerRenderView(
    playerEngine: PlayerEngine,
    resizeMode: ResizeMode,
    modifier: Modifier = Modifier,
    surfaceType: SurfaceType = SurfaceType.AUTO,
    onViewCreated: ((View) -> Unit)? = null
) {
    // The factory runs only when the view is first created, update runs on recompositions, and
    // onRelease detaches the player when the view leaves the composition.
    AndroidView(
        factory = { context ->
            playerEngine.createPlayerView(context, resizeMode, surfaceType).also { view ->
                onViewCreated?.invoke(view)
            }
        },
        update = { view ->
            playerEngine.updatePlayerView(view, resizeMode)
        },
        onRelease = {
            playerEngine.detachPlayerView()
        },
        modifier = modifier
    )
    
    // Re-attach the player whenever playerEngine changes
    if (surfaceType == SurfaceType.TEXTURE_VIEW) {
        // Keyed on playerEngine, so an engine change cancels the pending wait and attaches the new
        // engine instead.
        LaunchedEffect(playerEngine) {
            // Wait briefly so the TextureView is attached before the player is bound to it
            kotlinx.coroutines.delay(150)
            playerEngine.attachPlayerView()
        }
    }
}
