/*
 * Stores a confirm callback, a dismiss callback that takes one argument, and a $changed int, and
 * on invoke renders one of three dialogs. The four-argument constructor takes the id from its last
 * argument, while the three-argument constructor always sets id 2. Id 0 renders
 * GroupDialogKt.CreateGroupDialog, id 1 renders DuckTrackSettingsKt.FirstLinkDialog, and any other
 * id renders a VpnSettingsKt dialog.
 */
package app.pin;

import androidx.compose.runtime.Composer;
import app.ui.settings.DuckTrackSettingsKt;
import app.ui.settings.VpnSettingsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three dialog lambdas share this class; ids 0 and 2 set bit 1 in $changed through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags before
 * forwarding, id 1 passes it as captured, since DuckTrackSettingsKt.FirstLinkDialog sets it itself.
 */
public final class GroupDialogHandler implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $changed;
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ Function1 onDismiss;

    public /* synthetic */ GroupDialogHandler(Function0 function0, Function1 function1, int i, int i1) {
        this.$r8$classId = i1;
        this.onConfirm = function0;
        this.onDismiss = function1;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object s) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        Integer i1 = (Integer) s;
        switch (i) {
            case 0:
                // Id 0 unboxes with intValue, while the others use getClass; either way a null
                // second argument throws and the value is unused.
                i1.intValue();
                // For example, a captured $changed of 6 becomes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7).
                int o = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                GroupDialogKt.CreateGroupDialog(this.onConfirm, this.onDismiss, composer, o);
                return Unit.INSTANCE;
            case 1:
                i1.getClass();
                Function1 function1 = this.onDismiss;
                int i2 = this.$changed;
                // Unlike the other two branches, $changed is forwarded without its lowest bit
                // being set.
                DuckTrackSettingsKt.FirstLinkDialog(this.onConfirm, function1, composer, i2);
                return Unit.INSTANCE;
            default:
                i1.getClass();
                Function0 function0 = this.onConfirm;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                VpnSettingsKt.showTorGuardPasteDialog(function0, this.onDismiss, composer, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first two parameters come in the reverse order of the id-taking constructor, which keeps
     * the two signatures distinct.
     */
    public /* synthetic */ GroupDialogHandler(Function1 function1, Function0 function0, int i) {
        this.$r8$classId = 2;
        this.onDismiss = function1;
        this.onConfirm = function0;
        this.$changed = i;
    }
}
