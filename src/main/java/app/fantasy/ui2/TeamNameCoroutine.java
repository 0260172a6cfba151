/*
 * A suspend block that asks the view model to load details for the stored roster player when run.
 * create makes a fresh instance per run with the same view model and player. invoke builds that
 * instance, runs its body at once and returns Unit. The body does no suspending work of its own.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooFantasyViewModel;
import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TeamNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The value returned by invokeSuspend is dropped, and invoke always yields Unit.
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any load is started.
        kotlin.ResultKt.throwOnFailure(object);
        // collectChanges treats this key as possibly null, but here it is passed to
        // loadPlayerDetails without a check.
        object = this.team.getPlayerKey();
        this.viewModel.loadPlayerDetails((String)object);
        return Unit.INSTANCE;
    }
}
