/*
 * Zero-argument adapter that calls a captured three-argument action with strings bound at
 * construction.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

// Lambda: forwards three captured strings to a three-argument action; both
// cases do the same.
public final class StringArgAction implements Function0 {
    public final int caseIndex;
    public final Function3 action;
    public final String first;
    public final String second;
    public final String third;

    public StringArgAction(Function3 action, String first, String second, String third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke() {
        // caseIndex only selects a branch. Every branch passes first, second and third in that
        // order, so any value gives the same call, and the action's own return value is dropped in
        // favour of Unit.
        switch (caseIndex) {
            case 0: {
                action.invoke(first, second, third);
                return Unit.INSTANCE;
            }
            default: {
                action.invoke(first, second, third);
                return Unit.INSTANCE;
            }
        }
    }
}
