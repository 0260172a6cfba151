/*
 * Zero-argument click action that hands a stored Channel to a one-argument callback. Whatever the
 * kind, invoke calls onChannelSelect with the channel and returns Unit.
 */
package app.browse.filter;

import com.bririro.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelAction implements Function0 {
    /**
     * Only chooses a switch branch; each branch makes the same call.
     */
    public final int kind;
    public final Function1 onChannelSelect;
    public final Channel channel;

    public ChannelAction(Function1 function1, Channel channel, int i) {
        this.kind = i;
        this.onChannelSelect = function1;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onChannelSelect.invoke(this.channel);
                return Unit.INSTANCE;
            case 1:
                this.onChannelSelect.invoke(this.channel);
                return Unit.INSTANCE;
            case 2:
                this.onChannelSelect.invoke(this.channel);
                return Unit.INSTANCE;
            default:
                this.onChannelSelect.invoke(this.channel);
                return Unit.INSTANCE;
        }
    }
}
