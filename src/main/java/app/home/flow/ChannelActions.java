/*
 * Packs two channel commands into one no-argument callback, picked by which constructor overload
 * was used. The (Channel, HomeViewModel) form flips the channel's favourite flag. The
 * (HomeViewModel, Channel) form updates the channel under the current provider and then closes the
 * channel dialog. Each command launches its work in the view model's scope and returns Unit at
 * once.
 */
package app.home.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import com.bririro.app.ui.screens.home.HomeViewModel;
import com.bririro.domain.model.Channel;
import com.bririro.domain.model.Provider;

import androidx.lifecycle.ViewModelKt;

public final class ChannelActions implements Function0 {
    public final Channel channel;
    public final HomeViewModel viewModel;
    /**
     * Only the constructor sets this: 0 for the favourite toggle, 1 for the provider update; any
     * value other than 0 takes the default branch.
     */
    public final int mode;

    public ChannelActions(Channel channel, HomeViewModel homeViewModel) {
        this.mode = 0;
        this.channel = channel;
        this.viewModel = homeViewModel;
    }

    public ChannelActions(HomeViewModel homeViewModel, Channel channel) {
        this.mode = 1;
        this.viewModel = homeViewModel;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // The current flag picks the opposite action, so a favourite channel is
                // unfavourited and a plain one is favourited.
                if (this.channel.isFavorite()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UnfavoriteChannelAction(this.viewModel, this.channel, null));
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FavoriteChannelAction(this.viewModel, this.channel, null));
        }
        return Unit.INSTANCE;
            default:
                Provider provider = ((HomeUiState) this.viewModel.uiState.getValue()).provider;
        // Without a loaded provider no update is launched, but the dialog is still dismissed
        // below.
        if (provider != null) {
            long id = provider.getId();
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateChannelState(this.viewModel, this.channel, id, null));
        }
        this.viewModel.dismissChannelDialog();
        return Unit.INSTANCE;
        }
    }
}
