/*
 * Lookup table from LiveMode ordinal to a branch number read by ToggleLiveModeAction. Ordinal 0
 * maps to 1 and ordinal 2 maps to 2; other ordinals stay 0.
 */
package app.ui.player;

public abstract class LiveModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$player$LiveMode;

    static {
        int[] is = new int[LiveMode.values().length];
        try {
            LiveMode mode = LiveMode.LIVE_DVR;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LiveMode mode = LiveMode.LIVE_DVR;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$player$LiveMode = is;
    }
}
