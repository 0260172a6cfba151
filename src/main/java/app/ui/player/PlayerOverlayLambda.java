/*
 * Stores every argument of PlayerControlsOverlay and, when invoked with a Composer and an Integer,
 * calls that composable again with them. Each field is set once in the constructor and read once
 * in invoke, in declaration order. The Composer comes from the first invoke argument. Eight
 * changed words and two defaults words follow the stored values, so the field order, the
 * constructor order and the call order must stay aligned.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import app.player.coroutines.PlayerTimeshiftUiState;
import app.player.coroutines.SeekPreviewState;
import app.player.coroutines.SleepTimerUiState;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class PlayerOverlayLambda implements Function2 {
    /**
     * Constructor parameters, fields and the call in invoke all use one order. Adding a parameter
     * means inserting it at the same position in all three places.
     */
    public final String channelName;
    public final String channelLogo;
    public final boolean isPlaying;
    public final boolean isLive;
    public final Program currentProgram;
    public final String programTime;
    public final int channelNumber;
    public final String groupName;
    public final List audioTracks;
    public final List subtitleTracks;
    public final Function1 onTrackSelected;
    /**
     * positionMs and durationMs are both long. Swapping them would still compile and reach the
     * overlay reversed.
     */
    public final long positionMs;
    public final long durationMs;
    public final String resolutionLabel;
    /**
     * videoWidth, videoHeight and bufferPercent are adjacent ints, so an order mistake among them
     * goes unnoticed by the compiler.
     */
    public final int videoWidth;
    public final int videoHeight;
    public final int bufferPercent;
    public final RecordingStatus recordingStatus;
    public final boolean isFavorite;
    public final float playbackSpeed;
    public final String aspectRatioLabel;
    public final SleepTimerUiState sleepTimerState;
    public final PlayerTimeshiftUiState timeshiftState;
    /**
     * The two FocusRequesters share a type, so their order is not checked by the compiler either.
     */
    public final FocusRequester playFocusRequester;
    public final FocusRequester progressFocusRequester;
    /**
     * Most callbacks from here on are Function0 values next to each other. Any mix-up in their
     * order still compiles and wires an action to the wrong slot.
     */
    public final Function0 onPlayPause;
    public final Function0 onRewind;
    public final Function0 onFastForward;
    public final Function0 onPreviousChannel;
    public final Function0 onNextChannel;
    public final Function0 onOpenGuide;
    public final Function0 onOpenCategories;
    public final Function0 onOpenAudioTracks;
    public final Function0 onOpenSubtitles;
    public final Function0 onOpenSpeed;
    public final Function0 onOpenAspectRatio;
    public final Function0 onToggleFavorite;
    public final Function0 onRecord;
    public final Function0 onOpenSleepTimer;
    public final Function0 onOpenInfo;
    public final boolean canStartOver;
    public final Function0 onStartOver;
    public final Function0 onRestartProgram;
    public final Function0 onJumpToLive;
    public final Function0 onShowDetails;
    public final Function0 onOpenSettings;
    public final boolean isTimeshiftAvailable;
    public final Function0 onPauseTimeshift;
    public final Function0 onResumeTimeshift;
    public final boolean isCatchUpAvailable;
    public final Function0 onCatchUp;
    public final Function0 onOpenMultiView;
    public final Function0 onOpenSearch;
    public final Function0 onOpenHistory;
    public final Function0 onOpenReminders;
    public final Function0 onDismiss;
    public final Function0 onHide;
    /**
     * onSeekTo, onSeekPreview and onSpeedSelected are Function1 values. The types they expect are
     * set by PlayerControlsOverlay.
     */
    public final Function1 onSeekTo;
    public final Function1 onSeekPreview;
    public final SeekPreviewState seekPreviewState;
    public final Function1 onSpeedSelected;
    public final boolean isSleepTimerActive;
    public final Function0 onCancelSleepTimer;
    public final boolean showNextEpisode;
    public final boolean isPictureInPicture;
    public final Function0 onEnterPictureInPicture;
    public final boolean isCasting;
    public final Function0 onCast;
    public final Modifier modifier;
    /**
     * The eight changed words (through updateChangedFlags, the first with its force bit) and two
     * defaults words are passed on in order; adding or removing a parameter shifts which bits
     * belong to which argument.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;
    public final int defaults;
    public final int defaults1;

    /**
     * Arguments must arrive in field order. Neighbours mostly share types, so call sites need
     * care.
     */
    public PlayerOverlayLambda(String channelName, String channelLogo, boolean isPlaying, boolean isLive, Program currentProgram, String programTime, int channelNumber, String groupName, List audioTracks, List subtitleTracks, Function1 onTrackSelected, long positionMs, long durationMs, String resolutionLabel, int videoWidth, int videoHeight, int bufferPercent, RecordingStatus recordingStatus, boolean isFavorite, float playbackSpeed, String aspectRatioLabel, SleepTimerUiState sleepTimerState, PlayerTimeshiftUiState timeshiftState, FocusRequester playFocusRequester, FocusRequester progressFocusRequester, Function0 onPlayPause, Function0 onRewind, Function0 onFastForward, Function0 onPreviousChannel, Function0 onNextChannel, Function0 onOpenGuide, Function0 onOpenCategories, Function0 onOpenAudioTracks, Function0 onOpenSubtitles, Function0 onOpenSpeed, Function0 onOpenAspectRatio, Function0 onToggleFavorite, Function0 onRecord, Function0 onOpenSleepTimer, Function0 onOpenInfo, boolean canStartOver, Function0 onStartOver, Function0 onRestartProgram, Function0 onJumpToLive, Function0 onShowDetails, Function0 onOpenSettings, boolean isTimeshiftAvailable, Function0 onPauseTimeshift, Function0 onResumeTimeshift, boolean isCatchUpAvailable, Function0 onCatchUp, Function0 onOpenMultiView, Function0 onOpenSearch, Function0 onOpenHistory, Function0 onOpenReminders, Function0 onDismiss, Function0 onHide, Function1 onSeekTo, Function1 onSeekPreview, SeekPreviewState seekPreviewState, Function1 onSpeedSelected, boolean isSleepTimerActive, Function0 onCancelSleepTimer, boolean showNextEpisode, boolean isPictureInPicture, Function0 onEnterPictureInPicture, boolean isCasting, Function0 onCast, Modifier modifier, int changed, int changed1, int changed2, int changed3, int changed4, int changed5, int changed6, int changed7, int defaults, int defaults1) {
        this.channelName = channelName;
        this.channelLogo = channelLogo;
        this.isPlaying = isPlaying;
        this.isLive = isLive;
        this.currentProgram = currentProgram;
        this.programTime = programTime;
        this.channelNumber = channelNumber;
        this.groupName = groupName;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.onTrackSelected = onTrackSelected;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.resolutionLabel = resolutionLabel;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.bufferPercent = bufferPercent;
        this.recordingStatus = recordingStatus;
        this.isFavorite = isFavorite;
        this.playbackSpeed = playbackSpeed;
        this.aspectRatioLabel = aspectRatioLabel;
        this.sleepTimerState = sleepTimerState;
        this.timeshiftState = timeshiftState;
        this.playFocusRequester = playFocusRequester;
        this.progressFocusRequester = progressFocusRequester;
        this.onPlayPause = onPlayPause;
        this.onRewind = onRewind;
        this.onFastForward = onFastForward;
        this.onPreviousChannel = onPreviousChannel;
        this.onNextChannel = onNextChannel;
        this.onOpenGuide = onOpenGuide;
        this.onOpenCategories = onOpenCategories;
        this.onOpenAudioTracks = onOpenAudioTracks;
        this.onOpenSubtitles = onOpenSubtitles;
        this.onOpenSpeed = onOpenSpeed;
        this.onOpenAspectRatio = onOpenAspectRatio;
        this.onToggleFavorite = onToggleFavorite;
        this.onRecord = onRecord;
        this.onOpenSleepTimer = onOpenSleepTimer;
        this.onOpenInfo = onOpenInfo;
        this.canStartOver = canStartOver;
        this.onStartOver = onStartOver;
        this.onRestartProgram = onRestartProgram;
        this.onJumpToLive = onJumpToLive;
        this.onShowDetails = onShowDetails;
        this.onOpenSettings = onOpenSettings;
        this.isTimeshiftAvailable = isTimeshiftAvailable;
        this.onPauseTimeshift = onPauseTimeshift;
        this.onResumeTimeshift = onResumeTimeshift;
        this.isCatchUpAvailable = isCatchUpAvailable;
        this.onCatchUp = onCatchUp;
        this.onOpenMultiView = onOpenMultiView;
        this.onOpenSearch = onOpenSearch;
        this.onOpenHistory = onOpenHistory;
        this.onOpenReminders = onOpenReminders;
        this.onDismiss = onDismiss;
        this.onHide = onHide;
        this.onSeekTo = onSeekTo;
        this.onSeekPreview = onSeekPreview;
        this.seekPreviewState = seekPreviewState;
        this.onSpeedSelected = onSpeedSelected;
        this.isSleepTimerActive = isSleepTimerActive;
        this.onCancelSleepTimer = onCancelSleepTimer;
        this.showNextEpisode = showNextEpisode;
        this.isPictureInPicture = isPictureInPicture;
        this.onEnterPictureInPicture = onEnterPictureInPicture;
        this.isCasting = isCasting;
        this.onCast = onCast;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
        this.changed7 = changed7;
        this.defaults = defaults;
        this.defaults1 = defaults1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer, and obj2 a non-null Integer, or a cast or call throws before
        // the overlay runs.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // With a stored changed of 0, updateChangedFlags receives 1, so the first word always
        // carries the force bit whatever the caller passed.
        PlayerControlsOverlayKt.PlayerControlsOverlay(this.channelName, this.channelLogo, this.isPlaying, this.isLive, this.currentProgram, this.programTime, this.channelNumber, this.groupName, this.audioTracks, this.subtitleTracks, this.onTrackSelected, this.positionMs, this.durationMs, this.resolutionLabel, this.videoWidth, this.videoHeight, this.bufferPercent, this.recordingStatus, this.isFavorite, this.playbackSpeed, this.aspectRatioLabel, this.sleepTimerState, this.timeshiftState, this.playFocusRequester, this.progressFocusRequester, this.onPlayPause, this.onRewind, this.onFastForward, this.onPreviousChannel, this.onNextChannel, this.onOpenGuide, this.onOpenCategories, this.onOpenAudioTracks, this.onOpenSubtitles, this.onOpenSpeed, this.onOpenAspectRatio, this.onToggleFavorite, this.onRecord, this.onOpenSleepTimer, this.onOpenInfo, this.canStartOver, this.onStartOver, this.onRestartProgram, this.onJumpToLive, this.onShowDetails, this.onOpenSettings, this.isTimeshiftAvailable, this.onPauseTimeshift, this.onResumeTimeshift, this.isCatchUpAvailable, this.onCatchUp, this.onOpenMultiView, this.onOpenSearch, this.onOpenHistory, this.onOpenReminders, this.onDismiss, this.onHide, this.onSeekTo, this.onSeekPreview, this.seekPreviewState, this.onSpeedSelected, this.isSleepTimerActive, this.onCancelSleepTimer, this.showNextEpisode, this.isPictureInPicture, this.onEnterPictureInPicture, this.isCasting, this.onCast, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed3), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed4), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed5), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed6), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed7), this.defaults, this.defaults1);
        // Returns Unit to fill Function2's Object result.
        return Unit.INSTANCE;
    }
}
