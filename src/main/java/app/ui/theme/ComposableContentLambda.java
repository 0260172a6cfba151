/*
 * A restart lambda that re-runs one of three composables with the arguments it captured. The
 * constructor used sets $id, and invoke switches on it. Each constructor stores its object
 * argument in $tmp10_this, and invoke casts it back to the type that constructor took, so the id
 * and the stored object must match. The Composer comes from the first invoke argument, and the
 * change flags come from the captured ints.
 */
package app.ui.theme;

import androidx.compose.ui.focus.FocusRequester;
import app.sports.ui.GameDetailSections;
import com.bririro.domain.model.sports.SummaryTeam;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2<Object, Object, Object> {
    public final int $id;
    public final Object $tmp10_this;
    public final boolean $tmp11_$enabled;
    public final int $tmp12_$$changed;
    public final int $tmp13_$$default;

    public ComposableContentLambda(FocusRequester focusRequester, boolean z, int i, int i2) {
        this.$id = 0;
        this.$tmp10_this = focusRequester;
        this.$tmp11_$enabled = z;
        this.$tmp12_$$changed = i;
        this.$tmp13_$$default = i2;
    }

    // $id selects which composable this lambda re-invokes on recomposition.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$id) {
            case 0:
                // With $id 0, $tmp10_this holds a FocusRequester.
                FocusHelpers.TvInitialFocus((FocusRequester) this.$tmp10_this, this.$tmp11_$enabled, p0, RecomposeScopeImplKt.updateChangedFlags(this.$tmp12_$$changed | 1), this.$tmp13_$$default);
                return Unit.INSTANCE;
            case 1:
                // With $id 1, $tmp10_this is the back callback and $tmp11_$enabled says whether it
                // is active, in the order BackHandler takes them.
                androidx.activity.compose.BackHandlerKt.BackHandler(this.$tmp11_$enabled, (Function0) this.$tmp10_this, p0, RecomposeScopeImplKt.updateChangedFlags(this.$tmp12_$$changed | 1), this.$tmp13_$$default);
                return Unit.INSTANCE;
            default:
                // Any other $id lands here and treats $tmp10_this as a SummaryTeam; $tmp12_$$changed holds its period
                // count and $tmp13_$$default its changed mask, which is forced and updated as in the other cases.
                GameDetailSections.lineScoreRow((SummaryTeam) this.$tmp10_this, this.$tmp12_$$changed, this.$tmp11_$enabled, p0, RecomposeScopeImplKt.updateChangedFlags(this.$tmp13_$$default | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets $id 2. Here the int comes before the boolean, unlike in the other two constructors.
     */
    public ComposableContentLambda(SummaryTeam summaryTeam, int i, boolean z, int i2) {
        this.$id = 2;
        this.$tmp10_this = summaryTeam;
        this.$tmp12_$$changed = i;
        this.$tmp11_$enabled = z;
        this.$tmp13_$$default = i2;
    }

    /**
     * Sets $id 1. The boolean comes first and the callback second, mirroring BackHandler's own
     * argument order.
     */
    public ComposableContentLambda(boolean z, Function0 function0, int i, int i2) {
        this.$id = 1;
        this.$tmp11_$enabled = z;
        this.$tmp10_this = function0;
        this.$tmp12_$$changed = i;
        this.$tmp13_$$default = i2;
    }
}
