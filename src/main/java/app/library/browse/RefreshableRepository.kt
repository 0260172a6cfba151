package app.library.browse

/** A repository that brings its data up to date on request (PeriodicRefreshLoop asks it every interval). */
interface RefreshableRepository {
    suspend fun refresh()
}
