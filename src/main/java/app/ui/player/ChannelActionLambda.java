/*
 * Binds a channel to a one-argument action so it can be run later with no arguments. invoke passes
 * the stored Channel to onAction and returns Unit, and case 0 and the default branch make the same
 * call.
 */
package app.ui.player;

import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelActionLambda implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final Channel channel;

    public ChannelActionLambda(Function1 onAction, Channel channel, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.onAction.invoke((Object) this.channel);
                return Unit.INSTANCE;
            }
            // Identical to the default branch, so any kind value behaves the same.
            case 0: {
                this.onAction.invoke((Object) this.channel);
                return Unit.INSTANCE;
            }
        }
    }
}
