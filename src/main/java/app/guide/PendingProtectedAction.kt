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

/** The source the guide shows now: its provider. */
data class GuideContext(val providerId: Long)

/** Whether [pin] is the parental PIN (the guide's name for [PreferencesRepository.verifyPin]). */
internal suspend fun PreferencesRepository.verifyParentalPin(pin: String): Boolean = verifyPin(pin)
