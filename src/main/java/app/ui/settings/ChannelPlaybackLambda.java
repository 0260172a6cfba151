/*
 * Packs the arguments of one of two Compose content calls into a single Function3 and replays them
 * when it is invoked with a layout scope, a Composer and a changed-flags int. Each constructor
 * records its variant in arity and stores its twelve arguments in shared fields typed Object.
 * invoke casts those fields back to the types that the same constructor took. It then forwards
 * them, with the three invoke arguments, to GuideFlowComposables.playChannel or
 * GameDetailSections.gameDetailDialog.
 */
package app.ui.settings;

import com.bririro.domain.model.Channel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.sports.ui.GameDetailSections;
import app.sports.ui.GameDetailState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class ChannelPlaybackLambda implements Function3 {
    /**
     * A variant tag rather than a parameter count: the GameDetailState constructor sets 1, the
     * String constructor sets 0, and invoke branches on it.
     */
    public final int arity;
    /**
     * The type in this slot depends on the variant: a GameDetailState for 1 and a String for 0.
     * The other Object fields work the same way, so a cast in invoke only succeeds when it matches
     * the constructor that filled the field.
     */
    public final Object playlistSource;
    public final Object sourceUrl;
    public final boolean isLive;
    public final Object playerState;
    public final Object trackState;
    public final androidx.compose.ui.focus.FocusRequester playbackOptions;
    public final boolean autoPlay;
    /**
     * Holds a Channel in variant 1 but a MutableState in variant 0.
     */
    public final Object channel;
    public final Function1 resultCallback;
    /**
     * Holds a FocusRequester in variant 1 but the CoroutineScope in variant 0.
     */
    public final Object resumeState;
    /**
     * Holds a Function0 in variant 1 and a BringIntoViewRequester in variant 0.
     */
    public final Object cacheConfig;
    /**
     * Holds a FocusRequester in variant 1 and a SoftwareKeyboardController in variant 0.
     */
    public final Object errorHandler;

    /**
     * Builds variant 1, whose invoke expects a FlowRowScope as its first argument.
     */
    public ChannelPlaybackLambda(GameDetailState playlistSource, Function0 sourceUrl, boolean isLive, Function0 playerState, Function0 trackState, androidx.compose.ui.focus.FocusRequester playbackOptions, boolean autoPlay, Channel channel, Function1 resultCallback, androidx.compose.ui.focus.FocusRequester resumeState, Function0 cacheConfig, androidx.compose.ui.focus.FocusRequester errorHandler) {
        this.arity = 1;
        this.playlistSource = playlistSource;
        this.sourceUrl = sourceUrl;
        this.isLive = isLive;
        this.playerState = playerState;
        this.trackState = trackState;
        this.playbackOptions = playbackOptions;
        this.autoPlay = autoPlay;
        this.channel = channel;
        this.resultCallback = resultCallback;
        this.resumeState = resumeState;
        this.cacheConfig = cacheConfig;
        this.errorHandler = errorHandler;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Case 0 must only run for objects built by the String constructor, because its casts
        // would throw ClassCastException on the fields of variant 1.
        switch (this.arity) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                String playlistSource = (String) this.playlistSource;
                String sourceUrl = (String) this.sourceUrl;
                MutableState playerState = (MutableState) this.playerState;
                Function1 resultCallback = this.resultCallback;
                MutableState trackState = (MutableState) this.trackState;
                MutableState channelState = (MutableState) this.channel;
                // Arguments are reordered to the callee's parameter list, and the composable's
                // return value is handed straight back to the caller.
                return GuideFlowComposables.playChannel(playlistSource, this.isLive, sourceUrl, this.playbackOptions, this.autoPlay, playerState, (CoroutineScope) this.resumeState, (androidx.compose.foundation.relocation.BringIntoViewRequester) this.cacheConfig, (androidx.compose.ui.platform.SoftwareKeyboardController) this.errorHandler, resultCallback, trackState, channelState, scope, composer, changed);
            }
            // Reached for arity 1 and any value other than 0; here the scope must be a
            // FlowRowScope, while case 0 needs a BoxScope.
            default: {
                androidx.compose.foundation.layout.FlowRowScope scope = (androidx.compose.foundation.layout.FlowRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                GameDetailState gameDetailState = (GameDetailState) this.playlistSource;
                Function0 cacheConfig = (Function0) this.cacheConfig;
                androidx.compose.ui.focus.FocusRequester errorHandler = (androidx.compose.ui.focus.FocusRequester) this.errorHandler;
                return GameDetailSections.gameDetailDialog(gameDetailState, (Function0) this.sourceUrl, this.isLive, (Function0) this.playerState, (Function0) this.trackState, this.playbackOptions, this.autoPlay, (Channel) this.channel, this.resultCallback, (androidx.compose.ui.focus.FocusRequester) this.resumeState, cacheConfig, errorHandler, scope, composer, changed);
            }
        }
    }

    /**
     * Builds variant 0, whose invoke expects a BoxScope. Its parameters come in a different order
     * from the other constructor, and fields are assigned by name, so the order of the assignments
     * does not matter.
     */
    public ChannelPlaybackLambda(String playlistSource, boolean isLive, String sourceUrl, androidx.compose.ui.focus.FocusRequester playbackOptions, boolean autoPlay, MutableState playerState, CoroutineScope resumeState, androidx.compose.foundation.relocation.BringIntoViewRequester cacheConfig, androidx.compose.ui.platform.SoftwareKeyboardController errorHandler, Function1 resultCallback, MutableState trackState, MutableState channel) {
        this.arity = 0;
        this.playlistSource = playlistSource;
        this.isLive = isLive;
        this.sourceUrl = sourceUrl;
        this.playbackOptions = playbackOptions;
        this.autoPlay = autoPlay;
        this.playerState = playerState;
        this.resumeState = resumeState;
        this.cacheConfig = cacheConfig;
        this.errorHandler = errorHandler;
        this.resultCallback = resultCallback;
        this.trackState = trackState;
        this.channel = channel;
    }
}
