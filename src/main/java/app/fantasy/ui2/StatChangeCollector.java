/*
 * Detects point increases for players on both sides since the last run and pushes them onto a
 * short list of recent scoring events held in a mutable state. previousValues is the memory
 * between runs. collectChanges compares each player's current points with the stored baseline,
 * records an event when they rose, then stores the new value. Each invocation runs once without
 * suspending.
 */
package app.fantasy.ui2;

import com.bririro.app.fantasy.yahoo.YahooRosterPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import app.futures.DrawingHelpersKt;
import kotlin.Unit;

public final class StatChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateHolder;
    public final List me;
    public final List opponent;
    /**
     * Keys are "me:" or "opp:" plus the player key, so the same player on both sides keeps two
     * baselines. This map is mutated in place and must outlive a single run.
     */
    public final Map previousValues;

    public StatChangeCollector(List list, List list2, Map map, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.me = list;
        this.opponent = list2;
        this.previousValues = map;
        this.stateHolder = mutableState;
    }

    public static final void collectChanges(Map map, ArrayList arrayList, List list, boolean bl) {
        for (YahooRosterPlayer yahooRosterPlayer : (List<YahooRosterPlayer>)list) {
            String prefix = bl ? "me:" : "opp:";
            String string = yahooRosterPlayer.getPlayerKey();
            // A null player key falls back to the display name, so two keyless players with the
            // same name share one baseline.
            if (string == null) {
                string = yahooRosterPlayer.getDisplayName();
            }
            String key = prefix.concat(string);
            Double points = yahooRosterPlayer.getPoints();
            // Missing points count as 0.0.
            double d = points != null ? points : 0.0;
            Double d2 = (Double)map.get(key);
            // No event is recorded the first time a key is seen, or when points stay level or
            // fall, and the 0.001 margin ignores tiny floating-point differences. Example: a
            // baseline of 10.0 and a current 12.5 give a delta of 2.5, while 10.0005 gives none.
            if (d2 != null && d > d2 + 0.001) {
                ScoringEvent scoringEvent = new ScoringEvent(yahooRosterPlayer.getDisplayName(), yahooRosterPlayer.getPosition(), d - d2.doubleValue(), bl);
                arrayList.add(scoringEvent);
            }
            // The baseline is updated even when no event is made. So a drop from 12.0 to 9.0
            // followed by a rise to 11.0 reports 2.0, not a loss.
            map.put(key, d);
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Each run reuses the same lists, map and state; the scope argument is not kept.
        StatChangeCollector statChangeCollector = new StatChangeCollector(this.me, this.opponent, this.previousValues, this.stateHolder, continuation);
        return statChangeCollector;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (StatChangeCollector)this.create((CoroutineScope)object, (Continuation)object2);
        object2 = Unit.INSTANCE;
        ((StatChangeCollector)object).invokeSuspend((Object)object2);
        return object2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ArrayList arrayList = DrawingHelpersKt.createEmptyList(object);
        // The user's side is scanned before the opponent's, so within one run the user's events
        // come first.
        StatChangeCollector.collectChanges(this.previousValues, arrayList, this.me, true);
        StatChangeCollector.collectChanges(this.previousValues, arrayList, this.opponent, false);
        // A run with no new events leaves the state untouched.
        if (!arrayList.isEmpty()) {
            StaticProvidableCompositionLocal compositionLocal = MatchupSheet.compositionLocal;
            // Example: 3 new events and 7 earlier ones make 10, which are trimmed to the 3 new
            // ones plus the first 5 earlier ones.
            MutableState stateHolder = this.stateHolder;
            // newest events first, keeping at most eight
            stateHolder.setValue(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.plus(arrayList, (List)stateHolder.getValue()), 8));
        }
        return Unit.INSTANCE;
    }
}
