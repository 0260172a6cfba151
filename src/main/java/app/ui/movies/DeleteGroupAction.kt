/*
 * Deletes a virtual movie group, then closes the delete dialog, clears the pending group and posts
 * a confirmation message; the state update runs only after deleteGroup returns.
 */
package app.ui.movies

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.Category
import kotlinx.coroutines.flow.update

suspend fun DeleteGroupAction(model: MoviesViewModel, group: Category) {
    // Virtual group categories carry the negated group id
    (model.favoritesRepository as FavoritesRepositoryImpl).deleteGroup(-group.id)
    model._uiState.update {
        it.copy(
            message = "Deleted group ${group.name}",
            showDeleteGroupDialog = false,
            groupToDelete = null
        )
    }
}
