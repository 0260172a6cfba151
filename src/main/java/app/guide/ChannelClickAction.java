/*
 * Click handler for a channel in the guide. It first clears any chosen catch-up program. Then it
 * either starts the channel through playChannel, which updates the loading, error and
 * catch-up-started states, or it hands the channel, position, catch-up flag, combined profile id
 * and encoded provider id to $onPlay. The path depends on isPlayable, which is given the channel,
 * the now-playing cache and the current parental control level.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.bririro.domain.model.Channel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

import java.util.Map;

public final class ChannelClickAction implements Function0 {
    public final Channel $channel;
    public final String $encodedProviderId;
    public final MutableState $errorMessage$delegate;
    public final MutableState $isCatchupInitiated$delegate;
    public final MutableState $isLoadingStream$delegate;
    public final Map $nowPlayingCache;
    public final Function5 $onPlay;
    public final long $positionMillis;
    public final boolean $isCatchup;
    public final MutableState $selectedCatchupProgram$delegate;
    public final State $uiState$delegate;

    public ChannelClickAction(Channel channel, Map map, String str, Function5 function5, long j, boolean z, MutableState mutableState, State state, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$channel = channel;
        this.$nowPlayingCache = map;
        this.$encodedProviderId = str;
        this.$onPlay = function5;
        this.$positionMillis = j;
        this.$isCatchup = z;
        this.$selectedCatchupProgram$delegate = mutableState;
        this.$uiState$delegate = state;
        this.$isLoadingStream$delegate = mutableState2;
        this.$errorMessage$delegate = mutableState3;
        this.$isCatchupInitiated$delegate = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Reset before branching, so both paths start with no catch-up program selected.
        this.$selectedCatchupProgram$delegate.setValue(null);
        State state = this.$uiState$delegate;
        // uiState is read at click time rather than at construction, so the latest parental
        // control level applies.
        boolean isPlayable = ChannelSourceComposable.isPlayable(this.$channel, this.$nowPlayingCache, ((EpgUiState) state.getValue()).getParentalControlLevel());
        String str = this.$encodedProviderId;
        if (isPlayable) {
            // The same encoded provider id goes to either path.
            PlayChannel playChannel = new PlayChannel(this.$channel, str);
            MutableState mutableState = this.$isLoadingStream$delegate;
            MutableState mutableState2 = this.$errorMessage$delegate;
            MutableState mutableState3 = this.$isCatchupInitiated$delegate;
            ChannelSourceComposable.playChannel(mutableState, mutableState2, mutableState3, playChannel);
        } else {
            // Position and the catch-up flag are boxed to fit the Function5 call; the profile id
            // is read from uiState again at this moment.
            this.$onPlay.invoke(this.$channel, Long.valueOf(this.$positionMillis), Boolean.valueOf(this.$isCatchup), ((EpgUiState) state.getValue()).getCombinedProfileId(), str);
        }
        return Unit.INSTANCE;
    }
}
