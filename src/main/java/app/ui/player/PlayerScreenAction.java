/*
 * Restart callback of shape (Composer, Integer) that calls PlayerControlsOverlayKt.PlayerScreen
 * again with every value captured at construction. It holds the screen's strings, flags, numeric
 * values, speed, sleep timer and seek preview state, along with two FocusRequesters, three
 * Function1 callbacks, a long run of Function0 callbacks and four trailing bitmask ints. invoke
 * forwards all fields positionally in declaration order and returns Unit. Nothing is computed
 * beyond setting bit 0 of the first trailing mask.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import app.player.coroutines.SeekPreviewState;
import app.player.coroutines.SleepTimerUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PlayerScreenAction implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean isLive;
    /**
     * thirdIndex and fourthIndex are longs, forwarded unchanged as PlayerScreen's fourth and fifth
     * arguments.
     */
    public final long thirdIndex;
    public final long fourthIndex;
    public final String label;
    public final int primaryValue;
    public final int secondaryValue;
    public final int tertiaryValue;
    public final boolean enabled;
    public final float speed;
    public final SleepTimerUiState sleepTimer;
    /**
     * analytics and onSettings are FocusRequesters, passed as the thirteenth and fourteenth
     * arguments.
     */
    public final FocusRequester analytics;
    public final FocusRequester onSettings;
    public final Function1 onSeek;
    public final Function1 onSpeed;
    /**
     * Most of the remaining fields are Function0 callbacks of one shared type, so two swapped ones
     * still compile; their order must match PlayerScreen's parameters exactly.
     */
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onStop;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onMute;
    public final Function0 onFullscreen;
    public final Function0 onOptions;
    public final boolean showControls;
    public final Function0 onReplay;
    public final Function0 onSubtitle;
    public final Function0 onAudio;
    public final Function0 onTrack;
    public final boolean locked;
    public final Function0 onAspect;
    public final Function0 onLock;
    public final Function0 onUnlock;
    public final Function0 onForward;
    public final Function0 onRetry;
    public final SeekPreviewState seekPreview;
    public final Function1 onSeekPreviewChange;
    /**
     * The four trailing ints become PlayerScreen's last four arguments. Only firstIndex is
     * altered: 6 becomes 7, and 7 stays 7.
     */
    public final int firstIndex;
    public final int secondIndex;
    public final int changedExtra;
    public final int defaultFlags;

    /**
     * Parameters arrive in the same order that invoke forwards them, so adding or moving one means
     * changing the constructor, the field list and the call together.
     */
    public PlayerScreenAction(String title, String subtitle, boolean isLive, long thirdIndex, long fourthIndex, String label,
            int primaryValue, int secondaryValue, int tertiaryValue, boolean enabled, float speed, SleepTimerUiState sleepTimer,
            FocusRequester analytics, FocusRequester onSettings, Function1 onSeek, Function1 onSpeed, Function0 onPlay, Function0 onPause,
            Function0 onStop, Function0 onNext, Function0 onPrevious, Function0 onMute, Function0 onFullscreen, Function0 onOptions,
            boolean showControls, Function0 onReplay, Function0 onSubtitle, Function0 onAudio, Function0 onTrack,
            boolean locked, Function0 onAspect, Function0 onLock, Function0 onUnlock, Function0 onForward, Function0 onRetry,
            SeekPreviewState seekPreview, Function1 onSeekPreviewChange, int firstIndex, int secondIndex, int changedExtra,
            int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.isLive = isLive;
        this.thirdIndex = thirdIndex;
        this.fourthIndex = fourthIndex;
        this.label = label;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
        this.enabled = enabled;
        this.speed = speed;
        this.sleepTimer = sleepTimer;
        this.analytics = analytics;
        this.onSettings = onSettings;
        this.onSeek = onSeek;
        this.onSpeed = onSpeed;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onMute = onMute;
        this.onFullscreen = onFullscreen;
        this.onOptions = onOptions;
        this.showControls = showControls;
        this.onReplay = onReplay;
        this.onSubtitle = onSubtitle;
        this.onAudio = onAudio;
        this.onTrack = onTrack;
        this.locked = locked;
        this.onAspect = onAspect;
        this.onLock = onLock;
        this.onUnlock = onUnlock;
        this.onForward = onForward;
        this.onRetry = onRetry;
        this.seekPreview = seekPreview;
        this.onSeekPreviewChange = onSeekPreviewChange;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.changedExtra = changedExtra;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is only null-checked by the next line; the captured masks are sent
        // instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer is inserted after onSeekPreviewChange and before the four masks, and
        // firstIndex | 1 goes to PlayerScreen without passing through updateChangedFlags.
        PlayerControlsOverlayKt.PlayerScreen(this.title, this.subtitle, this.isLive, this.thirdIndex, this.fourthIndex, this.label,
                this.primaryValue, this.secondaryValue, this.tertiaryValue, this.enabled, this.speed, this.sleepTimer, this.analytics,
                this.onSettings, this.onSeek, this.onSpeed, this.onPlay, this.onPause, this.onStop, this.onNext, this.onPrevious,
                this.onMute, this.onFullscreen, this.onOptions, this.showControls, this.onReplay, this.onSubtitle, this.onAudio,
                this.onTrack, this.locked, this.onAspect, this.onLock, this.onUnlock, this.onForward, this.onRetry, this.seekPreview,
                this.onSeekPreviewChange, composer, this.firstIndex | 1, this.secondIndex, this.changedExtra, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
