/*
 * Reshapes each value from an upstream flow into a narrower value and forwards it to a downstream
 * collector, with one fixed integer mode choosing the reshaping. Most modes sort, filter or
 * project lists of domain records, such as favorites, recordings, reminders and playback history.
 * Others pick one field out of a home screen state, or unwrap a DataStore read result. Each mode
 * emits at most once per value. The named methods at the end all forward to emit, so calling any
 * of them does the same as calling emit.
 */
package app.sync

import androidx.datastore.core.UnInitialized
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.Data
import androidx.datastore.core.State
import androidx.datastore.core.Final
import app.dvr.DvrUiState
import app.home.flow.HomeUiState
import app.ui.movies.MovieCardConfig
import com.bririro.domain.model.Channel
import com.bririro.domain.model.CombinedM3uProfileMember
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.ProgramReminder
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each upstream value according to [mode] and passes the result to [downstream].
 */
class FlowTransformCollector(
    val downstream: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    /**
     * The casts to generic types can only check the outer type, so a list of the wrong element
     * type fails with ClassCastException when a lambda reads an element, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The mode is fixed at construction; any value outside 0 to 28 falls through to the else
        // branch.
        when (mode) {
            0 -> {
                val statuses = value as Map<Long, ProviderStateSnapshot>
                // Keeps every provider key and replaces only the snapshot with its state.
                downstream.emit(statuses.mapValues { (_, snapshot) -> snapshot.state })
            }
            1 -> {
                val recordings = value as List<RecordingItem>
                // Emits 0 for an empty list.
                downstream.emit(recordings.count { it.status == RecordingStatus.RECORDING })
            }
            2 -> {
                val items = value as List<*>
                // take returns the whole list when it holds fewer than 12 items.
                downstream.emit(items.take(12))
            }
            3 -> {
                val favorites = value as List<Favorite>
                // Only favorites with no group are kept; they are ordered by userOrder before the
                // cut to 12, so the first twelve in user order survive.
                downstream.emit(
                    favorites.filter { it.groupId == null }
                        .sortedBy { it.userOrder }
                        .map { it.contentId }
                        .take(12)
                )
            }
            4 -> {
                val history = value as List<PlaybackHistory>
                // Sorting newest first before distinctBy makes each contentId keep its latest
                // watch. For example, A at 10, B at 20 and A at 30 sorts to A30, B20, A10, which
                // de-duplicates to A, B.
                downstream.emit(
                    history.filter { it.contentType == ContentType.LIVE }
                        .sortedByDescending { it.watchedAt }
                        .distinctBy { it.contentId }
                        .map { it.contentId }
                        .take(12)
                )
            }
            5 -> {
                val recordings = value as List<RecordingItem>
                // A recording whose status is none of the six checked here lands in no list.
                // Completed items sort by endedAtEpochMs, or by endTimeEpochMs when that is null.
                downstream.emit(
                    DvrUiState(
                        activeRecordings = recordings
                            .filter { it.status == RecordingStatus.RECORDING }
                            .sortedByDescending { it.startTimeEpochMs },
                        upcomingRecordings = recordings
                            .filter { it.status == RecordingStatus.SCHEDULED }
                            .sortedBy { it.startTimeEpochMs },
                        completedRecordings = recordings
                            .filter { it.status == RecordingStatus.COMPLETED || it.status == RecordingStatus.FAILED || it.status == RecordingStatus.CANCELLED }
                            .sortedByDescending { it.endedAtEpochMs ?: it.endTimeEpochMs }
                    )
                )
            }
            6 -> {
                val favorites = value as List<Favorite>
                // sortedBy is stable and ascending, so favorites with equal keys keep their
                // upstream order.
                downstream.emit(
                    favorites.sortedBy { it.sortCustomOrder }.map { it.contentId }
                )
            }
            7 -> {
                val favorites = value as List<Favorite>
                // Modes 7 and 21 use the same sort key and give the same output.
                downstream.emit(
                    favorites.sortedBy { it.sortByName }.map { it.contentId }
                )
            }
            8 -> {
                val members = value as List<CombinedM3uProfileMember>
                // Member order is kept, and a providerId is not de-duplicated if it appears twice.
                downstream.emit(members.filter { it.enabled }.map { it.providerId })
            }
            9 -> {
                val favorites = value as List<Favorite>
                // Modes 9 and 22 use the same sort key and give the same output.
                downstream.emit(
                    favorites.sortedBy { it.sortByRating }.map { it.contentId }
                )
            }
            10 -> {
                val favorites = value as List<Favorite>
                downstream.emit(
                    favorites.sortedBy { it.sortByRecentPlayed }.map { it.contentId }
                )
            }
            11 -> {
                val reminders = value as List<ProgramReminder>
                // Dismissed reminders are dropped, and the set collapses reminders that share both
                // channel and start time into one pair.
                downstream.emit(
                    reminders.asSequence()
                        .filterNot { it.isDismissed }
                        .map { it.channelId to it.programStartEpochMs }
                        .toSet()
                )
            }
            12 -> {
                val recordings = value as List<RecordingItem>
                // Covers both recordings in progress and scheduled ones, keyed by channel and
                // start time like the reminder set in mode 11.
                downstream.emit(
                    recordings.asSequence()
                        .filter { it.status == RecordingStatus.RECORDING || it.status == RecordingStatus.SCHEDULED }
                        .map { it.channelId to it.startTimeEpochMs }
                        .toSet()
                )
            }
            13 -> {
                val providers = value as List<Provider>
                downstream.emit(providers.map { it.id })
            }
            14 -> {
                val isEmpty = value as Boolean
                // False values produce no emission, so downstream only ever sees true.
                if (isEmpty) downstream.emit(isEmpty)
            }
            15 -> {
                val uiState = value as HomeUiState
                // Emits null when the state has no provider.
                downstream.emit(uiState.provider?.id)
            }
            16 -> {
                val uiState = value as HomeUiState
                // The set gives each provider that owns at least one channel once.
                downstream.emit(uiState.channels.map { it.providerId }.toSet())
            }
            17 -> {
                val uiState = value as HomeUiState
                downstream.emit(uiState.channels)
            }
            18 -> {
                val uiState = value as HomeUiState
                downstream.emit(uiState.title)
            }
            19 -> {
                val favorites = value as List<Favorite>
                downstream.emit(
                    favorites.sortedBy { it.position }.map { it.contentId }
                )
            }
            20 -> {
                val favorites = value as List<Favorite>
                downstream.emit(
                    favorites.sortedBy { it.updatedAt }.map { it.contentId }
                )
            }
            21 -> {
                val favorites = value as List<Favorite>
                downstream.emit(
                    favorites.sortedBy { it.sortByName }.map { it.contentId }
                )
            }
            22 -> {
                val favorites = value as List<Favorite>
                downstream.emit(
                    favorites.sortedBy { it.sortByRating }.map { it.contentId }
                )
            }
            23 -> {
                val uiState = value as HomeUiState
                downstream.emit(uiState.selectedId)
            }
            24 -> {
                val uiState = value as HomeUiState
                downstream.emit(uiState.count)
            }
            25 -> {
                val uiState = value as HomeUiState
                // Pairing both fields makes one emission carry them together.
                downstream.emit(Pair(uiState.channels, uiState.activeLiveSource))
            }
            26 -> {
                val uiState = value as HomeUiState
                downstream.emit(uiState.extras)
            }
            27 -> {
                // A Data result forwards its value and a ReadException rethrows the stored
                // exception. The remaining states end the flow with IllegalStateException.
                val result = value as State<*>
                when (result) {
                    is Data<*> -> downstream.emit(result.value)
                    is ReadException<*> -> throw result.readException
                    is UnInitialized, is Final, is NoValueDataState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            28 -> {
                val config = value as MovieCardConfig
                downstream.emit(config.query)
            }
            else -> {
                // A null channel emits a null id rather than failing.
                val channel = value as Channel?
                downstream.emit(channel?.id)
            }
        }
    }

    /** The same step under the names its given resume frames call it by (app/home/flow's *CallContinuation, FlowTransformSecondContinuation). */
    suspend fun a(value: Any?) = emit(value)
    /**
     * Like every alias here, this only calls emit, so the mode given at construction still decides
     * the output.
     */
    suspend fun cleanup(value: Any?) = emit(value)
    suspend fun load(value: Any?) = emit(value)
    suspend fun refresh(value: Any?) = emit(value)
    suspend fun reload(value: Any?) = emit(value)
    suspend fun retry(value: Any?) = emit(value)
    suspend fun switchSource(value: Any?) = emit(value)
    suspend fun sync(value: Any?) = emit(value)
    suspend fun timedCall(value: Any?) = emit(value)
    suspend fun update(value: Any?) = emit(value)
}
