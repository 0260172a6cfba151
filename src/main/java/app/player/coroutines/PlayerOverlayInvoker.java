package app.player.coroutines;

import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of one overlay composable call so it can be replayed as a restartable
 * group with the same inputs.
 */
public final class PlayerOverlayInvoker implements Function2 {
    public final J7.z_2 player;
    public final boolean showControls;
    public final String title;
    public final String subtitle;
    public final boolean isPlaying;
    public final boolean isGestureEnabled;
    public final Program currentProgram;
    public final String logoUrl;
    public final int channelNumber;
    public final boolean hasCatchup;
    public final k8.a_2 onTap;
    public final String channelName;
    public final List audioTracks;
    public final List subtitleTracks;
    public final k8.c_2 onTrackSelected;
    public final String streamUrl;
    public final int width;
    public final int height;
    public final int frameRate;
    public final RecordingStatus recordingStatus;
    public final boolean isBuffering;
    public final float progress;
    public final String statusText;
    public final OverlayPanelState panelState;
    public final OverlayPlaybackState playbackState;
    public final D0.B_2 primaryOption;
    public final D0.B_2 secondaryOption;
    public final y0.r_2 modifier;
    public final k8.a_2 onBack;
    public final k8.a_2 onOptions;
    public final k8.a_2 onClose;
    public final k8.a_2 onInfo;
    public final k8.a_2 onRecord;
    public final k8.a_2 onArchive;
    public final k8.a_2 onMultiScreen;
    public final k8.a_2 onLive;
    public final k8.a_2 onLoad;
    public final k8.a_2 onError;
    public final k8.a_2 onShow;
    public final k8.a_2 onLock;
    public final k8.a_2 onNext;
    public final k8.a_2 onRewind;
    public final k8.a_2 onRetry;
    public final k8.a_2 onChannelInfo;
    public final k8.a_2 onSleepTimer;
    public final k8.a_2 onSyncOffset;
    public final k8.a_2 onAutoPlayNext;
    public final k8.a_2 onPlay;
    public final k8.a_2 onCast;
    public final k8.a_2 onZoom;
    public final boolean isLive;
    public final k8.a_2 onDoubleTap;
    public final k8.a_2 onHide;
    public final k8.a_2 onPlayClick;
    public final k8.a_2 onSwipe;
    public final k8.a_2 onStop;
    public final boolean isLocked;
    public final k8.a_2 onLongPress;
    public final k8.a_2 onEnter;
    public final k8.a_2 onAspect;
    public final k8.c_2 onSeek;
    public final k8.c_2 onProgress;
    public final SeekPreview seekPreview;
    public final k8.c_2 onBrightness;
    public final k8.a_2 onCaption;
    public final boolean hasSubtitles;
    public final k8.a_2 onSubtitles;
    public final boolean isAudioOnly;
    public final k8.a_2 onDismiss;
    public final boolean isMuted;
    public final boolean isTrailer;
    public final k8.a_2 onExit;
    /**
     * The changed and defaults ints are bitmasks for the composer, one set of bits per parameter;
     * they must stay in the order buildOverlay expects.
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
    public final int defaults2;

    /**
     * Argument order must match buildOverlay exactly, since many parameters share types and a swap
     * would still compile.
     */
    public PlayerOverlayInvoker(J7.z_2 player, boolean showControls, String title, String subtitle, boolean isPlaying,
            boolean isGestureEnabled, Program currentProgram, String logoUrl, int channelNumber, boolean hasCatchup,
            k8.a_2 onTap, String channelName, List audioTracks, List subtitleTracks, k8.c_2 onTrackSelected,
            String streamUrl, int width, int height, int frameRate, RecordingStatus recordingStatus,
            boolean isBuffering, float progress, String statusText, OverlayPanelState panelState,
            OverlayPlaybackState playbackState, D0.B_2 primaryOption, D0.B_2 secondaryOption, y0.r_2 modifier,
            k8.a_2 onBack, k8.a_2 onOptions, k8.a_2 onClose, k8.a_2 onInfo, k8.a_2 onRecord, k8.a_2 onArchive,
            k8.a_2 onMultiScreen, k8.a_2 onLive, k8.a_2 onLoad, k8.a_2 onError, k8.a_2 onShow, k8.a_2 onLock,
            k8.a_2 onNext, k8.a_2 onRewind, k8.a_2 onRetry, k8.a_2 onChannelInfo, k8.a_2 onSleepTimer,
            k8.a_2 onSyncOffset, k8.a_2 onAutoPlayNext, k8.a_2 onPlay, k8.a_2 onCast, k8.a_2 onZoom, boolean isLive,
            k8.a_2 onDoubleTap, k8.a_2 onHide, k8.a_2 onPlayClick, k8.a_2 onSwipe, k8.a_2 onStop, boolean isLocked,
            k8.a_2 onLongPress, k8.a_2 onEnter, k8.a_2 onAspect, k8.c_2 onSeek, k8.c_2 onProgress,
            SeekPreview seekPreview, k8.c_2 onBrightness, k8.a_2 onCaption, boolean hasSubtitles,
            k8.a_2 onSubtitles, boolean isAudioOnly, k8.a_2 onDismiss, boolean isMuted, boolean isTrailer,
            k8.a_2 onExit, int changed, int changed1, int changed2, int changed3, int changed4, int changed5,
            int changed6, int changed7, int defaults, int defaults1, int defaults2) {
        this.player = player;
        this.showControls = showControls;
        this.title = title;
        this.subtitle = subtitle;
        this.isPlaying = isPlaying;
        this.isGestureEnabled = isGestureEnabled;
        this.currentProgram = currentProgram;
        this.logoUrl = logoUrl;
        this.channelNumber = channelNumber;
        this.hasCatchup = hasCatchup;
        this.onTap = onTap;
        this.channelName = channelName;
        this.audioTracks = audioTracks;
        this.subtitleTracks = subtitleTracks;
        this.onTrackSelected = onTrackSelected;
        this.streamUrl = streamUrl;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.recordingStatus = recordingStatus;
        this.isBuffering = isBuffering;
        this.progress = progress;
        this.statusText = statusText;
        this.panelState = panelState;
        this.playbackState = playbackState;
        this.primaryOption = primaryOption;
        this.secondaryOption = secondaryOption;
        this.modifier = modifier;
        this.onBack = onBack;
        this.onOptions = onOptions;
        this.onClose = onClose;
        this.onInfo = onInfo;
        this.onRecord = onRecord;
        this.onArchive = onArchive;
        this.onMultiScreen = onMultiScreen;
        this.onLive = onLive;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onShow = onShow;
        this.onLock = onLock;
        this.onNext = onNext;
        this.onRewind = onRewind;
        this.onRetry = onRetry;
        this.onChannelInfo = onChannelInfo;
        this.onSleepTimer = onSleepTimer;
        this.onSyncOffset = onSyncOffset;
        this.onAutoPlayNext = onAutoPlayNext;
        this.onPlay = onPlay;
        this.onCast = onCast;
        this.onZoom = onZoom;
        this.isLive = isLive;
        this.onDoubleTap = onDoubleTap;
        this.onHide = onHide;
        this.onPlayClick = onPlayClick;
        this.onSwipe = onSwipe;
        this.onStop = onStop;
        this.isLocked = isLocked;
        this.onLongPress = onLongPress;
        this.onEnter = onEnter;
        this.onAspect = onAspect;
        this.onSeek = onSeek;
        this.onProgress = onProgress;
        this.seekPreview = seekPreview;
        this.onBrightness = onBrightness;
        this.onCaption = onCaption;
        this.hasSubtitles = hasSubtitles;
        this.onSubtitles = onSubtitles;
        this.isAudioOnly = isAudioOnly;
        this.onDismiss = onDismiss;
        this.isMuted = isMuted;
        this.isTrailer = isTrailer;
        this.onExit = onExit;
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
        this.defaults2 = defaults2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the composer; the second is unused here.
        k0.n_2 composer = (k0.n_2) obj;
        // Passes every field straight through without changes, so each recomposition receives the
        // same values and masks it was built with.
        PlayerControlsOverlayParts.buildOverlay(this.player, this.showControls, this.title, this.subtitle,
                this.isPlaying, this.isGestureEnabled, this.currentProgram, this.logoUrl, this.channelNumber,
                this.hasCatchup, this.onTap, this.channelName, this.audioTracks, this.subtitleTracks,
                this.onTrackSelected, this.streamUrl, this.width, this.height, this.frameRate, this.recordingStatus,
                this.isBuffering, this.progress, this.statusText, this.panelState, this.playbackState,
                this.primaryOption, this.secondaryOption, this.modifier, this.onBack, this.onOptions, this.onClose,
                this.onInfo, this.onRecord, this.onArchive, this.onMultiScreen, this.onLive, this.onLoad,
                this.onError, this.onShow, this.onLock, this.onNext, this.onRewind, this.onRetry,
                this.onChannelInfo, this.onSleepTimer, this.onSyncOffset, this.onAutoPlayNext, this.onPlay,
                this.onCast, this.onZoom, this.isLive, this.onDoubleTap, this.onHide, this.onPlayClick, this.onSwipe,
                this.onStop, this.isLocked, this.onLongPress, this.onEnter, this.onAspect, this.onSeek,
                this.onProgress, this.seekPreview, this.onBrightness, this.onCaption, this.hasSubtitles,
                this.onSubtitles, this.isAudioOnly, this.onDismiss, this.isMuted, this.isTrailer, this.onExit,
                composer, this.changed, this.changed1, this.changed2, this.changed3, this.changed4, this.changed5,
                this.changed6, this.changed7, this.defaults, this.defaults1, this.defaults2);
        // Returns Unit because the composable produces UI, not a value.
        return Unit.INSTANCE;
    }
}
