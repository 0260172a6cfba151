/*
 * Holds every argument for one PlayerControlsOverlay call and replays it when Compose invokes the
 * lambda with a composer. The constructor stores each of the 85 values as given, with no checks or
 * copies. invoke passes them in declaration order to
 * PlayerControlsOverlayKt.PlayerControlsOverlay, inserting the composer after overlayStyle and
 * routing the eight ints from paddingStart to marginBottom through updateChangedFlags. The fields
 * are final and nothing reassigns them, so repeated invocations hand over the same values.
 */
package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;
import app.player.coroutines.SeekPreviewState;
import app.player.coroutines.SleepTimerUiState;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;
import java.util.List;

/**
 * Used as invoke(composer, changed): the first argument must be a Composer and the second an
 * Integer, as the casts in invoke require, or a ClassCastException follows.
 */
public final class PlayerControlsOverlayContent implements kotlin.jvm.functions.Function2 {
    /**
     * Fields 1 through 74, from here to overlayStyle, map one to one onto the first 74 arguments
     * of the target call, so a field added or moved here must be moved in the constructor and in
     * invoke at the same position.
     */
    public final boolean isFavorite;
    /**
     * title and subtitle are Strings at arguments 2 and 3, stored even when null.
     */
    public final String title;
    public final String subtitle;
    public final boolean isLive;
    public final boolean isPlaying;
    public final Program program;
    public final String channelName;
    /**
     * channelNumber is argument 8 and is not range-checked here.
     */
    public final int channelNumber;
    public final String logoUrl;
    /**
     * Both lists are kept by reference, so changes the caller makes to them after construction are
     * seen when invoke runs.
     */
    public final List episodes;
    public final List tracks;
    /**
     * One of four single-argument callbacks, with onTap, onDoubleTap and onLongPress; every other
     * callback field takes no arguments.
     */
    public final kotlin.jvm.functions.Function1 onPlayClick;
    public final long positionMs;
    public final long durationMs;
    public final String posterUrl;
    /**
     * width and height are plain ints at arguments 16 and 17; no units or bounds are applied here.
     */
    public final int width;
    public final int height;
    public final int iconRes;
    /**
     * A RecordingStatus value passed on as argument 19.
     */
    public final RecordingStatus recordingStatus;
    public final boolean hasSubtitles;
    /**
     * A float given by the caller, not computed here from positionMs and durationMs, which travel
     * separately as longs at arguments 13 and 14.
     */
    public final float progress;
    public final String description;
    /**
     * Holds a SleepTimerUiState and goes out as argument 23; the next field holds a
     * PlayerTimeshiftUiState as argument 24.
     */
    public final SleepTimerUiState playbackState;
    public final PlayerTimeshiftUiState trackSelection;
    /**
     * Both this and trailingIcon are FocusRequester objects, handed on as arguments 25 and 26.
     */
    public final androidx.compose.ui.focus.FocusRequester leadingIcon;
    public final androidx.compose.ui.focus.FocusRequester trailingIcon;
    /**
     * From onBack to onClose, 22 no-argument callbacks sit in a row and go out as arguments 27 to
     * 48.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onRewind;
    public final kotlin.jvm.functions.Function0 onForward;
    public final kotlin.jvm.functions.Function0 onSeek;
    public final kotlin.jvm.functions.Function0 onPause;
    public final kotlin.jvm.functions.Function0 onStop;
    public final kotlin.jvm.functions.Function0 onSubtitles;
    public final kotlin.jvm.functions.Function0 onAudio;
    public final kotlin.jvm.functions.Function0 onQuality;
    public final kotlin.jvm.functions.Function0 onFullscreen;
    public final kotlin.jvm.functions.Function0 onAspect;
    public final kotlin.jvm.functions.Function0 onInfo;
    public final kotlin.jvm.functions.Function0 onFavorite;
    public final kotlin.jvm.functions.Function0 onCast;
    public final kotlin.jvm.functions.Function0 onShare;
    public final kotlin.jvm.functions.Function0 onLock;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function0 onPrevious;
    public final kotlin.jvm.functions.Function0 onSkipIntro;
    public final kotlin.jvm.functions.Function0 onSettings;
    public final kotlin.jvm.functions.Function0 onMore;
    public final kotlin.jvm.functions.Function0 onClose;
    public final boolean isCompact;
    /**
     * onDismiss through onReady are five more no-argument callbacks at arguments 50 to 54, right
     * after isCompact at 49.
     */
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onTimeout;
    public final kotlin.jvm.functions.Function0 onError;
    public final kotlin.jvm.functions.Function0 onReady;
    public final boolean isMuted;
    public final kotlin.jvm.functions.Function0 onVolume;
    public final kotlin.jvm.functions.Function0 onBrightness;
    public final boolean isLocked;
    /**
     * onChannelUp and onChannelDown go out as arguments 59 and 60.
     */
    public final kotlin.jvm.functions.Function0 onChannelUp;
    public final kotlin.jvm.functions.Function0 onChannelDown;
    public final kotlin.jvm.functions.Function1 onTap;
    public final kotlin.jvm.functions.Function1 onDoubleTap;
    /**
     * Holds a SeekPreviewState, handed on as argument 63 between onDoubleTap and onLongPress.
     */
    public final SeekPreviewState cueSettings;
    public final kotlin.jvm.functions.Function1 onLongPress;
    /**
     * A String passed as argument 65; nothing here relates it to the subtitle field at argument 3.
     */
    public final String subtitleLabel;
    public final kotlin.jvm.functions.Function0 onSwipe;
    /**
     * showTimeline, showBadge and showLogo are plain booleans at arguments 67, 69 and 70, not
     * consulted by this class.
     */
    public final boolean showTimeline;
    public final kotlin.jvm.functions.Function0 onScrub;
    public final boolean showBadge;
    public final boolean showLogo;
    public final kotlin.jvm.functions.Function0 onHide;
    public final boolean isBuffering;
    public final kotlin.jvm.functions.Function0 onRefresh;
    /**
     * The last value before the composer: as field 74 it stays argument 74, while every field
     * after it moves one position later in the call.
     */
    public final androidx.compose.ui.Modifier overlayStyle;
    /**
     * With the forced low bit, paddingStart 6 becomes 6 | 1 = 7 before updateChangedFlags, while 7
     * stays 7, so an odd value is unchanged by the OR.
     */
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;
    /**
     * The last three ints skip updateChangedFlags and go out as is: cornerRadius as argument 84,
     * elevation as 85 and zIndex as 86, the final one.
     */
    public final int cornerRadius;
    public final int elevation;
    public final int zIndex;

    /**
     * Parameter order equals field order, and each assignment below stores one argument into the
     * field of the same name.
     */
    public PlayerControlsOverlayContent(
            boolean isFavorite, String title, String subtitle, boolean isLive, boolean isPlaying,
            Program program, String channelName, int channelNumber, String logoUrl,
            List episodes, List tracks, kotlin.jvm.functions.Function1 onPlayClick, long positionMs, long durationMs,
            String posterUrl, int width, int height, int iconRes,
            RecordingStatus recordingStatus, boolean hasSubtitles, float progress, String description,
            SleepTimerUiState playbackState, PlayerTimeshiftUiState trackSelection,
            androidx.compose.ui.focus.FocusRequester leadingIcon, androidx.compose.ui.focus.FocusRequester trailingIcon, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function0 onRewind,
            kotlin.jvm.functions.Function0 onForward, kotlin.jvm.functions.Function0 onSeek, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function0 onStop,
            kotlin.jvm.functions.Function0 onSubtitles, kotlin.jvm.functions.Function0 onAudio, kotlin.jvm.functions.Function0 onQuality, kotlin.jvm.functions.Function0 onFullscreen,
            kotlin.jvm.functions.Function0 onAspect, kotlin.jvm.functions.Function0 onInfo, kotlin.jvm.functions.Function0 onFavorite, kotlin.jvm.functions.Function0 onCast,
            kotlin.jvm.functions.Function0 onShare, kotlin.jvm.functions.Function0 onLock, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function0 onPrevious,
            kotlin.jvm.functions.Function0 onSkipIntro, kotlin.jvm.functions.Function0 onSettings, kotlin.jvm.functions.Function0 onMore, kotlin.jvm.functions.Function0 onClose,
            boolean isCompact, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onTimeout,
            kotlin.jvm.functions.Function0 onError, kotlin.jvm.functions.Function0 onReady, boolean isMuted, kotlin.jvm.functions.Function0 onVolume,
            kotlin.jvm.functions.Function0 onBrightness, boolean isLocked, kotlin.jvm.functions.Function0 onChannelUp, kotlin.jvm.functions.Function0 onChannelDown,
            kotlin.jvm.functions.Function1 onTap, kotlin.jvm.functions.Function1 onDoubleTap, SeekPreviewState cueSettings,
            kotlin.jvm.functions.Function1 onLongPress, String subtitleLabel, kotlin.jvm.functions.Function0 onSwipe,
            boolean showTimeline, kotlin.jvm.functions.Function0 onScrub, boolean showBadge, boolean showLogo,
            kotlin.jvm.functions.Function0 onHide, boolean isBuffering, kotlin.jvm.functions.Function0 onRefresh,
            androidx.compose.ui.Modifier overlayStyle, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int marginStart,
            int marginTop, int marginEnd, int marginBottom, int cornerRadius, int elevation, int zIndex) {
        this.isFavorite = isFavorite;
        this.title = title;
        this.subtitle = subtitle;
        this.isLive = isLive;
        this.isPlaying = isPlaying;
        this.program = program;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.logoUrl = logoUrl;
        this.episodes = episodes;
        this.tracks = tracks;
        this.onPlayClick = onPlayClick;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.posterUrl = posterUrl;
        this.width = width;
        this.height = height;
        this.iconRes = iconRes;
        this.recordingStatus = recordingStatus;
        this.hasSubtitles = hasSubtitles;
        this.progress = progress;
        this.description = description;
        this.playbackState = playbackState;
        this.trackSelection = trackSelection;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.onBack = onBack;
        this.onRewind = onRewind;
        this.onForward = onForward;
        this.onSeek = onSeek;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onSubtitles = onSubtitles;
        this.onAudio = onAudio;
        this.onQuality = onQuality;
        this.onFullscreen = onFullscreen;
        this.onAspect = onAspect;
        this.onInfo = onInfo;
        this.onFavorite = onFavorite;
        this.onCast = onCast;
        this.onShare = onShare;
        this.onLock = onLock;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSkipIntro = onSkipIntro;
        this.onSettings = onSettings;
        this.onMore = onMore;
        this.onClose = onClose;
        this.isCompact = isCompact;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onTimeout = onTimeout;
        this.onError = onError;
        this.onReady = onReady;
        this.isMuted = isMuted;
        this.onVolume = onVolume;
        this.onBrightness = onBrightness;
        this.isLocked = isLocked;
        this.onChannelUp = onChannelUp;
        this.onChannelDown = onChannelDown;
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
        this.cueSettings = cueSettings;
        this.onLongPress = onLongPress;
        this.subtitleLabel = subtitleLabel;
        this.onSwipe = onSwipe;
        this.showTimeline = showTimeline;
        this.onScrub = onScrub;
        this.showBadge = showBadge;
        this.showLogo = showLogo;
        this.onHide = onHide;
        this.isBuffering = isBuffering;
        this.onRefresh = onRefresh;
        this.overlayStyle = overlayStyle;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.marginBottom = marginBottom;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.zIndex = zIndex;
    }

    /**
     * Builds the adjusted flags first, then makes a single call with 86 arguments and returns
     * Unit, since the Function2 contract needs an Object result.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The Composer interface value is passed straight to the target; a non-Composer argument
        // fails this cast before any flags are built.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Whatever their names say, the eight ints from paddingStart to marginBottom go through
        // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags and are passed after the composer. The first one also has its lowest bit forced
        // on. Reordering these fields or the target's parameters would shift those values into the
        // wrong slots.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1);
        // The other seven values go into updateChangedFlags without the OR, in the order
        // paddingTop, paddingEnd, paddingBottom, marginStart, marginTop, marginEnd, marginBottom.
        int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.paddingTop);
        int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.paddingEnd);
        int updateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.paddingBottom);
        int updateChangedFlags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.marginStart);
        int updateChangedFlags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.marginTop);
        int updateChangedFlags7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.marginEnd);
        int updateChangedFlags8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.marginBottom);
        // Position check: the composer is argument 75, so paddingStart, field 75, arrives as
        // argument 76 via updateChangedFlags, and marginBottom, field 82, as argument 83.
        PlayerControlsOverlayKt.PlayerControlsOverlay(this.isFavorite, this.title, this.subtitle, this.isLive, this.isPlaying, this.program, this.channelName, this.channelNumber, this.logoUrl, this.episodes, this.tracks, this.onPlayClick, this.positionMs, this.durationMs, this.posterUrl, this.width, this.height, this.iconRes, this.recordingStatus, this.hasSubtitles, this.progress, this.description, this.playbackState, this.trackSelection, this.leadingIcon, this.trailingIcon, this.onBack, this.onRewind, this.onForward, this.onSeek, this.onPause, this.onStop, this.onSubtitles, this.onAudio, this.onQuality, this.onFullscreen, this.onAspect, this.onInfo, this.onFavorite, this.onCast, this.onShare, this.onLock, this.onNext, this.onPrevious, this.onSkipIntro, this.onSettings, this.onMore, this.onClose, this.isCompact, this.onDismiss, this.onRetry, this.onTimeout, this.onError, this.onReady, this.isMuted, this.onVolume, this.onBrightness, this.isLocked, this.onChannelUp, this.onChannelDown, this.onTap, this.onDoubleTap, this.cueSettings, this.onLongPress, this.subtitleLabel, this.onSwipe, this.showTimeline, this.onScrub, this.showBadge, this.showLogo, this.onHide, this.isBuffering, this.onRefresh, this.overlayStyle, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6, updateChangedFlags7, updateChangedFlags8, this.cornerRadius, this.elevation, this.zIndex);
        // invoke always returns kotlin.Unit.INSTANCE, whatever the overlay does.
        return kotlin.Unit.INSTANCE;
    }
}
