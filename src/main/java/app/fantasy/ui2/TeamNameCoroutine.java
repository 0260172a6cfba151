package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import Z7.Continuation;
import v8.CoroutineScope;
import a8.CoroutineSingletons;
import b8.SuspendLambda;
import k8.Function2;
import V7.Unit;

/**
 * Coroutine that asks the view model to load details for the held player when launched.
 */
public final class TeamNameCoroutine extends SuspendLambda implements Function2 {
    public final YahooRosterPlayer team;
    public final YahooFantasyViewModel viewModel;

    public TeamNameCoroutine(YahooFantasyViewModel yahooFantasyViewModel, YahooRosterPlayer yahooRosterPlayer, Continuation continuation) {
        super(2, continuation);
        this.viewModel = yahooFantasyViewModel;
        this.team = yahooRosterPlayer;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        TeamNameCoroutine teamNameCoroutine = new TeamNameCoroutine(this.viewModel, this.team, continuation);
        return teamNameCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (TeamNameCoroutine)this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((TeamNameCoroutine)object).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        l4.u_2.X(object);
        // Player key may be null; the view model receives it unchanged.
        object = this.team.getPlayerKey();
        this.viewModel.loadPlayerDetails((String)object);
        return Unit.INSTANCE;
    }
}
