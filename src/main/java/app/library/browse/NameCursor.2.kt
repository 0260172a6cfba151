package app.library.browse

/**
 * Keyset position for paging by name, with id breaking ties between equal names.
 */
internal data class NameCursor(
    val name: String,
    val id: Long,
)
