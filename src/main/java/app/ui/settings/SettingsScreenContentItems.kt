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

    /** app/ui/compose/ScreenLambda3, kind 13: each flag of the four states as an On/Off toggle, after [value]'s text. */
    @JvmStatic
    @Composable
    fun stateItem(first: MutableState<Any?>, value: androidx.compose.runtime.State<*>, second: MutableState<Any?>, third: MutableState<Any?>, fourth: MutableState<Any?>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp)) {
            value.value?.let { androidx.tv.material3.Text(it.toString()) }
            listOf(first, second, third, fourth).filter { it.value is Boolean }.forEach { flag ->
                androidx.tv.material3.Button(onClick = { flag.value = !(flag.value as Boolean) }) { androidx.tv.material3.Text(if (flag.value as Boolean) "On" else "Off") }
            }
        }
        return Unit
    }

    /** app/ui/compose/ScreenLambda3's last kind: a settings line, [title] and [subtitle], with [value] (else [state]'s) at its end. */
    @JvmStatic
    @Composable
    fun infoItem(title: String, subtitle: String?, value: String?, viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel, state: androidx.compose.runtime.State<*>, scope: androidx.compose.foundation.lazy.LazyItemScope): Any {
        androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp)) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.tv.material3.Text(title)
                if (!subtitle.isNullOrBlank()) androidx.tv.material3.Text(subtitle, style = androidx.tv.material3.MaterialTheme.typography.bodySmall)
            }
            androidx.tv.material3.Text(value ?: state.value?.toString().orEmpty())
        }
        return Unit
    }
}
