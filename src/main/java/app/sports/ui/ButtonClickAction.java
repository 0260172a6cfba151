/*
 * Each case writes one Log.i line under the SportsDetail tag and then calls the shared onAction,
 * so the log entry comes before the action's effects. Only the Pop out case also logs the game's
 * short name.
 */
package app.sports.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Lambda: button clicks on the game detail screen. Logs the game id then
// forwards to onAction; caseIndex picks Close / Fantasy / Pop out.
public final class ButtonClickAction implements Function0 {
    public final int caseIndex;
    public final GameDetailState state;
    public final Function0 onAction;

    public ButtonClickAction(GameDetailState state, Function0 onAction, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public Object invoke() {
        // caseIndex 0 logs Close and 1 logs Fantasy. Any other value, including a negative one,
        // falls to the Pop out branch.
        switch (caseIndex) {
            case 0: {
                Log.i("SportsDetail", "button: Close id=" + state.game.getId());
                onAction.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Log.i("SportsDetail", "button: Fantasy id=" + state.game.getId());
                onAction.invoke();
                return Unit.INSTANCE;
            }
            default: {
                GameDetailState live = this.state;
                Log.i("SportsDetail", "button: Pop out id=" + live.game.getId() + " " + live.game.getShortName());
                onAction.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
