/*
 * Submits the trimmed text of an input state through a one-argument callback, hiding the software
 * keyboard first, but only when an enabled flag is true and the trimmed text is non-empty. Both id
 * branches run the same steps; otherwise nothing happens and Unit is returned.
 */
package app.pin;

import androidx.compose.ui.platform.DelegatingSoftwareKeyboardController;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimmedInputCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final MutableState enabled$delegate;
    public final MutableState input$delegate;
    /**
     * May be null, in which case hiding is skipped; a non-null value must be a
     * DelegatingSoftwareKeyboardController because invoke casts to it.
     */
    public final SoftwareKeyboardController main;
    public final Function1 onSubmit;

    public TrimmedInputCallback(SoftwareKeyboardController controller, Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.main = controller;
        this.onSubmit = function1;
        this.input$delegate = mutableState;
        this.enabled$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Trimming happens before the length check, so input of only spaces counts as
                // empty: "   " is not submitted, while " ab " is submitted as "ab".
                String obj = kotlin.text.StringsKt.trim((String) this.input$delegate.getValue()).toString();
                // The enabled state must hold a non-null Boolean and the input state a String, or
                // the cast and unboxing throw.
                if (((Boolean) this.enabled$delegate.getValue()).booleanValue() && obj.length() > 0) {
                    SoftwareKeyboardController controller = this.main;
                    if (controller != null) {
                        ((DelegatingSoftwareKeyboardController) controller).hide();
                    }
                    this.onSubmit.invoke(obj);
                }
                return Unit.INSTANCE;
            default:
                String obj2 = kotlin.text.StringsKt.trim((String) this.input$delegate.getValue()).toString();
                if (((Boolean) this.enabled$delegate.getValue()).booleanValue() && obj2.length() > 0) {
                    SoftwareKeyboardController controller2 = this.main;
                    if (controller2 != null) {
                        ((DelegatingSoftwareKeyboardController) controller2).hide();
                    }
                    this.onSubmit.invoke(obj2);
                }
                return Unit.INSTANCE;
        }
    }
}
