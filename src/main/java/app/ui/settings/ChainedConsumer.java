/*
 * Implements a one-argument callback that forwards its argument to first and then invokes second,
 * always in that order. Modes 0 and 1 pass Boolean.TRUE to second whatever the argument was. Mode
 * 2 and any other mode pass the same argument to both functions.
 */
package app.ui.settings;

public final class ChainedConsumer implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final kotlin.jvm.functions.Function1 first;
    public final kotlin.jvm.functions.Function1 second;

    public ChainedConsumer(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                this.first.invoke(value);
                // In modes 0 and 1, second only learns that first has run, not which value it
                // received.
                Boolean done = Boolean.TRUE;
                this.second.invoke(done);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.first.invoke(value);
                Boolean done = Boolean.TRUE;
                this.second.invoke(done);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                this.first.invoke(value);
                this.second.invoke(value);
                return kotlin.Unit.INSTANCE;
            default:
                this.first.invoke(value);
                this.second.invoke(value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
