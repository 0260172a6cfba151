/*
 * Replays renderRatingRow as a (Composer, Integer) function, using the title, subtitle, rating
 * value, star flag and two long durations captured at construction, then returns Unit.
 */
package app.ui.compose;

import com.bririro.domain.model.ExternalRatingValue;

import androidx.compose.runtime.Composer;

/** kotlin.jvm.functions.Function2 that renders the rating row and returns Unit. */
public final class RatingUpdateAction implements kotlin.jvm.functions.Function2 {
    /**
     * invoke uses this as the changed bits: it is ORed with 1, so 4 becomes 5, then passed through
     * updateChangedFlags.
     */
    public final int variant;
    public final ExternalRatingValue ratingValue;
    public final String subtitle;
    public final boolean showStars;
    public final long refreshIntervalMs;
    public final long timeoutMs;
    public final String title;

    public RatingUpdateAction(String title,
                              String subtitle,
                              ExternalRatingValue ratingValue,
                              boolean showStars,
                              long refreshIntervalMs, long timeoutMs, int variant) {
        this.title = title;
        this.subtitle = subtitle;
        this.ratingValue = ratingValue;
        this.showStars = showStars;
        this.refreshIntervalMs = refreshIntervalMs;
        this.timeoutMs = timeoutMs;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        ActionAdapter.renderRatingRow(title, subtitle, ratingValue, showStars, refreshIntervalMs, timeoutMs, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(variant | 1));
        return kotlin.Unit.INSTANCE;
    }
}
