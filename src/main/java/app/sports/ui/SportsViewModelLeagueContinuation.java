/*
 * Keeps the suspended state of SportsViewModel.loadLeague, its saved LeagueRef, the last result
 * and the label. When resumed, it re-enters that function with this object.
 */
package app.sports.ui;

import com.bririro.app.ui.screens.sports.SportsViewModel;
import com.bririro.domain.model.sports.LeagueRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SportsViewModelLeagueContinuation extends ContinuationImpl {
    public LeagueRef L$0;
    public Object result;
    public int label;
    public final SportsViewModel this$0;

    public SportsViewModelLeagueContinuation(SportsViewModel sportsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = sportsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entry so the function can read it from result.
        this.result = obj;
        // sign bit marks a resumed call for the suspend function's state machine
        this.label |= Integer.MIN_VALUE;
        // The same view model captured at construction is passed back in.
        return SportsViewModel.loadLeague(this.this$0, this);
    }
}
