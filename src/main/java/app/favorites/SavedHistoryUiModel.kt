/*
 * Display row for one history entry, with the data needed to relaunch it.
 */
package app.favorites

import com.bririro.domain.model.PlaybackHistory

internal data class SavedHistoryUiModel(
    val history: PlaybackHistory,
    val title: String,
    val subtitle: String,
    val providerId: Long,
    val categoryId: Long?,
    val epgChannelId: String?,
    val launchIsVirtual: Boolean = false
)
