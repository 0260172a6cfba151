package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.delay

suspend fun PlayerViewModel.clearNowPlaying(durationMs: Long, triggerMessageId: String) {
        delay(durationMs)
        // Clear the message only if it still has the id this call was started for.
        if (transientMessage.value?.id == triggerMessageId) {
            transientMessage.value = null
        }
    }
