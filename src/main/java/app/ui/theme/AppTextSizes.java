/*
 * Two text size constants as raw floats: BodySize is 14 and TitleSize is 18.
 */
package app.ui.theme;

public abstract class AppTextSizes {
    public static final float BodySize = 14;
    public static final float TitleSize = 18;
}
