package app.ui.settings;

import com.bririro.domain.model.sports.SportsTeam;

import k8.a_2;

/**
 * Three constructors set the index to 0, 1 and 2 and reuse the same fields for different meanings.
 * The casts in invoke depend on which constructor built the instance.
 */
public final class ParentalControlContent implements k8.e_2 {
    public final int index;
    public final int firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object firstArg;
    public final Object secondArg;
    public final int secondValue;

    public ParentalControlContent(int firstValue, int secondValue, a_2 firstArg, a_2 secondArg, boolean firstFlag, boolean secondFlag) {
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
                k0.n_2 composer = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Case 0 uses secondValue as its changed mask, whereas case 1 uses firstValue, so
                // the meaning of the two ints swaps between constructors.
                int flags = k0.t_2.o(this.secondValue | 1);
                GuideComposables.ParentalControlCard(this.firstValue, this.firstFlag, this.secondFlag, (a_2) this.firstArg, (a_2) this.secondArg, composer, flags);
                return V7.F_2.a;
            case 1:
                k0.n_2 composer2 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                int flags2 = k0.t_2.o(this.firstValue | 1);
                app.sports.ui.SpoilerComposablesKt.SpoilerToggleChip(this.firstFlag, (a_2) this.firstArg, (y0.r_2) this.secondArg, this.secondFlag, composer2, flags2, this.secondValue);
                return V7.F_2.a;
            default:
                k0.n_2 composer3 = (k0.n_2) obj;
                ((Integer) obj2).intValue();
                // Case 2 passes both ints straight through without ORing in 1.
                app.sports.ui.SportsComponentsKt.renderTeamRow((SportsTeam) this.firstArg, this.firstFlag, (y0.r_2) this.secondArg, this.secondFlag, composer3, this.firstValue, this.secondValue);
                return V7.F_2.a;
        }
    }

    /**
     * Builds index 1: firstValue is the changed mask and secondValue the defaults for the spoiler
     * chip.
     */
    public ParentalControlContent(boolean firstFlag, a_2 firstArg, y0.r_2 secondArg, boolean secondFlag, int firstValue, int secondValue) {
        this.index = 1;
        this.firstFlag = firstFlag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Builds index 2: firstArg holds the team and is cast back to SportsTeam in invoke.
     */
    public ParentalControlContent(SportsTeam sportsTeam, boolean firstFlag, y0.r_2 secondArg, boolean secondFlag, int firstValue, int secondValue) {
        this.index = 2;
        this.firstArg = sportsTeam;
        this.firstFlag = firstFlag;
        this.secondArg = secondArg;
        this.secondFlag = secondFlag;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
