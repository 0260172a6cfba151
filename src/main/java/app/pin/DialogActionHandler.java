/*
 * Wraps a dialog or setup button as a composable callback that re-invokes the button with its
 * captured text, click action, enabled flag and two ints. The id is fixed by whichever constructor
 * runs: the (String, Function0, boolean, ...) constructor sets 0 and forwards to
 * ActionAdapter.DialogButton. The (String, boolean, Function0, ...) constructor sets 1 and
 * forwards to ProviderSetupComponents.drawActionButton. In both branches the captured flags value
 * gets its lowest bit set before it is passed on.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import app.ui.provider.ProviderSetupComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogActionHandler implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 action;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ int flags;
    public final /* synthetic */ String message;
    public final /* synthetic */ int $default;

    public /* synthetic */ DialogActionHandler(String str, Function0 function0, boolean z, int i, int i2) {
        this.$r8$classId = 0;
        this.message = str;
        this.action = function0;
        this.enabled = z;
        this.flags = i;
        this.$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object s) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) s).getClass();
                // The Integer argument is only null-checked through getClass and otherwise unused;
                // ORing with 1 sets the lowest bit, e.g. flags 4 becomes updateChangedFlags(5),
                // while $default goes on unchanged.
                int i1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str3 = this.message;
                Function0 function0 = this.action;
                boolean z = this.enabled;
                ActionAdapter.DialogButton(str3, function0, z, composer, i1, this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) s).getClass();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str5 = this.message;
                Function0 onClick = this.action;
                boolean z2 = this.enabled;
                ProviderSetupComponents.drawActionButton(str5, onClick, z2, composer2, i3, this.$default);
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ DialogActionHandler(String str, boolean z, Function0 function0, int i, int i2) {
        this.$r8$classId = 1;
        this.message = str;
        this.enabled = z;
        this.action = function0;
        this.flags = i;
        this.$default = i2;
    }
}
