/*
 * Click callback for one channel row: invoking it boxes the stored channel id as a Long, passes it
 * to onSelect, and returns Unit.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelClickAction2 implements Function0 {
    public final Function1 onSelect;
    public final long channelId;

    public ChannelClickAction2(long j, Function1 function1) {
        this.onSelect = function1;
        this.channelId = j;
    }

    @Override
    public final Object invoke() {
        Long channelId = this.channelId;
        this.onSelect.invoke(channelId);
        return Unit.INSTANCE;
    }
}
