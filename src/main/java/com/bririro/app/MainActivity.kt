package com.bririro.app

import android.app.PictureInPictureParams
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.launcher.HomeScreenPublisher
import app.launcher.WatchNextPublisher
import app.player.SyncController
import com.bririro.app.ui.components.shell.AppShell
import kotlinx.coroutines.launch

/**
 * The app's single activity. It sets the Compose content (through [MainActivityLambda]: 0 is the
 * root, 1 the themed content, any other id the app content: the app shell) and keeps the
 * player's picture-in-picture state. Its fields are injected through the activity component
 * (HiltActivityBase); once created it brings the launcher's rows and the TV input's channels up to
 * date.
 */
class MainActivity : HiltActivityBase() {

    /** Last picture-in-picture state published by the player (PictureInPictureUpdateJob). */
    @JvmField
    internal var pictureInPictureState = PlayerPictureInPictureState()

    lateinit var watchNextManager: WatchNextPublisher

    lateinit var launcherRecommendationsManager: HomeScreenPublisher

    lateinit var tvInputChannelSyncManager: SyncController

    /** The last request to play something from outside the catalogue (app.ui.player.DispatchLambda's kind 8: a recording). */
    val playbackFlow = kotlinx.coroutines.flow.MutableStateFlow<app.playback.PlaybackRequest?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = composable(MainActivityLambda(this, 0)))
        // A failing step (no TV provider on the device, say) ends the sync without touching the UI.
        lifecycleScope.launch { runCatching { runMainSync() } }
    }

    /** Whether this device runs picture-in-picture at all. */
    fun supportsPictureInPicture(): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /**
     * Enters picture-in-picture with the player's last parameters: on leaving the app ([onLeaving])
     * only while the player has it enabled (something plays), from the player's button at once.
     */
    @JvmName("s")
    fun enterPlayerPictureInPicture(onLeaving: Boolean): Boolean {
        if (!supportsPictureInPicture() || (onLeaving && !pictureInPictureState.enabled)) return false
        return runCatching { enterPictureInPictureMode(buildPictureInPictureParams(pictureInPictureState)) }.getOrDefault(false)
    }

    /** The user leaves (home, another app) while the player plays: the video goes on in picture-in-picture. */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPlayerPictureInPicture(true)
    }

    companion object {

        /** Aspect ratio of the video, and auto-enter while the player is ready. */
        @JvmStatic
        internal fun buildPictureInPictureParams(state: PlayerPictureInPictureState): PictureInPictureParams {
            val builder = PictureInPictureParams.Builder()
            state.aspectRatio?.let { builder.setAspectRatio(it) }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setAutoEnterEnabled(state.enabled)
            return builder.build()
        }

        /** Root content: the theme around the themed content. */
        @JvmStatic
        @Composable
        fun composeContent(activity: MainActivity): Unit? {
            MaterialTheme(colorScheme = darkColorScheme(), content = composable(MainActivityLambda(activity, 1)))
            return Unit
        }

        /** Themed content: the app's background around the app content. */
        @JvmStatic
        @Composable
        fun composeThemedContent(activity: MainActivity): Unit? {
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
                composable(MainActivityLambda(activity, 2)).invoke()
            }
            return Unit
        }

        /** App content: the app shell, with the navigation from the welcome screen on. */
        @JvmStatic
        @Composable
        fun composeAppContent(activity: MainActivity): Unit? {
            AppShell()
            return Unit
        }

        /** A compiled content callback (Composer, changed) seen as the composable lambda it is. */
        @Suppress("UNCHECKED_CAST")
        private fun composable(lambda: MainActivityLambda): @Composable () -> Unit =
            (lambda as Any) as @Composable () -> Unit
    }
}
