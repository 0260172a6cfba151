/*
 * A no-argument action that writes one MutableState chosen by kind: kinds 0 and 1 reset it to
 * DetailPanel.None, kind 2 sets it to null, and any other kind sets DetailPanel.Stats.
 */
package app.sports.redzone;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StatsFilterAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StatsFilterAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(DetailPanel.None);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(DetailPanel.None);
                return Unit.INSTANCE;
            case 2:
                // Stores null rather than a DetailPanel value, so code reading this state has to
                // handle null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            default:
                this.state.setValue(DetailPanel.Stats);
                return Unit.INSTANCE;
        }
    }
}
