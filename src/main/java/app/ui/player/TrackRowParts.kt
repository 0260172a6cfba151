package app.ui.player

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.playback.ItemType
import app.playback.PlayerTrack

/**
 * A track row's click as the given TypedItemsContent remembers it: the given [TrackSelectLambda] (the same
 * arguments in the same order) under the name the row builds.
 */
class CombinedSourceViewModel(
    type: ItemType?, onFirst: (String) -> Unit, track: PlayerTrack, onSecond: (String) -> Unit, onThird: (String) -> Unit, onDismiss: () -> Unit,
) : () -> Unit {
    private val select = TrackSelectLambda(type, onFirst, track, onSecond, onThird, onDismiss)

    override fun invoke() {
        select.invoke()
    }
}

/** The track list's rows (the given TypedItemsContent calls them with its composer). */
object ItemComposables {
    /** A track's row: [label], marked when [selected], choosing it runs [onClick] ([PlayerDialogs.SelectableOptionRow]). */
    @JvmStatic
    fun listItem(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier, composer: Composer) =
        PlayerDialogs.SelectableOptionRow(label, selected, onClick, modifier, composer)
}
