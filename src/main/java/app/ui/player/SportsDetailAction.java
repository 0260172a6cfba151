/*
 * Content callback of shape (scope, Composer, Integer) shared by two different screens. The fields
 * are typed Object or FunctionBase so that one class can carry either capture set, and $r8$classId
 * decides how invoke casts them. Id 0 calls PlayerDialogs.episodeSelectionItemContent. Any other
 * id casts the fields to a driver standing, a detail UI state, a race, a race result and a
 * Function0, then calls F1DriverComposablesKt.driverDetailContent. The long season is forwarded
 * second in both calls.
 */
package app.ui.player;

import androidx.compose.ui.focus.FocusRequester;

import app.sports.ui.F1DriverComposablesKt;
import app.sports.ui.F1DriverDetailUiState;

import kotlin.jvm.internal.FunctionBase;

import com.bririro.domain.model.Episode;
import com.bririro.domain.model.Season;
import com.bririro.domain.model.sports.F1DriverStanding;
import com.bririro.domain.model.sports.F1Race;
import com.bririro.domain.model.sports.F1RaceResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

public final class SportsDetailAction implements Function3 {
    public final int $r8$classId;
    public final Object id;
    public final long season;
    public final Object episode;
    public final Object race;
    public final Object result;
    public final FunctionBase callback;

    /**
     * selectedId is stored in the season field.
     */
    public SportsDetailAction(Object id, long selectedId, Object episode, Object race, Object result, FunctionBase callback, int classId) {
        this.$r8$classId = classId;
        this.id = id;
        this.season = selectedId;
        this.episode = episode;
        this.race = race;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object it, Object flags) {
        switch (this.$r8$classId) {
            // Id 0 reads a Season, an Episode and FocusRequester handlers, plus a Function1 callback.
            case 0:
                BoxScope boundScope = (BoxScope) scope;
                Composer composer = (Composer) it;
                // flags is unboxed, so a null Integer throws.
                int i = (Integer) flags;
                // The casts only match when the class id agrees with what the constructor was
                // given; a mismatch throws ClassCastException.
                FocusRequester onBack = (FocusRequester) this.result;
                Function1 onSelect = (Function1) this.callback;
                return PlayerDialogs.episodeSelectionItemContent((Season) this.id, this.season, (Episode) this.episode, (FocusRequester) this.race, onBack, onSelect, boundScope, composer, i);
            default:
                BoxScope composeBoundScope = (BoxScope) scope;
                Composer composer2 = (Composer) it;
                int i2 = (Integer) flags;
                F1RaceResult raceResult = (F1RaceResult) this.result;
                Function0 onClick = (Function0) this.callback;
                // Both branches return whatever their helper returns, not Unit.
                return F1DriverComposablesKt.driverDetailContent((F1DriverStanding) this.id, this.season, (F1DriverDetailUiState) this.episode, (F1Race) this.race, raceResult, onClick, composeBoundScope, composer2, i2);
        }
    }
}
