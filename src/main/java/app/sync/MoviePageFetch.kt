package app.sync

import com.bririro.domain.model.Provider

// Each movie page fetch is bounded to one minute and runs under the provider's page-sync lock.
internal suspend fun ChannelSyncService.loadMoviePageWithTimeout(page: Int, provider: Provider) =
    syncCoordinator.runWithTimeout(60000L, "movie page $page") {
        // The timeout wraps the lock, so time spent waiting for the read mutex counts toward the
        // 60000 ms limit.
        syncCoordinator.runPageSyncReadMutex(provider.id) {
            fetchMoviePage(page, provider)
        }
    }
