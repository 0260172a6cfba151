package app.plan

/** The parts of a backup file that an import applies (BackupManager.importBackup's switches); all of them by default. */
data class DefaultPlan(
    val importPreferences: Boolean = true,
    val importProviders: Boolean = true,
    val importSavedLibrary: Boolean = true,
    val importPlaybackHistory: Boolean = true,
    /** What wins where the backup and this device both hold an item (a provider, a setting, a preset, a schedule). */
    val conflictStrategy: BackupConflictStrategy = BackupConflictStrategy.REPLACE_EXISTING,
    val importMultiViewPresets: Boolean = true,
    val importRecordingSchedules: Boolean = true,
)

/** An import's answer to an item that is both here and in the backup. */
enum class BackupConflictStrategy(val label: String) {
    /** The backup's item replaces this device's. */
    REPLACE_EXISTING("Use the backup's"),

    /** This device's item stays; only what it lacks is taken. */
    KEEP_EXISTING("Keep this device's"),
}
