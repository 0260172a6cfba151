/*
 * Wraps one view-model action as a bound, zero-argument Kotlin function reference, so UI code can
 * pass it as a callback that also carries reflective owner, name and signature. The descriptor
 * chosen at construction selects both the metadata, through the companion helpers, and the branch
 * that invoke runs. The superclass stores the receiver, and each call casts it to MoviesViewModel
 * or PlayerViewModel. Several branches read state flows at call time and launch saves in the view
 * model's coroutine scope.
 */
package app.ui.movies

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.player.coroutines.PlayerDialogActions
import app.player.coroutines.PlayerRecordingActions
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.RecordingRecurrence
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bound function reference to a [MoviesViewModel] or [PlayerViewModel] action; [descriptor] selects the action.
 */
class PlayerActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val descriptor: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Builds a zero-arity reference bound to a PlayerViewModel and derives its metadata from the
     * descriptor. Descriptors 0 to 2 cast the receiver to MoviesViewModel, so they must be built
     * through the primary constructor with that receiver instead.
     */
    constructor(model: PlayerViewModel, descriptor: Int) : this(
        0,
        model,
        ownerOf(descriptor),
        nameOf(descriptor),
        signatureOf(descriptor),
        flagsOf(descriptor),
        descriptor
    )

    /**
     * Each branch casts the stored receiver, so a receiver of the wrong type throws
     * ClassCastException. Descriptors above 28 or below 0 fall through to the mute toggle.
     */
    override fun invoke() {
        when (this.descriptor) {
            0 -> {
                val receiver = this.receiver as MoviesViewModel
                PlayerRecordingActions.requestReload(receiver.uiState.value.currentRequest, receiver.reloadRequests)
            }
            1 -> {
                val receiver = this.receiver as MoviesViewModel
                // Paging grows the visible count by 6 only while more items can load, and update
                // applies the change atomically; for example, 24 becomes 30.
                if (receiver.uiState.value.canLoadMore) {
                    receiver.visibleItemCount.update { it + 6 }
                }
            }
            2 -> (this.receiver as MoviesViewModel).refresh()
            3 -> {
                // Skips forward 10 seconds, clamped to the duration when it is known.
                val receiver = this.receiver as PlayerViewModel
                receiver.registerUserInteraction()
                // Live content counts as seekable only while catch-up is active, and any other
                // content type is always seekable.
                val seekable = !(receiver.contentType == ContentType.LIVE && !receiver.isCatchUpActive.value)
                val from = receiver.playerEngine.currentPosition.value
                var to = receiver.playerEngine.duration.value
                // A positive duration is treated as known. For example, from 55000 with duration
                // 60000 gives a target of 65000, which exceeds it, so to stays 60000. A duration
                // of 0 or less leaves the jump unclamped at from + 10000.
                if (to > 0L) {
                    val target = 10000L + from
                    if (target <= to) {
                        to = target
                    }
                } else {
                    to = from + 10000L
                }
                // The log line is written even when the content is not seekable, and the seek
                // follows only if it is.
                Log.i(
                    "SkipBack",
                    "dir=fwd contentType=" + receiver.contentType + " catchUp=" + receiver.isCatchUpActive.value +
                        " seekable=" + seekable + " from=" + from + " to=" + to
                )
                if (seekable) {
                    receiver.playerEngine.seekTo(to)
                }
            }
            4 -> (this.receiver as PlayerViewModel).restartCurrentProgram()
            5 -> PlayerRecordingActions.startManualRecording(this.receiver as PlayerViewModel)
            6 -> PlayerRecordingActions.stopCurrentRecording(this.receiver as PlayerViewModel)
            7 -> PlayerRecordingActions.scheduleRecordingWithRecurrence(this.receiver as PlayerViewModel, RecordingRecurrence.NONE)
            8 -> PlayerRecordingActions.scheduleRecordingWithRecurrence(this.receiver as PlayerViewModel, RecordingRecurrence.DAILY)
            9 -> PlayerRecordingActions.scheduleRecordingWithRecurrence(this.receiver as PlayerViewModel, RecordingRecurrence.WEEKLY)
            10 -> (this.receiver as PlayerViewModel).toggleAspectRatio()
            11 -> (this.receiver as PlayerViewModel).toggleMute()
            12 -> PlayerRecordingActions.stopCasting(this.receiver as PlayerViewModel)
            13 -> (this.receiver as PlayerViewModel).dismissOverlay()
            14 -> {
                val receiver = this.receiver as PlayerViewModel
                receiver.registerUserInteraction()
                receiver.playerEngine.seekToLiveEdge()
            }
            15 -> (this.receiver as PlayerViewModel).disableStopPlaybackTimer()
            16 -> (this.receiver as PlayerViewModel).disableIdleStandbyTimer()
            17 -> (this.receiver as PlayerViewModel).toggleCurrentChannelFavorite()
            18 -> (this.receiver as PlayerViewModel).toggleControls()
            19 -> {
                val receiver = this.receiver as PlayerViewModel
                // The coerced value is always 0, so the preview offset resets to zero within the
                // ±2000 range.
                receiver.audioVideoOffsetPreview.value = 0.coerceIn(-2000, 2000)
            }
            20 -> {
                val receiver = this.receiver as PlayerViewModel
                val channel: Channel? = receiver.currentChannel.value
                if (channel != null) {
                    // Only channels with a stored id can keep their own offset.
                    val channelId = channel.id.takeIf { it > 0L }
                    if (channelId != null) {
                        // The offset is read before the launch, so the saved value is the one
                        // current at the time of the call; the save itself runs asynchronously in
                        // viewModelScope.
                        val offsetMs = receiver.audioVideoOffsetUiState.value.offsetMs
                        receiver.viewModelScope.launch {
                            receiver.saveChannelAudioVideoOffset(channelId, offsetMs)
                        }
                    }
                }
            }
            21 -> {
                val receiver = this.receiver as PlayerViewModel
                val offsetMs = receiver.audioVideoOffsetUiState.value.offsetMs
                val channel: Channel? = receiver.currentChannel.value
                // Unlike the per-channel save, the global save always runs. The channel id is null
                // when there is no channel or its id is not positive.
                val channelId = channel?.id?.takeIf { it > 0L }
                receiver.viewModelScope.launch {
                    receiver.saveGlobalAudioVideoOffset(offsetMs, channelId)
                }
            }
            22 -> (this.receiver as PlayerViewModel).seekBackward()
            23 -> {
                val receiver = this.receiver as PlayerViewModel
                val channel: Channel? = receiver.currentChannel.value
                if (channel != null) {
                    // Clearing applies only to a channel with a positive id; otherwise nothing is
                    // launched.
                    val channelId = channel.id.takeIf { it > 0L }
                    if (channelId != null) {
                        receiver.viewModelScope.launch {
                            receiver.clearChannelAudioVideoOffset(channelId)
                        }
                    }
                }
            }
            24 -> PlayerDialogActions.dismissDialog(this.receiver as PlayerViewModel)
            25 -> PlayerDialogActions.dismissDialog(this.receiver as PlayerViewModel)
            26 -> (this.receiver as PlayerViewModel).seekForward()
            27 -> PlayerDialogActions.dismissDialog(this.receiver as PlayerViewModel)
            28 -> PlayerDialogActions.dismissDialog(this.receiver as PlayerViewModel)
            else -> (this.receiver as PlayerViewModel).toggleMute()
        }
    }

    private companion object {
        // Recording and casting actions are top-level functions in PlayerRecordingActions.
        fun isTopLevel(descriptor: Int): Boolean = when (descriptor) {
            // These six descriptors route to PlayerRecordingActions functions that take the view
            // model as a parameter, so they report that owner, flag 1 and a signature with one
            // PlayerViewModel argument. Every other descriptor reports a no-argument
            // PlayerViewModel method.
            5, 6, 7, 8, 9, 12 -> true
            else -> false
        }

        fun ownerOf(descriptor: Int): Class<*> =
            if (isTopLevel(descriptor)) PlayerRecordingActions::class.java else PlayerViewModel::class.java

        fun flagsOf(descriptor: Int): Int = if (isTopLevel(descriptor)) 1 else 0

        /**
         * Names and signatures are only reference metadata, and invoke never reads them.
         * Descriptors 0 to 3, 13, 24, 25, 27 and 28 have no entry of their own and report
         * skipForward10.
         */
        fun nameOf(descriptor: Int): String = when (descriptor) {
            4 -> "restartCurrentProgram"
            5 -> "startManualRecording"
            6 -> "stopCurrentRecording"
            7 -> "scheduleRecording"
            8 -> "scheduleDailyRecording"
            9 -> "scheduleWeeklyRecording"
            10 -> "toggleAspectRatio"
            11 -> "toggleMute"
            12 -> "stopCasting"
            14 -> "seekToLiveEdge"
            15 -> "disableStopPlaybackTimer"
            16 -> "disableIdleStandbyTimer"
            17 -> "toggleCurrentChannelFavorite"
            18 -> "toggleControls"
            19 -> "resetAudioVideoOffsetPreview"
            20 -> "saveAudioVideoOffsetForChannel"
            21 -> "saveAudioVideoOffsetAsGlobal"
            22 -> "seekBackward"
            23 -> "useGlobalAudioVideoOffset"
            26 -> "seekForward"
            else -> "skipForward10"
        }

        fun signatureOf(descriptor: Int): String =
            if (isTopLevel(descriptor)) {
                // Example: descriptor 7 yields scheduleRecording with a PlayerViewModel parameter,
                // while descriptor 11 yields toggleMute()V.
                nameOf(descriptor) + "(Lcom/bririro/app/ui/screens/player/PlayerViewModel;)V"
            } else {
                nameOf(descriptor) + "()V"
            }
    }
}
