/*
 * Holds a full snapshot of the player overlay's inputs so the overlay can be built again later.
 * The constructor stores every argument in a final field, and each invoke hands those fields
 * unchanged to PlayerControlsOverlayParts.buildOverlay, together with the Composer it is given.
 * Nothing here reads or transforms a value, so the class acts as a fixed argument list behind the
 * Function2 interface. Correctness rests on one rule: the constructor, the fields and the
 * buildOverlay call must keep the same order, because every value is passed by position.
 */
package app.player.coroutines;

import app.playback.PlayerEngine;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Declared as a raw Function2, so callers get no type checking on the two arguments; only the
 * first one is used.
 */
public final class PlayerOverlayInvoker implements Function2 {
    /**
     * Fields are listed in the order buildOverlay takes them, from player down to onExit. A new
     * overlay input must be added at the matching position in the constructor, the fields and the
     * call.
     */
    public final PlayerEngine player;
    public final boolean showControls;
    public final String title;
    public final String subtitle;
    public final boolean isPlaying;
    public final boolean isGestureEnabled;
    public final Program currentProgram;
    public final String logoUrl;
    /**
     * channelNumber, width, height and frameRate are all ints, so swapping any two of them in the
     * call still compiles but shows the wrong data.
     */
    public final int channelNumber;
    public final boolean hasCatchup;
    /**
     * Most callbacks share the raw Function0 type, so a swapped pair compiles and silently wires
     * one action to another's slot.
     */
    public final Function0 onTap;
    public final String channelName;
    public final List audioTracks;
    public final List subtitleTracks;
    /**
     * Raw Function1; the argument it is called with is chosen inside buildOverlay, not here.
     */
    public final Function1 onTrackSelected;
    public final String streamUrl;
    public final int width;
    public final int height;
    public final int frameRate;
    public final RecordingStatus recordingStatus;
    public final boolean isBuffering;
    /**
     * Passed straight through; this class enforces no range on the float.
     */
    public final float progress;
    public final String statusText;
    /**
     * State objects are kept by reference, so the overlay sees whatever they hold when invoke
     * runs, not when this object was built.
     */
    public final SleepTimerUiState panelState;
    public final PlayerTimeshiftUiState playbackState;
    /**
     * Two FocusRequesters of the same type; their order alone decides which slot of buildOverlay
     * each one fills.
     */
    public final FocusRequester primaryOption;
    public final FocusRequester secondaryOption;
    /**
     * The Modifier is forwarded exactly as given; nothing is chained onto it here.
     */
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function0 onOptions;
    public final Function0 onClose;
    public final Function0 onInfo;
    public final Function0 onRecord;
    public final Function0 onArchive;
    public final Function0 onMultiScreen;
    public final Function0 onLive;
    public final Function0 onLoad;
    public final Function0 onError;
    public final Function0 onShow;
    public final Function0 onLock;
    public final Function0 onNext;
    public final Function0 onRewind;
    public final Function0 onRetry;
    public final Function0 onChannelInfo;
    public final Function0 onSleepTimer;
    public final Function0 onSyncOffset;
    public final Function0 onAutoPlayNext;
    public final Function0 onPlay;
    public final Function0 onCast;
    public final Function0 onZoom;
    /**
     * Booleans such as isLive and isLocked sit between callbacks in the argument list, so their
     * position must move together with the call if they are reordered.
     */
    public final boolean isLive;
    public final Function0 onDoubleTap;
    public final Function0 onHide;
    public final Function0 onPlayClick;
    public final Function0 onSwipe;
    public final Function0 onStop;
    public final boolean isLocked;
    public final Function0 onLongPress;
    public final Function0 onEnter;
    public final Function0 onAspect;
    /**
     * onSeek, onProgress and onBrightness are raw Function1 values; like the Function0 callbacks,
     * their slots are checked only by position.
     */
    public final Function1 onSeek;
    public final Function1 onProgress;
    public final SeekPreviewState seekPreview;
    public final Function1 onBrightness;
    public final Function0 onCaption;
    public final boolean hasSubtitles;
    public final Function0 onSubtitles;
    public final boolean isAudioOnly;
    public final Function0 onDismiss;
    public final boolean isMuted;
    public final boolean isTrailer;
    public final Function0 onExit;
    /**
     * changed through changed7 and defaults through defaults2 are eleven ints passed after the
     * composer, in this order. This class never reads their bits, so their meaning is set entirely
     * by buildOverlay.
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
     * Copies each argument into the field of the same name with no checks or defaults, so a null
     * argument stays null until buildOverlay meets it.
     */
    public PlayerOverlayInvoker(PlayerEngine player, boolean showControls, String title, String subtitle, boolean isPlaying,
            boolean isGestureEnabled, Program currentProgram, String logoUrl, int channelNumber, boolean hasCatchup,
            Function0 onTap, String channelName, List audioTracks, List subtitleTracks, Function1 onTrackSelected,
            String streamUrl, int width, int height, int frameRate, RecordingStatus recordingStatus,
            boolean isBuffering, float progress, String statusText, SleepTimerUiState panelState,
            PlayerTimeshiftUiState playbackState, FocusRequester primaryOption, FocusRequester secondaryOption, Modifier modifier,
            Function0 onBack, Function0 onOptions, Function0 onClose, Function0 onInfo, Function0 onRecord, Function0 onArchive,
            Function0 onMultiScreen, Function0 onLive, Function0 onLoad, Function0 onError, Function0 onShow, Function0 onLock,
            Function0 onNext, Function0 onRewind, Function0 onRetry, Function0 onChannelInfo, Function0 onSleepTimer,
            Function0 onSyncOffset, Function0 onAutoPlayNext, Function0 onPlay, Function0 onCast, Function0 onZoom, boolean isLive,
            Function0 onDoubleTap, Function0 onHide, Function0 onPlayClick, Function0 onSwipe, Function0 onStop, boolean isLocked,
            Function0 onLongPress, Function0 onEnter, Function0 onAspect, Function1 onSeek, Function1 onProgress,
            SeekPreviewState seekPreview, Function1 onBrightness, Function0 onCaption, boolean hasSubtitles,
            Function0 onSubtitles, boolean isAudioOnly, Function0 onDismiss, boolean isMuted, boolean isTrailer,
            Function0 onExit, int changed, int changed1, int changed2, int changed3, int changed4, int changed5,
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
        // A first argument that is not a Composer fails here with ClassCastException; the second
        // argument is never read.
        Composer composer = (Composer) obj;
        // Each call re-reads the same final fields, so repeated invocations pass identical values
        // and only the composer can differ between calls.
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
        // Any result of buildOverlay is dropped, and callers always get Unit.
        return Unit.INSTANCE;
    }
}
