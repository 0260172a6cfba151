/*
 * Runs three captured callbacks in a fixed order: the first Function0, then the Function1 with the
 * channel's id, then the second Function0.
 */
package app.ui.player;

import kotlin.Unit;
import com.bririro.domain.model.Channel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelSelectAction implements Function0 {
    public final Function0 $onBefore;
    public final Function1 $onChannelId;
    public final Channel $channel;
    public final Function0 $onAfter;

    public ChannelSelectAction(Function0 function0, Function1 function1, Channel channel, Function0 function02) {
        this.$onBefore = function0;
        this.$onChannelId = function1;
        this.$channel = channel;
        this.$onAfter = function02;
    }

    @Override
    public final Object invoke() {
        this.$onBefore.invoke();
        // The id is passed on boxed, exactly as getId returns it.
        Long id = this.$channel.getId();
        this.$onChannelId.invoke(id);
        this.$onAfter.invoke();
        return Unit.INSTANCE;
    }
}
