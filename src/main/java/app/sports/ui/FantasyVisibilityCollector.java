/*
 * Runs once per launch without suspending. It reads the SportsUiState held in fantasyFlag and,
 * when its selectedTab is not a FantasyTab, writes false into fantasyState and visibleState. It
 * only ever clears these flags; when the Fantasy tab is selected, both keep their current values.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

// Coroutine: when the selected tab is no longer FantasyTab it clears both flags.
public final class FantasyVisibilityCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State fantasyFlag;
    public final MutableState fantasyState;
    public final MutableState visibleState;

    public FantasyVisibilityCollector(State fantasyLive, MutableState boolVar, MutableState boolVar2, Continuation continuation) {
        super(2, continuation);
        this.fantasyFlag = fantasyLive;
        this.fantasyState = boolVar;
        this.visibleState = boolVar2;
    }

    @Override
    public Object invoke(Object a, Object b) {
        return ((FantasyVisibilityCollector)
            create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        MutableState boolVar = this.fantasyState;
        MutableState boolVar2 = this.visibleState;
        // Each launch gets a new instance wired to the same three state objects.
        return new FantasyVisibilityCollector(fantasyFlag, boolVar, boolVar2, continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StaticProvidableCompositionLocal store = BrowseStore.localValue;
        // The test is by type, so any FantasyTab instance counts: a selected RankingsTab clears
        // both flags, while FantasyTab.instance changes nothing. The held value must be a non-null
        // SportsUiState for the cast and field read to succeed.
        if (!(((SportsUiState) fantasyFlag.getValue()).selectedTab instanceof FantasyTab)) {
            this.fantasyState.setValue(Boolean.FALSE);
            this.visibleState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
