/*
 * Holds a one-argument callback and the PlayerNoticeAction to pass to it, so the call can be run
 * later with no arguments. invoke makes the same call for case 1 and for any other kind, so kind
 * never changes the outcome.
 */
package app.ui.player;

import app.player.coroutines.PlayerNoticeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArgCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final PlayerNoticeAction argument;

    public ArgCallbackAction(Function1 callback, PlayerNoticeAction argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                this.callback.invoke((Object) this.argument);
                return Unit.INSTANCE;
            }
        }
        // Reached for every kind except 1, and does exactly what case 1 does, returning Unit.
        this.callback.invoke((Object) this.argument);
        return Unit.INSTANCE;
    }
}
