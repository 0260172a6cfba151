/*
 * Holds four corner radii as raw floats and five RoundedCornerShape constants, each made by
 * passing one value to RoundedCornerShapeKt.b. Four shapes use the named radii (8, 12, 16 and 24),
 * while CornerFull passes the literal 999 instead.
 */
package app.ui.theme;

public abstract class AppCorners {
    public static final float RadiusSmallDp = 8;
    public static final float RadiusMediumDp = 12;
    public static final float RadiusLargeDp = 16;
    public static final float RadiusXLargeDp = 24;

    /**
     * The radius constants above must stay declared before these shapes, since static fields
     * initialise in order.
     */
    public static final androidx.compose.foundation.shape.RoundedCornerShape CornerSmall = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(RadiusSmallDp);
    public static final androidx.compose.foundation.shape.RoundedCornerShape CornerMedium = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(RadiusMediumDp);
    public static final androidx.compose.foundation.shape.RoundedCornerShape CornerLarge = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(RadiusLargeDp);
    public static final androidx.compose.foundation.shape.RoundedCornerShape CornerExtraLarge = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(RadiusXLargeDp);
    public static final androidx.compose.foundation.shape.RoundedCornerShape CornerFull = androidx.compose.foundation.shape.RoundedCornerShapeKt.b(999);
}
