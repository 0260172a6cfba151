package app.ui.player;

import com.bririro.domain.model.Season;

import java.util.Iterator;
import java.util.List;

/**
 * Effect that keeps the selected season number pointing at a season present in the list.
 */
public final class SeasonSelectionSync extends b8.i_2 implements k8.e_2 {
    public final k0.g0_2 $selectedSeason;
    public final List<Season> $seasons;

    public SeasonSelectionSync(List<Season> list, k0.g0_2 mutableState, Z7.c_2 continuation) {
        super(2, continuation);
        this.$seasons = list;
        this.$selectedSeason = mutableState;
    }

    @Override
    public final Z7.c_2 create(Object obj, Z7.c_2 continuation) {
        return new SeasonSelectionSync(this.$seasons, this.$selectedSeason, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SeasonSelectionSync) create(scope, (Z7.c_2) continuation)).invokeSuspend(V7.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a8.a_2 coroutineSuspended = a8.a_2.COROUTINE_SUSPENDED;
        l4.u_2.X(obj);
        List<Season> list = this.$seasons;
        k0.g0_2 mutableState = this.$selectedSeason;
        // Fall back to the first season when the selected one is not in the list.
        if (list.isEmpty()) {
            mutableState.setValue(((Season) W7.o_2.x0(list)).getSeasonNumber());
        } else {
            Iterator<Season> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    // Matching is by season number. A match stops the scan without writing, so the
                    // state does not change.
                    if (((Season) it.next()).getSeasonNumber() == ((Number) mutableState.getValue()).intValue()) {
                        break;
                    }
                } else {
                    // Reached only after the whole list is scanned without a match. For example,
                    // seasons 1, 2, 3 with 5 selected sets the selection to 1.
                    mutableState.setValue(((Season) W7.o_2.x0(list)).getSeasonNumber());
                    break;
                }
            }
        }
        return V7.F_2.a;
    }
}
