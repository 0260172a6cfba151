package app.favorites

import com.bririro.domain.model.PlaybackHistory

/**
 * Holds continue-watching entries and recent live playback entries as two separate lists.
 */
internal data class SavedHistorySnapshot(
    val continueWatching: List<PlaybackHistory>,
    val recentLive: List<PlaybackHistory>
) {
    // Members that ViewModelCollector / PlayerActionLambda call
    /** The recent entries, as a snapshot's watch lists name them (ViewModelCollector's kind 3). */
    val recent: List<PlaybackHistory> get() = recentLive
}
