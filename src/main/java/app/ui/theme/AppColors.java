/*
 * Declares colour constants as packed longs, the Java form of Compose's Color value class. Each is
 * built by ColorKt.Color from a literal or copied from another constant. Long literals go through
 * Color's Long overload, and the three int literals go through its Int overload. Indigo comes from
 * BasePalette and Lilac copies Indigo, so the two are always equal. Six of the constants also have
 * static getters that return the field unchanged.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;
import app.ui.palette.BasePalette;

public abstract class AppColors {
    public static final long Ink = ColorKt.Color(4278849043L);
    public static final long Mist = ColorKt.Color(4279310112L);
    public static final long Slate = ColorKt.Color(4279639336L);
    public static final long Graphite = ColorKt.Color(4280034610L);
    public static final long Azure = ColorKt.Color(4280627266L);
    public static final long Cobalt = ColorKt.Color(4281219922L);
    public static final long Indigo = BasePalette.Indigo;
    public static final long Shadow = ColorKt.Color(872399111);
    public static final long Coral = ColorKt.Color(4294955594L);
    /**
     * Declared after Indigo, which it copies, because static fields initialise from top to bottom.
     */
    public static final long Lilac = Indigo;
    public static final long Amber = ColorKt.Color(4294309883L);
    public static final long Mint = ColorKt.Color(4290496216L);
    public static final long Ivory = ColorKt.Color(4286549413L);
    public static final long Sand = ColorKt.Color(4283851123L);
    public static final long Rose = ColorKt.Color(4294925409L);
    public static final long Sage = ColorKt.Color(4283421594L);
    public static final long Gold = ColorKt.Color(4294952806L);
    public static final long Pearl = ColorKt.Color(4283943423L);
    public static final long Onyx = ColorKt.Color(452262143);
    public static final long Smoke = ColorKt.Color(642542997);
    public static final long Teal = ColorKt.Color(3423015195L);
    public static final long Jade = ColorKt.Color(4060549403L);

    public static long getAmber() {
        return Amber;
    }

    public static long getAzure() {
        return Azure;
    }

    public static long getIndigo() {
        return Indigo;
    }

    public static long getIvory() {
        return Ivory;
    }

    public static long getLilac() {
        return Lilac;
    }

    public static long getMint() {
        return Mint;
    }
}
