/*
 * Bundles the state of three text-entry dialogs into one Function2 that renders the dialog body
 * when called with a Composer and an int. Each constructor fixes its own id: the one starting
 * (boolean, FocusRequester, ...) sets 1, the one starting with FocusRequester sets 2, and the one
 * starting (boolean, Function1, ...) sets 0. invoke casts the Composer and unboxes the int. It
 * then hands every captured field to PinDialogKt.pinDialogContent,
 * RenameGroupDialogKt.renderDialogContent or AlternateServerCredentialsDialogKt.DialogContent and
 * returns that call's result.
 */
package app.pin;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.settings.AlternateServerCredentialsDialogKt;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The fields onConfirm and onDismiss are typed loosely and cast per id: onConfirm is a Function1
 * for ids 0 and 1 but a Function2 for id 2; onDismiss is a String for ids 0 and 2 but a SoftwareKeyboardController
 * controller for id 1.
 */
public final class DialogHandler implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; id 2 reaches invoke through the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MutableState $text$delegate;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ MutableState error$delegate;
    public final /* synthetic */ Function0 onAction;
    public final /* synthetic */ Function onConfirm;
    public final /* synthetic */ Object onDismiss;
    public final /* synthetic */ FocusRequester onPreview;
    public final /* synthetic */ String title;

    public /* synthetic */ DialogHandler(boolean z, FocusRequester onPreview, MutableState mutableState, SoftwareKeyboardController controller, Function1 function1, String str, MutableState mutableState2, Function0 function0) {
        this.$r8$classId = 1;
        this.enabled = z;
        this.onPreview = onPreview;
        this.$text$delegate = mutableState;
        this.onDismiss = controller;
        this.onConfirm = function1;
        this.title = str;
        this.error$delegate = mutableState2;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object s) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        // The int is unboxed before the switch, so a null or non-Integer second argument throws
        // for every id.
        int i1 = ((Integer) s).intValue();
        switch (i) {
            case 0:
                Function0 function0 = this.onAction;
                // Id 0 forwards its fields in the same order as its constructor's parameters,
                // casting onConfirm back to Function1 and onDismiss back to String.
                return PinDialogKt.pinDialogContent(this.enabled, (Function1) this.onConfirm, this.title, (String) this.onDismiss, function0, this.$text$delegate, this.error$delegate, this.onPreview, composer, i1);
            case 1:
                boolean z = this.enabled;
                Function1 function1 = (Function1) this.onConfirm;
                String str = this.title;
                Function0 function03 = this.onAction;
                // Casting onDismiss to SoftwareKeyboardController holds only because the id 1 constructor stores the
                // controller in it.
                return RenameGroupDialogKt.renderDialogContent(z, this.onPreview, this.$text$delegate, (SoftwareKeyboardController) this.onDismiss, function1, str, this.error$delegate, function03, composer, i1);
            default:
                Function0 function02 = this.onAction;
                // Id 2 casts onDismiss to String and onConfirm to Function2, matching what its
                // constructor stored.
                return AlternateServerCredentialsDialogKt.DialogContent(this.onPreview, this.title, this.enabled, this.$text$delegate, this.error$delegate, (String) this.onDismiss, function02, (Function2) this.onConfirm, composer, i1);
        }
    }

    /**
     * Constructor for id 2, which stores a second String in onDismiss alongside title and a
     * Function2 in onConfirm, the two types the default branch casts to.
     */
    public /* synthetic */ DialogHandler(FocusRequester onPreview, String str, boolean z, MutableState mutableState, MutableState mutableState2, String str2, Function0 function0, Function2 function2) {
        this.$r8$classId = 2;
        this.onPreview = onPreview;
        this.title = str;
        this.enabled = z;
        this.$text$delegate = mutableState;
        this.error$delegate = mutableState2;
        this.onDismiss = str2;
        this.onAction = function0;
        this.onConfirm = function2;
    }

    /**
     * Constructor for id 0; like id 2 it stores a String in onDismiss, but its onConfirm is a
     * Function1.
     */
    public /* synthetic */ DialogHandler(boolean z, Function1 function1, String str, String str2, Function0 function0, MutableState mutableState, MutableState mutableState2, FocusRequester onPreview) {
        this.$r8$classId = 0;
        this.enabled = z;
        this.onConfirm = function1;
        this.title = str;
        this.onDismiss = str2;
        this.onAction = function0;
        this.$text$delegate = mutableState;
        this.error$delegate = mutableState2;
        this.onPreview = onPreview;
    }
}
