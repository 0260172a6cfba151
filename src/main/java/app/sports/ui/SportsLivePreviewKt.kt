/*
 * Draws a 16:9 live preview tile for the channel held by the view model. It collects the channel,
 * engine, loading and preview status flows and draws nothing until a channel exists. It launches
 * PipRefreshCoroutine, which restarts whenever the engine, channel id or index changes. The tile
 * attaches a native player view only when the device is not low on RAM and an engine exists;
 * otherwise it shows the channel logo or name. A bottom bar with a LIVE label and the channel name
 * always sits on top.
 */
package app.sports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fantasy.ui.PlayerRenderView
import app.fantasy.ui.rememberInstantImageModel
import app.playback.ResizeMode
import app.playback.SurfaceType
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.SettingsDividerSpacing
import app.device.DeviceUtils
import coil3.compose.AsyncImage
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.Channel
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SportsLivePreview(
    modifier: Modifier = Modifier,
    index: Int = 0,
    model: SportsLivePreviewViewModel = hiltViewModel()
) {
    // These states are collected only while the lifecycle is at least STARTED, so the tile stops
    // updating in the background.
    val channelState = model.channelFlow.collectAsStateWithLifecycle()
    val engineState = model.engineFlow.collectAsStateWithLifecycle()
    val loadingState = model.playerStateFlow.collectAsStateWithLifecycle()
    // The preview status is never read in the UI; it is only passed to the refresh coroutine,
    // which can read its current value.
    val previewStatus = model.previewStatusFlow.collectAsStateWithLifecycle()

    // Returning here skips the effect and the layout, so no refresh coroutine runs until a channel
    // arrives.
    val channel = channelState.value ?: return
    val engine = engineState.value
    val loading = loadingState.value

    val context = LocalContext.current
    // remember runs the RAM check once for this composable's lifetime, not on every recomposition.
    val lowRamDevice = remember { DeviceUtils.isLowRamDevice(context) }
    
    // The native player surface is only attached on devices with enough memory.
    val canAttachNativeSurface = !lowRamDevice && engine != null

    // A change to any key cancels the running refresh and starts a new one; for example, a new
    // engine instance or a different index restarts it. The State objects are passed rather than
    // their values, so the coroutine sees later updates.
    LaunchedEffect(engine, channel.id, index) {
        PipRefreshCoroutine(
            index, channel, model, canAttachNativeSurface, lowRamDevice, 
            engineState, 
            previewStatus
        )
    }

    // The same shape drives clip, background and border, so all three share the same rounded
    // corners.
    val previewShape = RoundedCornerShape(AppCorners.RadiusMedium)

    // The tile's width is 24% of the parent and its height follows from 16:9; a 1000 px wide
    // parent gives a 240 by 135 px tile.
    Box(
        modifier = modifier
            .fillMaxWidth(0.24f)
            .aspectRatio(16f / 9f)
            .clip(previewShape)
            .background(Color.Black, previewShape)
            .border(1.dp, AppColors.Smoke, previewShape),
        contentAlignment = Alignment.Center
    ) {
        if (canAttachNativeSurface) {
            // Keying on index disposes and recreates the render view when index changes instead of
            // reusing the old one.
            key(index) {
                // This relies on canAttachNativeSurface having already checked the engine for null
                // from the same state.
                val safeEngine = engineState.value!!
                PlayerRenderView(
                    playerEngine = safeEngine,
                    resizeMode = ResizeMode.FIT,
                    modifier = Modifier.fillMaxSize(),
                    surfaceType = SurfaceType.TEXTURE_VIEW
                ) { }
            }
            
            // The spinner is drawn over the video only in the native-surface branch; placeholders
            // never show it.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = AppColors.Ivory,
                    strokeWidth = 2.dp
                )
            }
        } else {
            // Reached on low-RAM devices and whenever the engine is null.
            LivePreviewPlaceholder(channel = channel)
        }

        // The gradient runs from transparent to 72% black so that the white text stays readable
        // over the video.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.72f)
                        )
                    )
                )
                .padding(horizontal = 9.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "\u25cf LIVE",
                color = AppColors.Rose,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
            // A long channel name is cut to one line with an ellipsis.
            Text(
                text = channel.name,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Shows the logo at 60% of the tile width as a square when a logo URL exists, otherwise up to two
 * lines of the channel name.
 */
@Composable
private fun LivePreviewPlaceholder(channel: Channel) {
    val logo = channel.logoUrl
    if (logo != null) {
        AsyncImage(
            model = rememberInstantImageModel(channel.logoUrl),
            contentDescription = channel.name,
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .aspectRatio(1f)
        )
    } else {
        Text(
            channel.name,
            modifier = Modifier.padding(SettingsDividerSpacing.ContentPadding),
            color = AppColors.Ivory,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
