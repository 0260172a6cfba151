/*
 * A no-argument callback that reads the current text from a ChannelCallbackFactory and passes it
 * to onMatch only when it differs, case-sensitively, from the captured query.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function1;

public final class SearchFilterAction
        implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String query;
    public final ChannelCallbackFactory source;
    public final Function1 onMatch;

    public SearchFilterAction(
            String string,
            ChannelCallbackFactory channelCallbackFactory,
            Function1 function1,
            int value) {
        this.kind = value;
        this.query = string;
        this.source = channelCallbackFactory;
        this.onMatch = function1;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same check, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                String string = this.source.text;
                // equals with ignoreCase false treats two nulls as equal and null against any
                // string as different. For example, a query of a and a text of A do call onMatch.
                if (!kotlin.text.StringsKt.equals(this.query, string, false)) {
                    this.onMatch.invoke(string);
                }
            }
            return kotlin.Unit.INSTANCE;
            default:
                break;
        }
        String string = this.source.text;
        if (!kotlin.text.StringsKt.equals(this.query, string, false)) {
            this.onMatch.invoke(string);
        }
        return kotlin.Unit.INSTANCE;
    }
}
