/*
 * Two gap constants as raw floats, TinyGap at 3 and SmallGap at 4.
 */
package app.ui.theme;

public abstract class AppGaps {
    public static final float TinyGap = 3;
    public static final float SmallGap = 4;
}
