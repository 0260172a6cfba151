/*
 * Lookup table from LiveMode ordinal to branch number: ordinal 1 maps to 1, ordinal 2 to 2 and
 * ordinal 0 to 3. Any further ordinal stays 0.
 */
package app.ui.player;

public abstract class LiveModeSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$player$LiveMode;

    static {
        int[] is = new int[LiveMode.values().length];
        try {
            LiveMode mode = LiveMode.LIVE_DVR;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LiveMode mode = LiveMode.LIVE_DVR;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LiveMode mode = LiveMode.LIVE_DVR;
            is[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$player$LiveMode = is;
    }
}
