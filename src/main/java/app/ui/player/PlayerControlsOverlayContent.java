package app.ui.player;

import app.player.coroutines.PlayerTimeshiftUiState;
import app.player.coroutines.SeekPreviewState;
import app.player.coroutines.SleepTimerUiState;
import com.bririro.domain.model.Program;
import com.bririro.domain.model.RecordingStatus;
import java.util.List;

/**
 * Holds every argument of one PlayerControlsOverlay call so that invoke can repeat the same call
 * with the same values. The order of these fields only matters where invoke passes them by
 * position.
 */
public final class PlayerControlsOverlayContent implements k8.e_2 {
    public final boolean isFavorite;
    public final String title;
    public final String subtitle;
    public final boolean isLive;
    public final boolean isPlaying;
    public final Program program;
    public final String channelName;
    public final int channelNumber;
    public final String logoUrl;
    public final List episodes;
    public final List tracks;
    public final k8.c_2 onPlayClick;
    public final long positionMs;
    public final long durationMs;
    public final String posterUrl;
    public final int width;
    public final int height;
    public final int iconRes;
    public final RecordingStatus recordingStatus;
    public final boolean hasSubtitles;
    public final float progress;
    public final String description;
    public final SleepTimerUiState playbackState;
    public final PlayerTimeshiftUiState trackSelection;
    public final D0.B_2 leadingIcon;
    public final D0.B_2 trailingIcon;
    public final k8.a_2 onBack;
    public final k8.a_2 onRewind;
    public final k8.a_2 onForward;
    public final k8.a_2 onSeek;
    public final k8.a_2 onPause;
    public final k8.a_2 onStop;
    public final k8.a_2 onSubtitles;
    public final k8.a_2 onAudio;
    public final k8.a_2 onQuality;
    public final k8.a_2 onFullscreen;
    public final k8.a_2 onAspect;
    public final k8.a_2 onInfo;
    public final k8.a_2 onFavorite;
    public final k8.a_2 onCast;
    public final k8.a_2 onShare;
    public final k8.a_2 onLock;
    public final k8.a_2 onNext;
    public final k8.a_2 onPrevious;
    public final k8.a_2 onSkipIntro;
    public final k8.a_2 onSettings;
    public final k8.a_2 onMore;
    public final k8.a_2 onClose;
    public final boolean isCompact;
    public final k8.a_2 onDismiss;
    public final k8.a_2 onRetry;
    public final k8.a_2 onTimeout;
    public final k8.a_2 onError;
    public final k8.a_2 onReady;
    public final boolean isMuted;
    public final k8.a_2 onVolume;
    public final k8.a_2 onBrightness;
    public final boolean isLocked;
    public final k8.a_2 onChannelUp;
    public final k8.a_2 onChannelDown;
    public final k8.c_2 onTap;
    public final k8.c_2 onDoubleTap;
    public final SeekPreviewState cueSettings;
    public final k8.c_2 onLongPress;
    public final String subtitleLabel;
    public final k8.a_2 onSwipe;
    public final boolean showTimeline;
    public final k8.a_2 onScrub;
    public final boolean showBadge;
    public final boolean showLogo;
    public final k8.a_2 onHide;
    public final boolean isBuffering;
    public final k8.a_2 onRefresh;
    public final y0.r_2 overlayStyle;
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int marginStart;
    public final int marginTop;
    public final int marginEnd;
    public final int marginBottom;
    public final int cornerRadius;
    public final int elevation;
    public final int zIndex;

    /**
     * Stores each argument unchanged. There are no null checks, so any rule about which values may
     * be null is left to PlayerControlsOverlay.
     */
    public PlayerControlsOverlayContent(
            boolean isFavorite, String title, String subtitle, boolean isLive, boolean isPlaying,
            Program program, String channelName, int channelNumber, String logoUrl,
            List episodes, List tracks, k8.c_2 onPlayClick, long positionMs, long durationMs,
            String posterUrl, int width, int height, int iconRes,
            RecordingStatus recordingStatus, boolean hasSubtitles, float progress, String description,
            SleepTimerUiState playbackState, PlayerTimeshiftUiState trackSelection,
            D0.B_2 leadingIcon, D0.B_2 trailingIcon, k8.a_2 onBack, k8.a_2 onRewind,
            k8.a_2 onForward, k8.a_2 onSeek, k8.a_2 onPause, k8.a_2 onStop,
            k8.a_2 onSubtitles, k8.a_2 onAudio, k8.a_2 onQuality, k8.a_2 onFullscreen,
            k8.a_2 onAspect, k8.a_2 onInfo, k8.a_2 onFavorite, k8.a_2 onCast,
            k8.a_2 onShare, k8.a_2 onLock, k8.a_2 onNext, k8.a_2 onPrevious,
            k8.a_2 onSkipIntro, k8.a_2 onSettings, k8.a_2 onMore, k8.a_2 onClose,
            boolean isCompact, k8.a_2 onDismiss, k8.a_2 onRetry, k8.a_2 onTimeout,
            k8.a_2 onError, k8.a_2 onReady, boolean isMuted, k8.a_2 onVolume,
            k8.a_2 onBrightness, boolean isLocked, k8.a_2 onChannelUp, k8.a_2 onChannelDown,
            k8.c_2 onTap, k8.c_2 onDoubleTap, SeekPreviewState cueSettings,
            k8.c_2 onLongPress, String subtitleLabel, k8.a_2 onSwipe,
            boolean showTimeline, k8.a_2 onScrub, boolean showBadge, boolean showLogo,
            k8.a_2 onHide, boolean isBuffering, k8.a_2 onRefresh,
            y0.r_2 overlayStyle, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int marginStart,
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

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        k0.n_2 composer = (k0.n_2) composerArg;
        ((Integer) changedArg).intValue();
        // Whatever their names say, the eight ints from paddingStart to marginBottom go through
        // k0.t_2.o and are passed after the composer. The first one also has its lowest bit forced
        // on. Reordering these fields or the target's parameters would shift those values into the
        // wrong slots.
        int updateChangedFlags = k0.t_2.o(this.paddingStart | 1);
        int updateChangedFlags2 = k0.t_2.o(this.paddingTop);
        int updateChangedFlags3 = k0.t_2.o(this.paddingEnd);
        int updateChangedFlags4 = k0.t_2.o(this.paddingBottom);
        int updateChangedFlags5 = k0.t_2.o(this.marginStart);
        int updateChangedFlags6 = k0.t_2.o(this.marginTop);
        int updateChangedFlags7 = k0.t_2.o(this.marginEnd);
        int updateChangedFlags8 = k0.t_2.o(this.marginBottom);
        // Arguments are positional. Every field appears once, in declaration order, up to
        // overlayStyle. Then come the composer and the eight converted ints. cornerRadius,
        // elevation and zIndex are passed last, unconverted.
        PlayerControlsOverlayKt.PlayerControlsOverlay(this.isFavorite, this.title, this.subtitle, this.isLive, this.isPlaying, this.program, this.channelName, this.channelNumber, this.logoUrl, this.episodes, this.tracks, this.onPlayClick, this.positionMs, this.durationMs, this.posterUrl, this.width, this.height, this.iconRes, this.recordingStatus, this.hasSubtitles, this.progress, this.description, this.playbackState, this.trackSelection, this.leadingIcon, this.trailingIcon, this.onBack, this.onRewind, this.onForward, this.onSeek, this.onPause, this.onStop, this.onSubtitles, this.onAudio, this.onQuality, this.onFullscreen, this.onAspect, this.onInfo, this.onFavorite, this.onCast, this.onShare, this.onLock, this.onNext, this.onPrevious, this.onSkipIntro, this.onSettings, this.onMore, this.onClose, this.isCompact, this.onDismiss, this.onRetry, this.onTimeout, this.onError, this.onReady, this.isMuted, this.onVolume, this.onBrightness, this.isLocked, this.onChannelUp, this.onChannelDown, this.onTap, this.onDoubleTap, this.cueSettings, this.onLongPress, this.subtitleLabel, this.onSwipe, this.showTimeline, this.onScrub, this.showBadge, this.showLogo, this.onHide, this.isBuffering, this.onRefresh, this.overlayStyle, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, updateChangedFlags4, updateChangedFlags5, updateChangedFlags6, updateChangedFlags7, updateChangedFlags8, this.cornerRadius, this.elevation, this.zIndex);
        return V7.F_2.a;
    }
}
