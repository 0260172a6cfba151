package app.pin;

import Z0.A0_2;
import Z0.d1_2;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.scrobble.j_2;

/**
 * Submits the trimmed input only if the enabled state is true and the trimmed text is not empty,
 * so whitespace-only input is never passed on.
 */
public final class TrimmedInputCallback implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final MutableState enabled$delegate;
    public final MutableState input$delegate;
    public final d1_2 main;
    public final Function1 onSubmit;

    public TrimmedInputCallback(d1_2 controller, Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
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
                // Trimming is done before the length check, so "  " counts as empty.
                String obj = j_2.m0((String) this.input$delegate.getValue()).toString();
                if (((Boolean) this.enabled$delegate.getValue()).booleanValue() && obj.length() > 0) {
                    d1_2 controller = this.main;
                    if (controller != null) {
                        ((A0_2) controller).a();
                    }
                    // a() on the controller runs before the submit callback, and the callback
                    // receives the trimmed text rather than the raw state.
                    this.onSubmit.invoke(obj);
                }
                return Unit.INSTANCE;
            default:
                String obj2 = j_2.m0((String) this.input$delegate.getValue()).toString();
                if (((Boolean) this.enabled$delegate.getValue()).booleanValue() && obj2.length() > 0) {
                    d1_2 controller2 = this.main;
                    if (controller2 != null) {
                        ((A0_2) controller2).a();
                    }
                    this.onSubmit.invoke(obj2);
                }
                return Unit.INSTANCE;
        }
    }
}
