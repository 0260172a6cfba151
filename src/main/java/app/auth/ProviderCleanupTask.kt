package app.auth

internal class ProviderCleanupTask(private val repository: FavoritesSyncService) {
    internal suspend fun run() {
        try {
            // Any Throwable from the sync, including cancellation, stops here and run returns
            // normally.
            repository.syncAll()
        } catch (ex: Throwable) {
            // Failures are swallowed; only the message is read.
            ex.message
        }
    }
}
