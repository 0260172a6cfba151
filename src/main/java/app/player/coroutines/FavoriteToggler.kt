/*
 * Flips whether a live channel in a playlist is a favorite: the current state is read from the
 * favorite repository first, then the opposite call is made with the same playlist, channel and
 * content type.
 */
package app.player.coroutines

import app.analytics.AnalyticsClient
import app.analytics.UsageEvent
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType

class FavoriteToggler(
    private val viewModel: PlayerViewModel,
    private val channelId: Long,
    private val playlistId: Long
) {
    suspend fun toggle() {
        val isFavorite = viewModel.favoriteRepository.isFavorite(playlistId, channelId, ContentType.LIVE)
        if (isFavorite) {
            viewModel.favoriteRepository.removeFromFavorites(playlistId, channelId, ContentType.LIVE)
        } else {
            viewModel.favoriteRepository.addToFavorites(playlistId, channelId, ContentType.LIVE)
            // Only additions are tracked; removing a favorite sends no analytics event.
            AnalyticsClient.track(UsageEvent("favorite_added"))
        }
    }
}
