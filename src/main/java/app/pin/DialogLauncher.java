/*
 * Re-renders one of two prompts from a captured message, action and dismiss callback when invoked
 * with a Composer and an int. The id comes from the constructor's last argument: 0 selects
 * LoginUiState.DeleteGroupDialog, and any other value selects PlayerDialogs.PlayerResumePrompt.
 * Both branches return Unit.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import app.ui.player.PlayerDialogs;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both ids render a prompt with a message, an action and a dismiss callback, and both set bit 1 in
 * $changed via androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags.
 */
public final class DialogLauncher implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ String message;
    public final /* synthetic */ Function0 onDismiss;

    public /* synthetic */ DialogLauncher(String str, Function0 function0, Function0 function02, int i, int i2) {
        // The id is the fifth argument and $changed the fourth; swapping them would select a
        // different dialog.
        this.$r8$classId = i2;
        this.message = str;
        this.action = function0;
        this.onDismiss = function02;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object s) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) s).intValue();
        // The int argument is unboxed above only for its type check, so a null or non-Integer
        // throws; its value is ignored.
        switch (i) {
            case 0:
                int o = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                LoginUiState.DeleteGroupDialog(this.message, this.action, this.onDismiss, composer, o);
                return Unit.INSTANCE;
            default:
                int o2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PlayerDialogs.PlayerResumePrompt(this.message, this.action, this.onDismiss, composer, o2);
                return Unit.INSTANCE;
        }
    }
}
