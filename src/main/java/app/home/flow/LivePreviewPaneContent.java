/*
 * Holds every argument of one LivePreviewPane call and replays that call when invoked with a
 * Composer, so the pane can be drawn again with the same inputs. The int passed alongside the
 * Composer is unboxed and then discarded; only the captured flag words reach the call.
 */
package app.home.flow;

import androidx.compose.ui.focus.FocusRequester;

import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Program;

import androidx.compose.runtime.Composer;
import app.playback.PlayerCallbacks;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class LivePreviewPaneContent implements Function2 {
    public final Channel channel;
    public final PlayerCallbacks playerCallbacks;
    public final boolean isLoading;
    public final String errorMessage;
    public final Modifier modifier;
    public final Channel focusedChannel;
    public final Program currentProgram;
    public final String statusText;
    public final FocusRequester focusRequester;
    public final Function0 onClick;
    /**
     * Passed to LivePreviewPane unchanged, directly after onClick.
     */
    public final int position;
    /**
     * changed and changed1 are the two flag words handed to the call; defaults follows them as a
     * third int.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Stores the arguments in LivePreviewPane's own order, so invoke passes them back without
     * reordering, with the Composer inserted after position.
     */
    public LivePreviewPaneContent(Channel channel, PlayerCallbacks playerCallbacks, boolean isLoading, String errorMessage, Modifier modifier, Channel focusedChannel, Program currentProgram, String statusText, FocusRequester focusRequester, Function0 onClick, int position, int changed, int changed1, int defaults) {
        this.channel = channel;
        this.playerCallbacks = playerCallbacks;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.modifier = modifier;
        this.focusedChannel = focusedChannel;
        this.currentProgram = currentProgram;
        this.statusText = statusText;
        this.focusRequester = focusRequester;
        this.onClick = onClick;
        this.position = position;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the first flag word before passing it through updateChangedFlags, while changed1 goes
        // through unchanged and defaults is passed as is.
        CacheEntry.LivePreviewPane(this.channel, this.playerCallbacks, this.isLoading, this.errorMessage, this.modifier, this.focusedChannel, this.currentProgram, this.statusText, this.focusRequester, this.onClick, this.position, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
