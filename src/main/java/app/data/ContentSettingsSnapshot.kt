package app.data

/** A tracked premiere as the settings store holds it (SettingsStateReducer's last branch shows it as the state's trackedPremieres). */
data class ContentSettingsSnapshot(
    val id: Long,
    val contentId: String?,
    val contentType: String?,
    val title: String,
    val premiereDate: Long?,
    val sourceId: Long?,
    val externalId: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    val episodeTitle: String?,
    val posterUrl: String?,
    val backdropUrl: String?,
    val watchlistInfo: String?,
    val notificationsEnabled: Boolean,
    val storyReminderEnabled: Boolean,
    val storyReminderAllowed: Boolean,
    val storyReminderFrequencyHours: Int,
)
