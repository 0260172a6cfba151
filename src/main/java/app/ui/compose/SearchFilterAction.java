package app.ui.compose;

import k8.c_2;

/**
 * Both kinds run the same code, so kind has no effect on the result.
 */
public final class SearchFilterAction
        implements k8.a_2 {
    public final int kind;
    public final String query;
    public final ChannelCallbackFactory source;
    public final c_2 onMatch;

    public SearchFilterAction(
            String string,
            ChannelCallbackFactory channelCallbackFactory,
            c_2 function1,
            int value) {
        this.kind = value;
        this.query = string;
        this.source = channelCallbackFactory;
        this.onMatch = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String string = this.source.text;
                // Reads the current text when invoked, not when created. onMatch fires only when
                // the text differs from query; the comparison is case-sensitive because the flag
                // is false.
                if (!s8.r_2.v(this.query, string, false)) {
                    this.onMatch.invoke(string);
                }
            }
            return V7.F_2.a;
            default:
                break;
        }
        String string = this.source.text;
        if (!s8.r_2.v(this.query, string, false)) {
            this.onMatch.invoke(string);
        }
        return V7.F_2.a;
    }
}
