package app.ui.player;

import D0.B_2;
import J.f_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Grid item content lambda. Kind 0 renders the first grid item and any other value renders the
 * second.
 */
public final class GridContentLambda implements Function3 {
    public final int kind;
    public final B_2 first;
    public final Function0 onClick;
    public final MutableState state;
    public final B_2 second;

    public GridContentLambda(B_2 first, Function0 onClick, MutableState state, B_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.onClick = onClick;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                f_2 scope = (f_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState state = this.state;
                B_2 second = this.second;
                // Both style values share a type, so only this call order tells first from second.
                return PlayerOverlays.secondGridItemContent(this.first, this.onClick, state, second, scope, composer, changed);
            }
            case 0: {
                f_2 scope = (f_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                MutableState state = this.state;
                B_2 second = this.second;
                return PlayerOverlays.firstGridItemContent(this.first, this.onClick, state, second, scope, composer, changed);
            }
        }
    }
}
