package app.settings

/**
 * A pasted or opened playlist text waiting to be imported; it survives a process restart in the
 * session prefs until the import takes it or it is cleared.
 */
data class PendingTextImport(
    val name: String,
    val text: String,
    val fileName: String,
    val providerId: Long?
)
