/*
 * Draws the Red Zone video area from a preview view model, reading the current channel, the player
 * engine and a loading flag as lifecycle-aware state. With no channel it draws nothing unless the
 * stage is live, in which case it shows a black prompt box. With a channel it hands the engine to
 * the view model whenever the engine or channel id changes. It then draws the player surface with
 * a small spinner while loading. On low-RAM devices or without an engine, it draws the channel
 * logo or name instead, inside a rounded, bordered black frame.
 */
@file:JvmName("RedZoneVideoStageKt")

package app.sports.redzone

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil3.compose.AsyncImage
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.playback.ResizeMode
import app.playback.SurfaceType
import app.fantasy.ui.PlayerRenderView
import app.fantasy.ui.rememberInstantImageModel
import app.device.DeviceUtils

@Composable
@JvmName("RedZoneVideoStage_EUb7tLY")
fun RedZoneVideoStage(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    isLive: Boolean = false,
    isMuted: Boolean = false,
    viewModel: SportsLivePreviewViewModel = hiltViewModel()
) {
    val preview by viewModel.channelFlow.collectAsStateWithLifecycle()
    val engine by viewModel.engineFlow.collectAsStateWithLifecycle()
    // The player state flow is read directly as a loading boolean for the spinner.
    val isLoading by viewModel.playerStateFlow.collectAsStateWithLifecycle()

    val channel = preview ?: run {
        // When not live and no channel is set, the composable emits nothing at all.
        if (!isLive) return
        Box(
            modifier = modifier.background(Color.Black),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "Nothing is playing yet — pick a game's Watch Live to fill this screen.",
                modifier = Modifier.padding(AppSpacing.Large),
                color = AppColors.Ivory,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        return
    }

    val context = LocalContext.current
    // Computed once and kept across recompositions.
    val isLowRam = remember { DeviceUtils.isLowRamDevice(context) }
    val playerAvailable = !isLowRam && engine != null

    // Keyed on engine and channel id, so a new channel re-attaches even with the same engine; a
    // null engine is passed through as is.
    LaunchedEffect(engine, channel.id) {
        viewModel.attachViewToPlayer(engine)
    }

    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = modifier
            .clip(shape)
            .background(Color.Black, shape)
            .border(1.dp, Color.White.copy(alpha = 0.1f), shape),
        contentAlignment = Alignment.Center,
    ) {
        if (playerAvailable) {
            // playerAvailable already requires a non-null engine for the assertion below, and
            // isMuted only chooses ZOOM over FIT.
            PlayerRenderView(
                playerEngine = engine!!,
                resizeMode = if (isMuted) ResizeMode.ZOOM else ResizeMode.FIT,
                modifier = Modifier.fillMaxSize(),
                surfaceType = SurfaceType.TEXTURE_VIEW,
                onViewCreated = {},
            )
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = AppColors.Ivory,
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // Without a player, show the channel logo or, failing that, its name
            val logo = channel.logoUrl
            if (logo != null) {
                // The logo fills 55% of the frame in each direction and uses the channel name as
                // its content description.
                AsyncImage(
                    model = rememberInstantImageModel(logo),
                    contentDescription = channel.name,
                    modifier = Modifier.fillMaxSize(0.55f),
                )
            } else {
                Text(
                    text = channel.name,
                    modifier = Modifier.padding(AppSpacing.Small),
                    color = AppColors.Ivory,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}
