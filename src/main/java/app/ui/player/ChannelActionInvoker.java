/*
 * Adapts a stored three-argument content function to a call made of a scope, a composer and a
 * changed-flags integer. It hands the function and that call to one of two wrappedContent helpers,
 * picked by the kind fixed at construction, and returns that helper's result unchanged.
 */
package app.ui.player;

import androidx.compose.foundation.layout.BoxScope;

import app.search.SearchScreenKt;

public final class ChannelActionInvoker implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final kotlin.jvm.functions.Function3 content;

    public ChannelActionInvoker(kotlin.jvm.functions.Function3 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Kind 0 casts the scope to BoxScope for the player overlay helper. Every other kind
        // passes the scope through uncast to the search screen helper. In both branches a null
        // changed value throws when it is unboxed to int.
        switch (kind) {
            case 0:
                {
                    BoxScope boxScope = (BoxScope) scope;
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    return PlayerOverlays.wrappedContent(this.content, boxScope, itemComposer, changedFlags);
                }
            default:
                {
                    androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composer;
                    int changedFlags = (Integer) changed;
                    return SearchScreenKt.wrappedContent(this.content, scope, itemComposer, changedFlags);
                }
        }
    }
}
