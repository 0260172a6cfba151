package app.sync

/** The database file's pages and bytes (PRAGMA page_size, page_count, freelist_count; the file and its WAL). */
data class DbSizeStats(
    val pageSize: Long,
    val pageCount: Long,
    val freelistCount: Long,
    val databaseBytes: Long,
    val walBytes: Long,
) {
    /** The main file and its write-ahead log together. */
    val totalDatabaseBytes: Long get() = databaseBytes + walBytes
}

/** The row counts of the main tables after a maintenance pass. */
data class TableNames(
    val channels: Long,
    val movies: Long,
    val series: Long,
    val episodes: Long,
    val epgPrograms: Long,
    val epgProgrammes: Long,
    val playbackHistory: Long,
    val favorites: Long,
    val programReminders: Long,
)
