/*
 * Continuation for PlayerStateCollector2.collect. It keeps the resume result and label, plus a
 * savedText field and a non-final viewModel field that invokeSuspend leaves untouched.
 */
package app.player.coroutines;

import com.bririro.app.ui.screens.player.PlayerViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerStringContinuation extends ContinuationImpl {
    public String savedText;
    public Object result;
    public int label;
    public PlayerViewModel viewModel;
    public final PlayerStateCollector2 outer;

    public PlayerStringContinuation(PlayerStateCollector2 collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        outer = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Re-enters collect on the owning collector with this continuation once the sign bit of
        // label is set.
        return outer.collect(null, this);
    }
}
