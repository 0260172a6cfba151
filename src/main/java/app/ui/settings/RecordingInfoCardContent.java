/*
 * Replays RecordingComposables.RecordingInfoCard from eleven captured values and two captured
 * changed-flag groups. Eleven parameters are more than one Compose changed int can describe, which
 * is why the card takes changed and changed1 as separate groups. The caller's own changed argument
 * is unboxed and discarded.
 */
package app.ui.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class RecordingInfoCardContent implements Function2 {
    public final String title;
    public final String subtitle;
    /**
     * A boxed Long, so it may be null. It is forwarded without unboxing, so a null reaches the
     * card as null.
     */
    public final Long timestamp;
    public final boolean highlighted;
    public final int primaryValue;
    public final int secondaryValue;
    public final String caption;
    /**
     * Like timestamp, this may be null and is passed through boxed.
     */
    public final Integer optionalValue;
    public final int tertiaryValue;
    public final int accentValue;
    public final int extraValue;
    public final int changed;
    public final int changed1;

    /**
     * Parameter order matches the card call exactly. There are seven int parameters, so swapping
     * two of them compiles silently and feeds the card the wrong values.
     */
    public RecordingInfoCardContent(String title, String subtitle, Long timestamp, boolean highlighted,
            int primaryValue, int secondaryValue, String caption, Integer optionalValue, int tertiaryValue,
            int accentValue, int extraValue, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.highlighted = highlighted;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.caption = caption;
        this.optionalValue = optionalValue;
        this.tertiaryValue = tertiaryValue;
        this.accentValue = accentValue;
        this.extraValue = extraValue;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer composerArg = (Composer) composer;
        ((Integer) changedArg).intValue();
        // Only the first flag group gets the force bit; the second group is passed through
        // androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags without it.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        RecordingComposables.RecordingInfoCard(this.title, this.subtitle, this.timestamp, this.highlighted,
                this.primaryValue, this.secondaryValue, this.caption, this.optionalValue, this.tertiaryValue,
                this.accentValue, this.extraValue, composerArg, flags, flags2);
        return Unit.INSTANCE;
    }
}
