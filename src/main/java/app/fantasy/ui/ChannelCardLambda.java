/*
 * Re-runs CardsKt.ChannelCard with the arguments captured from an earlier call, as a Function2
 * that takes a Composer and an Integer it ignores. The two int fields carry Compose's changed and
 * default masks from that call.
 */
package app.fantasy.ui;

import com.bririro.domain.model.Channel;
import androidx.compose.ui.Modifier;

public final class ChannelCardLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $favorite;
    public final boolean $focusable;
    public final boolean $selected;
    public final boolean $showNumber;
    public final int $$changed;
    public final int $$default;
    public final Channel channel;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    /**
     * The five booleans arrive as selected, favorite, enabled, focusable and showNumber, followed
     * by the changed mask and then the default mask.
     */
    public ChannelCardLambda(Channel channel, kotlin.jvm.functions.Function0 function0, Modifier modifier, kotlin.jvm.functions.Function0 function02, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, int i, int i2) {
        this.channel = channel;
        this.onClick = function0;
        this.modifier = modifier;
        this.onLongClick = function02;
        this.$selected = z;
        this.$favorite = z2;
        this.$enabled = z3;
        this.$focusable = z4;
        this.$showNumber = z5;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the saved changed mask before updateChangedFlags adjusts it. The
        // default mask passes unchanged, so parameters that took defaults the first time still
        // take them.
        CardsKt.ChannelCard(this.channel, this.onClick, this.modifier, this.onLongClick, this.$selected, this.$favorite, this.$enabled, this.$focusable, this.$showNumber, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
