/*
 * Picks a provider id, creates a live-content group named after the channel in the favorites
 * repository, then writes a formatted string into the UI state's error field. With no id it writes
 * a different string and stops. Each write retries compareAndSet so concurrent state changes are
 * kept.
 */
package app.home.flow

import app.library.browse.FavoritesRepositoryImpl
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.domain.model.ContentType

/**
 * Creates a live-content group for the current provider and posts a status message.
 */
class LiveStreamStarter(
    private val viewModel: HomeViewModel,
    private val channelName: String
) {
    suspend fun start() {
        val uiState = viewModel.uiState
        val context = viewModel.context

        // Falls back from the selected provider to the state's categoryId, then to the first of
        // categoryIds().
        val providerId = uiState.value.provider?.id
            ?: uiState.value.categoryId
            ?: viewModel.categoryIds().firstOrNull()

        if (providerId == null) {
            while (true) {
                val s = uiState.value
                val new = s.copy(error = context.getString(2131755577))
                if (uiState.compareAndSet(s, new)) break
            }
            return
        }

        (viewModel.favoritesRepository as FavoritesRepositoryImpl).createGroup(providerId, channelName, ContentType.LIVE)

        while (true) {
            val s = uiState.value
            val new = s.copy(
                error = context.getString(2131755578, channelName)
            )
            if (uiState.compareAndSet(s, new)) break
        }
    }
}
