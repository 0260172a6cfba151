/*
 * Passes a captured string to a captured one-argument callback when invoked, returning Unit. Only
 * id 2 trims surrounding whitespace before the call; every other id passes the string as stored.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final /* synthetic */ class StringCallback implements Function0 {
    /**
     * Ids 0, 1, 3 and every value above 3 behave identically.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 callback;
    public final /* synthetic */ String text;

    public /* synthetic */ StringCallback(Function1 function1, String str, int i) {
        this.$r8$classId = i;
        this.callback = function1;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            case 2:
                // For example, "  abc " is delivered as "abc", and a string of only whitespace is
                // delivered as an empty string.
                String obj = kotlin.text.StringsKt.trim(this.text).toString();
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.text);
                return Unit.INSTANCE;
        }
    }
}
