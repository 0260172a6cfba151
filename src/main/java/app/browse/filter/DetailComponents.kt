@file:JvmName("DetailComponents")

package app.browse.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.tv.material3.Button
import androidx.tv.material3.Text

/**
 * A detail screen's labelled action button (a tv Button showing [label]), in the compiled form whose restart
 * lambda is the given [ActionLambda] (kind 0).
 */
fun actionButton(label: String, onClick: () -> Unit, rawComposer: Composer, changed: Int) {
    val composer = rawComposer.startRestartGroup(-1806412733)
    var dirty = changed
    if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(label)) 4 else 2)
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    if ((dirty and 0x13) != 18 || !composer.skipping) {
        val button: @Composable () -> Unit = { Button(onClick = onClick) { Text(label) } }
        (button as ComposableLambda).invoke(composer, 0)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(
        ActionLambda(label, onClick, androidx.compose.runtime.updateChangedFlags(changed or 1), 0) as (Composer, Int) -> Unit,
    )
}

// homeA
/**
 * A series episode's header (the given RecordingCardLambda, kind 0), compiled form: the episode's [title], where it
 * plays from ([sources]), then the [actionRow] of its five actions with the [selection].
 */
fun episodeHeader(
    title: String,
    selection: EpisodeSelection,
    sources: CombinedProfileRepository,
    onPlay: () -> Unit,
    onResume: () -> Unit,
    onFavorite: () -> Unit,
    onSeasons: () -> Unit,
    onChooseEpisode: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    app.pin.runCompiled(composer, changed) {
        androidx.compose.foundation.layout.Column {
            Text(title)
            if (sources.providerNames.isNotEmpty()) Text(sources.label)
            androidx.compose.foundation.layout.Row {
                actionRow(onPlay, onResume, onFavorite, onSeasons, selection, onChooseEpisode, this, currentComposer, 0)
            }
        }
    }
}

/**
 * A series episode's actions in their row (the given ScreenLambda, kind 0), compiled form: Play, Resume, Favorite,
 * Seasons, and the [selection]'s label, which chooses another episode ([onChooseEpisode]).
 */
fun actionRow(
    onPlay: () -> Unit,
    onResume: () -> Unit,
    onFavorite: () -> Unit,
    onSeasons: () -> Unit,
    selection: EpisodeSelection,
    onChooseEpisode: () -> Unit,
    scope: androidx.compose.foundation.layout.RowScope,
    composer: Composer,
    changed: Int,
): Any = app.pin.runCompiled(composer, changed) {
    app.ui.compose.ChoiceButtons(listOf("Play" to onPlay, "Resume" to onResume, "Favorite" to onFavorite, "Seasons" to onSeasons, selection.label to onChooseEpisode))
}
