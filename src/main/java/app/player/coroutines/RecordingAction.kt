/*
 * Runs one guide action for a channel and program, chosen by actionId. Action 0 toggles a program
 * reminder: it first marks the reminder as scheduled in the view model's reminder state, then, in
 * the view model scope, schedules or unschedules it according to the state seen before, and
 * refreshes that state. Action 1 schedules a recording with no recurrence, 2 a daily one, and any
 * other number a weekly one.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.model.RecordingRecurrence
import kotlinx.coroutines.launch

class RecordingAction(
    val viewModel: PlayerViewModel,
    val channel: Channel,
    val program: Program,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                val vm = viewModel
                // A positive provider id on the program wins; otherwise the channel's id is used.
                // For example, program 0 and channel 7 give 7.
                val resolvedProviderId = program.providerId.takeIf { it > 0 }
                    ?: channel.providerId
                val ch = program.channelId
                // Without a positive provider id and a non-blank channel id, action 0 does
                // nothing.
                if (resolvedProviderId > 0 && !ch.isNullOrBlank()) {
                    var prevSys: Boolean
                    // This snapshot is taken before the state update below. It is true only if the
                    // current state refers to this exact program and is scheduled, and it decides
                    // whether the launched call unschedules or schedules.
                    run {
                        val u = vm.reminderUiState.value
                        prevSys =
                            u.matches(resolvedProviderId, ch, program.title, program.startTime) &&
                                u.isScheduled
                    }
                    // Compare-and-set retries with a freshly read value until it succeeds, so an
                    // update made concurrently by another thread is not overwritten.
                    while (true) {
                        val cur = vm.reminderUiState.value
                        if (vm.reminderUiState.compareAndSet(
                                cur,
                                cur.withScheduled(
                                    resolvedProviderId,
                                    ch,
                                    program.title,
                                    program.startTime
                                )
                            )
                        ) {
                            break
                        }
                    }
                    vm.viewModelScope.launch {
                        if (prevSys) {
                            vm.unscheduleProgramReminder(resolvedProviderId, ch, program)
                        } else {
                            vm.scheduleProgramReminder(resolvedProviderId, ch, program)
                        }
                        // The refresh runs only after the schedule or unschedule call has
                        // returned.
                        vm.refreshReminderUiState(channel)
                    }
                }
            }
            1 -> viewModel.scheduleGuideRecording(channel, program, RecordingRecurrence.NONE)
            2 -> viewModel.scheduleGuideRecording(channel, program, RecordingRecurrence.DAILY)
            else -> viewModel.scheduleGuideRecording(channel, program, RecordingRecurrence.WEEKLY)
        }
    }
}
