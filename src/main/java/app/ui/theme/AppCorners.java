package app.ui.theme;

public abstract class AppCorners {
    /**
     * Radius values shared by the corner shapes below.
     */
    public static final float RadiusSmallDp = 8;
    public static final float RadiusMediumDp = 12;
    public static final float RadiusLargeDp = 16;
    public static final float RadiusXLargeDp = 24;

    public static final O.e_2 CornerSmall = O.f_2.b(RadiusSmallDp);
    public static final O.e_2 CornerMedium = O.f_2.b(RadiusMediumDp);
    public static final O.e_2 CornerLarge = O.f_2.b(RadiusLargeDp);
    public static final O.e_2 CornerExtraLarge = O.f_2.b(RadiusXLargeDp);
    /**
     * A radius of 999 is far larger than typical component sizes, so the corners come out fully
     * rounded.
     */
    public static final O.e_2 CornerFull = O.f_2.b(999);
}
