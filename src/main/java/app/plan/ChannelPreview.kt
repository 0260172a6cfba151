package app.plan

/** What a backup file holds, shown before it is imported. */
data class ChannelPreview(
    val createdAt: Long,
    val providerCount: Int,
    val favoriteCount: Int,
    val groupCount: Int,
    val historyCount: Int,
    val hasParentalPin: Boolean,
    val protectedCategoryCount: Int,
    val preferenceCount: Int,
)
