@file:JvmName("WelcomeComponents")

package app.ui.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.app.ui.screens.welcome.WelcomeViewModel

/**
 * The first screen. While the view model's first providers value is pending nothing is shown;
 * when providers exist the app goes on at once, otherwise the user is asked to add one.
 */
@Composable
fun WelcomeScreen(
    onAddProvider: () -> Unit,
    onProvidersReady: () -> Unit,
    viewModel: WelcomeViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val providers = state as? List<*>
    LaunchedEffect(providers) {
        if (providers != null && providers.isNotEmpty()) onProvidersReady()
    }
    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink),
        contentAlignment = Alignment.Center,
    ) {
        if (providers != null && providers.isEmpty()) {
            val addFocus = remember { FocusRequester() }
            Column(
                modifier = Modifier.width(560.dp).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    "Welcome",
                    color = AppColors.Snow,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    "Add an Xtream Codes account, an M3U playlist or a Stalker portal to start watching.",
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Button(onClick = onAddProvider, modifier = Modifier.focusRequester(addFocus)) {
                    Text("Add provider")
                }
            }
            LaunchedEffect(Unit) { runCatching { addFocus.requestFocus() } }
        }
    }
}
