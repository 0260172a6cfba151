package app.ui.movies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.bririro.domain.model.Movie
import app.browse.filter.MovieAction
import app.fantasy.ui.MovieCard
import kotlin.jvm.functions.Function3

class FavoriteMovieCard(
    val isFavorite: (Movie) -> Boolean,
    val focusedMovieId: Long?,
    val focusRequester: FocusRequester,
    val onClick: (Movie) -> Unit,
    val onLongClick: (Movie) -> Unit,
    val onMoreClick: (Movie) -> Unit
) : Function3<Movie, Composer, Int, Unit> {
    override fun invoke(rawItem: Movie, composer: Composer, changed: Int) {
        val item = rawItem
        val fav = this.isFavorite(item)
        // Only the card of the focused movie gets the focus requester attached
        val cardModifier = if (focusedMovieId != null && item.id == focusedMovieId) {
            Modifier.focusRequester(focusRequester)
        } else {
            Modifier
        }

        // The click action captures fav, both click callbacks and the item, so a change to any of
        // them must rebuild it; changedInstance compares the item by identity.
        val clickInvalid = composer.changed(fav) or composer.changed(onClick) or
            composer.changedInstance(item) or composer.changed(onLongClick)
        // Remembered slots are read in call order, so this read and the one below must stay in
        // this order across recompositions.
        var clickAction = composer.rememberedValue()
        if (clickInvalid || clickAction === Composer.Empty) {
            // The last argument selects the behaviour inside ChoiceCallbackAction; this card
            // passes 0, MovieCardRenderer passes 1.
            clickAction = ChoiceCallbackAction(fav, onClick, item, onLongClick, 0)
            composer.updateRememberedValue(clickAction)
        }

        // Rebuilt only when the more-callback or the item instance changes; fav does not affect
        // it.
        val moreInvalid = composer.changed(onMoreClick) or composer.changedInstance(item)
        var moreAction = composer.rememberedValue()
        if (moreInvalid || moreAction === Composer.Empty) {
            moreAction = MovieAction(onMoreClick, item, 1)
            composer.updateRememberedValue(moreAction)
        }

        // The remembered more action is passed as the long-click handler, so a long press runs
        // onMoreClick rather than onLongClick.
        // The card is composed in this composer: the call is a composable lambda run with it.
        val card: @Composable () -> Unit = {
        MovieCard(
            movie = item,
            onClick = clickAction as () -> Unit,
            modifier = cardModifier,
            onLongClick = moreAction as () -> Unit,
            isFavorite = fav
        )
        }
        @Suppress("UNCHECKED_CAST")
        (card as (Composer, Int) -> Unit)(composer, 0)
    }
}
