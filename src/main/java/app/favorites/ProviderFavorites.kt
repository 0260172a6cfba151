package app.favorites

/**
 * The favourites of the active provider as one value: its favourite items, the saved watch history, its favourite
 * groups, and the provider's id and name (null when none is active).
 */
internal data class ProviderFavorites(
    val favorites: List<*>,
    val history: SavedHistorySnapshot,
    val groups: List<*>,
    val providerId: Long?,
    val providerName: String?,
)
