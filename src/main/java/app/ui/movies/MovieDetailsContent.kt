/*
 * Fills a lazy list with the movie details screen: it adds two items in order, first a header
 * wrapped in ItemActionDispatcher, then a details item that forwards every constructor value to
 * movieDetailsItem together with the item scope, composer and change flags.
 */
package app.ui.movies

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusRequester
import com.bririro.domain.model.ExternalRatings
import com.bririro.domain.model.Movie
import app.pin.ItemActionDispatcher
import kotlin.jvm.functions.Function1

class MovieDetailsContent(
    val headerContent: () -> Unit,
    val isFavoriteRow: Boolean,
    val movie: Movie,
    val posterScale: Float,
    val showRatings: Boolean,
    val positionMs: Long,
    val externalRatings: ExternalRatings,
    val showPlay: Boolean,
    val onPlay: () -> Unit,
    val focusRequester: FocusRequester,
    val context: Context
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope): Unit {
        val header = ItemActionDispatcher(15, headerContent)
        // composableLambdaInstance wraps the block as a composable lambda under a fixed group key;
        // the cast lets it serve as LazyItemScope content.
        scope.item(
            content = composableLambdaInstance(-1979001861, true, header) as @Composable LazyItemScope.() -> Unit
        )
        // Captures the constructor values, so showing different data requires a new
        // MovieDetailsContent.
        val details: (LazyItemScope, Composer, Int) -> Unit = { itemScope, composer, changed ->
            movieDetailsItem(
                isFavoriteRow,
                movie,
                posterScale,
                showRatings,
                positionMs,
                externalRatings,
                showPlay,
                onPlay,
                focusRequester,
                context,
                itemScope,
                composer,
                changed
            )
        }
        // Added after the header, so the details item sits below it in the list.
        scope.item(
            content = composableLambdaInstance(130522916, true, details) as @Composable LazyItemScope.() -> Unit
        )
    }
}
