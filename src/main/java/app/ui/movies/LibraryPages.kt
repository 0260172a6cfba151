package app.ui.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.ui.theme.AppColors
import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy

// The library screens' pieces (movies and series) as the given restart and content lambdas call them: the page
// (LibraryPageAction), its header, category column and grid (StateRenderer, app.ui.series.LibraryStateCollector) and
// the header's filter row (LibraryFilterAction). Each piece is in compiled form: it takes the composer and its
// changed flags, and a restartable piece hands the given lambda to its recompose scope.

/** The screen's grid states (the focused item, its focus-suppressed flag, the item last opened), as ContentLoader holds them. */
class LibraryScreenStates(
    @JvmField val focused: MutableState<*>,
    @JvmField val focusSuppressed: MutableState<*>,
    @JvmField val opened: MutableState<*>,
)

/** The grid states of the library screen composing now (provided by the screen's body). */
val LocalLibraryScreenStates = compositionLocalOf<LibraryScreenStates?> { null }

/** The grid states of the library screen composing now, or new ones where no screen provides them. */
@Composable
internal fun currentLibraryScreenStates(): LibraryScreenStates = LocalLibraryScreenStates.current
    ?: androidx.compose.runtime.remember { LibraryScreenStates(androidx.compose.runtime.mutableStateOf(null), androidx.compose.runtime.mutableStateOf(false), androidx.compose.runtime.mutableStateOf(null)) }

/** Composes [body] in a restart group whose scope recomposes through [restart] (a given restart lambda). */
@Suppress("UNCHECKED_CAST")
internal fun restartGroup(composer: Composer, key: Int, restart: Function2<*, *, *>, body: @Composable () -> Unit) {
    val group = composer.startRestartGroup(key)
    (body as (Composer, Int) -> Unit).invoke(group, 0)
    group.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** Composes [body] in place (a given content lambda's piece). */
@Suppress("UNCHECKED_CAST")
internal fun contentGroup(composer: Composer, body: @Composable () -> Unit): Any {
    (body as (Composer, Int) -> Unit).invoke(composer, 0)
    return Unit
}

/** The library page: the header (with "Loading…" while it loads), then the categories on the left and the grid. */
@Composable
internal fun LibraryPage(isLoading: Boolean, header: @Composable () -> Unit, categories: @Composable () -> Unit, grid: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        header()
        if (isLoading) Text("Loading…", color = AppColors.TextSecondary)
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            categories()
            grid()
        }
    }
}

/** The screen around the page: its [title] over the page. */
@Composable
internal fun LibraryScreenFrame(title: String, page: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.Ink).padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(title, color = AppColors.Snow, style = MaterialTheme.typography.headlineSmall)
        page()
    }
}

/** The header's row: the filter (a click steps it), the sort (a click steps it) and Search. */
@Composable
internal fun LibraryHeaderRow(
    filterType: LibraryFilterType, sortBy: LibrarySortBy, filterLabel: String, sortLabel: String,
    onFilter: (LibraryFilterType) -> Unit, onSort: (LibrarySortBy) -> Unit, onSearch: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Button(onClick = { onFilter(LibraryFilterType.entries[(filterType.ordinal + 1) % LibraryFilterType.entries.size]) }) {
            Text("Filter: $filterLabel")
        }
        Button(onClick = { onSort(LibrarySortBy.entries[(sortBy.ordinal + 1) % LibrarySortBy.entries.size]) }) {
            Text("Sort: $sortLabel")
        }
        Button(onClick = onSearch) { Text("Search") }
    }
}

/** The category column: All ([onShowAll]) and each category by name ([onCategory]), the selected one marked. */
@Composable
internal fun LibraryCategoryColumn(categories: List<String>, selectedCategoryName: String?, onCategory: (String?) -> Unit, onShowAll: () -> Unit) {
    LazyColumn(modifier = Modifier.width(260.dp).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        item {
            Button(onClick = onShowAll, modifier = Modifier.fillMaxWidth()) {
                Text(if (selectedCategoryName == null) "• All" else "All")
            }
        }
        items(categories) { name ->
            Button(onClick = { onCategory(name) }, modifier = Modifier.fillMaxWidth()) {
                Text(if (name == selectedCategoryName) "• $name" else name)
            }
        }
    }
}

/** A filter's or a sort's label as the header shows it. */
internal fun libraryLabel(value: Enum<*>): String = value.name.lowercase().replace('_', ' ')
