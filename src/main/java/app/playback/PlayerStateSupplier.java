/*
 * A no-argument supplier that reads one piece of engine state per call, chosen by arity. Arity 0
 * passes Unit to streamEvents.i and returns it, 1 returns scope, 2 and 3 return the ExoPlayer, 4
 * recoveryInProgress, 5 activePolicy, 6 codecFilter, and any other value returns
 * seekOffsetMs.get().
 */
package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerStateSupplier implements Function0 {
    public final int arity;
    public final Media3PlayerEngine player;

    public PlayerStateSupplier(Media3PlayerEngine player, int arity) {
        this.arity = arity;
        this.player = player;
    }

    public final Object invoke() {
        switch (this.arity) {
            case 0:
                Unit unit = Unit.INSTANCE;
                this.player.streamEvents.i(unit);
                return unit;
            case 1:
                return this.player.scope;
            case 2:
                return this.player.exoPlayer;
            case 3:
                return this.player.exoPlayer;
            case 4:
                return this.player.recoveryInProgress;
            case 5:
                return this.player.activePolicy;
            case 6:
                return this.player.codecFilter;
            default:
                return this.player.seekOffsetMs.get();
        }
    }
}
