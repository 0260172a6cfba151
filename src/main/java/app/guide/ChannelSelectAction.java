package app.guide;

/**
 * Click handler for a channel cell. It either plays an archive after a confirmation step, or hands
 * the selection to onSelect.
 */
public final class ChannelSelectAction implements k8.a_2 {
    public final com.bririro.domain.model.Channel channel;
    public final java.util.Map programsByChannel;
    public final com.bririro.domain.model.Program program;
    public final java.lang.String groupTitle;
    public final k8.i_2 onSelect;
    public final long anchorTime;
    public final boolean favoritesOnly;
    public final k0.g0_2 pendingState;
    public final k0.p1_2 stateHolder;
    public final k0.g0_2 focusTrigger;
    public final k0.g0_2 backTrigger;
    public final k0.g0_2 reloadTrigger;
    public ChannelSelectAction(com.bririro.domain.model.Channel channel, java.util.Map programsByChannel, com.bririro.domain.model.Program program, java.lang.String groupTitle, k8.i_2 onSelect, long anchorTime, boolean favoritesOnly, k0.g0_2 pendingState, k0.p1_2 stateHolder, k0.g0_2 focusTrigger, k0.g0_2 backTrigger, k0.g0_2 reloadTrigger) {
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

    /**
     * pendingState is cleared first, so any earlier pending selection is dropped before either
     * branch runs.
     */
    @Override
    public final Object invoke() {
        this.pendingState.setValue(null);
        // The parental control level is read from the current UI state at click time, not when the
        // action was built, so a later change to the level still applies.
        int parentalControlLevel = ((app.guide.EpgUiState) this.stateHolder.getValue()).parentalControlLevel;
        com.bririro.domain.model.Channel channel = this.channel;
        // For archive-only channels a PlayArchive is built and passed to confirmThenRun together
        // with the three triggers, so playback waits for that step and onSelect is not called.
        if (app.guide.ChannelSourceComposable.isArchiveOnly(channel, this.programsByChannel, parentalControlLevel)) {
            app.guide.PlayArchive playArchive = new app.guide.PlayArchive(channel, this.program, this.groupTitle);
            k0.g0_2 backTrigger = this.backTrigger;
            app.guide.ChannelSourceComposable.confirmThenRun(this.focusTrigger, backTrigger, this.reloadTrigger, playArchive);
        } else {
            k8.i_2 onSelect = this.onSelect;
            java.lang.Long anchor = this.anchorTime;
            java.lang.Boolean favorites = this.favoritesOnly;
            // The profile id is also read at click time and may be null. anchorTime and
            // favoritesOnly are boxed only because onSelect takes Objects.
            java.lang.Long profileId = ((app.guide.EpgUiState) this.stateHolder.getValue()).combinedProfileId;
            onSelect.b(channel, this.program, anchor, favorites, profileId, this.groupTitle);
        }
        return V7.F_2.a;
    }
}
