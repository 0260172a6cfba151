/*
 * Adapts a series or movie card's content into one Function4 that takes a BoxScope, a Boolean
 * focus flag, a Composer and an Integer mask. Variant 0 casts the captured item to Series and any
 * other value casts it to Movie, so the item must match the variant.
 */
package app.fantasy.ui;

import com.bririro.domain.model.Movie;
import com.bririro.domain.model.Series;

public final class ContentCardLambda implements kotlin.jvm.functions.Function4 {
    public final int variant;
    public final float $aspectScale;
    public final Object $it;
    public final boolean $isFocused;

    public ContentCardLambda(boolean z, Object obj, float f, int i) {
        this.variant = i;
        this.$isFocused = z;
        this.$it = obj;
        this.$aspectScale = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.BoxScope seriesScope = (androidx.compose.foundation.layout.BoxScope) obj;
                // The captured $isFocused and the Boolean passed at call time both reach the
                // content function, as separate arguments.
                boolean seriesFocused = ((Boolean) obj2).booleanValue();
                return CardsKt.seriesCardContent(this.$isFocused, (Series) this.$it, this.$aspectScale, seriesScope, seriesFocused, (androidx.compose.runtime.Composer) obj3, ((Integer) obj4).intValue());
            default:
                androidx.compose.foundation.layout.BoxScope movieScope = (androidx.compose.foundation.layout.BoxScope) obj;
                boolean movieFocused = ((Boolean) obj2).booleanValue();
                return CardsKt.movieCardContent(this.$isFocused, (Movie) this.$it, this.$aspectScale, movieScope, movieFocused, (androidx.compose.runtime.Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
