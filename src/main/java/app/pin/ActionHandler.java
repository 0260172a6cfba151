package app.pin;

import H.x_2;
import J.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.player.PlayerOverlays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import y0.r_2;

/**
 * Three composable lambdas share this class, and the first argument type must match the id: x_2
 * scope for 0, r_2 modifier for 1, f_2 item scope for 2.
 */
public final class ActionHandler implements Function3 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $text$delegate;
    /**
     * Despite its name this field holds a string forwarded as the first argument to every target.
     */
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
                x_2 scope = (x_2) obj;
                Composer composer = (Composer) obj2;
                int number = ((Integer) obj3).intValue();
                MutableState mutableState = this.$text$delegate;
                // Id 0 and id 1 forward the same captures to the two LoginUiState variants.
                return LoginUiState.dialogContent(this.onConfirm, this.onDismiss, this.onUpdate, mutableState, scope, composer, number);
            case 1:
                r_2 modifier = (r_2) obj;
                Composer composer2 = (Composer) obj2;
                int number2 = ((Integer) obj3).intValue();
                MutableState mutableState2 = this.$text$delegate;
                return LoginUiState.dialogModifier(this.onConfirm, this.onDismiss, this.onUpdate, mutableState2, modifier, composer2, number2);
            default:
                f_2 itemScope = (f_2) obj;
                Composer composer3 = (Composer) obj2;
                int number3 = ((Integer) obj3).intValue();
                MutableState mutableState3 = this.$text$delegate;
                return PlayerOverlays.overlayItem(this.onConfirm, this.onDismiss, this.onUpdate, mutableState3, itemScope, composer3, number3);
        }
    }
}
