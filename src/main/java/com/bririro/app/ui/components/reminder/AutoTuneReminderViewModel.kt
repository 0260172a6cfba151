/*
 * Turns due program reminders into an auto-tune countdown and emits the matched channel as a
 * one-shot event. Collection starts in init. Each reminder id is handled once, stored as pending,
 * and given a countdown that replaces any earlier one. The countdown and removal helpers receive
 * this view model, so its internal members are reachable from them.
 */
package com.bririro.app.ui.components.reminder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autotune.AutoTuneReminderUiState
import app.autotune.removePendingReminder
import app.autotune.runAutoTuneCountdown
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ProgramReminder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.bririro.app.managers.ReminderManager
import com.bririro.domain.repository.ChannelRepository

@HiltViewModel
class AutoTuneReminderViewModel @Inject constructor(private val reminderManager: ReminderManager, private val channelRepository: ChannelRepository) : ViewModel() {
    @JvmField internal var job: Job? = null
    internal val pendingReminders = mutableMapOf<Long, ProgramReminder>()
    /**
     * This set only grows, so a reminder emitted again with the same id is ignored for the view
     * model's lifetime.
     */
    private val processedReminderIds = mutableSetOf<Long>()
    private val _uiState = MutableStateFlow(AutoTuneReminderUiState())
    @JvmField val uiState = _uiState
    /**
     * With no subscriber the event is dropped. A slow subscriber gets one buffered slot, and once
     * that is full tryEmit fails and the channel is lost.
     */
    private val _events = MutableSharedFlow<Channel>(extraBufferCapacity = 1)
    val events: SharedFlow<Channel> = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            reminderManager.dueReminders.collect { reminder ->
                if (processedReminderIds.add(reminder.id)) {
                    pendingReminders[reminder.id] = reminder
                    // Only one countdown runs at a time; starting a new one cancels the previous
                    // one, though its entry can remain in pendingReminders.
                    job?.cancel()
                    job = viewModelScope.launch { runAutoTuneCountdown(this@AutoTuneReminderViewModel, reminder) }
                }
            }
        }
    }

    internal suspend fun tuneForReminder(reminder: ProgramReminder?, channel: Channel?) {
        // A null channel skips the event, but the UI is still reset and the reminder is still
        // rescheduled.
        channel?.let { data ->
            this._events.tryEmit(data)
        }

        this._uiState.value = AutoTuneReminderUiState()

        reminder?.let {
            this.pendingReminders.remove(reminder.id)
            this.registerReminder(reminder)
        }
    }

    internal suspend fun findMatchingChannel(reminder: ProgramReminder): Channel? {
        // Provider ids of zero or less return null before any repository call.
        if (reminder.providerId <= 0L) return null

        // Only the first emission of the channel flow is used; any failure yields an empty
        // catalog, so the result is null.
        val catalog = runCatching {
            this.channelRepository.getChannels(reminder.providerId).first()
        }.getOrDefault(emptyList())

        // Example: a channelId of "abc " is compared as "abc", and a channel whose EPG id is null
        // never matches in the first pass.
        val reminderChannelIds = reminder.channelId.trim()

        val reminderChannelName = reminder.channelName.trim()

        // Prefer a playable channel matching the EPG id, then fall back to the channel name.
        return catalog.firstOrNull { channel ->
            !channel.streamUrl.isBlank() && channel.epgChannelId?.trim()?.equals(reminderChannelIds, ignoreCase = true) == true
        } ?: catalog.firstOrNull { channel ->
            if (channel.streamUrl.isBlank()) return@firstOrNull false
            val channelName = channel.name.trim()
            // Example: " News HD " and "news hd" match after trimming, because the comparison
            // ignores case.
            channelName.equals(reminderChannelName, true)
        }
    }

    fun restartTuning() {
        // The state is read before the reset below, so the reminder id is still available for
        // removal.
        val reminderId = this._uiState.value
        if (!reminderId.active) {
            return
        }

        this.job?.cancel()
        this._uiState.value = AutoTuneReminderUiState()

        viewModelScope.launch {
            removePendingReminder(this@AutoTuneReminderViewModel, reminderId.reminderId)
        }
    }

    internal suspend fun registerReminder(reminder: ProgramReminder) {
        // Scheduling failures are swallowed, so tuning still completes when rescheduling fails.
        runCatching {
            this.reminderManager.schedule(
                reminder.providerId,
                reminder.channelId,
                reminder.programTitle,
                reminder.programStartTime
            )
        }
    }

    private companion object
}
