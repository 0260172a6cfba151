/*
 * Creates a movie favorites group for the view model's current provider and, when the UI state
 * holds a movie, also adds that movie to the new group. The group list and a status message then
 * go into the UI state, while a failed creation shows only the error message. The scope overload
 * just forwards its arguments.
 */
package app.ui.movies

import app.library.browse.FavoritesRepositoryImpl
import app.playback.PlaybackSeekController
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import com.bririro.domain.model.VirtualGroup
import kotlinx.coroutines.flow.update

suspend fun CreateGroupAction(model: MoviesViewModel, name: String) {
    // With no current provider nothing is created and no message is shown.
    val providerId = model.currentProviderId ?: return
    when (val result = (model.favoritesRepository as FavoritesRepositoryImpl).createGroup(providerId, name, ContentType.MOVIE)) {
        is Result.Success -> {
            val pendingMovie = model._uiState.value.movie
            val groups = if (pendingMovie != null) {
                // The new group's id comes from the success payload.
                PlaybackSeekController.addItemToGroup(pendingMovie.providerId, pendingMovie.id, (result.data as VirtualGroup).id, ContentType.MOVIE, true, model.favoritesRepository)
            } else {
                model._uiState.value.libraryGroups
            }
            model._uiState.update {
                it.copy(
                    libraryGroups = groups,
                    message = pendingMovie?.let { movie -> "Created group $name and added ${movie.name}" } ?: "Created group $name"
                )
            }
        }
        is Result.Error -> model._uiState.update { it.copy(message = result.message) }
        is Result.Loading -> Unit
    }
}

/** [CreateGroupAction] under the names the given name-entry callback (MovieSearchHandler) passes from the
 * coroutine it launches. */
suspend fun kotlinx.coroutines.CoroutineScope.CreateGroupAction(viewModel: MoviesViewModel, normalizedName: String) = CreateGroupAction(model = viewModel, name = normalizedName)
