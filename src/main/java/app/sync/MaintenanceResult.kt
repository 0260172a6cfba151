/*
 * Holds the counts from one maintenance run, whether vacuum ran, database size stats before and
 * after vacuum, and table stats.
 */
package app.sync

data class MaintenanceResult(
    val deletedExpiredReminders: Int,
    val deletedPrograms: Int,
    val deletedExternalProgrammes: Int,
    val deletedOrphanEpisodes: Int,
    val deletedStaleFavorites: Int,
    val vacuumRan: Boolean,
    val statsBeforeVacuum: DbSizeStats,
    val statsAfterVacuum: DbSizeStats,
    val tableStats: TableNames
) {
    /**
     * Prints every field in declaration order, under the prefix MaintenanceReport rather than the
     * class name.
     */
    override fun toString(): String =
        "MaintenanceReport(deletedExpiredReminders=$deletedExpiredReminders, deletedPrograms=$deletedPrograms" +
            ", deletedExternalProgrammes=$deletedExternalProgrammes, deletedOrphanEpisodes=$deletedOrphanEpisodes" +
            ", deletedStaleFavorites=$deletedStaleFavorites, vacuumRan=$vacuumRan" +
            ", statsBeforeVacuum=$statsBeforeVacuum, statsAfterVacuum=$statsAfterVacuum, tableStats=$tableStats)"
}
