/*
 * Renders the Yahoo Fantasy connection panel from a YahooFantasyUiState. It picks one message,
 * progress or pairing block by a fixed order of checks, and every panel that is not loading ends
 * with the attribution strip. FantasyConnectScreen does the choosing and holds no state of its
 * own. It passes the caller's onConnect, onCancel, onRetry and onDisconnect callbacks down into
 * small FantasyButton wrappers. PairingBlock shows the device code and address, and on non-TV
 * devices it triggers the sign-in page itself once through a LaunchedEffect. FantasyButton's
 * enabled and focused flags only pick colours, and onClick is handed to the surface in every case.
 */
@file:JvmName("FantasyConnectUiKt")

package app.fantasy.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.compose.focus.TvClickableSurface
import app.device.rememberIsTelevisionDevice
import app.ui.theme.AppColors
import app.ui.theme.AppCorners
import app.ui.theme.AppGaps
import app.ui.theme.FocusStroke
import app.ui.theme.focusBorder
import com.bririro.app.fantasy.yahoo.AwaitingUser
import com.bririro.app.fantasy.yahoo.Failed
import com.bririro.app.fantasy.yahoo.NetworkFailureException
import com.bririro.app.fantasy.yahoo.NoTeamsException
import com.bririro.app.fantasy.yahoo.SyncIdle
import com.bririro.app.fantasy.yahoo.SyncStarting
import com.bririro.app.fantasy.yahoo.YahooFantasyUiState
import com.bririro.app.fantasy.yahoo.YahooPairing

@Composable
internal fun FantasyConnectScreen(
    state: YahooFantasyUiState,
    onConnect: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    onDisconnect: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    // Decides between the code-on-another-device flow and the in-browser flow inside PairingBlock.
    val isTelevision = rememberIsTelevisionDevice()
    // Captured during composition because openPairing is called later from a plain lambda, where
    // composition locals cannot be read.
    val context = LocalContext.current
    // While loading, an empty box keeps the panel's width cap, corner radius and background, with
    // a minimum height of 96 dp compact or 140 dp otherwise. The early return also skips the
    // attribution strip.
    if (state.isLoading) {
        Box(
            modifier
                .widthIn(max = if (compact) 420.dp else 720.dp)
                .heightIn(min = if (compact) 96.dp else 140.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(AppColors.PanelBackground, RectangleShape)
        )
        return
    }
    var containerModifier = modifier
    // The whole panel becomes an onConnect target only when sync is idle, the state is not ready,
    // has no error and is not connected. These match the conditions, apart from hasFatalError,
    // that reach the Connect Yahoo Fantasy message below.
    if ((state.connect is SyncIdle) && !state.isReady && state.error == null && !state.isConnected) {
        containerModifier = containerModifier.silentClickable(onConnect)
    }
    // Compact mode narrows the width cap from 720 to 420 dp, padding from 24 to 16 dp and spacing
    // from 14 to 10 dp.
    Column(
        modifier = containerModifier
            .widthIn(max = if (compact) 420.dp else 720.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(AppColors.PanelBackground, RectangleShape)
            .padding(if (compact) 16.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(if (compact) 10.dp else 14.dp),
    ) {
        if (state.isLoading) {
            // already handled by the placeholder above
        } else if (state.isReady) {
            // Checks run in order: isReady, then NoTeamsException, then hasFatalError, and only
            // then the connect sync state. So a Failed or AwaitingUser connect is hidden whenever
            // isReady is true.
            MessageBlock(
                title = "Yahoo Fantasy isn't switched on yet",
                body = "This is on our side, not yours. Fantasy scores will appear here once the connection to Yahoo is live.",
                compact = compact,
            )
        } else if (state.error is NoTeamsException) {
            // Disconnect is the only action here, and its button gets the translucent focused
            // styling rather than gold.
            MessageBlock(
                title = "No NFL fantasy team on this account",
                body = "The Yahoo account you linked has no NFL fantasy team this season. Disconnect and link the account your league is on.",
                compact = compact,
                action = { DisconnectButtonContent(onDisconnect) },
            )
        } else if (state.hasFatalError) {
            // The state's own errorMessage wins; the fixed text is used only when it is null.
            MessageBlock(
                title = "Your Yahoo sign-in expired",
                body = state.errorMessage ?: "Connect your Yahoo account again to keep seeing live fantasy scores.",
                compact = compact,
                action = { ReconnectButtonContent(onConnect) },
            )
        } else {
            // Binding connect lets the smart casts below reach pairing and message.
            when (val connect = state.connect) {
                is SyncStarting -> {
                    // Cancel is built with enabled = false, which only gives it the azure colours;
                    // clicks still reach onCancel.
                    PendingBlock("Getting your code from Yahoo…", action = { CancelButtonContent(onCancel) })
                }
                is AwaitingUser -> {
                    val pairing = connect.pairing
                    // The retry lambda calls openPairing with the captured context and the current
                    // AwaitingUser state. PairingBlock also invokes it on its own on non-TV
                    // devices.
                    PairingBlock(
                        pairing = pairing,
                        isTelevision = isTelevision,
                        compact = compact,
                        onRetry = { openPairing(context, connect) },
                        onCancel = onCancel,
                    )
                }
                is Failed -> {
                    MessageBlock(
                        title = "That didn't work",
                        body = connect.message,
                        compact = compact,
                        action = { StartAgainButtonContent(onConnect) },
                    )
                }
                // Matches the idle singleton by equality, so this branch covers idle sync whatever
                // the connection flags say.
                SyncIdle.INSTANCE -> {
                    // Connected with no error but still idle means team data is pending, so a
                    // spinner is shown without a button.
                    if (state.isConnected && state.error == null) {
                        PendingBlock("Loading your team…")
                    } else if (state.error is NetworkFailureException) {
                        // With no errorMessage, the body falls back to an empty string under the
                        // title.
                        MessageBlock(
                            title = "Couldn't reach Yahoo Fantasy",
                            body = state.errorMessage ?: "",
                            compact = compact,
                            action = { TryAgainButtonContent(onRetry) },
                        )
                    } else {
                        MessageBlock(
                            title = "Connect Yahoo Fantasy",
                            body = "See your live fantasy score, your projection and who you still have left to play — right beside the games you're watching.",
                            compact = compact,
                            action = { ConnectYahooFantasyButtonContent(onConnect) },
                        )
                    }
                }
            }
        }
        // Drawn after whichever block was chosen, including spinners and the pairing block.
        YahooAttributionStrip(compact = compact)
    }
}

@Composable
private fun PairingBlock(
    pairing: YahooPairing,
    isTelevision: Boolean,
    compact: Boolean,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    // launched is remembered without keys, so it stays true while this block stays composed. A new
    // userCode restarts the effect but does not call onRetry a second time. On televisions the
    // effect does nothing.
    var launched by remember { mutableStateOf(false) }
    // Opens the sign-in page once when the device can show it itself.
    LaunchedEffect(pairing.userCode, isTelevision) {
        if (!isTelevision && !launched) {
            launched = true
            onRetry()
        }
    }
    // A null and a blank verificationUri both fall back to the same fixed default address.
    val uri = pairing.verificationUri ?: "https://pairing.example/link"
    val displayUri = if (uri.isBlank()) "https://pairing.example/link" else uri
    Column(
        verticalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
    ) {
        Text(
            text = if (isTelevision) "Enter this code on your phone" else "Finish in your browser",
            color = AppColors.Graphite,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column whatever width the optional QR code leaves.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppGaps.LineGap),
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(AppCorners.RadiusMediumDp))
                        .background(AppColors.Azure, RectangleShape)
                        .padding(horizontal = 18.dp, vertical = AppGaps.SmallGap),
                ) {
                    // Kept to one line at 28 sp compact or 40 sp otherwise, with line height 32 or
                    // 46 sp.
                    Text(
                        text = pairing.userCode,
                        color = AppColors.Gold,
                        fontSize = if (compact) 28.sp else 40.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = if (compact) 32.sp else 46.sp,
                        maxLines = 1,
                    )
                }
                Text(
                    text = displayUri.removePrefix("https://"),
                    color = AppColors.Mist,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = if (isTelevision) "Open that page on your phone or computer and enter the code." else "Signing in with Yahoo. If the page didn't open, use the button below.",
                    color = AppColors.Sand,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The QR code appears only on televisions and only when verificationUriComplete is
            // non-blank, at 108 dp compact or 148 dp.
            if (isTelevision) {
                val qrTarget = pairing.verificationUriComplete
                if (qrTarget != null && !qrTarget.isBlank()) {
                    FantasyQrCode(qrTarget, if (compact) 108.dp else 148.dp)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            if (!isTelevision) {
                // Uses the same onRetry as the automatic launch, so off TV the sign-in page can be
                // opened again after the one automatic attempt.
                FantasyButton(
                    label = "Open Yahoo sign-in",
                    enabled = true,
                    onClick = onRetry,
                )
            }
            // enabled = false here only selects the azure colours; the button still calls
            // onCancel.
            FantasyButton(
                label = "Cancel",
                enabled = false,
                onClick = onCancel,
            )
        }
    }
}

@Composable
private fun MessageBlock(
    title: String,
    body: String,
    compact: Boolean,
    action: (@Composable () -> Unit)? = null,
) {
    // When an action is given, its row gets SectionGap top padding on top of the column's LineGap
    // spacing.
    Column(
        verticalArrangement = Arrangement.spacedBy(AppGaps.LineGap),
    ) {
        Text(
            text = title,
            color = AppColors.Graphite,
            fontWeight = FontWeight.SemiBold,
            style = if (compact) MaterialTheme.typography.titleSmall else MaterialTheme.typography.titleMedium,
        )
        Text(
            text = body,
            color = AppColors.Mist,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (action != null) {
            Row(
                modifier = Modifier.padding(top = AppGaps.SectionGap),
            ) {
                action()
            }
        }
    }
}

@Composable
private fun PendingBlock(
    title: String,
    action: (@Composable () -> Unit)? = null,
) {
    // Has no compact variant; the spinner is a fixed 18 dp with a 2 dp stroke.
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppGaps.SmallGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = AppColors.Gold,
                strokeWidth = 2.dp,
            )
            Text(
                text = title,
                color = AppColors.Mist,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // An optional action sits under the spinner row, as the Cancel button does for
        // SyncStarting.
        if (action != null) {
            action()
        }
    }
}

@Composable
internal fun FantasyButton(
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    focused: Boolean = false,
) {
    val shape = AppCorners.ButtonShape
    TvClickableSurface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = when {
                // focused is checked before enabled, so a focused button always gets the 18% Ink
                // fill. Disconnect (enabled false, focused true) lands here. Focused and pressed
                // fills depend only on enabled.
                focused -> AppColors.Ink.copy(alpha = 0.18f)
                enabled -> AppColors.Gold
                else -> AppColors.Azure
            },
            focusedContainerColor = if (enabled) AppColors.GoldFocused else AppColors.AzureFocused,
            pressedContainerColor = if (enabled) AppColors.GoldFocused else AppColors.AzureFocused,
        ),
        border = ClickableSurfaceDefaults.border(focusedBorder = focusBorder(shape, FocusStroke.Default)),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1f),
    ) {
        // Passes the surface's BoxScope receiver through as scope.
        FantasyButtonLabelContent(enabled, focused, label, this)
    }
}

/** FantasyButton's label in its surface (the compiled content lambda F1ContentLambda, kind 0, calls it so). */
@Composable
internal fun FantasyButtonLabelContent(enabled: Boolean, focused: Boolean, label: String, scope: androidx.compose.foundation.layout.BoxScope): Unit? {
        // Text colour checks enabled first: enabled gives black even when focused, focused alone
        // gives Ink, and neither gives Graphite.
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
            color = when {
                enabled -> Color.Black
                focused -> AppColors.Ink
                else -> AppColors.Graphite
            },
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            style = MaterialTheme.typography.labelLarge,
        )
    // The nullable Unit result is always the non-null Unit value.
    return Unit
}

@Composable
private fun DisconnectButtonContent(onClick: () -> Unit) {
    // The only wrapper that sets focused, giving Disconnect its translucent Ink look.
    FantasyButton(label = "Disconnect", enabled = false, onClick = onClick, focused = true)
}

@Composable
private fun ConnectYahooFantasyButtonContent(onClick: () -> Unit) {
    FantasyButton(label = "Connect Yahoo Fantasy", enabled = true, onClick = onClick)
}

@Composable
private fun CancelButtonContent(onClick: () -> Unit) {
    // Same disabled styling as the Cancel button in PairingBlock, so both Cancel buttons look
    // alike.
    FantasyButton(label = "Cancel", enabled = false, onClick = onClick)
}

@Composable
private fun TryAgainButtonContent(onClick: () -> Unit) {
    // Used only for the network-failure message, wired to onRetry rather than onConnect.
    FantasyButton(label = "Try again", enabled = true, onClick = onClick)
}

@Composable
private fun StartAgainButtonContent(onClick: () -> Unit) {
    // Shown after a Failed connect and restarts through onConnect.
    FantasyButton(label = "Start again", enabled = true, onClick = onClick)
}

@Composable
private fun ReconnectButtonContent(onClick: () -> Unit) {
    // Reuses onConnect when the sign-in has expired.
    FantasyButton(label = "Reconnect Yahoo", enabled = true, onClick = onClick)
}
