/*
 * Plain lambdas for the guide that test key events and recording and reminder items, and that
 * build keys for them.
 */
package app.guide

import androidx.compose.ui.input.key.KeyEvent
import com.bririro.domain.model.ProgramReminder
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus

// True for key-down events of the D-pad left and right keys.
internal val horizontalKeyFilter = { event: KeyEvent ->
    val nativeEvent = event.nativeKeyEvent
    if (nativeEvent.action != android.view.KeyEvent.ACTION_DOWN) {
        // Only key-down events can pass, so the matching key-up is ignored.
        false
    } else {
        val keyCode = nativeEvent.keyCode
        keyCode == android.view.KeyEvent.KEYCODE_DPAD_LEFT || keyCode == android.view.KeyEvent.KEYCODE_DPAD_RIGHT
    }
}
/**
 * A recording counts as active only while it is scheduled or recording.
 */
internal val activeRecordingFilter = { item: RecordingItem -> item.status == RecordingStatus.SCHEDULED || item.status == RecordingStatus.RECORDING }
/**
 * Recordings with the same program title and provider map to the same key.
 */
internal val recordingKeySelector = { item: RecordingItem -> recordingKey(item.programTitle, item.providerId) }
internal val dismissedReminderFilter = { reminder: ProgramReminder -> reminder.isDismissed }
/**
 * The key combines provider, channel, title and start time.
 */
internal val reminderKeySelector = { reminder: ProgramReminder -> reminderKey(reminder.providerId, reminder.channelId, reminder.programTitle, reminder.programStartTime) }
