/*
 * Recomposes one of three composables with arguments captured at construction: the parental
 * control card, the spoiler toggle chip or a team row, chosen by which constructor set the index.
 * The shared fields carry different meanings per index, and invoke casts them back to the types
 * its branch expects.
 */
package app.ui.settings;

import com.bririro.domain.model.sports.SportsTeam;

import kotlin.jvm.functions.Function0;

public final class ParentalControlContent implements kotlin.jvm.functions.Function2 {
    public final int index;
    /**
     * Holds the changed mask for indexes 1 and 2, but for index 0 it is the first card argument
     * and secondValue holds the mask instead.
     */
    public final int firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object firstArg;
    public final Object secondArg;
    public final int secondValue;

    /**
     * Index 0 passes no defaults mask, so only secondValue is ORed with 1 and then given to
     * updateChangedFlags.
     */
    public ParentalControlContent(int firstValue, int secondValue, Function0 firstArg, Function0 secondArg, boolean firstFlag, boolean secondFlag) {
        this.index = 0;
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondValue | 1);
                GuideComposables.ParentalControlCard(this.firstValue, this.firstFlag, this.secondFlag, (Function0) this.firstArg, (Function0) this.secondArg, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1);
                // Index 1 needs firstArg as a Function0 and secondArg as a Modifier, which its
                // constructor's parameter types guarantee, so these casts hold.
                app.sports.ui.SpoilerComposablesKt.SpoilerToggleChip(this.firstFlag, (Function0) this.firstArg, (androidx.compose.ui.Modifier) this.secondArg, this.secondFlag, composer2, flags2, this.secondValue);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Case 2 ORs 1 into the changed int and passes the defaults int straight through.
                app.sports.ui.SportsComponentsKt.renderTeamRow((SportsTeam) this.firstArg, this.firstFlag, (androidx.compose.ui.Modifier) this.secondArg, this.secondFlag, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstValue | 1), this.secondValue);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Sets index 1 for the spoiler chip; firstValue is its changed mask and secondValue its
     * defaults mask.
     */
    public ParentalControlContent(boolean firstFlag, Function0 firstArg, androidx.compose.ui.Modifier secondArg, boolean secondFlag, int firstValue, int secondValue) {
        this.index = 1;
        this.firstFlag = firstFlag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Sets index 2 for the team row; the SportsTeam goes into firstArg, which the default branch
     * casts back.
     */
    public ParentalControlContent(SportsTeam sportsTeam, boolean firstFlag, androidx.compose.ui.Modifier secondArg, boolean secondFlag, int firstValue, int secondValue) {
        this.index = 2;
        this.firstArg = sportsTeam;
        this.firstFlag = firstFlag;
        this.secondArg = secondArg;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
