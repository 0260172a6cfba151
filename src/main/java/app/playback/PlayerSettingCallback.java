/*
 * A one-argument callback that forwards a setting to the engine's current ExoPlayer. Arity 0
 * treats the argument as a Float volume, and any other arity treats it as a Boolean
 * play-when-ready flag.
 */
package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerSettingCallback implements Function1 {
    public final int arity;
    public final Media3PlayerEngine player;

    public PlayerSettingCallback(Media3PlayerEngine media3PlayerEngine, int arity) {
        this.arity = arity;
        this.player = media3PlayerEngine;
    }

    public final Object invoke(Object obj) {
        switch (this.arity) {
            case 0:
                float floatValue = ((Float) obj).floatValue();
                ExoPlayer exoPlayer = this.player.exoPlayer;
                // The exoPlayer field is read on each call and may be null; in that case the value
                // is dropped and Unit is still returned.
                if (exoPlayer != null) {
                    exoPlayer.setVolume(floatValue);
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ExoPlayer exoPlayer2 = this.player.exoPlayer;
                if (exoPlayer2 != null) {
                    exoPlayer2.setPlayWhenReady(booleanValue);
                }
                return Unit.INSTANCE;
        }
    }
}
