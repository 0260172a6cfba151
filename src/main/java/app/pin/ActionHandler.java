/*
 * Adapts three composable bodies that take three arguments behind one Function3. The constructor
 * captures a string, two Function0 callbacks, a MutableState and an id, and invoke uses the id to
 * choose which target receives them. Ids 0 and 1 forward to LoginUiState, and any other id
 * forwards to PlayerOverlays.overlayItem. Each branch casts the second argument to Composer and
 * unboxes the third as an int before forwarding, then returns whatever the target returns.
 */
package app.pin;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.player.PlayerOverlays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;

/**
 * Three composable lambdas share this class, and the first argument type must match the id: BoxScope
 * scope for 0, Modifier modifier for 1, LazyItemScope item scope for 2.
 */
public final class ActionHandler implements Function3 {
    /**
     * Set once in the constructor and never changed; every value other than 0 and 1 takes the
     * default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $text$delegate;
    public final /* synthetic */ String onConfirm;
    public final /* synthetic */ Function0 onDismiss;
    public final /* synthetic */ Function0 onUpdate;

    public /* synthetic */ ActionHandler(String str, Function0 function0, Function0 function02, MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.onConfirm = str;
        this.onDismiss = function0;
        this.onUpdate = function02;
        this.$text$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$r8$classId) {
            case 0:
                BoxScope scope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                // Unboxing throws if the caller passes null or a non-Integer as the third
                // argument.
                int number = ((Integer) obj3).intValue();
                MutableState mutableState = this.$text$delegate;
                return LoginUiState.dialogContent(this.onConfirm, this.onDismiss, this.onUpdate, mutableState, scope, composer, number);
            case 1:
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                int number2 = ((Integer) obj3).intValue();
                MutableState mutableState2 = this.$text$delegate;
                return LoginUiState.dialogModifier(this.onConfirm, this.onDismiss, this.onUpdate, mutableState2, modifier, composer2, number2);
            // Any id other than 0 or 1 lands here, so for those ids the first argument must be a
            // LazyItemScope or the cast fails.
            default:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int number3 = ((Integer) obj3).intValue();
                MutableState mutableState3 = this.$text$delegate;
                return PlayerOverlays.overlayItem(this.onConfirm, this.onDismiss, this.onUpdate, mutableState3, itemScope, composer3, number3);
        }
    }
}
