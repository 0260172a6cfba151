/*
 * Wraps a provider and a one-argument callback as a no-argument action, with kind choosing whether
 * the callback gets the whole Provider or only its id.
 */
package app.ui.settings;

import com.bririro.domain.model.Provider;

import kotlin.jvm.functions.Function0;

public final class ProviderAction implements Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 callback;
    public final Provider provider;

    public ProviderAction(kotlin.jvm.functions.Function1 callback, Provider provider, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        Provider provider = this.provider;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Kind 0 passes the Provider itself; every other kind, negative values included, passes
        // provider.getId().
        switch (this.kind) {
            case 0:
                callback.invoke(provider);
                return kotlin.Unit.INSTANCE;
            default:
                callback.invoke(provider.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
