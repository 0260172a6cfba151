/*
 * Renders the update dialog from the view model's uiState flow, and draws nothing when the
 * signature check fails, no offer is present or the offer was dismissed. The download record is
 * matched to the current offer by versionName, and that match decides the status line and the
 * primary button's label, enabled flag and action. Focus moves to the primary button whenever a
 * different versionCode is offered. PromptButton wraps TvClickableSurface with the dialog's
 * styling and ignores clicks while disabled.
 */
@file:JvmName("UpdatePromptKt")

package app.update

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.SurfaceDefaults
import androidx.tv.material3.Text
import com.bririro.app.update.AppUpdatePromptViewModel
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.AppStrokes
import app.ui.theme.dialogTitleStyle
import app.ui.theme.focusBorder
import app.security.SignatureVerifier
import app.compose.focus.TvClickableSurface

/**
 * Shows a modal update dialog when the [AppUpdatePromptViewModel] has an
 * [AppUpdatePromptState.offer] that was not dismissed. The user can download and
 * install the update, or put it off with "Later".
 */
@Composable
fun AppUpdatePrompt(
    model: AppUpdatePromptViewModel = hiltViewModel()
) {
    val context: Context = LocalContext.current
    // The prompt is only shown when this check passes.
    val verified = remember { SignatureVerifier.isSignatureValid(context) }
    if (!verified) return

    // The flow is only collected while the lifecycle is at least STARTED, and each new state
    // recomposes the dialog.
    val state by model.uiState.collectAsStateWithLifecycle()
    val offer = state.offer
    // Returning here skips the focus effect and the dialog entirely, so a dismissed offer leaves
    // nothing on screen.
    if (offer == null || state.dismissed) return

    val focusRequester = remember { FocusRequester() }
    // Keyed on versionCode, so the effect runs again only when a different offer arrives, not on
    // every state change such as download progress.
    LaunchedEffect(offer.versionCode) {
        focusRequester.requestFocus()
    }

    // Back or an outside tap dismisses the dialog the same way the Later button does.
    Dialog(onDismissRequest = { model.later() }) {
        Surface(
            modifier = Modifier.widthIn(max = 560.dp),
            shape = AppCorners.CornerLarge,
            colors = SurfaceDefaults.colors(containerColor = AppColors.Mint),
        ) {
            Column(
                modifier = Modifier.padding(AppGaps.LargeGap),
                verticalArrangement = Arrangement.spacedBy(AppGaps.MediumGap),
                horizontalAlignment = androidx.compose.ui.Alignment.Start,
            ) {
                Text(
                    text = "Update available",
                    color = AppColors.Gold,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = dialogTitleStyle(MaterialTheme.typography),
                )
                Text(
                    text = offer.versionName,
                    color = AppColors.Ink,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // Blank notes take no space; longer notes are cut to five lines with an ellipsis.
                if (offer.notes.isNotBlank()) {
                    Text(
                        text = offer.notes,
                        color = AppColors.Lilac,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 5,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // A download record for another version counts as none of the three flags. For
                // example, status Downloaded for 2.1 while 2.2 is offered leaves all three false,
                // so the button reads "Update now".
                val download = state.download
                val downloading =
                    download.versionName == offer.versionName &&
                        download.status == DownloadStatus.Downloading
                val downloaded =
                    download.versionName == offer.versionName &&
                        download.status == DownloadStatus.Downloaded
                val downloadFailed =
                    download.versionName == offer.versionName &&
                        download.status == DownloadStatus.Failed
                // The first matching branch wins, so an error hides any download progress. The
                // install-permission hint shows only when there is no error and no download state
                // for this offer.
                val status = when {
                    state.error != null -> state.error
                    downloading -> "Downloading… the installer opens by itself when it's done."
                    downloaded -> "Downloaded. Choose Install on the next screen."
                    downloadFailed -> "The download failed. Try again."
                    model.installer.needsInstallPermission() ->
                        "Android will ask you to allow installs from DuckTV first. " +
                            "Switch it on, then press BACK — the update finishes on its own."
                    else -> null
                }
                // A null status leaves out the text row.
                status?.let { message ->
                    Text(
                        text = message,
                        color = if (state.error != null) AppColors.Amber else AppColors.Ivory,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                Row(
                    modifier = Modifier.padding(top = AppGaps.SmallGap),
                    horizontalArrangement = Arrangement.spacedBy(AppGaps.MediumGap),
                    verticalAlignment = androidx.compose.ui.Alignment.Top,
                ) {
                    // While downloading, the button is disabled and shows progress. After a
                    // download it installs, and in every other case, including a failed download,
                    // it starts a new download.
                    PromptButton(
                        text = when {
                            downloading -> "Downloading…"
                            downloaded -> "Install"
                            else -> "Update now"
                        },
                        primary = true,
                        enabled = !downloading,
                        onClick = {
                            if (downloaded) model.installNow() else model.updateNow()
                        },
                        modifier = Modifier.focusRequester(focusRequester),
                    )
                    // Later dismisses the offer in the view model, which sets dismissed and hides
                    // the dialog through the early return above.
                    PromptButton(
                        text = "Later",
                        primary = false,
                        onClick = { model.later() },
                    )
                }
            }
        }
    }
}

/**
 * Draws a dialog action button. Primary buttons are gold with black text, and secondary buttons
 * are sand with ink text.
 */
@Composable
@JvmName("promptButtonWithFlags")
internal fun PromptButton(
    text: String,
    primary: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The disabled state only blocks the callback here. The surface can still take focus and looks
    // the same as an enabled one.
    TvClickableSurface(
        // Clicks are ignored while the button is disabled.
        onClick = { if (enabled) onClick() },
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = AppCorners.CornerSmall),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (primary) AppColors.Gold else AppColors.Sand,
            contentColor = if (primary) androidx.compose.ui.graphics.Color.Black else AppColors.Ink,
            focusedContainerColor = if (primary) AppColors.Gold else AppColors.SandFocused,
            focusedContentColor = if (primary) androidx.compose.ui.graphics.Color.Black else AppColors.Ink,
        ),
        border = ClickableSurfaceDefaults.border(
            focusedBorder = focusBorder(AppCorners.CornerSmall, AppStrokes.Focus),
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = AppGaps.LargeGap, vertical = AppGaps.SmallGap),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
