/*
 * Click action that passes the stored speed, boxed as a Float, to onSpeedSelected, then calls
 * onDismiss and returns Unit.
 */
package app.ui.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpeedSelectLambda implements Function0 {

    public final Function1 onSpeedSelected;

    public final float speed;

    public final Function0 onDismiss;

    public SpeedSelectLambda(Function1 onSpeedSelected, float speed, Function0 onDismiss) {
        this.onSpeedSelected = onSpeedSelected;
        this.speed = speed;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        this.onSpeedSelected.invoke(Float.valueOf(this.speed));
        // Runs only after the selection callback returns. If onSpeedSelected throws, onDismiss is
        // not called.
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
