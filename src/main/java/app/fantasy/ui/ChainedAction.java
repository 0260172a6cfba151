/*
 * Runs a held callback and then a follow-up action as one Function0 that returns Unit.
 */
package app.fantasy.ui;

import app.compose.focus.CallbackHolder;

public final class ChainedAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CallbackHolder holder;
    public final kotlin.jvm.functions.Function0 next;

    public ChainedAction(CallbackHolder callbackHolder, kotlin.jvm.functions.Function0 function0, int i) {
        this.variant = i;
        this.holder = callbackHolder;
        this.next = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every variant takes the same path. The holder's callback is read when invoke runs, not
        // at construction, so it uses whatever callback the holder has at that moment.
        switch (i) {
            case 0:
                this.holder.callback.invoke();
                break;
            case 1:
                this.holder.callback.invoke();
                break;
            case 2:
                this.holder.callback.invoke();
                break;
            case 3:
                this.holder.callback.invoke();
                break;
            case 4:
                this.holder.callback.invoke();
                break;
            case 5:
                this.holder.callback.invoke();
                break;
            default:
                this.holder.callback.invoke();
                break;
        }
        // The follow-up runs only after the holder's callback returns, so if that callback throws,
        // next is skipped.
        this.next.invoke();
        return unit;
    }
}
