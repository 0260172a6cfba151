/*
 * Logs one summary line about a list of games when run as a coroutine effect. It gives the game
 * count, how many are live, and the short name of the first game.
 */
package app.sports.ui;

import android.util.Log;
import com.bririro.domain.model.sports.SportsGame;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GridRenderEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<SportsGame> $games;

    public GridRenderEffect(List<SportsGame> list, Continuation continuation) {
        super(2, continuation);
        this.$games = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GridRenderEffect(this.$games, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope it is given and copies only the list. invokeSuspend then runs
        // to completion on the spot and Unit is returned.
        GridRenderEffect gridRenderEffect = (GridRenderEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        gridRenderEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List<SportsGame> list = this.$games;
        int i = 0;
        if (!list.isEmpty()) {
            Iterator<SportsGame> it = list.iterator();
            while (it.hasNext()) {
                // The live count goes up only for games whose isLive is true. If the int wraps
                // below zero, throwCountOverflow is called.
                if (it.next().isLive() && (i = i + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        int size = list.size();
        // An empty list logs first=null. A list of 5 games with 2 live logs games=5 live=2 cols=3,
        // where cols=3 is a fixed text.
        SportsGame sportsGame = (SportsGame) CollectionsKt.firstOrNull(list);
        String first = sportsGame != null ? sportsGame.getShortName() : null;
        Log.i("SportsGrid", "render grid: games=" + size + " live=" + i + " cols=3 (first=" + first + ")");
        return Unit.INSTANCE;
    }
}
