package app.pin;

import app.util.TextValue;
import k0.a1;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Each $r8$classId picks one of several lambdas sharing this class; ids 2, 3, 5 and above all
 * yield the negated result of kotlin.text.StringsKt.isBlank on the action text, ids 0 and 1 wrap the text itself.
 */
public final class FlagSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final String action;

    public FlagSupplier(String str, int i) {
        this.$r8$classId = i;
        this.action = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return a1.d(this.action);
            case 1:
                return a1.d(this.action);
            case 2:
                return a1.d(!kotlin.text.StringsKt.isBlank(this.action));
            case 3:
                return a1.d(!kotlin.text.StringsKt.isBlank(this.action));
            case 4:
                // Id 4 alone returns a TextValue rather than a value from a1.d.
                return new TextValue(this.action);
            case 5:
                return a1.d(!kotlin.text.StringsKt.isBlank(this.action));
            default:
                return a1.d(!kotlin.text.StringsKt.isBlank(this.action));
        }
    }
}
