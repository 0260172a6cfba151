package app.plan

/** The parts of a backup file that an import applies (BackupManager.importBackup's switches); all of them by default. */
data class DefaultPlan(
    val importPreferences: Boolean = true,
    val importProviders: Boolean = true,
    val importSavedLibrary: Boolean = true,
    val importPlaybackHistory: Boolean = true,
)
