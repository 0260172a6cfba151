package app.pin;

import androidx.compose.runtime.Composer;
import app.ui.settings.GuideComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Field names do not match their use: visible$delegate holds an int and visibleStart$delegate a
 * string. Which field gets bit 1 from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags depends on the id.
 */
public final class SettingsDialogHandler implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function0 onConfirm;
    public final /* synthetic */ Function1 onDismiss;
    public final /* synthetic */ int size;
    public final /* synthetic */ String text;
    public final /* synthetic */ int visible$delegate;
    public final /* synthetic */ String visibleStart$delegate;

    /**
     * Constructor for id 0, where visible$delegate is the value changed by androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags and size passes
     * through unchanged.
     */
    public /* synthetic */ SettingsDialogHandler(Function0 function0, Function1 function1, String str, String str2, int i, int i2) {
        this.$r8$classId = 0;
        this.onConfirm = function0;
        this.onDismiss = function1;
        this.text = str;
        this.visibleStart$delegate = str2;
        this.visible$delegate = i;
        this.size = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object s) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) s).intValue();
                Function0 fst01 = this.onConfirm;
                int i = this.visible$delegate;
                // For PinDialog, visible$delegate gets bit 1 set; for example 4 becomes androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(5).
                int o = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
                PinDialogKt.PinDialog(fst01, this.onDismiss, this.text, this.visibleStart$delegate, composer, o, this.size);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) s).intValue();
                String title = this.text;
                String size = this.visibleStart$delegate;
                int size1 = this.visible$delegate;
                Function0 onConfirm = this.onConfirm;
                Function1 onDismiss = this.onDismiss;
                int fst = this.size;
                // For the two guide dialogs, size is the value changed by androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags while
                // visible$delegate is passed as a plain argument.
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(fst | 1);
                GuideComposables.TimeoutValueDialog(title, size, size1, onConfirm, onDismiss, composer2, i2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) s).intValue();
                String title2 = this.text;
                String size2 = this.visibleStart$delegate;
                int size3 = this.visible$delegate;
                Function0 onConfirm2 = this.onConfirm;
                Function1 onDismiss2 = this.onDismiss;
                int fst2 = this.size;
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(fst2 | 1);
                GuideComposables.AudioVideoOffsetValueDialog(title2, size2, size3, onConfirm2, onDismiss2, composer3, i3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last argument sets the id and must be 1 or 2 here; any other value falls to the audio
     * and video offset dialog or to PinDialog.
     */
    public /* synthetic */ SettingsDialogHandler(String str, String str2, int i, Function0 function0, Function1 function1, int i2, int i3) {
        this.$r8$classId = i3;
        this.text = str;
        this.visibleStart$delegate = str2;
        this.visible$delegate = i;
        this.onConfirm = function0;
        this.onDismiss = function1;
        this.size = i2;
    }
}
