/*
 * Composable item content for a movie list: it reads the favorite state, builds click and more
 * actions cached in the composer's remembered slots, and renders a MovieCard with them. Each
 * action is rebuilt only when one of its inputs changed or its slot is still empty on first
 * composition, so recompositions with unchanged inputs reuse the same callback instances.
 */
package app.ui.movies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.bririro.domain.model.Movie
import app.browse.filter.MovieAction
import app.fantasy.ui.MovieCard
import kotlin.jvm.functions.Function3

class MovieCardRenderer(
    val isFavorite: (Movie) -> Boolean,
    val onClick: (Movie) -> Unit,
    val onLongClick: (Movie) -> Unit,
    val onMoreClick: (Movie) -> Unit
) : Function3<Movie, Composer, Int, Unit> {
    override fun invoke(rawItem: Movie, composer: Composer, changed: Int) {
        val item = rawItem
        val fav = this.isFavorite(item)

        // Uses or rather than ||, so every changed call runs and the composer reads its slots in
        // the same order on each recomposition.
        val clickInvalid = composer.changed(fav) or composer.changed(onClick) or
            composer.changedInstance(item) or composer.changed(onLongClick)
        var clickAction = composer.rememberedValue()
        if (clickInvalid || clickAction === Composer.Empty) {
            clickAction = ChoiceCallbackAction(fav, onClick, item, onLongClick, 1)
            composer.updateRememberedValue(clickAction)
        }

        // Keyed only on onMoreClick and the movie, because the favorite flag and the other
        // callbacks do not feed this action.
        val moreInvalid = composer.changed(onMoreClick) or composer.changedInstance(item)
        var moreAction = composer.rememberedValue()
        if (moreInvalid || moreAction === Composer.Empty) {
            moreAction = MovieAction(onMoreClick, item, 2)
            composer.updateRememberedValue(moreAction)
        }

        // The long-click slot receives the more action built from onMoreClick.
        // The card is composed in this composer: the call is a composable lambda run with it.
        val card: @Composable () -> Unit = {
        MovieCard(
            movie = item,
            onClick = clickAction as () -> Unit,
            onLongClick = moreAction as () -> Unit,
            isFavorite = fav
        )
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
