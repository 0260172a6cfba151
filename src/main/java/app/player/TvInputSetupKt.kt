/*
 * Shows a centered setup panel for a TV input, driven by the state of an injected view model, and
 * hands every navigation choice back to the caller through four callbacks. The public route
 * forwards its callbacks to a private route. The private route gets the view model through Hilt,
 * collects its state flow with lifecycle awareness, and passes each snapshot to a stateless
 * screen. When the state reaches READY with a non-null input id, the private route calls the
 * provider-settings callback. The screen maps each status to a title and message, and only the
 * NO_PROVIDER and ERROR statuses show buttons, which call the remaining callbacks directly.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.theme.SettingsColors
import com.bririro.app.tvinput.TvInputSetupViewModel

/**
 * Exposes no view model parameter, so the private route below always falls back to its
 * hiltViewModel default.
 */
@Composable
fun TvInputSetupRouteDefault(
    onPrepareChannels: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenProviderSettings: (String) -> Unit,
    onAddProviderAccess: () -> Unit,
) {
    // The arguments are positional, so their order must match the private route's parameters;
    // swapping the two () -> Unit callbacks would still compile.
    TvInputSetupRoute(
        onPrepareChannels,
        onOpenSettings,
        onOpenProviderSettings,
        onAddProviderAccess,
    )
}

@Composable
private fun TvInputSetupRoute(
    onPrepareChannels: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenProviderSettings: (String) -> Unit,
    onAddProviderAccess: () -> Unit,
    model: TvInputSetupViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so both
    // the effect and the screen react only to updates received while visible.
    val uiState by model.state.collectAsStateWithLifecycle()
    // Keyed on status and inputId, the block reruns only when one of them changes. For example,
    // LOADING then READY with id "a" fires once, recompositions from a new message do not fire
    // again, and a later READY with id "b" fires once more.
    LaunchedEffect(uiState.status, uiState.inputId) {
        // uiState is a delegated property, so the id is copied into a local to let the null check
        // smart-cast it to String for the callback.
        val inputId = uiState.inputId
        if (uiState.status == TvInputStatus.READY && inputId != null) {
            onOpenProviderSettings(inputId)
        }
    }
    TvInputSetupScreen(
        uiState = uiState,
        onPrepareChannels = onPrepareChannels,
        onOpenSettings = onOpenSettings,
        onAddProviderAccess = onAddProviderAccess,
    )
}

/**
 * Renders only from uiState and the callbacks and holds no state of its own, so it can be driven
 * by a hand-built state.
 */
@Composable
private fun TvInputSetupScreen(
    uiState: TvInputSetupUiState,
    onPrepareChannels: () -> Unit,
    onOpenSettings: () -> Unit,
    onAddProviderAccess: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(0.62f)
                .padding(24.dp),
            shape = RoundedCornerShape(18.dp),
            color = SettingsColors.surface,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // As an expression with no else branch, this when must cover every TvInputStatus
                // value, so a new status needs a title here before the file compiles.
                val title = when (uiState.status) {
                    TvInputStatus.LOADING -> stringResource(2131756784)
                    TvInputStatus.READY -> stringResource(2131756790)
                    TvInputStatus.SCANNING -> stringResource(2131756794)
                    TvInputStatus.NO_PROVIDER -> stringResource(2131756786)
                    TvInputStatus.ERROR -> stringResource(2131756782)
                }
                Text(
                    text = title,
                    color = SettingsColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )

                val status = uiState.status
                // Scanning and error states prefer the detail message from the state, if any
                val message = when (status) {
                    TvInputStatus.LOADING -> stringResource(2131756783)
                    TvInputStatus.READY -> stringResource(2131756789)
                    TvInputStatus.SCANNING -> uiState.message ?: stringResource(2131756792)
                    TvInputStatus.NO_PROVIDER -> stringResource(2131756785)
                    TvInputStatus.ERROR -> uiState.message ?: stringResource(2131756781)
                }
                Text(
                    text = message,
                    color = SettingsColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge,
                )

                // The spinner appears only while scanning; other statuses show no progress
                // indicator.
                if (status == TvInputStatus.SCANNING) {
                    CircularProgressIndicator(color = SettingsColors.accent)
                }

                val providerName = uiState.providerName
                // The provider line is hidden in NO_PROVIDER even when providerName is non-null.
                if (providerName != null && status != TvInputStatus.NO_PROVIDER) {
                    Text(
                        text = stringResource(2131756791, providerName),
                        color = SettingsColors.accent,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }

                // Column spacing applies on both sides of this spacer, so when an action item
                // follows, the gap before it is 14 + 4 + 14 = 32.dp.
                Spacer(Modifier.height(4.dp))

                when (status) {
                    TvInputStatus.SCANNING -> {
                        Text(
                            text = stringResource(2131756793),
                            color = SettingsColors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    // Each button calls its callback directly; nothing here changes uiState after
                    // a click, so any new status must come from the view model.
                    TvInputStatus.NO_PROVIDER -> {
                        Button(onClick = onPrepareChannels) {
                            Text("Prepare channels")
                        }
                        Button(onClick = onOpenSettings) {
                            Text("Open settings")
                        }
                        Button(onClick = onAddProviderAccess) {
                            Text("Add provider access")
                        }
                    }
                    // Unlike NO_PROVIDER, the error actions omit onPrepareChannels and offer only
                    // settings and provider access.
                    TvInputStatus.ERROR -> {
                        Text(
                            text = uiState.message ?: "",
                            color = SettingsColors.error,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Button(onClick = onOpenSettings) {
                            Text("Open settings")
                        }
                        Button(onClick = onAddProviderAccess) {
                            Text("Add provider access")
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
