package app.ui.movies

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import kotlinx.coroutines.flow.update

/**
 * Relies on FavoritesRepositoryImpl as the concrete repository; the cast throws for any other
 * implementation.
 */
suspend fun RenameGroupAction(model: MoviesViewModel, group: Category, name: String) {
    // Virtual group categories carry the negated group id
    (model.favoritesRepository as FavoritesRepositoryImpl).renameGroup(-group.id, name)
    // Dialog state and renameGroupError are cleared only once renameGroup has completed without
    // throwing.
    model._uiState.update {
        it.copy(
            message = "Renamed group to $name",
            showRenameGroupDialog = false,
            groupToRename = null,
            renameGroupError = null
        )
    }
}

/** [RenameGroupAction] under the names the given name-entry callback (MovieSearchHandler) passes from the
 * coroutine it launches. */
suspend fun kotlinx.coroutines.CoroutineScope.RenameGroupAction(viewModel: MoviesViewModel, group: Category, normalizedName: String) =
    RenameGroupAction(model = viewModel, group = group, name = normalizedName)
