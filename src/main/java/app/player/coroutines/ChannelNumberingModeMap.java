/*
 * Builds a table from ChannelNumberingMode ordinals to fixed branch numbers (GROUP 1, PROVIDER 2,
 * HIDDEN 3) so a switch can branch on an int. The table is sized by values().length, so every
 * ordinal fits and any unlisted constant reads 0.
 */
package app.player.coroutines;

import com.bririro.domain.model.ChannelNumberingMode;

public abstract class ChannelNumberingModeMap {
    public static final int[] $SwitchMap$com$bririro$domain$model$ChannelNumberingMode;

    static {
        int[] iArr = new int[ChannelNumberingMode.values().length];
        // Each store is wrapped on its own, so a constant absent at run time leaves only its slot
        // at 0 instead of failing class initialization.
        try {
            iArr[ChannelNumberingMode.GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChannelNumberingMode.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChannelNumberingMode.HIDDEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bririro$domain$model$ChannelNumberingMode = iArr;
    }
}
