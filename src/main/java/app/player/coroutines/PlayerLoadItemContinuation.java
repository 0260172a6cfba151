/*
 * Continuation for PlayerViewModel.loadItem. It keeps the resume result, label and a savedText
 * string, and on resumption it calls loadItem again with itself.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerLoadItemContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public int label;
    public final PlayerViewModel viewModel;

    public PlayerLoadItemContinuation(PlayerViewModel playerViewModel, ContinuationImpl continuation) {
        super(continuation);
        viewModel = playerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        PlayerUtils companion = PlayerViewModel.Companion;
        // The sign bit set on label just above travels with this continuation into loadItem.
        return viewModel.loadItem(null, this);
    }
}
