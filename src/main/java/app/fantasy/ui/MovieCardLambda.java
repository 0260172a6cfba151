/*
 * Re-runs CardsKt.MovieCard_bnqHvKU with the arguments captured from an earlier call, as a
 * Function2 that takes a Composer and an Integer.
 */
package app.fantasy.ui;

import com.bririro.domain.model.Movie;
import androidx.compose.ui.Modifier;

public final class MovieCardLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $enabled;
    public final boolean $favorite;
    public final float $height;
    public final float $scaleX;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;
    public final Modifier modifier;
    public final Movie movie;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final float width;

    /**
     * Of the three floats, the first is $scaleX, the second width and the third $height. The
     * booleans arrive as selected, favorite and enabled, with $scaleX sitting between selected and
     * favorite.
     */
    public MovieCardLambda(Movie movie, kotlin.jvm.functions.Function0 function0, Modifier modifier, kotlin.jvm.functions.Function0 function02, boolean z, float f, boolean z2, boolean z3, float f2, float f3, int i, int i2) {
        this.movie = movie;
        this.onClick = function0;
        this.modifier = modifier;
        this.onLongClick = function02;
        this.$selected = z;
        this.$scaleX = f;
        this.$favorite = z2;
        this.$enabled = z3;
        this.width = f2;
        this.$height = f3;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the lowest bit of the saved changed mask before updateChangedFlags, and passes the
        // default mask as stored.
        CardsKt.MovieCard_bnqHvKU(this.movie, this.onClick, this.modifier, this.onLongClick, this.$selected, this.$scaleX, this.$favorite, this.$enabled, this.width, this.$height, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
