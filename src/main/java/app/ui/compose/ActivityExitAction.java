/*
 * A no-argument callback that sets a shared visibility state to false and then passes its captured
 * context, narrowed to an Activity, to w5.a_2.y.
 */
package app.ui.compose;

import android.app.Activity;
import android.content.Context;

public final class ActivityExitAction
        implements kotlin.jvm.functions.Function0 {
    /**
     * Stored from the constructor's last argument, yet both branches of invoke run the same two
     * steps, so the value chosen here does not change what happens.
     */
    public final int kind;
    public final Context context;
    public final androidx.compose.runtime.MutableState visibleState;

    public ActivityExitAction(
            Context context,
            androidx.compose.runtime.MutableState mutableState,
            int value) {
        this.kind = value;
        this.context = context;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The state is set to false before the activity is handed on, so observers of
                // visibleState see the change first.
                this.visibleState.setValue(Boolean.FALSE);
                Context context = this.context;
                // instanceof is false for null and for any Context that is not an Activity, so
                // both cases pass null.
                w5.a_2.y(context instanceof Activity ? (Activity) context : null);
            }
            throw null;
            default:
                break;
        }
        this.visibleState.setValue(Boolean.FALSE);
        Context context = this.context;
        w5.a_2.y(context instanceof Activity ? (Activity) context : null);
        throw null;
    }
}
