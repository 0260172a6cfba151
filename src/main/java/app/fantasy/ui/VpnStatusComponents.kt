/*
 * Renders a VPN status overlay driven by VpnViewModel. It reads the status as Compose state and
 * starts two coroutines that forward the model's permission requests to an activity-result
 * launcher and its error messages into a local message variable. The status is mapped to an
 * optional colour/label pair that draws the pill. The banner stays visible while the message is
 * non-null. The banner buttons and the error collector all write that same local variable, so
 * whichever writes last decides what is shown.
 */
@file:JvmName("VpnStatusComponents")

package app.fantasy.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import com.bririro.app.vpn.VpnViewModel
import app.ui.theme.StatusColors
import app.compose.focus.TvClickableSurface
import com.bririro.app.vpn.VpnStatus

/**
 * Floating overlay that surfaces VPN connectivity state: a compact status pill in the
 * top-right corner and, whenever the view model reports a message, a banner with
 * Reconnect and Dismiss actions.
 */
@Composable
fun VpnStatusOverlay(
    modifier: Modifier = Modifier,
    model: VpnViewModel = hiltViewModel(),
) {
    // Each new status emission recomposes the overlay and recomputes the pill.
    val state by model.status.collectAsState()
    // Held with remember, not rememberSaveable, so a shown message is lost when the activity is
    // recreated.
    var message by remember { mutableStateOf<String?>(null) }
    // The launcher hands every activity result back to the model. It is created before the effects
    // below so their collectors can use it.
    val launcher =
        rememberLauncherForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { model.onPermissionResult(it) }
    // LaunchedEffect(Unit) starts once when the overlay enters composition and is cancelled when
    // it leaves. Every Intent the model emits is launched for a result in turn.
    LaunchedEffect(Unit) {
        model.permissionRequests.collect { launcher.launch(it) }
    }
    LaunchedEffect(Unit) {
        // Each new error replaces the current message, so the banner can reappear after being
        // dismissed.
        model.errorMessages.collect { message = it }
    }
    Box(modifier = modifier.fillMaxSize()) {
        // The when is exhaustive over VpnStatus. The Inactive state maps to null, and then no pill
        // is drawn.
        val pill =
            when (state) {
                is VpnStatus.Connected -> Triple(StatusColors.Success, "VPN ON", true)
                VpnStatus.Connecting -> Triple(StatusColors.Warning, "VPN\u2026", true)
                is VpnStatus.Disconnected -> Triple(StatusColors.Error, "VPN OFF", true)
                VpnStatus.Inactive -> null
            }
        // Compact pill in the top-right corner; hidden while the VPN is inactive
        if (pill != null) {
            val dotColor = pill.first
            val label = pill.second
            // Modifier order matters here. The first padding offsets the pill from the corner, and
            // RoundedCornerShape(50) is a percentage, so the pill is a full capsule. The
            // background goes under the second padding, so the dark fill covers the space around
            // the text too.
            Row(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 14.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color.Black.copy(alpha = 0.55f))
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A 9 dp dot whose colour comes from the status mapping.
                Box(Modifier.size(9.dp).clip(CircleShape).background(dotColor))
                Text(
                    text = label,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }

        // During the fade-out the content is still drawn after message has become null, so its
        // text must tolerate null.
        AnimatedVisibility(
            visible = message != null,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 14.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .background(Color(0xFF2A1416))
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(Modifier.size(9.dp).clip(CircleShape).background(StatusColors.Error))
                // The elvis fallback keeps the text valid while the banner fades out.
                Text(
                    text = message ?: "",
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Clears the banner before asking the model to reconnect. If reconnecting fails
                // and the model emits a new error, the banner shows again.
                BannerAction(
                    label = "Reconnect",
                    color = StatusColors.Success,
                    onClick = {
                        message = null
                        model.reconnect()
                    },
                )
                // Dismiss only hides the banner locally and sends nothing to the model.
                BannerAction(
                    label = "Dismiss",
                    color = Color.White.copy(alpha = 0.6f),
                    onClick = { message = null },
                )
            }
        }
    }
}

/**
 * Draws one banner button as a TV clickable surface. When unfocused it has a faint white fill.
 * When focused it takes the action colour at 30% alpha and scales to 1.02. The label text uses the
 * same colour, so Reconnect reads green and Dismiss reads dim white.
 */
@Composable
private fun BannerAction(
    label: String,
    color: Color,
    onClick: () -> Unit,
) {
    TvClickableSurface(
        onClick = onClick,
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(8.dp)),
        colors =
            ClickableSurfaceDefaults.colors(
                containerColor = Color.White.copy(alpha = 0.1f),
                focusedContainerColor = color.copy(alpha = 0.3f),
            ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.02f),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            color = color,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
