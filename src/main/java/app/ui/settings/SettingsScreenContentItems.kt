package app.ui.settings

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.bririro.app.ui.screens.settings.SettingsViewModel

/** The settings screen's list items as their compiled content lambdas call them (app/ui/compose's SettingsFilterLambda). */
object SettingsScreenContent {
    /**
     * The library options' drop-down item (SettingsFilterLambda, kind 3): a button that shows or hides the options
     * ([expanded]); shown, each option is a button that turns its setting on or off, and the genres follow.
     */
    @JvmStatic
    @Composable
    fun composeDropdownItem(
        viewModel: SettingsViewModel,
        launcher: ManagedActivityResultLauncher<*, *>,
        sortOption: MutableState<Any?>,
        hideLeadingEpisodeNumbers: MutableState<Any?>,
        expanded: MutableState<Any?>,
        airingTodayOnly: MutableState<Any?>,
        hideUnrated: MutableState<Any?>,
        genres: State<*>,
        scope: LazyItemScope,
    ): Any {
        val open = expanded.value == true
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { expanded.value = !open }) { Text(if (open) "\u25B2 Options" else "\u25BC Options") }
            if (open) {
                listOf(
                    "Sort" to sortOption,
                    "Hide episode numbers" to hideLeadingEpisodeNumbers,
                    "Airing today only" to airingTodayOnly,
                    "Hide unrated" to hideUnrated,
                ).forEach { (label, state) ->
                    val on = state.value == true
                    Button(onClick = { state.value = !on }) { Text(if (on) "\u2713 $label" else label) }
                }
                (genres.value as? List<*>)?.forEach { Text(it.toString()) }
            }
        }
        return Unit
    }

    /** The settings screen as ScreenLambda2 (kind 5) restarts it: the screen of SettingsScreenContent.2.kt. */
    @JvmStatic
    @Composable
    fun SettingsScreen(
        onNavigate: (String) -> Unit,
        onBack: () -> Unit = {},
        onOpenPlayer: (Long) -> Unit = {},
        onOpenSettings: (Long) -> Unit = {},
        currentRoute: String,
        viewModel: SettingsViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
    ) {
        app.ui.settings.SettingsScreen(onNavigate, onBack, onOpenPlayer, onOpenSettings, currentRoute, viewModel)
    }
}
