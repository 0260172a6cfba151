package app.ui.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.movies.FilterFactory
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.fantasy.ui.SeriesCard
import com.bririro.domain.model.Series

/** The series screen's rows, as its lazy list's items compose them (the movies' FilterFactory for series). */
object SeriesComposables {
    /** The series shelf titled [title]: its header ([onHeader] with the title) and a card per series. */
    @Composable
    private fun SeriesShelf(title: String, items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onHeader: (Any) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { onHeader(title) }) { Text(title, style = MaterialTheme.typography.titleMedium) }
            SeriesShelfCards(items, onOpen, onPlay, 12f)
        }
    }

    /** A row of series cards: a click opens the series, its details action plays it. */
    @Composable
    private fun SeriesShelfCards(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, spacing: Float) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
            items(items.filterIsInstance<Series>()) { series ->
                SeriesCard(series = series, onClick = { onOpen(series) }, onDetails = { onPlay(series) })
            }
        }
    }

    /** The fresh series' row. */
    @JvmStatic
    @Composable
    fun primaryRowItems(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        SeriesShelf("Fresh", items, onOpen, onPlay, onHeader)
        return Unit
    }

    /** The recently added series' row. */
    @JvmStatic
    @Composable
    fun secondaryRowItems(items: List<*>, onOpen: (Any) -> Unit, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        SeriesShelf("Recently added", items, onOpen, onPlay, onHeader)
        return Unit
    }

    /** The favourite series' row ([spacing] between the cards) with See all ([onSeeAll]). */
    @JvmStatic
    @Composable
    fun cardItems(items: List<*>, onSeeAll: (Any) -> Unit, state: SeriesUiState, onOpen: (Any) -> Unit, spacing: Float, onPlay: (Any) -> Unit, onResume: (Any) -> Unit, onHeader: (Any) -> Unit, scope: LazyItemScope): Any {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterFactory.FavoritesHeader(onHeader, onSeeAll)
            SeriesShelfCards(items, onOpen, onPlay, spacing)
        }
        return Unit
    }

    /** A row of series cards, each going to [onClick]. */
    @JvmStatic
    @Composable
    fun simpleItems(items: List<*>, onClick: (Any) -> Unit, scope: LazyItemScope): Any {
        SeriesShelfCards(items, onClick, onClick, 12f)
        return Unit
    }

    /** The list's end while more can be loaded: once shown (for the [count] items of [items]) it asks for more ([onEnd]). */
    @JvmStatic
    @Composable
    fun countedItems(items: List<*>, count: Int, onEnd: () -> Unit, scope: LazyItemScope): Any =
        FilterFactory.countedItems(items, count, onEnd, scope)
}
