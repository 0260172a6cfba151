/*
 * Binds one game to a one-argument callback so it can be called with no arguments. GameCardList
 * builds three of these per card with ids 0, 1 and 2.
 */
package app.sports.ui;

import com.bririro.domain.model.sports.SportsGame;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GameClickAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $onClick;
    public final SportsGame $game;

    public GameClickAction(Function1 function1, SportsGame sportsGame, int i) {
        this.$r8$classId = i;
        this.$onClick = function1;
        this.$game = sportsGame;
    }

    @Override
    public final Object invoke() {
        // Every id does the same thing and passes the captured game to the captured callback. The
        // id only tells the three instances apart.
        switch (this.$r8$classId) {
            case 0:
                this.$onClick.invoke(this.$game);
                return Unit.INSTANCE;
            case 1:
                this.$onClick.invoke(this.$game);
                return Unit.INSTANCE;
            default:
                this.$onClick.invoke(this.$game);
                return Unit.INSTANCE;
        }
    }
}
