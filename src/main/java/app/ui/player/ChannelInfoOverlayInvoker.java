package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;

import java.util.List;

/**
 * Captures every argument of the channel info overlay so the composable can be called again later
 * with the same values.
 */
public final class ChannelInfoOverlayInvoker implements k8.e_2 {
    public final Channel channel;
    public final int channelNumber;
    public final Program currentProgram;
    public final Program nextProgram;
    public final D0.B_2 focusRequester;
    public final String infoText;
    public final List programs;
    public final List variants;
    public final k8.c_2 onVariantSelected;
    public final k8.a_2 onDismiss;
    public final k8.a_2 onOpenGuide;
    public final k8.a_2 onPreviousChannel;
    public final k8.a_2 onNextChannel;
    public final RecordingStatus recordingStatus;
    public final k8.a_2 onStartRecording;
    public final k8.a_2 onStopRecording;
    public final k8.a_2 onScheduleRecording;
    public final k8.a_2 onToggleFavorite;
    public final k8.a_2 onShowAudioTracks;
    public final k8.a_2 onShowSubtitles;
    public final k8.a_2 onShowVideoTracks;
    public final k8.a_2 onChangeAspectRatio;
    public final k8.a_2 onShowSleepTimer;
    public final k8.a_2 onShowSpeed;
    public final k8.a_2 onOpenSettings;
    public final k8.a_2 onRestartProgram;
    public final k8.a_2 onOpenCatchUp;
    public final boolean isFavorite;
    public final String aspectRatioLabel;
    public final boolean isCatchUpAvailable;
    public final k8.a_2 onShowVariants;
    public final int audioTrackCount;
    public final int subtitleTrackCount;
    public final int videoTrackCount;
    public final int variantCount;
    public final boolean isTimeshiftEnabled;
    public final k8.a_2 onTimeshiftPause;
    public final k8.a_2 onTimeshiftResume;
    public final k8.a_2 onTimeshiftRewind;
    public final k8.a_2 onTimeshiftForward;
    public final k8.a_2 onTimeshiftGoLive;
    public final k8.a_2 onShowMultiview;
    public final k8.a_2 onShowSearch;
    public final boolean isMultiviewAvailable;
    public final k8.a_2 onShowReminders;
    public final k8.a_2 onShowInfo;
    public final boolean isLocked;
    public final k8.a_2 onLock;
    public final k8.a_2 onUnlock;
    public final PlayerTimeshiftUiState timeshiftState;
    public final k8.c_2 onSeek;
    public final boolean showDiagnostics;
    public final k8.a_2 onToggleDiagnostics;
    public final boolean isRecordingAvailable;
    public final boolean isReminderSet;
    public final k8.a_2 onToggleReminder;
    public final boolean isSplitScreen;
    public final k8.a_2 onToggleSplitScreen;
    /**
     * Six changed words and two defaults words are passed because there are too many parameters
     * for one bitmask each; their order has to match the parameter order of the overlay.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int defaults;
    public final int defaults1;

    public ChannelInfoOverlayInvoker(Channel channel, int channelNumber, Program currentProgram, Program nextProgram,
            D0.B_2 focusRequester, String infoText, List programs, List variants, k8.c_2 onVariantSelected,
            k8.a_2 onDismiss, k8.a_2 onOpenGuide, k8.a_2 onPreviousChannel, k8.a_2 onNextChannel,
            RecordingStatus recordingStatus, k8.a_2 onStartRecording, k8.a_2 onStopRecording,
            k8.a_2 onScheduleRecording, k8.a_2 onToggleFavorite, k8.a_2 onShowAudioTracks, k8.a_2 onShowSubtitles,
            k8.a_2 onShowVideoTracks, k8.a_2 onChangeAspectRatio, k8.a_2 onShowSleepTimer, k8.a_2 onShowSpeed,
            k8.a_2 onOpenSettings, k8.a_2 onRestartProgram, k8.a_2 onOpenCatchUp, boolean isFavorite,
            String aspectRatioLabel, boolean isCatchUpAvailable, k8.a_2 onShowVariants, int audioTrackCount,
            int subtitleTrackCount, int videoTrackCount, int variantCount, boolean isTimeshiftEnabled,
            k8.a_2 onTimeshiftPause, k8.a_2 onTimeshiftResume, k8.a_2 onTimeshiftRewind, k8.a_2 onTimeshiftForward,
            k8.a_2 onTimeshiftGoLive, k8.a_2 onShowMultiview, k8.a_2 onShowSearch, boolean isMultiviewAvailable,
            k8.a_2 onShowReminders, k8.a_2 onShowInfo, boolean isLocked, k8.a_2 onLock, k8.a_2 onUnlock,
            PlayerTimeshiftUiState timeshiftState, k8.c_2 onSeek, boolean showDiagnostics,
            k8.a_2 onToggleDiagnostics, boolean isRecordingAvailable, boolean isReminderSet,
            k8.a_2 onToggleReminder, boolean isSplitScreen, k8.a_2 onToggleSplitScreen, int changed, int changed1,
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
        k0.n_2 composer = (k0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first changed word gets bit 1 set, which forces the call to run again rather
        // than skip; each word is then normalised by k0.t_2.o before use.
        int updatedChanged = k0.t_2.o(changed | 1);
        int updatedChanged1 = k0.t_2.o(changed1);
        int updatedChanged2 = k0.t_2.o(changed2);
        int updatedChanged3 = k0.t_2.o(changed3);
        int updatedChanged4 = k0.t_2.o(changed4);
        int updatedChanged5 = k0.t_2.o(changed5);
        // Argument order must match the signature of ChannelInfoOverlay exactly, because many
        // adjacent parameters share a type and a swap would still compile.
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
        return V7.F_2.a;
    }
}
