/*
 * Re-runs CardsKt.SeriesCard_yndP2WQ with the arguments captured from an earlier call, as a
 * Function2 that takes a Composer and an Integer. It carries three int masks instead of two, and
 * they fill the last three arguments of the call.
 */
package app.fantasy.ui;

import com.bririro.domain.model.Series;
import androidx.compose.ui.Modifier;

public final class SeriesCardLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $favorite;
    public final float $height;
    public final float $scaleX;
    public final boolean $selected;
    public final String $subtitle;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final Series series;
    public final float width;

    /**
     * The three trailing ints are stored as $$changed, $$default and $$changed1, in that order.
     * Callers must pass them in the order invoke places them. The floats arrive as $scaleX, width
     * and $height, and the only string is the subtitle, which sits between $scaleX and $favorite.
     */
    public SeriesCardLambda(Series series, kotlin.jvm.functions.Function0 function0, Modifier modifier, kotlin.jvm.functions.Function0 function02, boolean z, float f, String str, boolean z2, boolean z3, float f2, float f3, int i, int i2, int i3) {
        this.series = series;
        this.onClick = function0;
        this.modifier = modifier;
        this.onLongClick = function02;
        this.$selected = z;
        this.$scaleX = f;
        this.$subtitle = str;
        this.$favorite = z2;
        this.$enabled = z3;
        this.width = f2;
        this.$height = f3;
        this.$$changed = i;
        this.$$default = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first changed mask gets bit 1; the second is passed through updateChangedFlags unmodified,
        // and $$changed1 sits in the final slot.
        CardsKt.SeriesCard_yndP2WQ(this.series, this.onClick, this.modifier, this.onLongClick, this.$selected, this.$scaleX, this.$subtitle, this.$favorite, this.$enabled, this.width, this.$height, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default), this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
