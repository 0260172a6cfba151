/*
 * Binds a GameSummaryHolder to a one-argument callback so it can be called with no arguments.
 */
package app.sports.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SummaryCallbackAction implements Function0 {
    public final int $r8$classId;
    public final Function1 $callback;
    public final GameSummaryHolder $summary;

    public SummaryCallbackAction(Function1 function1, GameSummaryHolder gameSummaryHolder, int i) {
        this.$r8$classId = i;
        this.$callback = function1;
        this.$summary = gameSummaryHolder;
    }

    @Override
    public final Object invoke() {
        // Both ids do the same thing and pass the captured holder to the captured callback,
        // returning Unit. The id only tells instances apart.
        switch (this.$r8$classId) {
            case 0:
                this.$callback.invoke(this.$summary);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$summary);
                return Unit.INSTANCE;
        }
    }
}
