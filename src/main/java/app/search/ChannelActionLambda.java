/*
 * Holds the captured state and callback for one of two channel composables on the search screen,
 * and forwards them when it is called with three arguments. The kind field is fixed by the
 * constructor that was used, and it picks the target. Kind 0 treats the first argument as a
 * Channel and calls ChannelAction. Kind 1 treats it as a LazyItemScope and calls
 * ChannelActionItem. Both paths pass the same eleven captured values plus the Composer and an int
 * unboxed from the third argument, and they return whatever the target returns.
 */
package app.search;

import com.bririro.domain.model.Channel;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ChannelActionLambda implements Function3 {
    /**
     * The constructor that takes the State first sets this to 1, and the one that takes the
     * Function1 first sets it to 0. Any value other than 0 falls to the default branch.
     */
    public final int kind;
    public final State stateA;
    public final Function1 onChannel;
    public final State stateB;
    public final State stateC;
    public final MutableState contentA;
    public final MutableState contentB;
    public final MutableState contentC;
    public final MutableState contentD;
    public final MutableState contentE;
    public final MutableState contentF;
    public final MutableState contentG;

    /**
     * Builds the kind 1 variant. The two constructors differ only in the order of their first two
     * parameters, and that order is how a caller chooses the variant.
     */
    public ChannelActionLambda(State state, Function1 function1, State state2, State state3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.stateA = state;
        this.onChannel = function1;
        this.stateB = state2;
        this.stateC = state3;
        this.contentA = mutableState;
        this.contentB = mutableState2;
        this.contentC = mutableState3;
        this.contentD = mutableState4;
        this.contentE = mutableState5;
        this.contentF = mutableState6;
        this.contentG = mutableState7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        // contentF and contentG are read into locals before the switch, and both branches pass
        // them in the same trailing positions.
        MutableState mutableState = this.contentF;
        MutableState mutableState2 = this.contentG;
        switch (i) {
            case 0:
                // The third argument must be an Integer. Any other type throws ClassCastException
                // at the cast, and null throws NullPointerException when it is unboxed.
                return SearchScreenKt.ChannelAction(this.onChannel, this.stateA, this.stateB, this.stateC, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, mutableState, mutableState2, (Channel) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // ChannelActionItem receives stateA before onChannel, which is the reverse of the
                // argument order ChannelAction gets.
                return SearchScreenKt.ChannelActionItem(this.stateA, this.onChannel, this.stateB, this.stateC, this.contentA, this.contentB, this.contentC, this.contentD, this.contentE, mutableState, mutableState2, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Builds the kind 0 variant, whose invoke expects a Channel as its first argument.
     */
    public ChannelActionLambda(Function1 function1, State state, State state2, State state3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 0;
        this.onChannel = function1;
        this.stateA = state;
        this.stateB = state2;
        this.stateC = state3;
        this.contentA = mutableState;
        this.contentB = mutableState2;
        this.contentC = mutableState3;
        this.contentD = mutableState4;
        this.contentE = mutableState5;
        this.contentF = mutableState6;
        this.contentG = mutableState7;
    }
}
