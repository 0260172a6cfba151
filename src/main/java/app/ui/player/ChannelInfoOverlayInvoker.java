/*
 * Holds a complete set of arguments for the channel info overlay and, when invoked with a
 * composer, calls PlayerOverlays.ChannelInfoOverlay with exactly those values. The constructor
 * copies 58 overlay inputs, six change-flag words and two default masks into final fields. Invoke
 * normalizes the six words, passes everything through in the declared order and returns Unit.
 * Because every field is final, the instance can be invoked any number of times and each call sees
 * the same references, though the lists and state objects they point to may still change.
 */
package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;

import java.util.List;

/**
 * Implements Function2 so it can be called with just a composer and a changed value; every other
 * input comes from the fields.
 */
public final class ChannelInfoOverlayInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * The channel shown, its displayed number, and the current and next programs. None of them is
     * checked for null here, so whatever the caller passed reaches the overlay.
     */
    public final Channel channel;
    public final int channelNumber;
    public final Program currentProgram;
    public final Program nextProgram;
    /**
     * Passed through to the overlay as received; it is shared with the caller, not created here.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final String infoText;
    /**
     * Both lists are stored by reference, so any change the caller makes to them later is visible
     * on the next invoke.
     */
    public final List programs;
    public final List variants;
    /**
     * Takes one argument, unlike the many Function0 callbacks below, which take none.
     */
    public final kotlin.jvm.functions.Function1 onVariantSelected;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onOpenGuide;
    public final kotlin.jvm.functions.Function0 onPreviousChannel;
    public final kotlin.jvm.functions.Function0 onNextChannel;
    /**
     * Recording status travels with the three recording callbacks. isRecordingAvailable further
     * down is a separate flag, so the overlay receives both.
     */
    public final RecordingStatus recordingStatus;
    public final kotlin.jvm.functions.Function0 onStartRecording;
    public final kotlin.jvm.functions.Function0 onStopRecording;
    public final kotlin.jvm.functions.Function0 onScheduleRecording;
    public final kotlin.jvm.functions.Function0 onToggleFavorite;
    public final kotlin.jvm.functions.Function0 onShowAudioTracks;
    public final kotlin.jvm.functions.Function0 onShowSubtitles;
    public final kotlin.jvm.functions.Function0 onShowVideoTracks;
    public final kotlin.jvm.functions.Function0 onChangeAspectRatio;
    public final kotlin.jvm.functions.Function0 onShowSleepTimer;
    public final kotlin.jvm.functions.Function0 onShowSpeed;
    public final kotlin.jvm.functions.Function0 onOpenSettings;
    public final kotlin.jvm.functions.Function0 onRestartProgram;
    public final kotlin.jvm.functions.Function0 onOpenCatchUp;
    /**
     * From here on, the flags, label and counts describe what the current stream offers. The
     * counts are plain ints with no range check here, so a negative value would be passed on as
     * is.
     */
    public final boolean isFavorite;
    public final String aspectRatioLabel;
    public final boolean isCatchUpAvailable;
    public final kotlin.jvm.functions.Function0 onShowVariants;
    public final int audioTrackCount;
    public final int subtitleTrackCount;
    public final int videoTrackCount;
    public final int variantCount;
    /**
     * The timeshift inputs are whether timeshift is on and the five transport callbacks. Further
     * down come the timeshift UI state object and a one-argument seek callback.
     */
    public final boolean isTimeshiftEnabled;
    public final kotlin.jvm.functions.Function0 onTimeshiftPause;
    public final kotlin.jvm.functions.Function0 onTimeshiftResume;
    public final kotlin.jvm.functions.Function0 onTimeshiftRewind;
    public final kotlin.jvm.functions.Function0 onTimeshiftForward;
    public final kotlin.jvm.functions.Function0 onTimeshiftGoLive;
    public final kotlin.jvm.functions.Function0 onShowMultiview;
    public final kotlin.jvm.functions.Function0 onShowSearch;
    public final boolean isMultiviewAvailable;
    public final kotlin.jvm.functions.Function0 onShowReminders;
    public final kotlin.jvm.functions.Function0 onShowInfo;
    /**
     * The lock state, passed together with its lock and unlock callbacks.
     */
    public final boolean isLocked;
    public final kotlin.jvm.functions.Function0 onLock;
    public final kotlin.jvm.functions.Function0 onUnlock;
    public final PlayerTimeshiftUiState timeshiftState;
    public final kotlin.jvm.functions.Function1 onSeek;
    /**
     * Diagnostics, reminder and split screen each pair a boolean state with a callback further
     * down that toggles it.
     */
    public final boolean showDiagnostics;
    public final kotlin.jvm.functions.Function0 onToggleDiagnostics;
    public final boolean isRecordingAvailable;
    public final boolean isReminderSet;
    public final kotlin.jvm.functions.Function0 onToggleReminder;
    public final boolean isSplitScreen;
    public final kotlin.jvm.functions.Function0 onToggleSplitScreen;
    /**
     * Change-flag words for the overlay's 58 parameters. At ten parameters per word, 58 parameters
     * fill six words, and the last word holds eight.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    /**
     * Bit masks marking which parameters take their default values. Two words give room for one
     * bit for each of the 58 parameters.
     */
    public final int defaults;
    public final int defaults1;

    /**
     * Parameter order is positional and must match both the field list and the overlay call in
     * invoke. Swapping two Function0 callbacks would still compile but would wire the wrong action
     * to a control.
     */
    public ChannelInfoOverlayInvoker(Channel channel, int channelNumber, Program currentProgram, Program nextProgram,
            androidx.compose.ui.focus.FocusRequester focusRequester, String infoText, List programs, List variants, kotlin.jvm.functions.Function1 onVariantSelected,
            kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onOpenGuide, kotlin.jvm.functions.Function0 onPreviousChannel, kotlin.jvm.functions.Function0 onNextChannel,
            RecordingStatus recordingStatus, kotlin.jvm.functions.Function0 onStartRecording, kotlin.jvm.functions.Function0 onStopRecording,
            kotlin.jvm.functions.Function0 onScheduleRecording, kotlin.jvm.functions.Function0 onToggleFavorite, kotlin.jvm.functions.Function0 onShowAudioTracks, kotlin.jvm.functions.Function0 onShowSubtitles,
            kotlin.jvm.functions.Function0 onShowVideoTracks, kotlin.jvm.functions.Function0 onChangeAspectRatio, kotlin.jvm.functions.Function0 onShowSleepTimer, kotlin.jvm.functions.Function0 onShowSpeed,
            kotlin.jvm.functions.Function0 onOpenSettings, kotlin.jvm.functions.Function0 onRestartProgram, kotlin.jvm.functions.Function0 onOpenCatchUp, boolean isFavorite,
            String aspectRatioLabel, boolean isCatchUpAvailable, kotlin.jvm.functions.Function0 onShowVariants, int audioTrackCount,
            int subtitleTrackCount, int videoTrackCount, int variantCount, boolean isTimeshiftEnabled,
            kotlin.jvm.functions.Function0 onTimeshiftPause, kotlin.jvm.functions.Function0 onTimeshiftResume, kotlin.jvm.functions.Function0 onTimeshiftRewind, kotlin.jvm.functions.Function0 onTimeshiftForward,
            kotlin.jvm.functions.Function0 onTimeshiftGoLive, kotlin.jvm.functions.Function0 onShowMultiview, kotlin.jvm.functions.Function0 onShowSearch, boolean isMultiviewAvailable,
            kotlin.jvm.functions.Function0 onShowReminders, kotlin.jvm.functions.Function0 onShowInfo, boolean isLocked, kotlin.jvm.functions.Function0 onLock, kotlin.jvm.functions.Function0 onUnlock,
            PlayerTimeshiftUiState timeshiftState, kotlin.jvm.functions.Function1 onSeek, boolean showDiagnostics,
            kotlin.jvm.functions.Function0 onToggleDiagnostics, boolean isRecordingAvailable, boolean isReminderSet,
            kotlin.jvm.functions.Function0 onToggleReminder, boolean isSplitScreen, kotlin.jvm.functions.Function0 onToggleSplitScreen, int changed, int changed1,
            int changed2, int changed3, int changed4, int changed5, int defaults, int defaults1) {
        this.channel = channel;
        this.channelNumber = channelNumber;
        this.currentProgram = currentProgram;
        this.nextProgram = nextProgram;
        this.focusRequester = focusRequester;
        this.infoText = infoText;
        this.programs = programs;
        this.variants = variants;
        this.onVariantSelected = onVariantSelected;
        this.onDismiss = onDismiss;
        this.onOpenGuide = onOpenGuide;
        this.onPreviousChannel = onPreviousChannel;
        this.onNextChannel = onNextChannel;
        this.recordingStatus = recordingStatus;
        this.onStartRecording = onStartRecording;
        this.onStopRecording = onStopRecording;
        this.onScheduleRecording = onScheduleRecording;
        this.onToggleFavorite = onToggleFavorite;
        this.onShowAudioTracks = onShowAudioTracks;
        this.onShowSubtitles = onShowSubtitles;
        this.onShowVideoTracks = onShowVideoTracks;
        this.onChangeAspectRatio = onChangeAspectRatio;
        this.onShowSleepTimer = onShowSleepTimer;
        this.onShowSpeed = onShowSpeed;
        this.onOpenSettings = onOpenSettings;
        this.onRestartProgram = onRestartProgram;
        this.onOpenCatchUp = onOpenCatchUp;
        this.isFavorite = isFavorite;
        this.aspectRatioLabel = aspectRatioLabel;
        this.isCatchUpAvailable = isCatchUpAvailable;
        this.onShowVariants = onShowVariants;
        this.audioTrackCount = audioTrackCount;
        this.subtitleTrackCount = subtitleTrackCount;
        this.videoTrackCount = videoTrackCount;
        this.variantCount = variantCount;
        this.isTimeshiftEnabled = isTimeshiftEnabled;
        this.onTimeshiftPause = onTimeshiftPause;
        this.onTimeshiftResume = onTimeshiftResume;
        this.onTimeshiftRewind = onTimeshiftRewind;
        this.onTimeshiftForward = onTimeshiftForward;
        this.onTimeshiftGoLive = onTimeshiftGoLive;
        this.onShowMultiview = onShowMultiview;
        this.onShowSearch = onShowSearch;
        this.isMultiviewAvailable = isMultiviewAvailable;
        this.onShowReminders = onShowReminders;
        this.onShowInfo = onShowInfo;
        this.isLocked = isLocked;
        this.onLock = onLock;
        this.onUnlock = onUnlock;
        this.timeshiftState = timeshiftState;
        this.onSeek = onSeek;
        this.showDiagnostics = showDiagnostics;
        this.onToggleDiagnostics = onToggleDiagnostics;
        this.isRecordingAvailable = isRecordingAvailable;
        this.isReminderSet = isReminderSet;
        this.onToggleReminder = onToggleReminder;
        this.isSplitScreen = isSplitScreen;
        this.onToggleSplitScreen = onToggleSplitScreen;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed argument is unboxed on the next line and then ignored. A null there
        // still throws NullPointerException, but only the flag words captured at construction
        // reach the overlay.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first changed word gets bit 1 set, which forces the call to run again rather
        // than skip; each word is then normalised by androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags before use.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Unlike the first word, these five are passed to updateChangedFlags exactly as captured,
        // with no bit added.
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed1);
        int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed2);
        int updatedChanged3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed3);
        int updatedChanged4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed4);
        int updatedChanged5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed5);
        // Arguments follow the constructor order: the 58 inputs, then the composer, then the six
        // normalized words. The two default masks come last and are passed without normalization.
        PlayerOverlays.ChannelInfoOverlay(channel, channelNumber, currentProgram, nextProgram, focusRequester,
                infoText, programs, variants, onVariantSelected, onDismiss, onOpenGuide, onPreviousChannel,
                onNextChannel, recordingStatus, onStartRecording, onStopRecording, onScheduleRecording,
                onToggleFavorite, onShowAudioTracks, onShowSubtitles, onShowVideoTracks, onChangeAspectRatio,
                onShowSleepTimer, onShowSpeed, onOpenSettings, onRestartProgram, onOpenCatchUp, isFavorite,
                aspectRatioLabel, isCatchUpAvailable, onShowVariants, audioTrackCount, subtitleTrackCount,
                videoTrackCount, variantCount, isTimeshiftEnabled, onTimeshiftPause, onTimeshiftResume,
                onTimeshiftRewind, onTimeshiftForward, onTimeshiftGoLive, onShowMultiview, onShowSearch,
                isMultiviewAvailable, onShowReminders, onShowInfo, isLocked, onLock, onUnlock, timeshiftState,
                onSeek, showDiagnostics, onToggleDiagnostics, isRecordingAvailable, isReminderSet, onToggleReminder,
                isSplitScreen, onToggleSplitScreen, composer, updatedChanged, updatedChanged1, updatedChanged2,
                updatedChanged3, updatedChanged4, updatedChanged5, defaults, defaults1);
        // Whatever the overlay call produces is discarded, and Unit is returned to satisfy the
        // Function2 contract.
        return kotlin.Unit.INSTANCE;
    }
}
