package app.sync

internal class SeriesSyncTask(
    private val items: List<SeriesItem>?,
    private val repository: CatalogRepository,
    private val providerId: Long,
    private val syncId: Long,
) {
    /**
     * finishSync always runs, even when no series list was loaded.
     */
    suspend fun run() {
        // The series-specific steps only run when a series list was loaded.
        if (items != null) {
            repository.saveSeries(providerId, syncId, items)
        }
        // Content-type sync for "SERIES" runs only after that list is saved.
        if (items != null) {
            repository.syncContentType(providerId, syncId, "SERIES")
        }
        repository.finishSync(providerId, syncId)
    }
}
