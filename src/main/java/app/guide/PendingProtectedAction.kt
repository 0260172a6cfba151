package app.guide

import app.settings.PreferencesRepository
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/** What the guide does once the parental PIN is entered (submitParentalPin runs it). */
sealed interface PendingProtectedAction

/** Open a locked category. */
data class PendingCategoryOpen(val category: Category) : PendingProtectedAction

/** Show a locked channel's programme details. */
data class PendingProgramDetails(val channel: Channel, val program: Program) : PendingProtectedAction

/** Play a locked channel, with the channels to zap through. */
data class PendingChannelPlay(val channel: Channel, val channelQueue: List<Channel>) : PendingProtectedAction

/** Play a locked channel's programme, with the channels to zap through. */
data class PendingProgramPlay(val channel: Channel, val program: Program, val channelQueue: List<Channel>) : PendingProtectedAction

/**
 * The source the guide shows now: its provider, and what the given filter step (EpgStateUpdater) copies into the state:
 * its name and labels, categories and selection, the timeline and the channels with their programmes.
 */
data class GuideContext(
    val providerId: Long,
    val providerName: String? = null,
    val providerSourceLabel: String = "",
    val providerArchiveSummary: String = "",
    val categories: List<Category> = emptyList(),
    val selectedCategoryId: Long = Long.MIN_VALUE,
    val selectedDayOffset: Int = 0,
    val isArchiveMode: Boolean = false,
    val lockedCategoryIds: Set<Long> = emptySet(),
    val archiveChannelCount: Int = 0,
    val lastEpgSyncAt: Long? = null,
    val currentTimeMillis: Long = 0L,
    val timelineStartMillis: Long = 0L,
    val timelineEndMillis: Long = 0L,
    val supportsCatchUp: Boolean = false,
    val channels: List<Channel> = emptyList(),
    val programsByChannel: Map<Long, List<Program>> = emptyMap(),
)

/** Whether [pin] is the parental PIN (the guide's name for [PreferencesRepository.verifyPin]). */
internal suspend fun PreferencesRepository.verifyParentalPin(pin: String): Boolean = verifyPin(pin)
