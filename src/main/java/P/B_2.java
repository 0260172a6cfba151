/*
 * Two one-argument callbacks that share a TextLinkScope and a Function1, picked by n. Kind 0
 * handles a TextLayoutResult, and any other kind registers the callback on a
 * DisposableEffectScope.
 */
package P;

public final class B_2 implements kotlin.jvm.functions.Function1 {
    public final int n;
    public final androidx.compose.foundation.text.TextLinkScope o;
    public final kotlin.jvm.functions.Function1 p;

    public B_2(androidx.compose.foundation.text.TextLinkScope holder, kotlin.jvm.functions.Function1 callback, int kind) {
        n = kind;
        o = holder;
        p = callback;
    }

    @Override
    public final Object invoke(Object value) {
        // n is fixed at construction. 0 selects the layout branch, and every other value selects
        // the disposable-effect branch.
        switch (n) {
            case 0:
                {
                    androidx.compose.ui.text.TextLayoutResult layoutResult = (androidx.compose.ui.text.TextLayoutResult) value;
                    androidx.compose.foundation.text.TextLinkScope holder = this.o;
                    // In this branch both holder and callback may be null. The layout result is
                    // stored in holder.a before the callback sees it.
                    if (holder != null) {
                        holder.a.setValue(layoutResult);
                    }
                    kotlin.jvm.functions.Function1 callback = this.p;
                    if (callback != null) {
                        callback.invoke(layoutResult);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) value;
                    androidx.compose.foundation.text.TextLinkScope holder = this.o;
                    // Here holder must be non-null, because its list c is read without a check.
                    // The callback is added to that list even if it is null.
                    androidx.compose.runtime.snapshots.SnapshotStateList listeners = holder.c;
                    kotlin.jvm.functions.Function1 callback = this.p;
                    listeners.add(callback);
                    // removes the callback again when disposed
                    return new effects.DisposeCallback(holder, 7, callback);
                }
        }
    }
}
