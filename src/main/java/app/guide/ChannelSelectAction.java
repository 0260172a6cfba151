/*
 * A no-argument callback run when a channel is chosen: it clears a pending state, then either
 * passes an archive play action to a confirmation step or hands the choice to onSelect. The
 * parental control level and profile id are read from the shared UI state when invoke runs, not
 * when the callback is built, so they reflect the state at that moment.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final class ChannelSelectAction implements Function0 {
    public final com.bririro.domain.model.Channel channel;
    public final java.util.Map programsByChannel;
    public final com.bririro.domain.model.Program program;
    public final java.lang.String groupTitle;
    public final Function6 onSelect;
    public final long anchorTime;
    public final boolean favoritesOnly;
    public final MutableState pendingState;
    public final State stateHolder;
    public final MutableState focusTrigger;
    public final MutableState backTrigger;
    public final MutableState reloadTrigger;
    public ChannelSelectAction(com.bririro.domain.model.Channel channel, java.util.Map programsByChannel, com.bririro.domain.model.Program program, java.lang.String groupTitle, Function6 onSelect, long anchorTime, boolean favoritesOnly, MutableState pendingState, State stateHolder, MutableState focusTrigger, MutableState backTrigger, MutableState reloadTrigger) {
        this.channel = channel;
        this.programsByChannel = programsByChannel;
        this.program = program;
        this.groupTitle = groupTitle;
        this.onSelect = onSelect;
        this.anchorTime = anchorTime;
        this.favoritesOnly = favoritesOnly;
        this.pendingState = pendingState;
        this.stateHolder = stateHolder;
        this.focusTrigger = focusTrigger;
        this.backTrigger = backTrigger;
        this.reloadTrigger = reloadTrigger;
    }

    @Override
    public final Object invoke() {
        // The pending value is cleared first, on both branches, before the archive check runs.
        this.pendingState.setValue(null);
        int parentalControlLevel = ((app.guide.EpgUiState) this.stateHolder.getValue()).getParentalControlLevel();
        com.bririro.domain.model.Channel channel = this.channel;
        // isArchiveOnly decides from the channel, the program map and the current parental level;
        // when it returns true, onSelect is not called at all.
        if (app.guide.ChannelSourceComposable.isArchiveOnly(channel, this.programsByChannel, parentalControlLevel)) {
            app.guide.PlayArchive playArchive = new app.guide.PlayArchive(channel, this.program, this.groupTitle);
            MutableState backTrigger = this.backTrigger;
            // The archive play action is not run here but passed, with the three triggers, to
            // confirmThenRun.
            app.guide.ChannelSourceComposable.confirmThenRun(this.focusTrigger, backTrigger, this.reloadTrigger, playArchive);
        } else {
            Function6 onSelect = this.onSelect;
            java.lang.Long anchor = this.anchorTime;
            java.lang.Boolean favorites = this.favoritesOnly;
            java.lang.Long profileId = ((app.guide.EpgUiState) this.stateHolder.getValue()).getCombinedProfileId();
            // Argument order for onSelect is channel, program, anchor time, favorites flag,
            // profile id, group title; the two primitives are boxed just above to fit the
            // six-argument function.
            onSelect.invoke(channel, this.program, anchor, favorites, profileId, this.groupTitle);
        }
        return Unit.INSTANCE;
    }
}
